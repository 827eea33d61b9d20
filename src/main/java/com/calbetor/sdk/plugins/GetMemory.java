/*
 * Reports how much memory the running app uses. It queries every running process, keeps the ones
 * whose package list contains this app's package, and adds up their dirty Dalvik and native pages
 * as megabytes.
 */
package com.calbetor.sdk.plugins;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.calbetor.sdk.PluginInstance;

import java.util.List;

public class GetMemory extends PluginInstance{

    /**
     * Requires mContext to be set. Each matching process adds its four dirty counts, and it adds
     * them once for each matching name in its package list.
     */
    private int getRunningAppProcessInfo() {
        int memory = 0;
        ActivityManager am = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // 获得系统里正在运行的所有进程
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessList = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessList) {
            // 进程ID号
            int pid = runningAppProcessInfo.pid;
            // 占用的内存
            Debug.MemoryInfo[] memoryInfo = am
                    .getProcessMemoryInfo(new int[]{pid});
            int dalvikPrivateDirty = memoryInfo[0].dalvikPrivateDirty;
            int dalvikSharedDirty = memoryInfo[0].dalvikSharedDirty;
            int nativePrivateDirty = memoryInfo[0].nativePrivateDirty;
            int nativeSharedDirty = memoryInfo[0].nativeSharedDirty;
            for(String packageName:runningAppProcessInfo.pkgList){
                if(packageName.equals(mContext.getPackageName())){
                    memory += dalvikPrivateDirty + dalvikSharedDirty + nativePrivateDirty + nativeSharedDirty;
                }
            }
        }

        // The memory figures are in kilobytes, so integer division gives whole megabytes: 3500 KB
        // gives 3.
        return memory/1024;
    }
}
