/*
 * Shows one Bitmap of a list that the listener owns and animates turns between neighbouring pages.
 * onTouchEvent sets the drag state. flip picks the target page and asks the listener for the
 * updated list. animate then runs a 300 ms ValueAnimator, and onDraw uses its progress with
 * drawTurn to slide one page over the other. At either end of the list a flip goes ahead only if
 * the listener supplies a list; otherwise the listener gets onNextCapture or onPreCapture. Each
 * flip that goes ahead ends with onPageTurningOver, and a new touch first ends any running
 * animation.
 */
package com.valrovel.cn.read.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.valrovel.cn.read.util.SaveHelper;

import java.util.List;

/**
 * Shows one of a short list of page Bitmaps and turns pages: a swipe, or a tap on the left or
 * right third, flips to the previous or next page; a tap in the middle is reported as a click.
 * The listener supplies the list after each flip and is told when a chapter's ends are passed.
 * Flip styles: 0 page turn with a folded edge, 1 cover, 2 no animation.
 */
public class FlipView extends View {

    /**
     * Held as given by the listener and replaced by each list it returns.
     */
    private List<Bitmap> bitmapList;
    private int currIndex;
    /**
     * Rewritten from currIndex after every update and flip, so isPrePageOver reflects the page
     * shown.
     */
    private boolean prePageOver;
    //setPrePageOver之后下一次updateBitmapList按它决定显示哪一页
    private boolean prePageOverSet;
    private int flipStyle;
    private OnPageFlippedListener listener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean dragNext;
    private boolean slidUp;
    private float dragOffset;

