/*
 * Shows a bottom dialog with a close icon and a button that reports taps through
 * OnFreeClickListener. setListener stores the listener and shows the dialog. onCreate then
 * stretches the window to the display width, pins it to the bottom and wires both views.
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

import androidx.annotation.NonNull;

import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;

public class FreeAdDialog extends Dialog {


    /**
     * Can be null, in which case the button does nothing.
     */
    private OnFreeClickListener listener;


    public FreeAdDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    /**
     * 获取窗口大小
     */
    private Point getWindowSize(Window window) {
        WindowManager manager = window.getWindowManager();
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_free_ad);
        //设置弹窗以及窗口的大小
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Uses the full display width so the bottom-aligned dialog spans the screen.
            lp.width = getWindowSize(window).x;
            window.setAttributes(lp);
            //用于设置弹出框的位置（底部）
            window.setGravity(Gravity.BOTTOM);
        }
        // The close icon only dismisses and does not notify the listener.
        findViewById(R.id.iv_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        // The dialog stays open after this notification, so closing it is left to the listener.
        findViewById(R.id.tv_free).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onFreeClick();
                }
            }
        });

    }


    //点击外部关闭
    public FreeAdDialog setCanceledOnTouchOut(boolean is) {
        this.setCanceledOnTouchOutside(is);
        return this;
    }

    /**
     * Storing the listener also shows the dialog, so onCreate runs with the listener already set.
     */
    public void setListener(OnFreeClickListener listener) {
        this.listener = listener;
        this.show();
    }


    public interface OnFreeClickListener {
        void onFreeClick();
    }
}
