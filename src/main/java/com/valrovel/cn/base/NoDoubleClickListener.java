/*
 * Passes a click on to onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME milliseconds have
 * passed since the last accepted click.
 */
package com.valrovel.cn.base;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public final static int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;


    @Override
    public void onClick(View v) {
        final long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict, so with a last click at 5000 a click at 6000 is dropped and
        // one at 6001 is accepted; the starting value of 0 lets the first click through.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);

}
