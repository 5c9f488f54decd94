/*
 * Provides a base fragment that inflates the subclass layout, binds views with ButterKnife, runs
 * initView then initData, and hides the soft keyboard when a touch reaches the root. It is a
 * NetCallback: network calls and main-thread runnables are recorded as weak references on
 * ThreadPoolManager's serial executor, and onDestroyView cancels or unposts them. netSuccess and
 * netError drop results once the view is gone, pass the rest to the overridable onRequestData
 * hooks and then call onComplete. It also lazily builds a ViewState overlay for loading, empty and
 * error screens, whose reload click shows loading and calls resetData.
 */
package com.valrovel.cn.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.ActivityTracker;
import com.valrovel.baseutils.AppUtils;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.baseutils.ThreadPoolManager;
import com.valrovel.baseutils.UiUtils;
import com.valrovel.cn.base.activity.BaseActivity;
import com.valrovel.cn.base.widget.EmptyErrorView;
import com.valrovel.cn.base.widget.LoadIngView;
import com.valrovel.cn.base.widget.ViewState;
import com.valrovel.myokhttp.HttpResponse;
import com.valrovel.myokhttp.interfaces.NetCallback;
import com.valrovel.statistics.Reporter;
import com.valrovel.statistics.entity.ReportData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;

public abstract class BaseFragment extends Fragment implements NetCallback {
    /**
     * Bound in onCreateView and released in onDestroyView, so each view creation pairs one bind
     * with one unbind.
     */
    Unbinder mUnbinder;
    /**
     * 状态视图
     */
    private ViewState mViewState;
    /**
     * Weak references keep finished calls from being held alive; addCall, removeCall and the
     * onDestroyView cleanup change this list only from tasks on the serial executor.
     */
    public ArrayList<WeakReference<Call>> mCalls = new ArrayList<>();
    /**
     * Runnables posted to the main handler, held weakly so onDestroyView can remove the live ones
     * before the view goes away.
     */
    public ArrayList<WeakReference<Runnable>> mRunnable = new ArrayList<>();

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        this.mObject = object;
    }

    /**
     * Arbitrary object carried through getObject/setObject; this class never reads its contents.
     */
    private Object mObject;

    /**
     * Reset to empty in onDestroyView.
     */
    public String mRequestType = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView and initData so subclasses see their injected fields.
        mUnbinder = ButterKnife.bind(this, root);
        initView(root);
        initData();
        // A root touch listener runs only for touches no child consumed; returning false leaves
        // the event to normal handling.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // hideSoftInputFromWindow needs the focused view's window token, so both the
                    // focus and its token are checked first.
                    if (getActivity().getCurrentFocus() != null
                            && getActivity().getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
        return root;
    }

    //加载布局
    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    /**
     * Called once per onCreateView, right after initView; empty by default.
     */
    public void initData() {

    }

    @Override
    public void addCall(Call call) {
        // The add is queued rather than done directly so it is ordered with removeCall and the
        // cleanup queued by onDestroyView.
        ThreadPoolManager.getInstance().executeSerial(new Runnable() {
            @Override
            public void run() {
                mCalls.add(new WeakReference<Call>(call));
            }
        });
    }

    @Override
    public void addRunnable(Runnable runnable) {
        ThreadPoolManager.getInstance().executeSerial(new Runnable() {
            @Override
            public void run() {
                mRunnable.add(new WeakReference<Runnable>(runnable));
            }
        });
    }

    @Override
    public void onDestroyView() {
        mRequestType = "";
        //移除所有的请求,这里因为addCall() / removeCall()和removeItem()操作的都是同一个线程池的线程
        //所以不用担心都不会出现错乱的操作，即mCalls不会出现为null的可能，无需同步
        ThreadPoolManager.getInstance().executeSerial(new Runnable() {
            @Override
            public void run() {
                // Cancels each call still reachable and not already cancelled, removes each live
                // runnable from the main handler, skips references already cleared, and empties
                // both lists so the next view starts fresh.
                if (mCalls != null) {
                    for (WeakReference<Call> c : mCalls) {
                        Call weakReferenceCall = c.get();
                        if (weakReferenceCall != null && !weakReferenceCall.isCanceled())
                            weakReferenceCall.cancel();
                    }
                    mCalls.clear();
                }
                if (mRunnable != null) {
                    for (WeakReference<Runnable> r : mRunnable) {
                        Runnable weakReferencePunnable = r.get();
                        if (weakReferencePunnable != null) {
                            AppUtils.getMainHandler().removeCallbacks(weakReferencePunnable);
                        }
                    }
                    mRunnable.clear();
                }
            }
        });
        // The cleanup task is only queued, so the super call and unbinding go ahead without
        // waiting for it.
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void removeCall(Call call) {
        ThreadPoolManager.getInstance().executeSerial(new Runnable() {
            @Override
            public void run() {
                // Removal goes through BaseActivity.removeItem on the same serial executor as the
                // adds.
                BaseActivity.removeItem(mCalls, call);
            }
        });
    }

    /**
     * Overridable hooks; exceptions they throw are caught and logged by netSuccess/netError.
     */
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {

    }

    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {

    }

    public void onComplete(int requestCode) {

    }

    @Override
    public void netSuccess(final int requestCode, final HttpResponse response) {
        // Results arriving after the view is destroyed are dropped entirely, so neither the hooks
        // nor onComplete run.
        if (getView() == null) {
            return;
        }
        try {
            onRequestDataSuccess(requestCode, response);
            // After the hook, the server message is toasted unless the code equals
            // AppConstants.DEFAULT_VALUE, the message is empty, or it contains "Unauthorized"; if
            // the hook throws, the toast is skipped.
            if (!response.code.equals(AppConstants.DEFAULT_VALUE) && !TextUtils.isEmpty(response.message) &&
                    !response.message.contains("Unauthorized")) {
                ToastUtils2.showShort(response.message);
            }
        } catch (Exception e) {
            UiUtils.logThrowable(e);
        } finally {
            // finally makes onComplete run once per delivered response whether the hook succeeded
            // or threw.
            onComplete(requestCode);
        }
    }

    @Override
    public void netError(final int requestCode, Throwable throwable) {
        if (getView() == null) {
            return;
        }
        // The error is logged before the hook so it is recorded even if the hook throws.
        UiUtils.logThrowable(throwable);
        try {
            onRequestDataFaild(requestCode, throwable);
        } catch (Exception e) {
            UiUtils.logThrowable(e);
        } finally {
            onComplete(requestCode);
        }
    }

    protected void report(int id) {
        // Sends a statistics event carrying only the given id.
        Reporter.Companion.report(new ReportData.Builder().id(id).build());
    }

    /**
     * 多页面状态切换
     * 根据传进来的参数，添加状态布局
     *
     * @param stateType 0 VIEWSTATE_SUCCESS , 1 VIEWSTATE_SUCCESS_LOAD , 2 VIEWSTATE_SUCCESS_LOAD_NOINTERCEPT , -1 VIEWSTATE_ONEY_LOAD
     * @return 状态视图
     */
    public ViewState addViewState(int stateType) {
        // The Activity constructor attaches the overlay to the activity's content FrameLayout, so
        // it covers the activity's content area rather than only this fragment's view; getActivity
        // must be non-null here.
        mViewState = new ViewState(getActivity())
                .addItemView(new EmptyErrorView())//空布局或者错误提示，重加载布局
                .addLoadingItemView(new LoadIngView()) //加载进度布局
                .setOnStateChangeListener(new ViewState.OnStateChangeListener() {
                    @Override
                    public void onReload(View v) {//重新加载
                        // mViewState is read when the click happens, so it is the instance stored
                        // by this call.
                        mViewState.showLoading();
                        resetData();
                    }
                })
                .commit(stateType);
        return mViewState;
    }

    /**
     * 多页面状态切换
     * 根据传进来的参数，添加状态布局
     *
     * @param viewState 要添加状态布局的状态视图
     * @param stateType 0 VIEWSTATE_SUCCESS , 1 VIEWSTATE_SUCCESS_LOAD , 2 VIEWSTATE_SUCCESS_LOAD_NOINTERCEPT , -1 VIEWSTATE_ONEY_LOAD
     * @return 状态视图
     */
    public ViewState addViewState(ViewState viewState, int stateType) {
        // Same setup as the other overload but on a caller-built ViewState, for example one bound
        // to a container inside this fragment.
        mViewState = viewState.addItemView(new EmptyErrorView())//空布局或者错误提示，重加载布局
                .addLoadingItemView(new LoadIngView()) //加载进度布局
                .setOnStateChangeListener(view -> {//重新加载
                    mViewState.showLoading();
                    resetData();
                })
                .commit(stateType);
        return mViewState;
    }

    /**
     * 重置数据
     */
    public void resetData() {

    }

    /**
     * 加载等待状态
     */
    public void showLoading() {
        // First call builds the state already in intercepting loading mode; later calls reuse it.
        if (mViewState != null) {
            mViewState.showLoading();
        } else {
            addViewState(ViewState.VIEWSTATE_SUCCESS_LOAD);
        }
    }

    /**
     * 加载成功状态
     */
    public void showSuccessful() {
        if (mViewState != null) {
            mViewState.showSuccessful();
        } else {
            addViewState(ViewState.VIEWSTATE_SUCCESS);
        }
    }

    /**
     * Lazily created in success mode, so the overlay starts hidden.
     */
    public ViewState getViewState() {
        if (mViewState == null) {
            addViewState(ViewState.VIEWSTATE_SUCCESS);
        }
        return mViewState;
    }

    public void setViewState(ViewState viewState) {
        // Stores the given state as is, without adding item views or the reload listener.
        this.mViewState = viewState;
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        // ActivityTracker.isFastClick guards against rapid repeated taps; a blocked launch is
        // dropped silently.
        if (ActivityTracker.isFastClick()) {//防止跳活动得时候太快
            return;
        }
        super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (ActivityTracker.isFastClick()) {//防止跳活动得时候太快
            return;
        }
        super.startActivityForResult(intent, requestCode);
    }
}
