/*
 * A centered, non-cancelable dialog that shows download progress as a bar and a percentage.
 * setCanceledOnTouchOut is the call that shows it, and onCreate runs during that show to look up
 * the views. setContent, setMaxProgress and setProgress therefore work only after that call,
 * because before it their view fields are still null.
 */
package com.valrovel.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrovel.cn.R;

public class UpdateProgressDialog extends Dialog {
    ProgressBar progressBar;
    TextView progressText;
    TextView contentText;
    int maxProgress = 100;

    public UpdateProgressDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_progress);
        setCancelable(false);
        progressBar = findViewById(R.id.pb);
        progressText = findViewById(R.id.tv_progress);
        contentText = findViewById(R.id.tv_pb_content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }


    public UpdateProgressDialog setCanceledOnTouchOut(boolean isOut) {
        setCanceledOnTouchOutside(isOut);
        show();
        return this;
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public UpdateProgressDialog setMaxProgress(int maxProgress) {
        progressBar.setMax(maxProgress);
        // The field is kept in step with the bar so setProgress can compute the percentage.
        this.maxProgress = maxProgress;
        return this;
    }

    public void setProgress(int progress) {
        // Uses integer math: with progress 37 and max 200, 37 * 100 / 200 gives 18%. A maxProgress
        // of 0 throws ArithmeticException, and progress above 21474836 overflows the
        // multiplication.
        progressText.setText(progress * 100 / maxProgress + "%");
        progressBar.setProgress(progress);
    }


}
