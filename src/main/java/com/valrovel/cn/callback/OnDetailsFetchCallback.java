/*
 * Lets an implementer hand its AutoHeightViewPager to whoever holds this callback.
 */
package com.valrovel.cn.callback;

import com.valrovel.cn.read.view.AutoHeightViewPager;

/**
 * 获取ViewPager
 */

public interface OnDetailsFetchCallback {
    public AutoHeightViewPager fetchViewPager();
}
