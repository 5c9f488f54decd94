/*
 * Binds an entry from a block's paged list into the same item_h row that HAdapter uses, filling
 * the cover image and the same five text views from the paged entry's fields.
 */
package com.valrovel.cn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.JxListBean;

public class HPAdapter extends BaseQuickAdapter<JxListBean.DataBean.BlockListBean.PagingListBean.ListBean, BaseViewHolder> {

  /**
   * Uses the same layout as HAdapter, so both kinds of article rows look alike.
   */
  public HPAdapter() {
    super(R.layout.item_h, null);
  }

  @Override protected void convert(BaseViewHolder helper, JxListBean.DataBean.BlockListBean.PagingListBean.ListBean item) {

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
