package com.valrovel.cn.widget;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout manager that lays the items out in an endless loop: after the last item comes
 * the first one again, and before the first one the last, so the banner can be scrolled past
 * either end.
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    /** Measures and positions children along x, margins included. */
    private final OrientationHelper helper = OrientationHelper.createHorizontalHelper(this);

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Keeps the first visible item and its offset, so a new layout pass does not jump back to
        // the start.
        int anchorPosition = 0;
        int anchorLeft = helper.getStartAfterPadding();
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            anchorPosition = getPosition(first);
            anchorLeft = helper.getDecoratedStart(first);
            if (anchorPosition >= getItemCount()) {
                anchorPosition = 0;
                anchorLeft = helper.getStartAfterPadding();
            }
        }
        detachAndScrapAttachedViews(recycler);
        View anchor = addItem(recycler, anchorPosition, anchorLeft, false);
        if (anchor == null) {
            return;
        }
        fillEnd(recycler, 0);
        fillStart(recycler, 0);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        if (dx > 0) {
            fillEnd(recycler, dx);
        } else {
            fillStart(recycler, dx);
        }
        offsetChildrenHorizontal(-dx);
        recycleOutOfBounds(recycler);
        return dx;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        int firstPosition = getPosition(getChildAt(0));
        return new PointF(targetPosition < firstPosition ? -1 : 1, 0);
    }

    /**
     * Adds items after the last child until the right edge, moved left by dx, is covered.
     */
    private void fillEnd(RecyclerView.Recycler recycler, int dx) {
        int right = helper.getEndAfterPadding();
        View last = getChildAt(getChildCount() - 1);
        while (helper.getDecoratedEnd(last) - dx < right) {
            int position = (getPosition(last) + 1) % getItemCount();
            View view = addItem(recycler, position, helper.getDecoratedEnd(last), false);
            if (view == null) {
                return;
            }
            last = view;
        }
    }

    /**
     * Adds items before the first child until the left edge, moved right by -dx, is covered.
     */
    private void fillStart(RecyclerView.Recycler recycler, int dx) {
        int left = helper.getStartAfterPadding();
        View first = getChildAt(0);
        while (helper.getDecoratedStart(first) - dx > left) {
            int position = (getPosition(first) - 1 + getItemCount()) % getItemCount();
            View view = addItem(recycler, position, helper.getDecoratedStart(first), true);
            if (view == null) {
                return;
            }
            first = view;
        }
    }

    /**
     * Lays the item at position out beside edge: to its left when before is true, else to its
     * right. Returns null for an item without width, which could never fill the gap.
     */
    private View addItem(RecyclerView.Recycler recycler, int position, int edge, boolean before) {
        View view = recycler.getViewForPosition(position);
        if (before) {
            addView(view, 0);
        } else {
            addView(view);
        }
        measureChildWithMargins(view, 0, 0);
        int width = helper.getDecoratedMeasurement(view);
        int height = helper.getDecoratedMeasurementInOther(view);
        int top = getPaddingTop();
        if (before) {
            layoutDecoratedWithMargins(view, edge - width, top, edge, top + height);
        } else {
            layoutDecoratedWithMargins(view, edge, top, edge + width, top + height);
        }
        return width > 0 ? view : null;
    }

    /**
     * Recycles the children that have left the visible area.
     */
    private void recycleOutOfBounds(RecyclerView.Recycler recycler) {
        int left = helper.getStartAfterPadding();
        int right = helper.getEndAfterPadding();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (helper.getDecoratedEnd(child) < left || helper.getDecoratedStart(child) > right) {
                removeAndRecycleView(child, recycler);
            }
        }
    }
}
