/*
 * Runs one microphone permission request at a time through static fields. requestMicroPhone stores
 * the must flag and both listeners, then PluginVoice.checkPermission either reports the permission
 * already held or starts a request on the activity. The activity's result callback comes back
 * through onRequestPermissionsResult, which consumes the stored granted listener, so a repeated or
 * late result with the same code does nothing. On refusal it tells the denied listener whether the
 * refusal looks permanent, then shows the dialog.
 */
package com.calbetor.sdk.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.calbetor.sdk.plugins.PluginVoice;
import com.calbetor.tgsw.UnityPlayerActivity;

/**
 * Asks the running activity for a permission; the activity's onRequestPermissionsResult hands the
 * answer back here, and a refusal shows a dialog with PermissionLang's texts.
 */
public class PermissionHelper {
    /**
     * Request code that ties the activity's result back to this helper; results with any other
     * code are ignored.
     */
    private static final int REQUEST_MICROPHONE = 1001;

    /**
     * State of the pending request; calling requestMicroPhone again before the answer replaces it,
     * so only the latest caller hears back.
     */
    private static boolean sIsMust;
    private static OnPermissionGrantedListener sGrantedListener;
    private static OnPermissionDeniedListener sDeniedListener;

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public interface OnPermissionDeniedListener {
        void onPermissionDenied(boolean isAlwaysDenied);
    }

    /**
     * Asks for RECORD_AUDIO. isMust means the game does not go on without it: the refusal dialog
     * then offers to exit the game instead of a plain confirm.
     */
    public static void requestMicroPhone(boolean isMust, OnPermissionGrantedListener grantedListener,
                                         OnPermissionDeniedListener deniedListener) {
        sIsMust = isMust;
        sGrantedListener = grantedListener;
        sDeniedListener = deniedListener;
        if (PluginVoice.checkPermission(UnityPlayerActivity.getInstance(),
                new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_MICROPHONE)) {
            // Cleared before calling the listener, so a result that still arrives for this code
            // finds nothing pending and returns.
            sGrantedListener = null;
            grantedListener.onPermissionGranted();
        }
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // A null granted listener means nothing is pending: the request was already answered or
        // granted at once.
        if (requestCode != REQUEST_MICROPHONE || sGrantedListener == null) return;
        OnPermissionGrantedListener grantedListener = sGrantedListener;
        // Consumed before anything else, so each request is answered at most once.
        sGrantedListener = null;
        if (PluginVoice.checkGrant(grantResults)) {
            grantedListener.onPermissionGranted();
            return;
        }
        Activity activity = UnityPlayerActivity.getInstance();
        // When the system no longer offers a rationale after a refusal, the refusal is treated as
        // permanent, which picks the denied-forever message below.
        boolean isAlwaysDenied = !activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
        sDeniedListener.onPermissionDenied(isAlwaysDenied);
        showDeniedDialog(activity, isAlwaysDenied, sIsMust);
    }

    private static void showDeniedDialog(final Activity activity, boolean isAlwaysDenied, final boolean isMust) {
        // Texts come from PermissionLang for the microphone group in the device's language.
        PermissionLang lang = PermissionLang.getInstance(activity, new String[]{Manifest.permission_group.MICROPHONE});
        new AlertDialog.Builder(activity)
                .setTitle(lang.getTitleText())
                .setMessage(isAlwaysDenied ? lang.getDeniedForeverMsg() : lang.getDeniedMsg())
                .setPositiveButton(lang.getSettingText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, addressed by the URI
                        // package:<package name>, where the permission can be granted by hand.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton(isMust ? lang.getExitGameText() : lang.getConfirmText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a required permission ends the game, by finishing the activity and
                        // killing the process; otherwise the button just closes the dialog.
                        if (isMust) {
                            activity.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                })
                .show();
    }
}
