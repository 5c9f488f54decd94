/*
 * Binds one ranking list's entries as rows showing a rounded cover, a rank number, the name and
 * the category. The rank comes from the entry's position in the adapter data, and only the first
 * three ranks get their own badge backgrounds.
 */
package com.valrovel.cn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.NewerListBean;
import com.valrovel.cn.util.GlideRoundTransform;

public class NewerInsideAdapter extends BaseQuickAdapter<NewerListBean.DataBean.RankingListBean.ListBean, BaseViewHolder> {

  public NewerInsideAdapter() {
    super(R.layout.item_newer_list, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, NewerListBean.DataBean.RankingListBean.ListBean item) {
    // Rounds the cover corners with a radius of 4 and shows the default icon until the image
    // loads.
    RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4))
        .placeholder(R.mipmap.icon_cube_default);
    Glide.with(mContext).load(item.getCover()).apply(requestOptions).into(((ImageView) helper.getView(R.id.iv_cover)));
    // indexOf relies on equals, so duplicate items all get the first match's position. Only ranks
    // 1–3 get a special background, and other rows have it cleared.
    switch (getData().indexOf(item)) {
      case 0:
        helper.getView(R.id.fl_index).setBackground(mContext.getDrawable(R.drawable.bg_fl_number_1));
        break;
      case 1:
        helper.getView(R.id.fl_index).setBackground(mContext.getDrawable(R.drawable.bg_fl_number_2));
        break;
      case 2:
        helper.getView(R.id.fl_index).setBackground(mContext.getDrawable(R.drawable.bg_fl_number_3));
        break;
      default:
        helper.getView(R.id.fl_index).setBackground(null);
        break;
    }
    // The rank shown is the index plus one, so the third entry reads "3". The same indexOf lookup
    // as above applies.
    helper.setText(R.id.tv_index, "" + (getData().indexOf(item) + 1));
    helper.setText(R.id.tv_name, item.getArticleName());
    helper.setText(R.id.tv_type, item.getCategoryName());
  }
}
