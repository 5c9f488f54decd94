/*
 * Gives dialogs a shared setup, shown either as a full-width sheet at the bottom or as a centered
 * box. The constructor inflates the subclass layout from setDialogLayout and binds views with
 * ButterKnife, so bound fields exist before the dialog is shown. onCreate then sets that view as
 * content, styles the window according to bottomStyle, and calls initView and then bind.
 * setBottomStyle only takes effect if it is called before onCreate runs, that is, before the first
 * show.
 */
package com.valrovel.cn.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.valrovel.baseutils.UiUtils;
import com.valrovel.cn.R;

public abstract class BaseDialog extends Dialog {

    protected Context mContext;
    protected final View mView;

    /**
     * Bound to the main looper, so runnables posted through runOnUiThread run on the UI thread
     * whatever thread calls it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean bottomStyle;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // setDialogLayout runs from the super constructor chain before subclass field
        // initializers, so an implementation must return a constant id and not read its own
        // instance fields.
        mView = LayoutInflater.from(context).inflate(setDialogLayout(), null);
        if (mView != null) {
            ButterKnife.bind(this, mView);
        }
    }


    private void applyBottomStyle() {
        // Bottom sheets close on an outside tap; the center style turns this off.
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.BottomToTopAnim;
            window.setAttributes(params);
            // Adjust-resize lets the window shrink above the soft keyboard instead of being
            // covered by it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void applyCenterStyle() {
        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            //设置dialog宽度
            params.width = 5 * (UiUtils.getScreenWidth()) / 6;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflation produced no view, the content, styling and both hooks are all skipped.
        if (mView != null) {
            setContentView(mView);
            if (bottomStyle) {//底部弹出的弹窗
                applyBottomStyle();
            } else {//中间弹窗
                applyCenterStyle();
            }
            initView();
            bind();
        }
    }

    /**
     * 返回弹窗的布局资源id
     */
    protected abstract int setDialogLayout();

    /**
     * 初始化view操作
     */
    protected abstract void initView();

    /**
     * 一些点击事件的绑定用到
     */
    protected abstract void bind();

    protected void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    public void setBottomStyle(boolean flagStyle) {
        bottomStyle = flagStyle;
    }
}
