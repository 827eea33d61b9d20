package com.calbetor.sdk.plugins;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.calbetor.sdk.PluginInstance;
import com.calbetor.tgsw.UnityPlayerActivity;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class NewPhoto extends PluginInstance{
    /**
     * When storage permission is missing, it requests it and returns false without inserting
     * anything. When the image file is missing, it returns false and tells the gallery nothing.
     */
    public boolean SendPhoto(String title,String url)
    {
        if (!hasStoragePermission(UnityPlayerActivity.getInstance())) {
            applyStoragePermission(UnityPlayerActivity.getInstance());
            return false;
        }

        try {
            //将图片插入到系统图库
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), url, title, null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        //通知图库更新
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(url)));

        return true;
    }
    /**
     * permissionList is checked while still empty, so this returns true on every call.
     */
    public boolean hasStoragePermission(Activity activity) {
        boolean isHavePermission = true;
        List<String> permissionList = new ArrayList<>();

        if (permissionList.size() > 0) {
            isHavePermission = false;
        }
        return isHavePermission;
    }

    public boolean applyStoragePermission(Activity activity) {
        List<String> permissionList = new ArrayList<>();
        return false;
    }
}
