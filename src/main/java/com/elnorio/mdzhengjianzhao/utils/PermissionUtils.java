/*
 * Checks and requests runtime permissions through XXPermissions, by default camera plus external
 * storage read and write. The caller gets true only when every permission is already granted.
 * Otherwise a request starts, and its outcome reaches the user as Toasts from the callbacks, never
 * the caller.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionUtils {
    private static final String TAG = "PermissionUtils";
    
    /**
     * 获取相机和存储权限(true:代表获取所有授权成功)
     */
    public static boolean getPermission(Context context) {
        // The default set; all three must already be granted for true.
        return getPermission(context, Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }
    
    /**
     * 动态获取手机多个权限
     * true代表获取所有权限授权成功了(true:获取权限成功)
     */
    public static boolean getPermission(Context context, String... permissions) {
        // The context must be an Activity. This cast sits outside the try, so a ClassCastException
        // goes straight to the caller.
        // Kept for the asynchronous callbacks below, which show their Toasts with it.
        Activity activity = (Activity) context;
        try {
            /** true:获取权限成功*/
            if (XXPermissions.isGranted(context, permissions)) {
                return true;
            }
            // The request is asynchronous, so this call returns before the user answers.
            XXPermissions.with(activity)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false when only some of the permissions were granted; full
                            // success shows no message.
                            if (!all) {
                                Toast.makeText(activity, "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_SHORT).show();
                            }
                        }
                        
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                Toast.makeText(activity, "获取权限失败,请手动前往设置打开", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, "获取权限失败,这可能会影响app正常使用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            Toast.makeText(activity, "获取权限时发生了错误，请检查清单是否配置权限，或者其他:" + e.toString(), Toast.LENGTH_SHORT).show();
        }
        // False means not yet granted, even if the user grants in the dialog afterwards, so
        // callers must check again later.
        return false;
    }
    
    
}
