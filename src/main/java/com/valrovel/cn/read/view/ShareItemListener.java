/*
 * Receives the option chosen in ShareWxDialog and forwards it to ShareUtils.shareToWx. It passes
 * the trimmed local description, an empty second text, the share URL and the app icon decoded as a
 * bitmap; the two methods differ only in the last argument.
 */
package com.valrovel.cn.read.view;

import android.graphics.BitmapFactory;

import com.valrovel.baseutils.UiUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.util.ShareUtils;
import com.valrovel.cn.widget.ShareWxDialog;

class ShareItemListener implements ShareWxDialog.ClickItemListener {
    final ShareClickListener shareClickListener;

    ShareItemListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void clickPyq() {
        // clickPyq passes 2 here and clickWx passes 1; the context and book data come from the
        // ShareClickListener that created this listener.
        ShareUtils.shareToWx(shareClickListener.context,
                shareClickListener.bean.getArticleShareLocal().getDesc().trim(),
                "",
                shareClickListener.bean.getArticleShareUrl(),
                BitmapFactory.decodeResource(UiUtils.getResources2(), R.mipmap.icon_app,null),
                2
        );

    }

    @Override
    public void clickWx() {
        ShareUtils.shareToWx(shareClickListener.context,
                shareClickListener.bean.getArticleShareLocal().getDesc().trim(),
                "",
                shareClickListener.bean.getArticleShareUrl(),
                BitmapFactory.decodeResource(UiUtils.getResources2(), R.mipmap.icon_app,null),
                1
        );
    }
}
