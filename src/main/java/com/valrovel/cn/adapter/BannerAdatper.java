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
   * Holds the frame of each bound row at its data position; a recycled frame is moved to its new
   * position.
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
    // Stored at the row's data position; its old slot is cleared when the frame is reused.
    int pos = helper.getLayoutPosition();
    int old = flList.indexOf(fl);
    if (old >= 0 && old != pos) {
      flList.set(old, null);
    }
    while (flList.size() > getData().size()) {
      flList.remove(flList.size() - 1);
    }
    while (flList.size() <= pos) {
      flList.add(null);
    }
    flList.set(pos, fl);

    Glide.with(mContext)
        .load(item.getCover())
        .into(iv);

    tv.setText(item.getArticleName());
  }
}
