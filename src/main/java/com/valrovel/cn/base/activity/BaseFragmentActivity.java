/*
 * Activity that shows one fragment at a time in fl_container inside the vertical ll_super, with an
 * optional title view above it and an optional bottom view below it, picked by layout ids where
 * NO_VIEW means none. initLayout, run by BaseActivity.onCreate before initView, finds the
 * containers and inflates those extra views. initView passes them to the subclass hooks and then
 * shows getFragmentClass through resetFragment. addFragment switches between kept fragments by
 * hiding and showing them, looked up by simple class name, while resetFragment replaces the
 * container's contents; currentFragment records the one shown.
 */
package com.valrovel.cn.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valrovel.baseutils.UiUtils;
import com.valrovel.cn.R;

public abstract class BaseFragmentActivity extends BaseActivity {
    protected static final int NO_VIEW = -1;
    FrameLayout flContainer;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private LinearLayout llSuper;
    private View titleView;
    private View bottomView;


    private View addBottomView(int bottomRes) {
        // Returning null means initBottomView and initTitleView can receive null when no layout is
        // given.
        if (bottomRes == NO_VIEW) return null;
        View itemView = LayoutInflater.from(this).inflate(bottomRes, llSuper, false);
        llSuper.addView(itemView);
        return itemView;
    }

    private View addTitleView(int titleRes) {
        if (titleRes == NO_VIEW) return null;

        View itemView = LayoutInflater.from(this).inflate(titleRes, llSuper, false);
        // Index 0 puts the title above fl_container; the bottom view is appended after it.
        llSuper.addView(itemView, 0);
        return itemView;
    }

    public void addFragment(Class<? extends Fragment> fragment) {
        if (fragment == null) {
            flContainer.setVisibility(View.GONE);
            return;
        }
        flContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looks up by simple class name, the same tag that addFragment and resetFragment use when
        // adding.
        Fragment addFragment = fragmentManager.findFragmentByTag(fragment.getSimpleName());
        if (this.currentFragment != null) {
            // Selecting the fragment already shown only calls reselected, and the begun
            // transaction is left uncommitted.
            if (addFragment == this.currentFragment) {
                reselected(addFragment);
                return;
            }
            transaction.hide(this.currentFragment);
        }
        if (addFragment != null) {
            transaction.show(addFragment);
        } else {
            try {
                // If creation fails, nothing is committed and the current fragment stays shown.
                addFragment = fragment.newInstance();
                transaction.add(R.id.fl_container, addFragment, fragment.getSimpleName());
            } catch (Exception e) {
                UiUtils.logThrowable(e);
                return;
            }
        }
        transaction.commit();
        // Set right after commit, although the transaction itself is applied later by the fragment
        // manager.
        this.currentFragment = addFragment;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_fragment_activity;
    }

    @Override
    protected void initLayout() {
        fragmentManager = getSupportFragmentManager();
        flContainer = (FrameLayout) findViewById(R.id.fl_container);
        llSuper = (LinearLayout) findViewById(R.id.ll_super);
        titleView = addTitleView(getTitleViewResLayout());
        bottomView = addBottomView(getBottomViewResLayout());
    }

    @Override
    protected void initView() {

        initTitleView(titleView);
        initBottomView(bottomView);
        resetFragment(getFragmentClass());
    }

    protected void initBottomView(View bottomView) {

    }


    protected void reselected(Fragment addFragment) {

    }

    public void resetFragment(Class<? extends Fragment> fragment) {
        // A null class only hides the container; currentFragment keeps its old value.
        if (fragment == null) {
            flContainer.setVisibility(View.GONE);
            return;
        }
        flContainer.setVisibility(View.VISIBLE);
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A fresh instance is always made, even for the class already shown, and replace
            // removes every fragment in the container, hidden ones included.
            Fragment currentFragment = fragment.newInstance();
            transaction.replace(R.id.fl_container, currentFragment, fragment.getSimpleName());
            transaction.commit();
            this.currentFragment = currentFragment;
        } catch (Exception e) {
            UiUtils.logThrowable(e);
        }
    }

    /**
     * @param fit 处理状态栏和虚拟键盘是否消耗顶部和底部的值
     */
    protected void setFitsSystemWindows(boolean fit) {
        // Needs initLayout to have run first, since llSuper is set there.
        llSuper.setFitsSystemWindows(fit);
    }


    protected void initTitleView(View titleView) {

    }


    protected int getBottomViewResLayout() {
        return NO_VIEW;
    }

    protected abstract Class<? extends Fragment> getFragmentClass();

    protected int getTitleViewResLayout() {
        return NO_VIEW;
    }
}
