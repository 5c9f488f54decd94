/*
 * A link movement method for TextViews that still lets links respond to taps but, while the static
 * canScroll flag is false, consumes every move event so the text does not scroll under the finger.
 * Because the flag is static, setting it affects every instance at once, including the shared one
 * from getInstance.
 */
package com.valrovel.cn.widget;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {
    private static OverLinkMovementMethod instance;
    private static Object noCopySpan = new NoCopySpan.Concrete();
    public static boolean canScroll;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new OverLinkMovementMethod();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        // Swallow move events while scrolling is disabled
        if (event.getAction() == MotionEvent.ACTION_MOVE && !canScroll) {
            // Returning true marks the move as handled, so LinkMovementMethod never receives it.
            return true;
         }else {
            return super.onTouchEvent(widget, buffer, event);
          }
    }
}
