/*
 * Lists fonts: each row shows the font's name, size text for every font except the built-in
 * default, and a state icon that is hidden for the currently chosen font and otherwise offers use
 * or download.
 */
package com.valrovel.cn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.ConfigBean;

public class FontAdapter extends BaseQuickAdapter<ConfigBean.DataBean.FontListBean, BaseViewHolder> {
  public FontAdapter() {
    super(R.layout.item_font, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, ConfigBean.DataBean.FontListBean item) {
    helper.setText(R.id.tv_name, item.getName());
    // The literal is the built-in default font's name, and that row's size text is hidden.
    if (!TextUtils.equals(item.getName(), "系统字体")) {
      helper.getView(R.id.tv_size).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_size, item.getSizeStr());
    } else {
      helper.getView(R.id.tv_size).setVisibility(View.GONE);
    }
    ImageView imageView = helper.getView(R.id.iv_state);
    // The stored font name falls back to the same literal, so with nothing saved the default font
    // row counts as selected.
    if (SpUtils.getString2(AppConstants.FONT_NAME_KEY, "系统字体").equals(item.getName())) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setVisibility(View.VISIBLE);
      // The icon offers use when the font is already present and download otherwise.
      if (item.isExist()) {
        imageView.setBackgroundResource(R.mipmap.icon_font_use);
      } else {
        imageView.setBackgroundResource(R.mipmap.icon_font_download);
      }
    }
  }
}
