/*
 * Shows a centred tip dialog with a close icon and one action button. Content and button text can
 * be set before or after the views exist, because each setter stores the value and also updates
 * the view when it is present, and onCreate applies the stored values. setListener also shows the
 * dialog, so it is the call that opens it.
 */
package com.valrovel.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;

public class AdTipsDialog extends Dialog {
    private OnFreeClickListener listener;
    private TextView contentView;
    private TextView buttonView;
    private String content;
    private String btnText;
    public AdTipsDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    private Point getDisplaySize(Window window) {
        Display localDisplay = window.getWindowManager().getDefaultDisplay();
        Point p = new Point();
        localDisplay.getSize(p);
        return p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_ad);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            Point p = getDisplaySize(window);
            // The dialog takes 80% of the display width; a 1080 px wide screen gives 864 px.
            lp.width = (int) (p.x * 0.8);
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
        }
        findViewById(R.id.iv_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        contentView = findViewById(R.id.tv_content);
        // Content that was never set is null, which shows as empty text.
        contentView.setText(content);
        buttonView = findViewById(R.id.tv_btn);
        // A null btnText keeps the button label from the layout.
        if(null!=btnText)buttonView.setText(btnText);
        buttonView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener is called without a null check. setListener is the method that both
                // sets it and shows the dialog.
                listener.onBtnClick();
                dismiss();
            }
        });
    }
    /**
     * Before onCreate the view is still null, so the text is only stored and applied when the
     * dialog is created.
     */
    public void setBtnText(String btnText){
        if(null!=buttonView)buttonView.setText(btnText);
        this.btnText=btnText;
    }
    public AdTipsDialog setCanceledOnTouchOut(boolean boo) {
        setCanceledOnTouchOutside(boo);
        return this;
    }

    /**
     * Storing the listener and showing happen together, so any setup call has to come before this
     * one.
     */
    public void setListener(OnFreeClickListener listener) {
        this.listener = listener;
        show();
    }
    public void setTvContent(String content){
        if(null!=contentView)contentView.setText(content);
        this.content=content;
    }
    public interface OnFreeClickListener{
        void onBtnClick();
    }
}
