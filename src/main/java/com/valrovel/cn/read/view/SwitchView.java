/*
 * Draws a toggle switch as a rounded track with a thumb that slides and grows, and animates each
 * change of its checked state. onSizeChanged derives all geometry and the track path from the view
 * size, and onMeasure makes the height 55% of the width. A tap or setChecked flips checked, sets
 * animProgress to 1 and starts AnimationHandler, which invalidates every 5 ms while animProgress
 * is above zero. Each onDraw lowers it by 0.1, so a change plays over about ten frames.
 */
package com.valrovel.cn.read.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valrovel.cn.R;

public class SwitchView extends View {

    private int offColor;
    private int borderColor;
    private int maskColor;
    private boolean checked;

    private int viewWidth;
    private int viewHeight;
    private float strokeWidth;
    private float arcLeft;
    private float arcTop;
    private float arcRight;
    private float arcBottom;
    private float trackLeft;
    private float trackWidth;
    private float trackHeight;
    private float thumbCenterX;
    private float thumbCenterY;
    private float thumbRadius;
    private float animProgress;

    private Path trackPath;
    private Paint borderPaint;
    private Paint maskPaint;
    private Paint thumbPaint;

    private AnimationHandler handler;
    private OnCheckedChangeListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Colors and the initial state are read by attribute index from MySwitchView, each with a
        // fallback when the attribute is absent; the array is recycled before the paints are built
        // from these values.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MySwitchView);

        offColor = ta.getColor(0, 0xFFBAB9B9);
        borderColor = ta.getColor(3, 0xFFBAB9B9);
        maskColor = ta.getColor(1, 0xFF20A9C7);
        checked = ta.getBoolean(2, false);

        ta.recycle();

        initPaints();
    }

    private void initPaints() {
        trackPath = new Path();
        handler = new AnimationHandler();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(maskColor);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(offColor);
    }

    /**
     * Schedules a frame only while an animation runs; AnimationHandler calls back here after each
     * frame, so the loop stops once onDraw brings animProgress to zero.
     */
    private void startAnimation() {
        if (animProgress > 0) {
            handler.postInvalidateDelayed(5);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // animProgress runs from 1 down toward 0; switchProgress below maps it to 0 for off and 1
        // for on, so the picture always moves toward the current state.
        if (animProgress > 0) {
            animProgress -= 0.1f;
        } else {
            animProgress = 0;
        }
        canvas.save();
        borderPaint.setStrokeWidth(strokeWidth);
        canvas.drawPath(trackPath, borderPaint);
        canvas.restore();

        // The mask is scaled a little above full size so it covers the border stroke: a 100x55
        // view has strokeWidth 2.75 and a scale of 105.5/100 = 1.055. Multiplying by
        // switchProgress shrinks the mask to nothing when the switch is off.
        float scaleValue = (strokeWidth * 2 + viewWidth) / (viewWidth);
        float switchProgress = checked ? (1 - animProgress) : animProgress;
        scaleValue *= switchProgress;

        canvas.save();
        canvas.scale(scaleValue, scaleValue, trackWidth / 2, (arcTop + arcBottom) / 2);
        canvas.drawPath(trackPath, maskPaint);
        canvas.restore();

        // The thumb slides from the left cap toward the right; with width 100 and height 55,
        // trackWidth is 44, so the offset spans 100 - 11 - 44 = 45 pixels.
        float thumbOffset = (viewWidth - strokeWidth * 4 - trackWidth) * switchProgress;
        canvas.save();
        canvas.translate(thumbOffset, 0);

        // The radius follows switchProgress, growing toward on and shrinking toward off by
        // trackWidth/50 per tenth of the animation.
        thumbRadius = trackWidth / 6 + (trackWidth / 50) * 10 * switchProgress;
        if (checked) {
            thumbPaint.setColor(Color.WHITE);
        } else {
            thumbPaint.setColor(offColor);
        }
        canvas.drawCircle(thumbCenterX, thumbCenterY, thumbRadius, thumbPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Only the width spec is used, and the height is 55% of it, so 200 wide gives 110 high
        // whatever the parent asks for.
        int desiredHeight = (int) (0.55f * desiredWidth);

        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        this.viewWidth = width;
        this.viewHeight = height;

        strokeWidth = viewHeight / 20F;

        arcLeft = strokeWidth * 2;
        arcTop = strokeWidth * 2;
        arcRight = viewWidth - strokeWidth * 2;
        arcBottom = viewHeight - strokeWidth * 2;

        // The first rect is the square from arcLeft/arcTop to arcBottom and holds the left half
        // circle, drawn from 90 to 270 degrees. The rect is then shifted so its right edge sits at
        // arcRight for the right cap, and close() joins the two arcs into the track outline.
        RectF arcRectF = new RectF(arcLeft, arcTop, arcBottom, arcBottom);
        // The path is rebuilt from empty on every size change.
        trackPath.reset();
        trackPath.arcTo(arcRectF, 90, 180);
        arcRectF.left = arcRight - arcBottom;
        arcRectF.right = arcRight;
        trackPath.arcTo(arcRectF, 270, 180);
        trackPath.close();

        trackLeft = arcLeft;
        trackHeight = arcBottom;
        // trackWidth is the diameter of the left cap (arcBottom - arcLeft), so the thumb starts
        // centered in that cap with a radius of one sixth of it.
        trackWidth = trackHeight - trackLeft;

        thumbRadius = trackWidth / 6;
        thumbCenterX = strokeWidth * 2 + trackWidth / 2;
        thumbCenterY = strokeWidth * 2 + trackWidth / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the view receiving the gesture, and only the final
        // ACTION_UP toggles the state.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                checked = !checked;
                animProgress = 1;
                startAnimation();

                if (listener != null) {
                    listener.onCheckedChange(checked, this);
                }
                break;
        }
        return true;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again does nothing, so no animation or callback runs.
        if (this.checked != checked) {
            this.checked = checked;
            animProgress = 1;
            startAnimation();

            if (listener != null) {
                listener.onCheckedChange(this.checked, this);
            }
        }
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        maskPaint.setColor(maskColor);
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private class AnimationHandler extends Handler {

        public void postInvalidateDelayed(long delayMilliseconds) {
            // Dropping any pending frame first keeps at most one frame message queued.
            this.removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMilliseconds);
        }

        @Override
        public void handleMessage(Message msg) {
            SwitchView.this.invalidate();
            SwitchView.this.startAnimation();
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(boolean checked, View view);
    }
}
