/*
 * A ConstraintLayout that inflates view_pv into itself and exposes its image view and row layout
 * through getters, so callers can fill them. Every onDraw copies the view's current drawing cache
 * into cacheBitmap. Only the two-argument constructor inflates the layout; views built with the
 * other constructors return null from both getters.
 */
package com.valrovel.cn.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrovel.cn.R;

public class PvView extends ConstraintLayout {
    private ImageView ivPv;
    private Bitmap cacheBitmap;
    private LinearLayout llPv;

    @Override
    protected void onDraw(Canvas canvas) {
        cacheBitmap = captureBitmap();
        if (cacheBitmap == null) {

        }
    }

    /**
     * Turns the drawing cache on just long enough to read it. createBitmap copies the cached
     * pixels so the result stays valid after the cache is turned off again. Returns null when the
     * view produced no cache.
     */
    private Bitmap captureBitmap() {
        setDrawingCacheEnabled(true);
        Bitmap cache = getDrawingCache();
        Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    public PvView(Context context) {
        super(context);
    }

    public PvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this layout, so the
        // findViewById calls below find them.
        View view = View.inflate(context, R.layout.view_pv, this);
        ivPv = view.findViewById(R.id.iv_pv);
        llPv = view.findViewById(R.id.ll_pv);
    }

    public PvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getIvPv() {
        return ivPv;
    }

    public LinearLayout getLlPv() {
        return llPv;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
}
