/*
 * Loading screen for ViewState: Glide loads the loading mipmap into iv_loading; registered as the
 * loading item, its root gets a touch interceptor in commit instead of click handlers.
 */
package com.valrovel.cn.base.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovel.cn.R;

/**
 * 加载状态视图
 */
public class LoadIngView extends BaseItemView {

    @Override
    public int getLayout() {
        return R.layout.view_loading_default;
    }

    @Override
    public int[] getClickViewId() {
        return null;
    }

    @Override
    public void initView() {
        ImageView loadingImageView = mRootView.findViewById(R.id.iv_loading);
        Glide.with(mRootView)
                .load(R.mipmap.loading)
                .into(loadingImageView);
    }
}
