/*
 * Connects the app's push-notification requests to local checks. Most calls ignore their arguments
 * and return the negation of UnityPlayerActivity's isPermanetShutDownGuoNeiSDK check, so true
 * means that check reported false. The other calls copy text to the clipboard on the UI thread and
 * restart the app. A restart ends a helper process, relaunches the launch activity and then kills
 * the current process. mContext is expected to hold an Activity for those two calls.
 */
package com.calbetor.sdk.plugins;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.calbetor.sdk.PluginInstance;
import com.calbetor.tgsw.UnityPlayerActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPush extends PluginInstance {
    private static String TAG = "JPush";

    private String mRegistrationID = null;

    private static final int SERVER_DAY_NOT_LOGIN_ID = 0X0001;

    private Handler mHandler = null;

    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private static final int INTERVAL = 5000;

    private void startTimer() {
    }

    private void stopTimer() {
    }

    private void startCheckTimer() {
        UnityPlayerActivity.getInstance().isPermanetShutDownGuoNeiSDK();
    }

    private void sendMessage(int messageId) {
    }

    private static final int SEND_REGISTRATION = 1000;

    public void setRegistrationId(String registrationId){
        mRegistrationID = registrationId;
    }

    // ensure tag and alias is valid
    private boolean isValidTagAndAlias(String s) {
        // Matches the whole string against CJK ideographs U+4E00 to U+9FA5, ASCII digits and
        // letters, underscore and hyphen. Because of the star an empty string passes, "tag_1"
        // passes and "a b" fails.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]*$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        UnityPlayerActivity.getInstance().isPermanetShutDownGuoNeiSDK();
    }

    public boolean requestRegistrationID(){
        return !UnityPlayerActivity.getInstance().isPermanetShutDownGuoNeiSDK();
    }

    /**
     * Returns true as soon as the copy is queued, before the Runnable runs on the UI thread.
     * mContext must be an Activity or the cast throws.
     */
    public boolean copyTextToClipboard(final String text){
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("userInfo", text));
            }
        });

        return true;
    }

    public boolean setTags(String tags){
        return !UnityPlayerActivity.getInstance().isPermanetShutDownGuoNeiSDK();
    }

    /**
     * Always returns false, and the check's result is discarded.
     */
    public boolean addLocalNotification(String text) {
        UnityPlayerActivity.getInstance().isPermanetShutDownGuoNeiSDK();
        return false;
    }

    public boolean removeLocalNotification(int notificationId) {
        return !UnityPlayerActivity.getInstance().isPermanetShutDownGuoNeiSDK();
    }

    public boolean removeLocalNotification(String key) {
        return !UnityPlayerActivity.getInstance().isPermanetShutDownGuoNeiSDK();
    }

    public boolean clearAllLocalNotification() {
        return !UnityPlayerActivity.getInstance().isPermanetShutDownGuoNeiSDK();
    }

    public boolean jpushSetDebugMode(boolean isDebug) {
        return !UnityPlayerActivity.getInstance().isPermanetShutDownGuoNeiSDK();
    }

    /**
     * Returns 0 when there is no context. Otherwise it does not return normally, because its last
     * step kills the current process.
     */
    public int restartApp(){
        if(mContext == null) return 0;

        Intent intent;
        // -1 means no running process had the fixed name, so nothing is killed before the
        // relaunch.
        int killID = -1;
        ActivityManager am = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcess = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : runningProcess) {
            if(process.processName.equals("com.calbetor.tgsw2.nearme.gamecenter:gcsdk")) {
                killID = process.pid;
                break;
            }
        }
        if(killID != -1)android.os.Process.killProcess(killID);

        Activity activity = (Activity)mContext;
        String packageName = activity.getPackageName();
        PackageManager packageManager = activity.getPackageManager();
        intent = packageManager.getLaunchIntentForPackage(packageName);
        // CLEAR_TOP finishes any activities above an existing instance of the launch activity, so
        // that instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivity(intent);

        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);

        return 0;
    }
}
