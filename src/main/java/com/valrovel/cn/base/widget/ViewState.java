/*
 * Manages an overlay FrameLayout kept as the last child of a host container, holding one inflated
 * screen per BaseItemView class keyed by its simple name. Callers chain addItemView or
 * addLoadingItemView, setOnStateChangeListener and commit; commit wires reload clicks and the
 * loading screen's touch handler, then shows the initial state. showStateView and showLoading then
 * choose which child is visible, while the SUCCESS state hides the whole overlay. A hierarchy
 * listener moves the overlay back on top whenever the host gains another child.
 */
package com.valrovel.cn.base.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用来管理可复用视图的显示和隐藏
 * <p>
 * 状态监听
 */
public class ViewState {

    /**
     * 状态视图模式，SUCCESS:成功状态,ONEY_LOAD:单一加载状态,SUCCESS_LOAD:加载状态拦截外界事件
     * SUCCESS_LOAD_NOINTERCEPT:加载状态过程外界其它事件不拦截
     */
    public static final int VIEWSTATE_SUCCESS = 0;//SUCCESS
    public static final int VIEWSTATE_SUCCESS_LOAD = 1;//LOAD拦截
    public static final int VIEWSTATE_SUCCESS_LOAD_NOINTERCEPT = 2;//LOAD不拦截
    public static final int VIEWSTATE_ONEY_LOAD = -1;//单一加载状态
    /**
     * Pseudo item name that showStateView maps to hiding the overlay and returning the host
     * container.
     */
    public static final String SUCCESS = "SUCCESS";//成功状态

    private Context mContext;
    /**
     * 包含多种布局的FrameLayout
     */
    private FrameLayout mOverlay;
    /**
     * 加载状态枚举名
     */
    private String mLoadingItemName = "";
    /**
     * item枚举名对应着的布局
     */
    private Map<String, View> mItemViews = new HashMap<>();
    /**
     * item类的集合
     */
    private List<BaseItemView> mItemViewList = new ArrayList<>();
    /**
     * 加载状态拦截外界事件,默认拦截
     */
    private boolean mTouchIntercept = true;
    /**
     * Set by showStateView and showLoading; true only while the SUCCESS state is shown.
     */
    private boolean mSuccessful;
    /**
     * Receives reload clicks wired in commit; while null, clicks do nothing.
     */
    private OnStateChangeListener mListener;

    public ViewState(RelativeLayout container) {
        mContext = container.getContext();
        // The overlay's LayoutParams type matches the host container so it fills it.
        mOverlay = new FrameLayout(mContext);
        mOverlay.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        attachOverlay(container);
    }

    public ViewState(Activity activity) {
        // Uses the activity's android.R.id.content view, which must be a FrameLayout for the cast
        // to succeed.
        this((FrameLayout) (activity.findViewById(android.R.id.content)));
    }

    public ViewState(FrameLayout container) {
        mContext = container.getContext();
        mOverlay = new FrameLayout(mContext);
        mOverlay.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        attachOverlay(container);
    }

