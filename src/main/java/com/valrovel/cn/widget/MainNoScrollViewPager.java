package com.valrovel.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the main screen's tabs. It never pages by swipe: touches go to the pages, and the tab
 * bar switches pages from code without the sliding animation.
 */
public class MainNoScrollViewPager extends ViewPager {

    public MainNoScrollViewPager(Context context) {
        super(context);
    }

    public MainNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
