/*
 * Handles the share control of LocalShareDialog. For share type "local" it copies the trimmed
 * description to the clipboard and shows a toast. Otherwise it opens a ShareWxDialog whose two
 * options are enabled according to the book's third-party list. The parent dialog is dismissed in
 * both cases.
 */
package com.valrovel.cn.read.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.tools.ToastUtils;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.widget.ShareWxDialog;

import java.util.List;

class ShareClickListener implements View.OnClickListener {
    final LocalShareDialog dialog;
    final NovelBean.DataBean bean;
    final Context context;

    ShareClickListener(LocalShareDialog dialog, NovelBean.DataBean bean, Context context) {
        this.dialog = dialog;
        this.bean = bean;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        List<String> articleShareThirdPartyList = bean.getArticleShareThirdPartyList();
        boolean isShareWxFriend=false;
        boolean isShareWxPYQ=false;
        // Scans the whole list; "wechatAppMessage" enables the friend option and "wechatTimeline"
        // the PYQ option, in any order or combination.
        for (String articleShareThirdParty:articleShareThirdPartyList){
            if (TextUtils.equals("wechatAppMessage",articleShareThirdParty)){
                isShareWxFriend = true;
            }
            if (TextUtils.equals("wechatTimeline",articleShareThirdParty)){
                isShareWxPYQ = true;
            }
        }
        // equals is called on the share type, so that value has to be non-null.
        if (bean.getArticleShareType().equals("local")){
            //复制到剪切板
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(bean.getArticleShareLocal().getDesc().trim());
            ToastUtils.s(context,"已复制到剪切板");
        } else {

            new ShareWxDialog(dialog.getContext())
                    .setOnClickItemListener(isShareWxFriend, isShareWxPYQ, new ShareItemListener(this));

        }
        dialog.dismiss();
    }
}
