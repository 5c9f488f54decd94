/*
 * Swaps a content view out of its parent for an inflated loading layout when the controller is
 * built, and later swaps it back with a cross-fade. Subclasses supply the layout id, bind its
 * children and render the error state, while retry forwards to the Request given to
 * setRetryCallback. onSuccess posts showTarget after the configured delay, and showTarget
 * re-inserts the target, fades it in and removes the loading layout when the fade ends.
 */
package com.welveria.network.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welveria.network.request.Request;

public abstract class BaseLoadingController implements LoadingController {

    private Request retryCallback;

    private final View target;

    private View loadingView;

    /**
     * index is the target's former child position, reused by showTarget; animDuration is the
     * cross-fade length in milliseconds.
     */
    private int index, animDuration = 300;

    private ViewGroup parent;

    private long delay = 0;

    public BaseLoadingController(View target) {
        this.target = target;

        attachLoadingView();
    }

    /**
     * Runs from the constructor, so a subclass's bindViews executes before that subclass's own
     * field initializers. If the target has no parent yet, nothing is attached and loadingView
     * stays null, which makes showError and showTarget return early.
     */
    private void attachLoadingView() {
        if (target == null || target.getParent() == null) {
            return;
        }

        parent = (ViewGroup) target.getParent();

        loadingView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        bindViews(loadingView);

        index = parent.indexOfChild(target);

        parent.removeView(target);
        // Reuses the target's layout params so the loading layout fills the same slot, e.g.
        // children [a, target, b] become [a, loading, b] with index 1.
        parent.addView(loadingView, index, target.getLayoutParams());
    }

    protected abstract void bindViews(View view);

    protected abstract int getLayoutId();

    protected abstract void showErrorState();

    @Override
    public void showError() {
        if (target == null || loadingView == null) {
            return;
        }

        showErrorState();
    }

    @Override
    public void setRetryCallback(Request callback) {
        retryCallback = callback;
    }

    @Override
    public LoadingController setDelay(long delay) {
        // Non-positive delays are ignored and the previous value is kept; setDuration below does
        // accept 0, which makes the fade instant.
        if (delay > 0) {
            this.delay = delay;
        }

        return this;
    }

    @Override
    public LoadingController setDuration(int duration) {
        if (duration >= 0) {
            animDuration = duration;
        }

        return this;
    }

    protected void showTarget() {
        if (loadingView == null || !(loadingView.getParent() instanceof ViewGroup)) {
            return;
        }
        // Detaches the target from wherever it now sits, because addView rejects a child that
        // already has a parent.
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).removeView(target);
        }

        parent = (ViewGroup) loadingView.getParent();
        if (parent == null) {
            return;
        }
        // The target returns at the saved index and pushes the loading view one slot later, e.g.
        // [a, target, loading, b], until the fade ends.
        parent.addView(target, index);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float radio = animation.getAnimatedFraction();

                target.setAlpha(radio);
                // The two alphas always sum to 1: at fraction 0.25 the target is 0.25 opaque and
                // the loading view 0.75.
                loadingView.setAlpha(1.0f - radio);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(loadingView);
            }
        });
        animator.setDuration(animDuration);
        animator.start();
    }

    protected void retry() {
        if (retryCallback != null) {
            retryCallback.retry();
        }
    }

    @Override
    public void onSuccess() {
        //动画 淡出淡入
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Handler() binds to the calling thread's Looper, so onSuccess needs a thread that
                // has one; showTarget runs there after delay milliseconds.
                showTarget();
            }
        }, delay);
    }
}
