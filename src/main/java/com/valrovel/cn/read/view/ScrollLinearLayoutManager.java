/*
 * Lays out a RecyclerView like LinearLayoutManager, but callers can switch vertical scrolling off
 * while it runs; canScrollVertically reports true only when the flag is set and the base
 * orientation allows vertical scrolling.
 */
package com.valrovel.cn.read.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Starts true, so the manager scrolls normally until it is told otherwise.
     */
    private boolean canVerticalScroll = true;

    public void setmCanVerticalScroll(boolean mCanVerticalScroll) {
        this.canVerticalScroll = mCanVerticalScroll;
    }

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    //是否能垂直滑动
    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling follows the flag set through setmCanVerticalScroll.
        return canVerticalScroll && super.canScrollVertically();
    }
}
