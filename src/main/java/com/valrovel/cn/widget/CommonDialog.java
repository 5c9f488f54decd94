/*
 * Shows a centred confirm dialog with two buttons. Builder-style setters store the title, content
 * and button labels, and onCreate copies them into the views. They therefore take effect only when
 * set before the dialog is first created. setOnClickItemListener stores the callback and shows the
 * dialog; each button click reports left or right and then dismisses.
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

//通用确认弹窗
public class CommonDialog extends Dialog {

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    private String title;//标题
    private String content;//内容
    private String leftText;//左边
    private String rightText;//右边

    private TextView contentView;
    private TextView leftView;
    private TextView rightView;
    private TextView titleView;

    private Point getDisplaySize(Window window) {
        Display localDisplay = window.getWindowManager().getDefaultDisplay();
        Point p = new Point();
        localDisplay.getSize(p);
        return p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            Point p = getDisplaySize(window);
            // The width is set to the full display width, and the window is centred vertically.
            lp.width = p.x;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
        }
        findViewById(R.id.tv_left).setOnClickListener(clickListener);
        findViewById(R.id.tv_right).setOnClickListener(clickListener);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);
        // Fields that were never set are null and show as empty text; the layout's own text is
        // replaced either way.
        titleView.setText(title);
        contentView.setText(content);
        leftView.setText(leftText);
        rightView.setText(rightText);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, either button only dismisses the dialog.
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.tv_left:
                        listener.clickLeft();
                        dismiss();
                        break;
                    case R.id.tv_right:
                        listener.clickRight();
                        dismiss();
                        break;
                }
            }
            // This dismiss also runs after the left or right case, which has already dismissed the
            // dialog.
            dismiss();
        }
    };

    public CommonDialog setCanceledOnTouchOut(boolean boo) {
        setCanceledOnTouchOutside(boo);
        return this;
    }

    private ClickItemListener listener;

    /**
     * Because it takes a String, this overloads rather than overrides
     * Dialog.setTitle(CharSequence). A String call only stores the text for tv_title and returns
     * this for chaining. Calling it after onCreate does not update the view.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public CommonDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * Setting the listener shows the dialog, so the text setters must be called before it.
     */
    public void setOnClickItemListener(ClickItemListener listener) {
        this.listener = listener;
        show();
    }

    public interface ClickItemListener {

        void clickLeft();//点击左边

        void clickRight();//点击右边
    }

}
