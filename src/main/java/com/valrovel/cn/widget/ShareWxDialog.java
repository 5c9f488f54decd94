/*
 * A full-width bottom sheet with two share buttons and a cancel button. setOnClickItemListener
 * stores which buttons to show and the listener, then shows the dialog. Dialog runs onCreate
 * during its first show, so the visibility flags must be set before that call to take effect. Both
 * share buttons use one listener that picks clickWx or clickPyq by view id and always dismisses
 * afterwards.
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

public class ShareWxDialog extends Dialog {
    private TextView photographView;
    private TextView selectView;
    private boolean photographVisible;
    private boolean selectVisible;
    private ClickItemListener listener;

    public ShareWxDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    /**
     * Returns the default display's size in pixels; only the width is used, to stretch the window.
     */
    private Point getScreenSize(Window window) {
        Display display = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_wx);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Setting the width to the screen width makes the window, pinned to the bottom, span
            // edge to edge.
            layoutParams.width = getScreenSize(window).x;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
        }
        photographView = findViewById(R.id.dl_photograph);
        // The flags are read only here, when the dialog is created. Calling setOnClickItemListener
        // again on a dialog that was already created replaces the listener but leaves the button
        // visibility unchanged.
        photographView.setVisibility(photographVisible ? View.VISIBLE : View.GONE);
        selectView = findViewById(R.id.dl_select);
        selectView.setVisibility(selectVisible ? View.VISIBLE : View.GONE);
        selectView.setOnClickListener(clickListener);
        photographView.setOnClickListener(clickListener);
        findViewById(R.id.dl_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The dl_select tap goes to clickPyq and the dl_photograph tap to clickWx. With no listener
     * set, a tap only closes the dialog.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ShareWxDialog.this.listener != null) {
                switch (v.getId()) {
                    case R.id.dl_select:
                        listener.clickPyq();
                        break;
                    case R.id.dl_photograph:
                        listener.clickWx();
                        break;
                }
            }
            // Runs for every tap, whatever the id and whether or not a listener was set.
            dismiss();
        }
    };

    public ShareWxDialog setCanceledOnTouchOut(boolean isOut) {
        setCanceledOnTouchOutside(isOut);
        return this;
    }

    /**
     *
     * @param photographVisible 是否显示拍照按钮
     * @param selectVisible 是否显示相册按钮
     */
    public void setOnClickItemListener(boolean photographVisible, boolean selectVisible, ClickItemListener listener) {
        // The flags are assigned before show() so that onCreate, which runs during the first show,
        // sees them.
        this.photographVisible = photographVisible;
        this.selectVisible = selectVisible;
        this.listener = listener;
        show();
    }

    public interface ClickItemListener {
        void clickWx();

        void clickPyq();
    }
}
