/*
 * Shows a bottom sheet offering camera, album and cancel. The two choices share one click listener
 * that forwards the pick to ClickItemListener. The dialog closes after every click, whether or not
 * a listener is set. setOnClickItemListener stores the callback and opens the dialog.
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

//拍照或从相册选择图片的弹窗
public class AddPhotoDialog extends Dialog {

    public AddPhotoDialog(@NonNull Context context) {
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
        setContentView(R.layout.dialog_add_photo);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            Point p = getDisplaySize(window);
            // The sheet spans the full display width and is anchored at the bottom of the screen.
            lp.width = p.x;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }

        findViewById(R.id.dl_select).setOnClickListener(clickListener);
        findViewById(R.id.dl_photograph).setOnClickListener(clickListener);
        findViewById(R.id.dl_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * This field is initialised when the object is constructed, so it already exists when onCreate
     * attaches it to the two choice views.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the camera and album ids reach the listener; any other id just falls through to
            // dismiss.
            switch (v.getId()) {
                case R.id.dl_photograph:
                    //拍照
                    if (listener != null) listener.clickCamera();
                    break;
                case R.id.dl_select:
                    //相册
                    if (listener != null) listener.clickPhoto();
                    break;

            }
            // Dismissal runs for every click, including when no listener was set.
            dismiss();

        }
    };

    public AddPhotoDialog setCanceledOnTouchOut(boolean boo) {
        setCanceledOnTouchOutside(boo);
        return this;
    }

    private ClickItemListener listener;

    /**
     * Setting the listener also shows the sheet, so it is the last call in setup.
     */
    public void setOnClickItemListener(ClickItemListener listener) {
        this.listener = listener;
        show();
    }

    public interface ClickItemListener {

        void clickCamera();

        void clickPhoto();
    }

}
