package com.valrovel.cn.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.JxListBean;

import java.util.ArrayList;
import java.util.List;

public class BannerAdatper extends BaseQuickAdapter<JxListBean.DataBean.BannerListBean.ListBean, BaseViewHolder> {

  /**
   * Holds the frame of every bound row in bind order; nothing here clears it, so rebinding a
   * recycled holder adds the same view again.
   */
  private List<FrameLayout> flList = new ArrayList<>();

  public List<FrameLayout> getFlList() {
    return flList;
  }

  public BannerAdatper() {
    super(R.layout.item_banner, null);
  }

  @Override protected void convert(BaseViewHolder helper, JxListBean.DataBean.BannerListBean.ListBean item) {

    ImageView iv = helper.getView(R.id.iv);
    TextView tv = helper.getView(R.id.tv);
    FrameLayout fl = helper.getView(R.id.fl);
    // Added on each bind, not once per position.
    flList.add(fl);

    Glide.with(mContext)
        .load(item.getCover())
        .into(iv);

    tv.setText(item.getArticleName());
  }
}
