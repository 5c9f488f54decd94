/*
 * Builds a centered dialog from a caller-supplied view, filling its title, description and an
 * image loaded from the book's local share data. The cancel control dismisses it. The share
 * control hands off to ShareClickListener, which decides what sharing does and dismisses this
 * dialog afterwards.
 */
package com.valrovel.cn.read.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrovel.cn.R;
import com.valrovel.cn.read.model.NovelBean;

public class LocalShareDialog extends Dialog {
    public LocalShareDialog(Context context, int width, int height, View view, int theme, NovelBean.DataBean data) {
        super(context, theme);
        TextView title=view.findViewById(R.id.tv_title);
        TextView content=view.findViewById(R.id.tv_content);
        ImageView code=view.findViewById(R.id.iv_code);
        title.setText(data.getArticleShareLocal().getTitle());
        content.setText(data.getArticleShareLocal().getDesc());
        Glide.with(context).load(data.getArticleShareLocal().getQrCode()).into(code);
        ImageView cancel=view.findViewById(R.id.tv_cancel);
        TextView share=view.findViewById(R.id.tv_share);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        share.setOnClickListener(new ShareClickListener(this,data,context));
        // The view's texts and listeners are set before it becomes the content; the window can be
        // null, hence the check before centering.
        setContentView(view);
        Window window = getWindow();
        if (window!=null){
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity= Gravity.CENTER;
            window.setAttributes(attributes);
        }

    }
}
