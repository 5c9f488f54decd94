/*
 * Base activity that runs a fixed startup order in onCreate: window setup, the content view from
 * getLayoutId, initLayout, ButterKnife binding, initView, initData, then page-view logging and
 * registration in ActivityStacks. As the NetCallback it keeps weak references to in-flight Calls
 * and posted Runnables, and every shown change to those lists runs as a serial thread-pool task,
 * so adds, removals and the onDestroy cancel sweep happen in order. Network results go to the
 * overridable hooks onRequestDataSuccess or onRequestDataFaild, and onComplete always follows. A
 * lazily built ViewState shows loading, empty or error views, and its reload action calls
 * resetData.
 */
package com.valrovel.cn.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrovel.baseutils.ActivityTracker;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.AppUtils;
import com.valrovel.baseutils.Logger;
import com.valrovel.baseutils.StatusBarUtils;
import com.valrovel.baseutils.ThreadPoolManager;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.baseutils.UiUtils;
import com.valrovel.cn.base.widget.EmptyErrorView;
import com.valrovel.cn.base.widget.LoadIngView;
import com.valrovel.cn.base.widget.ViewState;
import com.valrovel.cn.biz.ViewsReportStorage;
import com.valrovel.myokhttp.HttpResponse;
import com.valrovel.myokhttp.interfaces.NetCallback;
import com.valrovel.statistics.Reporter;
import com.valrovel.statistics.entity.ReportData;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public abstract class BaseActivity extends AppCompatActivity implements NetCallback {
    //记录请求的类型
    public String mRequestType = "";

    /**
     * Weak references keep tracking from holding a Call or Runnable alive; entries whose object is
     * gone are pruned by removeItem or dropped in onDestroy.
     */
    public ArrayList<WeakReference<Call>> mCalls = new ArrayList<>();
    public ArrayList<WeakReference<Runnable>> mRunnable = new ArrayList<>();
    Unbinder unbinder;
    private ViewState viewState;

    /**
     * Matches by identity and also drops cleared references while iterating; removing b from [a,
     * cleared, b] leaves [a].
     */
    public static void removeItem(List<? extends WeakReference> list, Object item) {
        Iterator<? extends WeakReference> iterator = list.iterator();
        while (iterator.hasNext()) {
            Object call = iterator.next().get();
            if (call == null || call == item) {
                iterator.remove();
            }
        }
    }

    @Override
    public void addCall(final Call call) {
        // Queued on the serial executor rather than added directly, so it is ordered relative to
        // removeCall and the cancel sweep in onDestroy.
        ThreadPoolManager.getInstance().executeSerial(new Runnable() {
            @Override
            public void run() {
                mCalls.add(new WeakReference(call));
            }
        });

    }

    @Override
    public void addRunnable(final Runnable runnable) {
        ThreadPoolManager.getInstance().executeSerial(new Runnable() {
            @Override
            public void run() {
                mRunnable.add(new WeakReference<>(runnable));
            }
        });

    }

    /**
     * Replaces any existing ViewState and commits the given state; reload switches to the loading
     * view before resetData so subclasses can re-request from there.
     */
    public ViewState addViewState(int state) {
        viewState = new ViewState(this).addItemView(new EmptyErrorView()).addLoadingItemView(new LoadIngView())
                .setOnStateChangeListener(new ViewState.OnStateChangeListener() {
                    @Override
                    public void onReload(View v) {
                        viewState.showLoading();
                        resetData();
                    }
                }).commit(state);
        return viewState;
    }

    /**
     * 返回按钮的统一回调
     */
    public void back(View v) {
        finish();
    }

    /**
     * 关闭输入法
     */
    public void closeInputMethod() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ActivityTracker.setFirstRun(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        //　禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // The configuration is changed in place and pushed back only when the scale differs, so
        // later calls just return the resources.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public ViewState getViewState() {
        // Created on demand in state 0, the same state showSuccessful commits.
        if (viewState == null) {
            addViewState(0);
        }
        return viewState;
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public void netError(int RequestCode, Throwable throwable) {
        // Once finishing, an error produces no toast and no hooks, not even onComplete.
        if (isFinishing()) return;
        ToastUtils2.showShort("网络错误，请稍后重试");
        UiUtils.logThrowable(throwable);
        // An exception from the subclass hook is logged instead of propagated, and the finally
        // block still runs onComplete.
        try {
            onRequestDataFaild(RequestCode, throwable);
        } catch (Exception e) {
            UiUtils.logThrowable(e);
        } finally {
            onComplete(RequestCode);
        }
    }

    @Override
    public void netSuccess(int RequestCode, final HttpResponse response) {
        // ignoreLifecycle lets success results reach a finishing activity; netError does not
        // consult it.
        if (!ignoreLifecycle() && isFinishing()) return;
        try {
            onRequestDataSuccess(RequestCode, response);
            // The server message is toasted only after the hook succeeds, and only when the code
            // differs from AppConstants.DEFAULT_VALUE, the message is non-empty and it does not
            // contain "Unauthorized".
            if (!response.code.equals(AppConstants.DEFAULT_VALUE) && !TextUtils.isEmpty(response.message) && !response.message.contains("Unauthorized"))
                ToastUtils2.showShort(response.message);
        } catch (Exception e) {
            UiUtils.logThrowable(e);
        } finally {
            onComplete(RequestCode);
        }

        // Queued outside the try block, so the response's callback runnable leaves the tracking
        // list even when a hook threw.
        ThreadPoolManager.getInstance().executeSerial(new Runnable() {
            @Override
            public void run() {
                removeItem(mRunnable, response.callback);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.setFormat(PixelFormat.TRANSLUCENT);

            // With getTransparentState true on Lollipop and later, content is laid out under a
            // transparent status bar.
            if (getTransparentState() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View view = window.getDecorView();
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        PushAgent.getInstance(this).onAppStart();
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        // setContentView must come before initLayout so subclasses can find their views there, and
        // initLayout runs before binding and initView.
        setContentView(getLayoutId());
        initLayout();
        unbinder = ButterKnife.bind(this);

        if (AppUtils.isDebuggable()) {
            Logger.error("---", getClass().getSimpleName());
        }
        initView();
        this.initData();

        ViewsReportStorage.onCreate(getClass());

        // Paired with the removal in onDestroy.
        ActivityStacks.INSTANCE.add(this);
    }

    @Override
    protected void onDestroy() {
        mRequestType = "";
        // The cleanup is queued, so it runs after any add tasks already queued and may finish
        // after onDestroy returns.
        ThreadPoolManager.getInstance().executeSerial(new Runnable() {
            @Override
            public void run() {
                if (mCalls != null) {

                    for (WeakReference<Call> reference : mCalls) {
                        Call call = reference.get();
                        // Calls already cancelled are left as they are.
                        if (call != null && !call.isCanceled()) {
                            call.cancel();
                        }
                    }

                    //清除不在队列的引用
                    mCalls.clear();
                }
                if (mRunnable != null) {
                    for (WeakReference<Runnable> reference : mRunnable) {
                        Runnable runnable = reference.get();
                        if (runnable != null)
                            AppUtils.getMainHandler().removeCallbacks(runnable);
                    }
                    //清除不在队列的引用
                    mRunnable.clear();
                }
            }
        });
        super.onDestroy();
        // Unbinding comes after super.onDestroy; unbinder is set in onCreate.
        unbinder.unbind();
        ActivityStacks.INSTANCE.remove(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The app has left the foreground once no activity is started: send the page views.
        if (ActivityTracker.getStartedCount() == 0) {
            ViewsReportStorage.report();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches no child consumed reach here; while a view has focus the keyboard is hidden
        // and that result is returned in place of the default handling.
        if (this.getCurrentFocus() != null) {
            // 点击空白位置 隐藏软键盘
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 打开相册选择图片
     *
     * @param maxSelectNum 最多可选数量
     */
    public void openAlbum(List<LocalMedia> mSelectList, int maxSelectNum, int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .maxSelectNum(maxSelectNum)
                .isCamera(true)
                .forResult(requestCode);
    }

    /**
     * 移除所保存的网络引用，防止内存泄露
     *
     * @param call
     */
    @Override
    public void removeCall(final Call call) {
        ThreadPoolManager.getInstance().executeSerial(new Runnable() {
            @Override
            public void run() {
                removeItem(mCalls, call);
            }
        });
    }

    /**
     * The new view takes the old view's index in the same parent; oldView must already have a
     * ViewGroup parent.
     */
    public void replaceSelfWithView(View newView, View oldView) {
        ViewGroup mParent = (ViewGroup) oldView.getParent();
        int mIndex = mParent.indexOfChild(oldView);
        mParent.removeViewInLayout(oldView);
        mParent.addView(newView, mIndex);
    }

    protected void report(int id) {
        Reporter.Companion.report(new ReportData.Builder().id(id).build());
    }

    protected void saveViewsReportArticleId(int id) {
        ViewsReportStorage.setArticleId(id);
    }

    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
    }

    public void showLoading() {
        // With no ViewState yet, one is built in state 1; showSuccessful builds one in state 0 the
        // same way.
        if (viewState != null) {
            viewState.showLoading();
        } else {
            addViewState(1);
        }
    }

    public void showSuccessful() {
        if (viewState != null) {
            viewState.showSuccessful();
        } else {
            addViewState(0);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // While ActivityTracker reports a fast click, the launch is dropped with no result
        // delivered.
        if (ActivityTracker.isFastClick()) {
            return;
        }
        super.startActivityForResult(intent, requestCode);
    }

    public abstract int getLayoutId();


    /**
     * 上层Activity复写该方法，表示在Http数据请求的时候，是否需要忽略生命周期
     */
    protected boolean ignoreLifecycle() {
        return false;
    }


    public void initData() {
    }

    protected void initLayout() {
    }

    protected abstract void initView();

    protected boolean getTransparentState() {
        return false;
    }

    /**
     * Runs after each success or error hook, whether the hook threw or not.
     */
    public void onComplete(int RequestCode) {
    }

    public void onRequestDataFaild(int RequestCode, Throwable throwable) throws Exception {
    }

    public void onRequestDataSuccess(int RequestCode, HttpResponse response) throws Exception {
    }

    /**
     * Called by the ViewState reload action after the loading view is shown.
     */
    public void resetData() {
    }


}
