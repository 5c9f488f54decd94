/*
 * Binds each of the user's comments to a row showing the avatar, nickname, comment text, chapter
 * and book names, and the reply and like counts. The delete button is registered as a child click,
 * so the hosting screen handles removal through the adapter's child click listener.
 */
package com.valrovel.cn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.MyCommentListBean;

public class MyCommentListAdapter
    extends BaseQuickAdapter<MyCommentListBean.DataBean.ListBean, BaseViewHolder> {

  public MyCommentListAdapter() {
    super(R.layout.item_my_comment, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, MyCommentListBean.DataBean.ListBean bean) {
    Glide.with(mContext).load(bean.getUser().getAvatar())
        .into((ImageView) helper.getView(R.id.iv_avatar));
    helper.setText(R.id.tv_name, bean.getUser().getNickname());
    helper.setText(R.id.tv_content, bean.getContent());
    helper.setText(R.id.tv_chapter, bean.getChapterName());
    helper.setText(R.id.tv_book, bean.getArticleName());
    // The counts are prefixed with the fixed labels for "reply" and "like".
    helper.setText(R.id.tv_reply, "回复" + bean.getReplyNum());
    helper.setText(R.id.tv_like, "赞" + bean.getLikesNum());
    helper.addOnClickListener(R.id.tv_delete);
  }
}
