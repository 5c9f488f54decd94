/*
 * Shows a confirm/cancel dialog on top of BaseDialog. It supplies dialog_confirm as its layout,
 * fills the title and message in initView, and routes both buttons to one listener. That listener
 * dismisses the dialog and then calls the Callback. The dialog is made non-cancelable in onCreate,
 * so the back key and outside touches do not close it; only the buttons do.
 */
package com.valrovel.cn.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valrovel.cn.R;
import com.valrovel.cn.base.BaseDialog;

public class ConfirmDialog extends BaseDialog {
    private String title;
    private String message;
    private Callback callback;
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the callback runs, and it still closes when no
            // callback is set.
            dismiss();
            switch (v.getId()) {
                case R.id.btn_confirm:
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onConfirm();
                    }
                    break;
                case R.id.btn_cancel:
                    if(ConfirmDialog.this.callback != null){
                        ConfirmDialog.this.callback.onCancel();
                    }
                    break;
            }
        }
    };

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public ConfirmDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) for String arguments. It only stores the text
     * that initView puts into the title view.
     */
    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected int setDialogLayout() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView() {
        TextView titleView = findViewById(R.id.title);
        // A null or empty title or message keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        TextView messageView = findViewById(R.id.message);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        findViewById(R.id.btn_confirm).setOnClickListener(clickListener);
    }

    @Override
    protected void bind() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(false) applies after the base onCreate.
        setCancelable(false);
    }

    public interface Callback {
        void onConfirm();
        void onCancel();
    }
}
