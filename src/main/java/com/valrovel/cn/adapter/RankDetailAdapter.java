/*
 * Binds one ranking's detail entries. Each row shows the cover, title, intro and an
 * author·status·word-count line, plus the count the ranking is sorted by together with its label.
 * setValue stores the sort key and maps it to that label; sortNum reads the matching count on each
 * bind, so setValue must run before rows are bound. The first two rows get top-tag images.
 */
package com.valrovel.cn.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.RankDetailListBean;
import com.valrovel.cn.util.GlideRoundTransform;
import com.valrovel.cn.util.StringUtil;

public class RankDetailAdapter extends BaseQuickAdapter<RankDetailListBean.DataBean.ListBean, BaseViewHolder> {

  private String sortLabel;
  private String sortName;

  public RankDetailAdapter() {
    super(R.layout.item_rank_detail_list, null);
  }

  /**
   * 设置标签.
   */
  public void setValue(String sortName) {
    this.sortName = sortName;
    // A null key becomes an empty label; an unknown key is kept as its own label. For example,
    // "hot_num" gives the label "热度", and its rows show getHotNum.
    String str = sortName == null ? "" : sortName;
    switch (sortName == null ? "" : sortName) {
      case "daily_popular_num":
        str = "人气";
        break;
      case "daily_collect_num":
        str = "飙升";
        break;
      case "daily_search_num":
        str = "热搜";
        break;
      case "daily_comment_num":
        str = "热评";
        break;
      case "hot_num":
        str = "热度";
        break;
      default:
        break;
    }
    sortLabel = str;
  }

  /**
   * The count named by the sort key; popularity for any other key.
   */
  private int sortNum(RankDetailListBean.DataBean.ListBean bean) {
    // A null sort key is treated as an empty string, which falls to the default popularity count.
    switch (sortName == null ? "" : sortName) {
      case "daily_collect_num":
        return bean.getDailyCollectNum();
      case "daily_search_num":
        return bean.getDailySearchNum();
      case "daily_comment_num":
        return bean.getDailyCommentNum();
      case "hot_num":
        return bean.getHotNum();
      default:
        return bean.getDailyPopularNum();
    }
  }

  @Override
  protected void convert(BaseViewHolder helper, RankDetailListBean.DataBean.ListBean bean) {
    // Position is found with indexOf, which uses equals, so equal entries all match the first
    // one's position.
    if (getData().indexOf(bean) == 0) {
      helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
      helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_top4);
    } else if (getData().indexOf(bean) == 1) {
      helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
      helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_top5);
    } else {
      helper.getView(R.id.iv_tag).setVisibility(View.GONE);
    }
    RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4));
    Glide.with(mContext).load(bean.getCover()).apply(requestOptions).into(((ImageView) helper.getView(R.id.iv_cover)));
    helper.setText(R.id.tv_title, bean.getArticleName());
    // The number is the count the list is sorted by; if setValue was never called, sortLabel is
    // null and prints as "null".
    helper.setText(R.id.tv_renqi,
        StringUtil.getWanNum(sortNum(bean) + "") + sortLabel + "值");
    helper.setText(R.id.tv_content, bean.getIntro());
    // The word count goes through the same getWanNum formatting as the sort count.
    helper.setText(R.id.tv_date,
        bean.getAuthor() + "·" + bean.getStatusName() + "·" + StringUtil
            .getWanNum(bean.getSize() + "") + "字");
  }
}
