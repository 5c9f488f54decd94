/*
 * A modal yes/no dialog that reports the user's choice to an optional callback. Both buttons share
 * one click listener that closes the dialog and then calls onConfirm or onCancel.
 */
package com.valrovel.cn.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valrovel.cn.R;
import com.valrovel.cn.base.BaseDialog;

/** 加入书架对话框 */
public class CheckAddShelfDialog extends BaseDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public CheckAddShelfDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    private Callback callback;

    @Override
    protected void initView() {
        findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        findViewById(R.id.btn_confirm).setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing comes first, so the callback runs after the dialog is already closing.
            dismiss();
            int id = v.getId();
            if (id == R.id.btn_cancel) {
                // With no callback set, either button only closes the dialog.
                if (callback != null) {
                    callback.onCancel();
                }
            } else if (id == R.id.btn_confirm) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches cannot close the dialog, so one of the two buttons must
        // be pressed.
        setCancelable(false);
    }

    @Override
    protected void bind() {

    }

    @Override
    protected int setDialogLayout() {
        return R.layout.dialog_check_add_shelf;
    }

    /**
     * Returns this so calls can be chained before show().
     */
    public CheckAddShelfDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }
}
