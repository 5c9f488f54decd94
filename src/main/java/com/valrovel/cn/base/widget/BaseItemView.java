/*
 * Contract for a ViewState screen: layout id, reload-click ids, and setup run once ViewState sets
 * mRootView.
 */
package com.valrovel.cn.base.widget;

import android.view.View;

public abstract class BaseItemView {
    public View mRootView;

    /*** 获取布局文件资源ID */
    public abstract int getLayout();
    /*** 获取需要声明的点击事件ID */
    public abstract int[] getClickViewId();
    /*** 初始化View */
    public abstract void initView();
}
