/*
 * Renders one article-status tab from its own layout: the checked status gets bold text in the
 * checked colour and a visible indicator view, and the rest get normal text in a fixed hex colour
 * with the indicator hidden. Unlike the category tabs, the text size is left as the layout sets
 * it.
 */
package com.valrovel.cn.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.ConfigBean;

public class FlTabStatusAdapter
    extends BaseQuickAdapter<ConfigBean.DataBean.ArticleStatusBean, BaseViewHolder> {

  public FlTabStatusAdapter() {
    super(R.layout.item_fl_status_tab, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, ConfigBean.DataBean.ArticleStatusBean item) {
    helper.setText(R.id.tv_name, item.getName());
    TextView tv_name = helper.getView(R.id.tv_name);
    // Indicator visibility is set inside each branch, so a reused row always matches its item.
    if (item.isCheck()) {
      tv_name.setTextColor(mContext.getColor(R.color.text_color_male_check));
      tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      helper.getView(R.id.view).setVisibility(View.VISIBLE);
    } else {
      tv_name.setTextColor(Color.parseColor("#858C96"));
      tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      helper.getView(R.id.view).setVisibility(View.GONE);
    }
  }
}
