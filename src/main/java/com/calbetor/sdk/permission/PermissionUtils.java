package com.calbetor.sdk.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.calbetor.tgsw.UnityPlayerActivity;

public class PermissionUtils {
    /** True only when every permission given is granted to the running app. */
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(UnityPlayerActivity.getInstance(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