    private ValueAnimator animator;
    private Bitmap animFrom;
    private Bitmap animTo;
    private boolean animNext;
    private float progress;
    private final Paint shadowPaint = new Paint();
    private final Paint backPaint = new Paint();

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // With no saved setting getInt gives 0, the folded page turn.
        flipStyle = SaveHelper.getInt(context, "SettingPopup_FlipStyle");
        backPaint.setColor(0xb0f0f0f0);
    }

    public void setOnPageFlippedListener(OnPageFlippedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the list: the page given by setPrePageOver if it was called since the last update,
     * otherwise the first page of a new list, or the same place in the list already shown. May be
     * called from any thread.
     */
    public void updateBitmapList(List<Bitmap> list) {
        if (prePageOverSet) {
            currIndex = prePageOver ? list.size() - 1 : 0;
        } else if (list != bitmapList) {
            currIndex = 0;
        } else {
            currIndex = Math.min(currIndex, list.size() - 1);
        }
        currIndex = Math.max(0, currIndex);
        prePageOverSet = false;
        bitmapList = list;
        prePageOver = currIndex > 0;
        // postInvalidate rather than invalidate, because this may run off the UI thread.
        postInvalidate();
    }

    public List<Bitmap> getBitmapList() {
        return bitmapList;
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public Bitmap getCurBitmap() {
        // Null before any list and for an empty list.
        if (bitmapList == null || currIndex >= bitmapList.size()) {
            return null;
        }
        return bitmapList.get(currIndex);
    }

    /**
     * False only while a flip to the previous page is under way.
     */
    public boolean isFlipNext() {
        return animFrom == null || animNext;
    }

    /**
     * True when the page shown is the last of the list rather than the first.
     */
    public void setPrePageOver(boolean prePageOver) {
        this.prePageOver = prePageOver;
        prePageOverSet = true;
    }

    public boolean isPrePageOver() {
        return prePageOver;
    }

    public void setFlipStyle(int flipStyle) {
        this.flipStyle = flipStyle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // end() jumps the animation to its final frame and runs onAnimationEnd, so the
                // previous flip is finished and reported before a new gesture starts.
                if (animator != null) {
                    animator.end();
                }
                downX = x;
                downY = y;
                dragging = false;
                slidUp = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;
                // Direction is fixed once: the first move past touchSlop that is at least as
                // horizontal as vertical starts a drag, leftward meaning next. Example with
                // touchSlop 24: dx -30, dy 10 starts a next drag. Once dragging or slidUp is set,
                // neither branch fires again in this gesture.
                if (!dragging && !slidUp && Math.abs(dx) > touchSlop && Math.abs(dx) >= Math.abs(dy)) {
                    dragging = true;
                    dragNext = dx < 0;
                    if (listener != null) {
                        listener.onFlipStarted();
                    }
                } else if (!dragging && !slidUp && -dy > touchSlop && -dy > Math.abs(dx)) {
                    slidUp = true;
                    if (listener != null) {
                        listener.onSlideUpPage();
                    }
                }
                if (dragging) {
                    // The offset follows the finger even if it crosses back past the down point;
                    // onDraw picks the side from its sign.
                    dragOffset = dx;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    float moved = x - downX;
                    // The finger must end a tenth of the width past the down point in the drag's
                    // direction. Example with width 1080: a next drag ending at -120 flips, while
                    // -80 springs back.
                    if (dragNext ? moved < -getWidth() / 10f : moved > getWidth() / 10f) {
                        flip(dragNext);
                    } else {
                        dragging = false;
                        dragOffset = 0;
                        invalidate();
                    }
                } else if (!slidUp) {
                    // A release that was neither a drag nor an upward slide is a tap. Example with
                    // width 1080: x 800 flips forward, x 300 flips back, and x 500 is a click.
                    if (x > getWidth() * 2 / 3f || x < getWidth() / 3f) {
                        if (listener != null) {
                            listener.onFlipStarted();
                        }
                        flip(x > getWidth() * 2 / 3f);
                    } else if (listener != null) {
                        listener.onFoldViewClicked();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves one page on. A page already in the list is shown at once and the listener then brings
     * the list up to date; at the end of the list the listener supplies the page, and with none
     * the chapter's end has been passed.
     */
    private void flip(boolean next) {
        if (bitmapList == null || bitmapList.isEmpty() || listener == null) {
            dragging = false;
            dragOffset = 0;
            return;
        }
        // Taken before bitmapList may be replaced below.
        Bitmap from = getCurBitmap();
        Bitmap to;
        if (next) {
            if (currIndex < bitmapList.size() - 1) {
                // The target is taken before the listener call because the returned list can be
                // shifted; it is then found again with indexOf, and if absent indexOf gives -1,
                // raised to 0.
                to = bitmapList.get(currIndex + 1);
                List<Bitmap> list = listener.onNextPageFlipped();
                if (list != null) {
                    bitmapList = list;
                    currIndex = Math.max(0, list.indexOf(to));
                } else {
                    currIndex++;
                    listener.onLastPage();
                }
            } else {
                List<Bitmap> list = listener.onNextPageFlipped();
                if (list == null || list.isEmpty()) {
                    dragging = false;
                    dragOffset = 0;
                    invalidate();
                    listener.onNextCapture();
                    return;
                }
                bitmapList = list;
                // At the end of the old list the new list's last page is the one flipped to.
                currIndex = list.size() - 1;
                to = list.get(currIndex);
            }
        } else {
            if (currIndex > 0) {
                to = bitmapList.get(currIndex - 1);
                List<Bitmap> list = listener.onPrePageFlipped();
                if (list != null) {
                    bitmapList = list;
                    currIndex = Math.max(0, list.indexOf(to));
                } else {
                    currIndex--;
                }
            } else {
                List<Bitmap> list = listener.onPrePageFlipped();
                if (list == null || list.isEmpty()) {
                    dragging = false;
                    dragOffset = 0;
                    invalidate();
                    listener.onPreCapture();
                    return;
                }
                bitmapList = list;
                // At the start of the old list the new list's first page is the one flipped to.
                currIndex = 0;
                to = list.get(0);
            }
        }
        prePageOver = currIndex > 0;
        animate(from, to, next);
    }

    private void animate(Bitmap from, Bitmap to, boolean next) {
        // A drag starts the animation from the part already dragged. Example: dragOffset -270 with
        // width 1080 starts at 0.25 and runs from there to 1 over the full 300 ms. A tap starts at
        // 0.
        float start = dragging && getWidth() > 0 ? Math.min(1f, Math.abs(dragOffset) / getWidth()) : 0f;
        dragging = false;
        dragOffset = 0;
        // Without animation the listener is told at once, so onPageTurningOver comes exactly once
        // for each flip that went ahead.
        if (flipStyle == 2 || from == null || to == null) {
            invalidate();
            listener.onPageTurningOver();
            return;
        }
        animFrom = from;
        animTo = to;
        animNext = next;
        progress = start;
        animator = ValueAnimator.ofFloat(start, 1f).setDuration(300);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                // Clearing animFrom stops the animated drawing in onDraw and makes isFlipNext true
                // again.
                animFrom = null;
                animTo = null;
                invalidate();
                listener.onPageTurningOver();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        Bitmap cur = getCurBitmap();
        if (animFrom != null) {
            if (animNext) {
                // Forward: the old page slides from 0 to -width over the new one. Backward: the
                // new page slides in from -width to 0 over the old one. Example: progress 0.25
                // with width 1080 gives x -270 forward and -810 backward.
                drawTurn(canvas, animFrom, animTo, -progress * width);
            } else {
                drawTurn(canvas, animTo, animFrom, -(1 - progress) * width);
            }
        } else if (dragging && flipStyle != 2 && cur != null) {
            if (dragOffset < 0) {
                drawTurn(canvas, cur, neighbour(1), dragOffset);
            } else {
                // A rightward drag brings the previous page in from the left. Example: dragOffset
                // 200 with width 1080 gives x -880.
                drawTurn(canvas, neighbour(-1), cur, dragOffset - width);
            }
        } else if (cur != null) {
            canvas.drawBitmap(cur, 0, 0, null);
        }
    }

    /**
     * Null outside the list; drawTurn then draws only what exists.
     */
    private Bitmap neighbour(int step) {
        int index = currIndex + step;
        return index >= 0 && index < bitmapList.size() ? bitmapList.get(index) : null;
    }

    /**
     * Draws the page being turned at offset x (-width..0) over the page beneath it, with a shadow
     * along its edge and, in style 0, the back of the turned edge.
     */
    private void drawTurn(Canvas canvas, Bitmap top, Bitmap under, float x) {
        int width = getWidth();
        int height = getHeight();
        if (under != null) {
            // The page beneath is drawn first so it fills the area the turned page has left.
            canvas.drawBitmap(under, 0, 0, null);
        }
        if (top == null) {
            return;
        }
        canvas.drawBitmap(top, x, 0, null);
        // Right edge of the turned page on screen, e.g. width 1080, x -270 gives 810. The shadow
        // strip is width/30, here 36 px, to the right of it.
        float edge = width + x;
        float shadow = width / 30f;
        shadowPaint.setShader(new LinearGradient(edge, 0, edge + shadow, 0, 0x55000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(edge, 0, edge + shadow, height, shadowPaint);
        if (flipStyle == 0) {
            // The fold widens by a third of the distance turned, capped at a fifth of the width.
            // Example with width 1080: x -270 gives 90, and x -900 gives min(300, 216) = 216.
            float fold = Math.min(-x / 3f, width / 5f);
            canvas.save();
            canvas.clipRect(edge - fold, 0, edge, height);
            // The mirror maps bitmap column px to screen width + edge - fold - px. With edge 810
            // and fold 90 the clip 720..810 shows the page's last 90 columns mirrored, its outer
            // border at 720.
            canvas.translate(width + edge - fold, 0);
            canvas.scale(-1, 1);
            canvas.drawBitmap(top, 0, 0, null);
            // Restore drops the clip and mirror before the overlay, which must cover only the
            // strip.
            canvas.restore();
            canvas.drawRect(edge - fold, 0, edge, height, backPaint);
        }
    }

    public interface OnPageFlippedListener {

        void onFlipStarted();

        void onFoldViewClicked();

        /**
         * Called after a forward flip to a page already in the list when onNextPageFlipped
         * returned null.
         */
        void onLastPage();

        /**
         * Called instead of a flip when the list's end is reached and onNextPageFlipped gives null
         * or an empty list.
         */
        void onNextCapture();

        /**
         * Called on every forward flip; a returned list replaces the shown one, and null keeps it.
         */
        List<Bitmap> onNextPageFlipped();

        /**
         * Called once for each flip that went ahead: at once without animation, otherwise when the
         * animator ends.
         */
        void onPageTurningOver();

        void onPreCapture();

        List<Bitmap> onPrePageFlipped();

        /**
         * Called at most once per gesture, when the finger first moves up past touchSlop.
         */
        void onSlideUpPage();
    }
}