    public ViewState(ConstraintLayout container) {
        mContext = container.getContext();
        mOverlay = new FrameLayout(mContext);
        mOverlay.setLayoutParams(new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        attachOverlay(container);
    }

    /**
     * 把FrameLayout的布局添加到容器中
     *
     * @param container 容器
     */
    private void attachOverlay(ViewGroup container) {
        // Only the last child is checked: if it is an earlier overlay tagged with this same
        // container, it is removed so building another ViewState on one container does not stack
        // overlays.
        final View child = container.getChildAt(container.getChildCount() - 1);
        if (child.getTag() == container) {
            container.removeView(child);
        }
        // The tag remembers the host so ensureAttached can re-add the overlay after it has been
        // removed.
        mOverlay.setTag(container);
        // setOnHierarchyChangeListener replaces any listener the container already had.
        container.setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // raiseOverlay removes and re-adds mOverlay, which fires this callback
                        // again; ignoring the overlay's own addition stops that loop.
                        if (child == mOverlay) {
                            return;
                        }
                        raiseOverlay((ViewGroup) parent);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        container.addView(mOverlay);
        if (Build.VERSION.SDK_INT >= 21) {
            // Child order alone does not put the overlay on top when siblings have elevation, so
            // on API 21+ it gets the largest possible elevation.
            mOverlay.setElevation(Float.MAX_VALUE);
        }
    }

    /**
     * 把FrameLayout的布局添加到顶部
     *
     * @param container 容器
     */
    private void raiseOverlay(ViewGroup container) {
        final View child = container.getChildAt(container.getChildCount() - 1);
        // Re-adding moves the overlay to the end of the child list, which is drawn last.
        if (child != mOverlay) {
            container.removeView(mOverlay);
            container.addView(mOverlay);
        }
    }

    private void ensureAttached() {
        // Re-attaches to the tagged host when the overlay was removed from it.
        if (mOverlay.getParent() == null) {
            attachOverlay((ViewGroup) mOverlay.getTag());
        }
    }

    /**
     * 根据传进来的状态显示对应的视图
     *
     * @param tag 状态名
     * @return 显示的视图
     */
    private View showStateView(String tag) {
        ensureAttached();
        mSuccessful = SUCCESS.equals(tag);
        // For SUCCESS the overlay goes GONE and the host container is returned in place of a
        // child.
        if (mSuccessful) {
            mOverlay.setVisibility(View.GONE);
            return (View) mOverlay.getParent();
        } else {
            View childView = null;
            Set<String> keys = mItemViews.keySet();
            View value;
            // If no key matches the tag, every child is hidden, the overlay's own visibility and
            // background stay as they were, and null is returned.
            for (String key : keys) {
                value = mItemViews.get(key);
                if (key.equals(tag)) {
                    //显示选中的子视图
                    setOverlayVisible(true);
                    value.setVisibility(View.VISIBLE);
                    childView = value;
                } else {
                    //其它隐藏
                    value.setVisibility(View.GONE);
                }
            }
            return childView;
        }
    }

    /**
     * 设置FrameLayout的容器是否不透明并拦截点击
     *
     * @param show 是否不透明
     */
    private void setOverlayVisible(boolean show) {
        int backgroundColor;
        // Both branches leave the overlay VISIBLE; true gives an opaque background and makes it
        // clickable so touches stop there, false makes it transparent and non-clickable so the
        // content behind shows through.
        if (show) {
            mOverlay.setVisibility(View.VISIBLE);
            backgroundColor = 0xffffffff;
        } else {
            mOverlay.setVisibility(View.VISIBLE);
            backgroundColor = 0x00000000;
        }
        mOverlay.setBackgroundColor(backgroundColor);
        mOverlay.setClickable(show);
    }

    /**
     * 添加BaseItemView布局
     *
     * @param baseItemView 子布局类
     * @return 可链式调用ViewState本身
     */
    public ViewState addItemView(BaseItemView baseItemView) {
        //加载，成功加载状态view的集合
        mItemViewList.add(baseItemView);
        //根据BaseItemView获取布局资源
        baseItemView.mRootView = LayoutInflater.from(mContext).inflate(baseItemView.getLayout(), mOverlay, false);
        //实现里初始化一些界面控件，这里可以设置一些默认的东西
        baseItemView.initView();
        //添加到FrameLayout中
        mOverlay.addView(baseItemView.mRootView);
        //下面是判断这个类时候已经添加到HashMap中了如果会的话就把这个移除掉
        View existedView = mItemViews.put(baseItemView.getClass().getSimpleName(), baseItemView.mRootView);
        // A second item of the same class replaces the first in the map and its old view is
        // removed from the overlay; the earlier item stays in mItemViewList.
        if (existedView != null) {
            mOverlay.removeView(existedView);
        }
        return this;
    }

    /**
     * 设置加载状态的布局
     *
     * @param baseItemView 加载状态的子布局类
     * @return 可链式调用ViewState本身
     */
    public ViewState addLoadingItemView(BaseItemView baseItemView) {
        // The loading screen is found later only by this simple name; a later call replaces it.
        mLoadingItemName = baseItemView.getClass().getSimpleName();
        return addItemView(baseItemView);
    }

    /**
     * 提交操作请求
     *
     * @param viewState 枚举选择是什么状态
     * @return 可链式调用ViewState本身
     */
    public ViewState commit(int viewState) {
        //添加状态视图的点击事件
        for (final BaseItemView baseItemView : mItemViewList) {
            //但这个事baseItemView是我们加载状态的view的时候，直接注册一个触摸事件
            if (baseItemView.getClass().getSimpleName().equals(mLoadingItemName)) {
                // Returning mTouchIntercept decides whether touches on the loading screen are
                // consumed or passed to the content below the non-clickable overlay.
                baseItemView.mRootView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        //返回是否拦截触摸事件
                        return mTouchIntercept;
                    }
                });
                continue;
            }

