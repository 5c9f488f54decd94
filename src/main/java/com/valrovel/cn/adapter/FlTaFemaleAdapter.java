/*
 * Renders one female-category tab: the checked item gets bold 18sp text in the checked colour and
 * a visible indicator view, while every other item gets plain 14sp text in a fixed hex colour with
 * the indicator hidden.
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

public class FlTaFemaleAdapter
    extends BaseQuickAdapter<ConfigBean.DataBean.ArticleCategoryBean.FemaleBean, BaseViewHolder> {

  public FlTaFemaleAdapter() {
    super(R.layout.item_fl_tab, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, ConfigBean.DataBean.ArticleCategoryBean.FemaleBean item) {
    helper.setText(R.id.tv_name, item.getName());
    helper.getView(R.id.view).setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
    TextView tv_name = helper.getView(R.id.tv_name);
    // Each branch resets typeface, colour and size, so a recycled tab never keeps the checked
    // styling of a previous item.
    if (item.isCheck()) {
      tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      tv_name.setTextColor(mContext.getColor(R.color.text_color_male_check));
      tv_name.setTextSize(18);
    } else {
      tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      tv_name.setTextColor(Color.parseColor("#858C96"));
      tv_name.setTextSize(14);
    }
  }
}
