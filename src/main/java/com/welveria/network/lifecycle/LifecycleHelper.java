/*
 * Ties request cancellation to UI lifetime: when an activity is destroyed or a view detaches from
 * its window, every request filed under it as tag is cancelled through RequestManager. Activity
 * watching is installed for the whole application by one call, while views are opted in one at a
 * time through watchView.
 */
package com.welveria.network.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welveria.network.provider.ContextProvider;

public class LifecycleHelper {
    /**
     * 监听application的activity状态，activity销毁的时候cancel其所有网络请求
     */
    public static void registerActivityCallbacks() {
        // Does nothing unless the context held by ContextProvider is an Application; calling it
        // twice registers two listeners.
        if (ContextProvider.context instanceof Application) {
            ((Application) ContextProvider.context).registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        }
    }

    private static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {

        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {

        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {

        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Cancels only requests that were added with this activity object itself as their tag.
            RequestManager.getInstance().cancelAll(activity);
        }
    }

    private static class ViewDetachListener implements View.OnAttachStateChangeListener {

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Cancels on every detach, including temporary ones, and the view stays watched, so
            // requests added later are cancelled on its next detach too.
            RequestManager.getInstance().cancelAll(v);
        }
    }

    /**
     * A single listener instance shared by all watched views, created lazily on the first
     * watchView call.
     */
    private static ViewDetachListener detachListener;

    public static void watchView(View view) {
        if (view == null) {
            return;
        }
        if (detachListener == null) {
            detachListener = new ViewDetachListener();
        }
        //先移除，避免重复添加
        view.removeOnAttachStateChangeListener(detachListener);
        view.addOnAttachStateChangeListener(detachListener);
    }
}
