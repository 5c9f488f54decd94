/*
 * Stops an enclosing NoScrollViewPager from scrolling while a finger drags mostly sideways across
 * this list. Every touch event first clears the pager's flag. Moves then set it by comparing
 * horizontal and vertical distance from the down point, and the event still goes to RecyclerView's
 * own handling.
 */
package com.valrovel.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    /**
     * Coordinates of the last ACTION_DOWN, reset to 0 on ACTION_UP.
     */
    private float downX;
    private float downY;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Where the ancestor walk stopped last time, shared across all calls.
     */
    private ViewParent parentView;

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Walks up one ancestor per call, keeping its place in parentView between calls. Once the
     * pager is found, later calls check that pager's parent, not the pager again. With no
     * NoScrollViewPager above, the walk stops at a null parent and does nothing.
     */
    private void setParentNoScroll(boolean b) {
        // When the previous walk found no pager, it ended with parentView null, so this call
        // starts over from the direct parent.
        if (parentView == null) {
            parentView = getParent();
        } else {
            parentView = parentView.getParent();
        }
        if (parentView instanceof NoScrollViewPager) {
            ((NoScrollViewPager) parentView).setNoScroll(b);
        } else if (parentView != null) {
            setParentNoScroll(b);
        }
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event first passes false, so a moving gesture flips the flag back and forth within
        // a single event.
        setParentNoScroll(false);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float dX = Math.abs(moveX - downX);
                float dY = Math.abs(moveY - downY);
                // Ties count as sideways. For example, a down at (100,100) and a move to (130,110)
                // give dX 30 ≥ dY 10, so true is passed.
                if (dX >= dY) {//左右滚动
                    setParentNoScroll(true);
                } else {//上下滚动
                    setParentNoScroll(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                downX = 0;
                downY = 0;
                setParentNoScroll(false);
                break;
        }
        // This class never consumes events itself, so the result is whatever RecyclerView returns.
        return super.dispatchTouchEvent(ev);
    }
}
