/*
 * Binds an article from a content block into an item_h row: Glide loads the cover, and name,
 * intro, author, status name and category name fill five text views.
 */
package com.valrovel.cn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.JxListBean;

public class HAdapter extends BaseQuickAdapter<JxListBean.DataBean.BlockListBean.ArticleListBean, BaseViewHolder> {

  /**
   * Shares the item_h layout with HPAdapter, which binds paged block entries the same way.
   */
  public HAdapter() {
    super(R.layout.item_h, null);
  }

  @Override protected void convert(BaseViewHolder helper, JxListBean.DataBean.BlockListBean.ArticleListBean item) {

    Glide.with(mContext)
        .load(item.getCover())
        .into((ImageView) helper.getView(R.id.iv_cover));
    helper.setText(R.id.tv_name, item.getArticleName());
    helper.setText(R.id.tv_date, item.getIntro());
    helper.setText(R.id.tv_author, item.getAuthor());
    helper.setText(R.id.tv_status, item.getStatusName());
    helper.setText(R.id.tv_category, item.getCategoryName());
  }
}
