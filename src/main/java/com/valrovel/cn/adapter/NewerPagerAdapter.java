/*
 * Pages a list of rankings, with one NewerInsideFragment per ranking that receives the ranking
 * bean as the serialized argument "data". getItemPosition always returns POSITION_NONE, so after a
 * data change every existing page is treated as removed and is rebuilt.
 */
package com.valrovel.cn.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valrovel.cn.bean.NewerListBean;
import com.valrovel.cn.ui.fragment.NewerInsideFragment;

import java.util.List;

public class NewerPagerAdapter extends FragmentPagerAdapter {

  private List<NewerListBean.DataBean.RankingListBean> rankingList;

  /**
   * 构造函数.
   *
   * @param fm fm
   * @param rankingList 数据
   */
  public NewerPagerAdapter(FragmentManager fm, List<NewerListBean.DataBean.RankingListBean> rankingList) {
    super(fm);
    this.rankingList = rankingList;
  }

  @Override
  public int getCount() {
    // A null list gives zero pages.
    return rankingList == null ? 0 : rankingList.size();
  }

  @NonNull
  @Override
  public Fragment getItem(int i) {
    Fragment fragment = new NewerInsideFragment();
    Bundle bundle = new Bundle();
    //传递bean
    bundle.putSerializable("data", rankingList.get(i));
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public long getItemId(int position) {
    // FragmentPagerAdapter tags each fragment with this id, so a ranking whose hash matches an
    // earlier one reuses the fragment already added.
    return rankingList.get(position).hashCode();
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }

  /**
   * 设置数据.
   *
   * @param Data 数据
   */
  public void setData(List<NewerListBean.DataBean.RankingListBean> Data) {
    // Only the list reference is replaced; the pages refresh once the pager is told the data
    // changed.
    this.rankingList = Data;
  }
}