            //其它状态布局需要显式指定点击事件，比如异常提示布局的点击事件。也可以不用
            int[] ids = baseItemView.getClickViewId();
            // mListener is read at click time, so a listener set after commit still receives
            // reloads.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onReload(v);
                    }
                }
            };
            //等于null，取整个视图作为需要点击事件的目标
            if (ids == null) {
                baseItemView.mRootView.setOnClickListener(onClickListener);
            } else {
                for (int id : ids) {
                    // Each returned id must exist in that item's layout for findViewById to find a
                    // view.
                    baseItemView.mRootView.findViewById(id).setOnClickListener(onClickListener);
                }
            }
        }
        //显示切换状态
        switch (viewState) {
            // Shows the loading screen on the opaque, clickable overlay, or the success state when
            // no loading item was registered.
            case VIEWSTATE_ONEY_LOAD:
                //添加单一的加载状态
                showStateView(!TextUtils.isEmpty(mLoadingItemName) ? mLoadingItemName : SUCCESS);
                break;
            case VIEWSTATE_SUCCESS:
                showStateView(ViewState.SUCCESS);
                break;
            case VIEWSTATE_SUCCESS_LOAD:
                showLoading(true);
                break;
            case VIEWSTATE_SUCCESS_LOAD_NOINTERCEPT:
            // Any unrecognised mode falls through here, so commit(5) behaves like a
            // non-intercepting load.
            default:
                showLoading(false);
                break;
        }
        return this;
    }

    /**
     * 显示XX类的布局，XX类一定是添加到了ViewState
     *
     * @param c 子布局类
     * @return 显示的视图
     */
    public View showItemView(Class<? extends BaseItemView> c) {
        // Looked up by simple name, so two item classes sharing a simple name share one entry.
        return showStateView(c.getSimpleName());
    }

    /**
     * 显示加载布局
     * mTouchIntercept设置为true
     */
    public void showLoading() {
        showLoading(true);
    }

    /**
     * 加载状态
     *
     * @param touchIntercept 加载过程是否拦截外界事件
     */
    public void showLoading(boolean touchIntercept) {
        //没有加载布局时直接显示成功状态
        if (TextUtils.isEmpty(mLoadingItemName)) {
            showStateView(SUCCESS);
        } else {
            ensureAttached();
            mSuccessful = false;
            //记录状态，覆盖点击事件会用到
            mTouchIntercept = touchIntercept;
            // The overlay turns transparent so the content stays visible; the loading screen's
            // touch listener decides whether touches are blocked.
            setOverlayVisible(false);
            //实质是显示mLoadingItemName对应的view
            View childView;
            Set<String> keys = mItemViews.keySet();
            for (String key : keys) {
                childView = mItemViews.get(key);
                if (key.equals(mLoadingItemName)) {
                    //显示选中的子视图
                    childView.setVisibility(View.VISIBLE);
                } else {
                    //其它隐藏
                    childView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 只显示加载布局，不改变mTouchIntercept
     */
    public void showOnlyLoading() {
        // Shows the loading screen through showStateView, on an opaque, clickable overlay, leaving
        // mTouchIntercept unchanged.
        showStateView(mLoadingItemName);
    }

    /**
     * 成功状态
     */
    public void showSuccessful() {
        showStateView(SUCCESS);
    }

    public FrameLayout getContentView() {
        return mOverlay;
    }

    public View getView(String name) {
        // The key is an item class's simple name, for example "EmptyErrorView"; unknown names
        // return null.
        return mItemViews.get(name);
    }

    public boolean isSuccessful() {
        return mSuccessful;
    }

    public ViewState setOnStateChangeListener(OnStateChangeListener l) {
        mListener = l;
        return this;
    }

    public interface OnStateChangeListener {
        /**
         * 状态视图被点击时重新加载
         *
         * @param v 被点击的视图
         */
        void onReload(View v);
    }

}
