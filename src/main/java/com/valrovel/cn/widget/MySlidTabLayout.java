package com.valrovel.cn.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * SlidingTabLayout whose unselected tabs can use a smaller text size than the selected one:
 * setTextsize gives the selected size and setmUnSelectTextSize the unselected size, both in sp.
 */
public class MySlidTabLayout extends SlidingTabLayout {
    /** Unselected text size in px; 0 means the selected size. */
    private float mUnSelectTextSize;

    public MySlidTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmUnSelectTextSize(float unSelectTextSize) {
        mUnSelectTextSize = sp2px(unSelectTextSize);
        updateTextSize(getCurrentTab());
    }

    @Override
    public void setTextsize(float textsize) {
        super.setTextsize(textsize);
        updateTextSize(getCurrentTab());
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateTextSize(getCurrentTab());
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateTextSize(position);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        updateTextSize(getCurrentTab());
    }

    /**
     * Gives the tab at selected the selected size and every other tab the unselected size.
     */
    private void updateTextSize(int selected) {
        float unSelectSize = mUnSelectTextSize > 0 ? mUnSelectTextSize : getTextsize();
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (title != null) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == selected ? getTextsize() : unSelectSize);
            }
        }
    }
}
