/*
 * Shows a bottom dialog with two action buttons and a cancel button, and reports taps through
 * ClickItemListener. The caller passes a listener to setOnClickItemListener, which stores it and
 * shows the dialog. On first show, onCreate stretches the window to the display width, pins it to
 * the bottom and wires the buttons. Each button notifies the listener if one is set and then
 * dismisses.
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

public class DownloadChapterDialog extends Dialog {

    /**
     * Can be null; every handler checks it before calling and still dismisses the dialog without
     * it.
     */
    private ClickItemListener listener;


    public DownloadChapterDialog(@NonNull Context context) {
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
        setContentView(R.layout.dialog_download_chapter);
        //设置弹窗以及窗口的大小
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Uses the display width in pixels so the bottom-aligned dialog spans the full screen;
            // the height stays as the window attributes already have it.
            lp.width = getWindowSize(window).x;
            window.setAttributes(lp);
            //用于设置弹出框的位置（底部）
            window.setGravity(Gravity.BOTTOM);
        }

        findViewById(R.id.dl_select).setOnClickListener(clickListener);
        findViewById(R.id.dl_photograph).setOnClickListener(clickListener);
        // Unlike the two action buttons, cancel has its own listener, and onCancel is called
        // before dismiss.
        findViewById(R.id.dl_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The mapping crosses the layout order: dl_photograph calls click1 and dl_select
                // calls click2. Any other id only dismisses.
                switch (v.getId()) {
                    case R.id.dl_photograph:
                        listener.click1();
                        break;
                    case R.id.dl_select:
                        listener.click2();
                        break;
                    default:
                        break;
                }
            }
            // Runs whether or not a listener is set, so a tap on either action button always
            // closes the dialog.
            dismiss();
        }
    };


    //点击外部关闭
    public DownloadChapterDialog setCanceledOnTouchOut(boolean is) {
        // Returns this so it can be chained before setOnClickItemListener, which shows the dialog.
        this.setCanceledOnTouchOutside(is);
        return this;
    }

    /**
     * Storing the listener also shows the dialog. Since onCreate runs on the first show, the
     * listener is in place before any button can be tapped.
     */
    public void setOnClickItemListener(ClickItemListener listener) {
        this.listener = listener;
        this.show();
    }

    public interface ClickItemListener {

        void click1();

        void click2();

        void onCancel();
    }
}
