/*
 * Empty or error screen for ViewState: inflates view_empty_error, shows a fixed no-data message,
 * and makes only img_empty the click target, so tapping it fires ViewState's reload listener.
 */
package com.valrovel.cn.base.widget;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrovel.cn.R;

/**
 * 错误、空数据状态视图
 */

public class EmptyErrorView extends BaseItemView {

    @Override
    public int getLayout() {
        return R.layout.view_empty_error;
    }

    @Override
    public int[] getClickViewId() {
        return new int[]{R.id.img_empty};
    }

    @Override
    public void initView() {
        ImageView imgEmpty = mRootView.findViewById(R.id.img_empty);
        TextView tvEmpty = mRootView.findViewById(R.id.tv_empty);
        tvEmpty.setText("未查找到数据...");
    }
}
