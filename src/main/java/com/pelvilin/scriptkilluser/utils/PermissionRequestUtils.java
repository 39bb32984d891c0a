/*
 * Wraps AndPermission runtime permission requests behind one callback interface. Below API 23 it
 * reports every requested permission as granted without asking. Otherwise the library prompts the
 * user and the callback receives the granted or denied list. When permissions are permanently
 * denied, it can also show a dialog that opens the app's settings page.
 */
package com.pelvilin.scriptkilluser.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.Arrays;
import java.util.List;

/**
 * 权限请求类库
 */
public class PermissionRequestUtils {

    private PermissionRequestUtils() {}

    /**
     * Shorthand that always offers the settings dialog after a permanent denial.
     */
    public static void requestPermission(final Activity activity, final PermissionCallback callback, String... permissions) {
        requestPermission(activity,callback, true, permissions);
    }

    /**
     *
     * @param isShowWhenDeniedSetting 在拒绝后，是否跳转设置，默认是true
     */
    public static void requestPermission(final Activity activity, final PermissionCallback callback, boolean isShowWhenDeniedSetting, String... permissions) {
        // Before API 23, permissions are granted at install time, so there is nothing to ask at
        // runtime.
        if (Build.VERSION.SDK_INT < 23) {
            callback.onSuccessful(Arrays.asList(permissions));
        } else {
            AndPermission.with(activity)
                    .runtime()
                    .permission(permissions)
                    .onGranted(perms -> {
                        callback.onSuccessful(perms);
                    })
                    .onDenied(perms -> {
                        // The failure callback runs first, before any settings dialog is shown.
                        callback.onFailure(perms);

                        // Only "don't ask again" denials lead to the settings dialog, because
                        // asking again would not show a prompt.
                        if (isShowWhenDeniedSetting && AndPermission.hasAlwaysDeniedPermission(activity, perms)) {
                            PermissionRequestUtils.showSetting(activity, perms);
                        }
                    }).start();
        }
    }


    /**
     * Checks the current grant state only and never prompts.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return AndPermission.hasPermissions(context, permissions);
    }

    public static void showSetting(final Context context, final List<String> permissions) {
        // Converts permission strings into readable group labels for the message.
        List<String> permissionNames = Permission.transformText(context, permissions);
        StringBuilder builder = new StringBuilder();
        builder.append("需要权限，请打开设置");
        // Labels are joined with no separator after the fixed prefix.
        for (String name : permissionNames) {
            builder.append(name);
        }
        // Built before the dialog so that the positive button can launch the settings screen.
        final Setting setting = AndPermission.with(context)
                .runtime()
                .setting();

        // Non-cancelable, so the user must choose one of the two buttons to close it.
        new AlertDialog.Builder(context).
                setCancelable(false).
                setTitle("提示").
                setMessage(builder.toString()).
                setOnCancelListener(dialog -> {}).
                setPositiveButton("设置", (dialog, which) -> {
                    // 如果用户同意去设置：
                    setting.start();
                }).setNegativeButton("取消", (dialog, which) -> {
            // 如果用户不同意去设置

        }).show();
    }

    public interface PermissionCallback {
        void onSuccessful(List<String> permissions);
        void onFailure(List<String> permissions);
    }
}
