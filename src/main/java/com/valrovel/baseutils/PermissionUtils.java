/*
 * Wraps runtime permission requests made through the AndPermission library behind a two-method
 * callback. requestPermissions turns on the settings dialog and delegates to
 * requestPermissionsInternal. That method registers granted and denied actions that forward to the
 * callback, then starts the request. When a denial is permanent and the dialog is on,
 * showPermissionDeniedDialog names the denied permissions and offers the app's permission settings
 * screen.
 */
package com.valrovel.baseutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.setting.SettingRequest;

import java.util.List;

public class PermissionUtils {

    /**
     * Request code of the permission settings screen; its result is not read.
     */
    private static final int REQUEST_CODE_SETTING = 1;

    private PermissionUtils() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return AndPermission.hasPermissions(context, permissions);
    }

    public static void requestPermissionsInternal(final Activity activity, final PermissionCallback callback,
                                                  final boolean showDialog, String... permissions) {
        // Below API 23 permissions are granted at install time, so onGranted is called at once and
        // the library is never asked.
        if (Build.VERSION.SDK_INT < 23) {
            callback.onGranted();
            return;
        }
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> grantedPermissions) {
                        callback.onGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> deniedPermissions) {
                        // The callback learns of the denial before the dialog appears, so it does
                        // not wait for the user's choice there.
                        callback.onDenied();
                        // Offers the settings screen when a permission has been permanently denied.
                        if (showDialog && AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                            showPermissionDeniedDialog(activity, deniedPermissions);
                        }
                    }
                })
                .start();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        requestPermissionsInternal(activity, callback, true, permissions);
    }

    /**
     * Only which outcome occurred is passed on; the lists of granted or denied permission names
     * are dropped.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Appends the readable permission names after a fixed header, with no separator between them.
     * The dialog ignores back presses and outside taps. Its positive button opens the settings
     * screen with REQUEST_CODE_SETTING, and its negative button only closes it. The context has to
     * be able to host a dialog, like the activity passed by requestPermissionsInternal.
     */
    public static void showPermissionDeniedDialog(final Context context, List<String> permissions) {

        List<String> permissionNames = Permission.transformText(context, permissions);
        StringBuilder sb = new StringBuilder();
        sb.append("我们需要以下权限，请在设置中为我们开启：\n\n");
        for (String r : permissionNames) {
            sb.append(r);
        }

        final SettingRequest setting = AndPermission.with(context)
                .runtime()
                .setting();

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(sb.toString())
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setting.start(REQUEST_CODE_SETTING);
                    }
                })
                .setNegativeButton("不了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }
}
