/*
 * A bottom-styled dialog that the back key and outside taps cannot dismiss. The watch-video button
 * closes it first and then calls the callback, if one was set through the chainable setCallback.
 */
package com.valrovel.cn.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valrovel.cn.R;
import com.valrovel.cn.base.BaseDialog;

public class ReadingMotivationDialog extends BaseDialog {
    private Callback callback;

    public ReadingMotivationDialog(Context context) {
        super(context, R.style.DialogTheme);
        setBottomStyle(true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off cancelation stops the back key and outside touches from closing the dialog.
        setCancelable(false);
    }

    public ReadingMotivationDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected int setDialogLayout() {
        return R.layout.dialog_reading_motivation;
    }

    @Override
    protected void bind() {

    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_watch_video).setOnClickListener(v->{
            dismiss();
            // With no callback set, the button still dismisses the dialog.
            if (callback != null) {
                callback.onWatchVideo();
            }
        });
    }

    public interface Callback {
        void onWatchVideo();
    }

}
