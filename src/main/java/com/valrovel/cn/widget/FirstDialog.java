/*
 * Shows a centred dialog with agreement text, two tappable phrases inside it, and agree and
 * disagree buttons. The caller hands a ClickItemListener to setOnClickItemListener, which stores
 * it and shows the dialog. onCreate then sizes the window, binds the views and attaches spans to
 * the text. Phrase taps go to the listener and leave the dialog open, while the buttons notify the
 * listener and dismiss.
 */
package com.valrovel.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;

public class FirstDialog extends Dialog {

    /**
     * Set by setOnClickItemListener; the view fields below are bound in onCreate and stay null
     * until the first show.
     */
    private ClickItemListener listener;
    private TextView contentView;
    private TextView agreeView;
    private TextView disagreeView;
    private String agreementText;


    public FirstDialog(@NonNull Context context) {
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
        setContentView(R.layout.dialog_first);
        //设置弹窗以及窗口的大小
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Spans the full display width, while the gravity below centres the window vertically.
            lp.width = getWindowSize(window).x;
            window.setAttributes(lp);
            //用于设置弹出框的位置（居中）
            window.setGravity(Gravity.CENTER);
        }

        contentView = findViewById(R.id.tv_content);
        agreeView = findViewById(R.id.tv_agree);
        disagreeView = findViewById(R.id.tv_disagree);

        // Dismisses only when a listener is set. With no listener, tapping agree or disagree
        // leaves the dialog open.
        agreeView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.clickAgree();
                    dismiss();
                }
            }
        });

        disagreeView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.clickDisagree();
                    dismiss();
                }
            }
        });

        // The span ranges below are fixed character offsets into this string. The first eight
        // characters are spaces used as an indent, so any edit before the phrases shifts both
        // ranges.
        agreementText = "        在您使用闲看阅读前，请您认真阅读并了解完整版用户协议和隐私政策条款\n1、为了更好的提供注册认证、浏览内容等相关服务，我们会根据您使用服务的具体功能需要，收集必须的用户信息；\n2、未经您同意，我们不会从第三方获取、共享或对外提供您的信息（法律法规规定除外）。";
        SpannableString spannableString = new SpannableString(agreementText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.clickUserAgreement();
                }
            }
        }, 30, 34, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.clickPrivacyAgreement();
                }
            }
        }, 35, 39, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // These colour spans must keep the same ranges as the clickable spans above them.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#44a3f9")), 30, 34, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#44a3f9")), 35, 39, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(spannableString);
    }


    //点击外部关闭
    public FirstDialog setCanceledOnTouchOut(boolean is) {
        this.setCanceledOnTouchOutside(is);
        return this;
    }

    /**
     * Storing the listener also shows the dialog, which runs onCreate on the first show.
     */
    public void setOnClickItemListener(ClickItemListener listener) {
        this.listener = listener;
        this.show();
    }

    public interface ClickItemListener {

        void clickAgree();

        void clickDisagree();

        void clickUserAgreement();

        void clickPrivacyAgreement();
    }
}
