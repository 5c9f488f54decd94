/*
 * A non-cancelable update prompt with a message, an update button and an optional close icon.
 * hideCancel, setContent and setCanceledOnTouchOut can be chained before setOnClickItemListener,
 * which stores the listener and shows the dialog. onCreate reads cancelHidden and content during
 * that show. A null or empty message falls back to the update_dialog_content_default string.
 */
package com.valrovel.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrovel.cn.R;

public class UpdateDialog extends Dialog {
    private boolean cancelHidden = false;
    private ImageView cancelView;
    private String content;

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    public UpdateDialog hideCancel() {
        cancelHidden = true;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        setCancelable(false);
        cancelView = findViewById(R.id.iv_cancel);
        cancelView.setVisibility(cancelHidden ? View.GONE : View.VISIBLE);
        cancelView.setOnClickListener(v -> dismiss());
        TextView contentView = findViewById(R.id.tv_content);
        // An unset or empty message shows update_dialog_content_default.
        contentView.setText(TextUtils.isEmpty(content) ? contentView.getContext().getString(R.string.update_dialog_content_default) : content);
        findViewById(R.id.tv_update).setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a listener the update tap still closes the dialog through the dismiss below
            // the switch.
            if (UpdateDialog.this.listener != null) {
                switch (v.getId()) {
                    case R.id.tv_update:
                        listener.clickUpdate();
                        dismiss();
                        break;
                }
            }
            dismiss();
        }
    };


    public UpdateDialog setCanceledOnTouchOut(boolean isOut) {
        setCanceledOnTouchOutside(isOut);
        return this;
    }
    public UpdateDialog setContent(String content) {
        // A null or empty argument is ignored and keeps any message set earlier, so once a message
        // is set it cannot be reset to the default this way.
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }
        return this;
    }

    private ClickItemListener listener;

    public void setOnClickItemListener(ClickItemListener listener) {
        this.listener = listener;
        show();
    }

    public interface ClickItemListener {

        void clickUpdate();
    }
}
