/*
 * Robolectric tests of the microphone request path, from the voice plugin through PermissionHelper
 * to the activity's result callback and the refusal dialog. They check that a held permission asks
 * nothing, that a grant or refusal reaches the matching listener as seen in the BGGLog output, the
 * dialog's Chinese and English texts and its settings button, the static helpers checkPermission
 * and checkGrant, and how PermissionLang joins group names.
 */
package com.calbetor.sdk.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.calbetor.sdk.SdkManager;
import com.calbetor.sdk.plugins.PluginVoice;
import com.calbetor.tgsw.Host;
import com.calbetor.tgsw.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs in Simplified Chinese, so PermissionLang gives its Chinese texts; one test overrides the
 * locale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VoicePermissionTest {
    private static final String MIC = Manifest.permission.RECORD_AUDIO;
    private UnityPlayerActivity activity;
    private PluginVoice voice;

    @Before
    public void start() {
        activity = Host.start();
        // The voice plugin as the activity's onCreate registered it.
        voice = (PluginVoice) SdkManager.getInstance().getPlugin("voice");
    }

    /** Asks through the voice plugin, then answers as the player would. */
    private void askAndAnswer(int answer) {
        // Without the permission, isRecordPermissionGranted answers false and leaves a request on
        // the activity.
        assertFalse(voice.isRecordPermissionGranted());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{MIC}, request.requestedPermissions);
        // The answer goes back through the activity's own callback with the recorded request code,
        // the same path a real result takes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        // Idling runs posted work, such as showing the dialog, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedAsksNothing() {
        shadowOf(activity).grantPermissions(MIC);
        assertTrue(voice.isRecordPermissionGranted());
        // No request is made at all when the permission is already held.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aGrantedAnswerReachesTheGrantedListener() {
        askAndAnswer(PackageManager.PERMISSION_GRANTED);
        // A grant shows as the #4 line in the BGGLog output and brings no dialog.
        assertTrue(Host.log("BGGLog").contains("isRecordPermissionGranted #4"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRefusalReachesTheDeniedListenerAndShowsTheDialog() {
        // A rationale still allowed means the refusal is not permanent, so the ordinary denied
        // message is expected.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(MIC, true);
        askAndAnswer(PackageManager.PERMISSION_DENIED);
        assertTrue(Host.log("BGGLog").contains("isRecordPermissionGranted #5"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shown = shadowOf(dialog);
        assertEquals("权限申请", shown.getTitle());
        assertEquals("非常抱歉!游戏运行需要使用麦克风权限,如果没有使用授权,游戏无法保证正常运行", shown.getMessage());
        // Which negative text appears depends on the must flag the voice plugin passed to
        // PermissionHelper.
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals("设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // Clicking the settings button starts the app-details screen for this package, read back
        // as the next started activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void noRationaleLeftMeansAlwaysDenied() {
        // No rationale after a refusal selects the denied-forever message.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(MIC, false);
        askAndAnswer(PackageManager.PERMISSION_DENIED);
        assertEquals("非常抱歉!游戏运行需要使用麦克风权限,缺失游戏可能无法正常运行,请前往系统设置授权",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Overrides the class locale, so the same PermissionLang calls return their English texts.
     */
    @Test
    @Config(qualifiers = "en-rUS")
    public void anEnglishDeviceGetsTheEnglishDialog() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(MIC, true);
        askAndAnswer(PackageManager.PERMISSION_DENIED);
        ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Attention", shown.getTitle());
        assertEquals("You have refused to grant access to the microphone. The service is not available.", shown.getMessage());
    }

    @Test
    public void checkPermissionRequestsTheWholeArrayAtTheFirstMissing() {
        String[] both = {Manifest.permission.CAMERA, MIC};
        // An empty array counts as all granted and requests nothing.
        assertTrue(PluginVoice.checkPermission(activity, new String[0], 7));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        // CAMERA is held but the microphone is not, and the whole array is requested, not only the
        // missing one.
        assertFalse(PluginVoice.checkPermission(activity, both, 7));
        assertArrayEquals(both, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity).grantPermissions(MIC);
        // Once both are held no new request is made, so the last request code stays 7, not 8.
        assertTrue(PluginVoice.checkPermission(activity, both, 8));
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void checkGrantNeedsEveryResultGranted() {
        // Null counts as not granted, while an empty array counts as granted because no result in
        // it is denied.
        assertFalse(PluginVoice.checkGrant(null));
        assertTrue(PluginVoice.checkGrant(new int[0]));
        // One denial among the results is enough to fail.
        assertFalse(PluginVoice.checkGrant(new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
    }

    @Test
    public void permissionLangJoinsTheGroupNames() {
        PermissionLang lang = PermissionLang.getInstance(activity,
                new String[]{Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE});
        // The two group names are joined with a comma into one message; the next assertion shows
        // that an empty group array still yields a message naming a single group.
        assertEquals("非常抱歉!游戏运行需要使用相机,存储权限,如果没有使用授权,游戏无法保证正常运行", lang.getDeniedMsg());
        assertEquals("非常抱歉!游戏运行需要使用存储权限,如果没有使用授权,游戏无法保证正常运行",
                PermissionLang.getInstance(activity, new String[0]).getDeniedMsg());
    }
}
