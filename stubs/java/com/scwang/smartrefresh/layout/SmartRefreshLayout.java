// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
// container around one content view. Pulling down while the content is at its top asks for a
// refresh; scrolling the content to its end, or pulling up there, asks for more while load-more is
// enabled. It draws no header or footer: the content follows the finger and springs back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = -1;

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;

    /** Distance the content must be pulled before a release starts a refresh or load. */
    private final float triggerDistance;

    private OnRefreshLoadMoreListener listener;

    private boolean enableLoadMore = true;

    private int state = STATE_NONE;

    private int dragMode = DRAG_NONE;

    private float downX;

    private float downY;

    private float dragStartY;

    private float dragOffset;

    /** Whether the scrolling content was at its end the last time a scroll was seen. */
    private boolean wasAtEnd;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkScrolledToEnd();
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
        // Passes the content's nested scrolls on to this layout's own parents.
        setNestedScrollingEnabled(true);
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // In this stub a refresh ends with no delay, whereas in SmartRefreshLayout 1.x
        // finishRefresh() with no argument waits until the header has been open for at least 300
        // ms.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finishState(STATE_REFRESHING, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // A load also ends with no delay here, whereas in SmartRefreshLayout 1.x finishLoadMore()
        // with no argument waits until the footer has been open for at least 300 ms.
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finishState(STATE_LOADING, delayed);
        return this;
    }

    private void finishState(final int finished, int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == finished) {
                    state = STATE_NONE;
                }
            }
        }, Math.max(0, delayed));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(axes & SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        checkScrolledToEnd();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragMode != DRAG_NONE || startDrag(ev);
            default:
                return dragMode != DRAG_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taken so that a pull that starts on content which handles no touches still
                // arrives here.
                downX = ev.getX();
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE && !startDrag(ev)) {
                    return true;
                }
                float offset = (ev.getY() - dragStartY) * DRAG_RATE;
                dragOffset = dragMode == DRAG_DOWN ? Math.max(0, offset) : Math.min(0, offset);
                moveContent(dragOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode != DRAG_NONE) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a drag once the finger has moved vertically past the touch slop: downwards when
     * nothing under the finger can scroll up, upwards when load-more is on and nothing under the
     * finger can scroll down.
     */
    private boolean startDrag(MotionEvent ev) {
        if (state != STATE_NONE || listener == null || getChildCount() == 0) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        View content = getChildAt(0);
        float x = downX + getScrollX() - content.getLeft();
        float y = downY + getScrollY() - content.getTop();
        if (dy > 0 && !canScroll(content, x, y, -1)) {
            dragMode = DRAG_DOWN;
        } else if (dy < 0 && enableLoadMore && !canScroll(content, x, y, 1)) {
            dragMode = DRAG_UP;
        } else {
            return false;
        }
        dragStartY = ev.getY();
        dragOffset = 0;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void release(boolean fingerUp) {
        int mode = dragMode;
        dragMode = DRAG_NONE;
        boolean pulledFarEnough = Math.abs(dragOffset) >= triggerDistance;
        dragOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(0).setDuration(200).start();
        }
        if (!fingerUp || !pulledFarEnough || state != STATE_NONE || listener == null) {
            return;
        }
        if (mode == DRAG_DOWN) {
            state = STATE_REFRESHING;
            listener.onRefresh(this);
        } else if (mode == DRAG_UP && enableLoadMore) {
            state = STATE_LOADING;
            listener.onLoadMore(this);
        }
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /**
     * Asks for more when the scrolling content has just reached its end through a scroll. Called
     * for the window's scroll changes and for the nested scrolls of the content.
     */
    private void checkScrolledToEnd() {
        if (getChildCount() == 0) {
            return;
        }
        View target = findScrollTarget(getChildAt(0));
        boolean atEnd = target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1);
        boolean reached = atEnd && !wasAtEnd;
        wasAtEnd = atEnd;
        if (reached && state == STATE_NONE && dragMode == DRAG_NONE && enableLoadMore && listener != null) {
            state = STATE_LOADING;
            listener.onLoadMore(this);
        }
    }

    /**
     * The first view, in depth-first order, that can scroll vertically.
     */
    private static View findScrollTarget(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = findScrollTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    /**
     * Whether the view, or a view inside it under the point (x, y) given in the view's own
     * coordinates, can still scroll in the given vertical direction.
     */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childX < child.getWidth() && childY >= 0 && childY < child.getHeight()
                        && canScroll(child, childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
