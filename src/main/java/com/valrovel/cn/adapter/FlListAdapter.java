/*
 * Binds novel entries for a category list: each row gets a corner-rounded cover, a title, an intro
 * and a summary line, and the first two rows carry distinct rank tag images.
 */
package com.valrovel.cn.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.FlListBean;
import com.valrovel.cn.util.GlideRoundTransform;
import com.valrovel.cn.util.StringUtil;

public class FlListAdapter extends BaseQuickAdapter<FlListBean.DataBean.ListBean, BaseViewHolder> {
  public FlListAdapter() {
    super(R.layout.item_fl_novel_list, null);
  }

  @Override protected void convert(BaseViewHolder helper, FlListBean.DataBean.ListBean item) {
    // Rank comes from the item's index in the data list, found by equals, so a duplicate entry
    // gets the first match's index and shows that tag too.
    if (getData().indexOf(item) == 0) {
      helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
      helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_top4);
    } else if (getData().indexOf(item) == 1) {
      helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
      helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_top5);
    } else {
      // Rows are recycled, so the tag must be hidden here or a view that once showed a rank tag
      // would keep it.
      helper.getView(R.id.iv_tag).setVisibility(View.GONE);
    }


    Glide.with(mContext)
        .load(item.getCover())
        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4)))
        .into((ImageView) helper.getView(R.id.iv_cover));
    helper.setText(R.id.tv_title, item.getArticleName());
    helper.setText(R.id.tv_content, item.getIntro());
    // Author, status and word count are joined with middle dots; the size is turned into a string
    // and passed through StringUtil.getWanNum before the suffix is added.
    helper.setText(R.id.tv_date, item.getAuthor() + " · " + item.getStatusName() + " · "
        + StringUtil.getWanNum(item.getSize() + "") + "字");
  }
}
