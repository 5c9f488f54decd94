/*
 * Draws a spinning progress arc over a stroked background circle, both centered in the view, with
 * radius, colors and stroke width read from styled attributes. A repeating ValueAnimator only
 * invalidates the view. Each onDraw advances the arc's angles by fixed steps, so spin speed
 * follows the frame rate, not the animator's duration. The animator starts in the constructor, is
 * cancelled on detach and restarted on reattach.
 */
package com.welveria.network.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.welveria.network.R;

public class LoadingView extends View {

    private final Paint borderPaint, backPaint;

    private final int radius;

    private final RectF arcBounds;

    private int width, height;

    /**
     * Angles are in degrees, and -90 points straight up. baseAngle marks where the current grow
     * phase began; rotation accumulates the spin of the whole canvas.
     */
    private int startAngle = -90, baseAngle = -90, sweepAngle = 0, rotation = 0;

    private ValueAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView);
        radius = (int) typedArray.getDimension(R.styleable.LoadingView_radius, dpToPx(20));
        int borderColor = typedArray.getColor(R.styleable.LoadingView_border_color, Color.WHITE);
        int backColor = typedArray.getColor(R.styleable.LoadingView_back_color, Color.WHITE);
        float borderWidth = typedArray.getDimension(R.styleable.LoadingView_border_width, dpToPx(2));
        typedArray.recycle();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);

        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setColor(backColor);
        backPaint.setStrokeWidth(borderWidth);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);

        // Bounds are centered on the origin because onDraw translates the canvas to the view
        // center before drawArc runs.
        arcBounds = new RectF(-radius, -radius, radius, radius);

        startAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    private int dpToPx(float dp) {
        // Rounds to the nearest pixel: 20 dp at density 1.5 gives 30.5, truncated to 30.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawCircle(width * 1.0f / 2, height * 1.0f / 2, radius, backPaint);
    }

    /**
     * Each call is one frame of a repeating cycle. From start = base = -90, sweep grows by 6 per
     * frame until it reaches 300, which takes 50 frames. Start then advances 6 per frame while
     * sweep shrinks by 6 until it drops to 18. Once start passes base + 300 (216 in the first
     * cycle), base and start reset to start mod 360, sweep resets to 20, and growth resumes.
     */
    private void drawArc(Canvas canvas) {

        if (startAngle == baseAngle) {
            sweepAngle = sweepAngle + 6;
        }

        if (sweepAngle >= 300 || startAngle > baseAngle) {//接着降低转速
            startAngle = startAngle + 6;
            if (sweepAngle > 20) {
                sweepAngle = sweepAngle - 6;
            }
        }

        if (startAngle > baseAngle + 300) {//回到释放
            baseAngle = startAngle = startAngle % 360;
            sweepAngle = 20;
        }

        rotation += 5;
        // Adds 5 degrees per frame on top of the arc's own movement, turning about the translated
        // origin, which is the view center.
        canvas.rotate(rotation, 0, 0);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, borderPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        // The background is drawn before the translate because drawBackground uses view
        // coordinates.
        canvas.translate(width * 1.0f / 2, height * 1.0f / 2);
        drawArc(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted prevents a second start when the animator is already running from the
        // constructor at first attach.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void startAnimation() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        // -1 repeats forever; the animator is stopped when the view is detached from its window.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(2000);
        animator.start();
    }
}
