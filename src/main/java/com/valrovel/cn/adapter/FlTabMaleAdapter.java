/*
 * Renders one male-category tab with the same layout and styling as the female tab adapter: a
 * checked item shows its indicator view and bold 18sp text in the checked colour, and others hide
 * it and use plain 14sp text.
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

public class FlTabMaleAdapter extends BaseQuickAdapter<ConfigBean.DataBean.ArticleCategoryBean.MaleBean, BaseViewHolder> {

  public FlTabMaleAdapter() {
    super(R.layout.item_fl_tab, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, ConfigBean.DataBean.ArticleCategoryBean.MaleBean item) {
    helper.setText(R.id.tv_name, item.getName());
    helper.getView(R.id.view).setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
    TextView tv_name = helper.getView(R.id.tv_name);
    // Both branches set colour, typeface and size because row views are reused across items.
    if (item.isCheck()) {
      tv_name.setTextColor(mContext.getColor(R.color.text_color_male_check));
      tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      tv_name.setTextSize(18);
    } else {
      tv_name.setTextColor(Color.parseColor("#858C96"));
      tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      tv_name.setTextSize(14);
    }
  }
}
