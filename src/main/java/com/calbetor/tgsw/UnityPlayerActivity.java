/*
 * Publishes the live activity through a static getInstance, which the permission code uses in
 * place of a Context argument, and passes permission results on to PermissionHelper.
 */
package com.calbetor.tgsw;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.calbetor.sdk.SdkManager;
import com.calbetor.sdk.permission.PermissionHelper;
import com.calbetor.sdk.plugins.PluginFactory;
import com.dratalix.union.b.ChannelSdkManager;

/**
 * The game's launcher Activity: registers the plugins, hands them this activity as their Context
 * and brings up the channel SDK.
 */
public class UnityPlayerActivity extends Activity {
    private static UnityPlayerActivity instance;

    public static UnityPlayerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the plugins start, so code they reach through getInstance sees this activity;
        // getInstance is null until the first onCreate.
        instance = this;
        PluginFactory.RegisterPlugins();
        // Only plugins registered on the line before receive this activity as their Context here.
        SdkManager.getInstance().initPlugins(this);
        // The channel plugin is made before its SDK is initialised on the next line.
        ChannelSdkManager.getInstance().createPlugin();
        ChannelSdkManager.getInstance().initChannelSdk();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code and results are passed on; PermissionHelper ignores codes other than its
        // own.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    /** The application meta-data isPermanetShutDownGuoNeiSDK of the manifest; false when absent. */
    public boolean isPermanetShutDownGuoNeiSDK() {
        try {
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getBoolean yields false when the key is missing or holds no boolean.
            return metaData != null && metaData.getBoolean("isPermanetShutDownGuoNeiSDK");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
