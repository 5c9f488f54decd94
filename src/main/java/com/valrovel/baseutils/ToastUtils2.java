/*
 * Shows toasts as a custom rounded, light-gray label centered on screen. showToast runs
 * showToastNow directly on the main looper and otherwise posts it through
 * AppUtils.getMainHandler(). showToastNow cancels the toast in currentToast before making the next
 * one, so only the latest message stays visible.
 */
package com.valrovel.baseutils;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils2 {
    private static Toast currentToast;

    private static TextView createToastView(CharSequence s) {
        float raduis = UiUtils.dpToPx(5);
        int paddingVertical = (int) UiUtils.dpToPx(5);
        int paddingHorizontal = (int) UiUtils.dpToPx(12);

        // RoundRectShape takes an x and a y radius for each of the four corners, hence eight equal
        // values. At density 2.0 each radius is 10px, with 10px vertical and 24px horizontal
        // padding.
        float[] outerRadii = new float[]{raduis, raduis, raduis, raduis, raduis, raduis, raduis, raduis};
        RoundRectShape rr = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        Paint paint = drawable.getPaint();
        paint.setAntiAlias(true);
        paint.setColor(0xEFE7E7E7);
        paint.setStyle(Paint.Style.FILL);

        TextView v = new TextView(AppUtils.getContext());
        v.setText(s);
        v.setBackground(drawable);
        v.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        v.setTextColor(0xDE000000);
        return v;
    }

    private static void showToast(final CharSequence s, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    showToastNow(s, duration);
                }
            });
        } else {
            showToastNow(s, duration);
        }
    }

    public static void showShortRes(int resId) {
        showShort(AppUtils.getContext().getString(resId));
    }

    public static void showShort(CharSequence s) {
        ToastUtils2.showToast(s, Toast.LENGTH_SHORT);
    }

    public static void showLongRes(int resId) {
        showLong(AppUtils.getContext().getString(resId));
    }

    public static void showLong(CharSequence s) {
        ToastUtils2.showToast(s, Toast.LENGTH_LONG);
    }

    private static void showToastNow(CharSequence s, int duration) {
        if (currentToast != null) {
            currentToast.cancel();
        }

        // makeText only supplies the Toast and its duration; its default view is replaced below by
        // the custom label.
        currentToast = Toast.makeText(AppUtils.getContext(), "", duration);
        currentToast.setGravity(Gravity.CENTER, 0, 0);

        TextView v = createToastView(s);
        currentToast.setView(v);
        currentToast.show();
    }

}
