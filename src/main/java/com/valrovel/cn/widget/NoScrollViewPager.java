/*
 * A ViewPager whose swiping can be switched off. While noScroll is true, both touch hooks return
 * false, so the pager neither takes gestures from its children nor pages on its own.
 */
package com.valrovel.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean noScroll = false;
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
         // Returning false here leaves the gesture with the child views instead of turning it into
         // a page drag.
         if(noScroll){
           return false;
         }
         return super.onInterceptTouchEvent(event);
      }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(noScroll){
          return false;
        }
        return super.onTouchEvent(event);
    }

    public void setNoScroll(boolean noScroll) {
      this.noScroll = noScroll;
    }

}
