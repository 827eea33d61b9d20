/*
 * Robolectric tests that start the app through Host and then check the plugins SdkManager holds:
 * that each was registered and given the activity as its Context, that the memory plugin counts
 * only this app's processes, that the photo plugin inserts into the gallery and asks for a media
 * scan, and that the JPush plugin answers, copies, restarts and follows the manifest switch.
 */
package com.calbetor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;

import com.calbetor.sdk.plugins.JPush;
import com.calbetor.sdk.plugins.NewPhoto;
import com.calbetor.tgsw.Host;
import com.calbetor.tgsw.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Registers Host's ShadowMemory shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.ShadowMemory.class)
public class PluginsTest {
    /**
     * A fresh folder per test, where the photo test's PNG is written.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private UnityPlayerActivity activity;

    @Before
    public void start() {
        // Each test starts a new activity through Host; the first test shows that this registers
        // the plugins and initialises them with that activity.
        activity = Host.start();
    }

    /**
     * SdkManager is a process-wide singleton, so lookups return what the latest start registered.
     */
    private PluginInstance plugin(String key) {
        return SdkManager.getInstance().getPlugin(key);
    }

    @Test
    public void startRegistersAndInitialisesEveryPluginAndTheChannel() {
        // A key that is not registered yields null here, and the test fails on the field access.
        for (String key : new String[]{"voice", "AndroidMemory", "photo", "JPush", "brightness"}) {
            assertSame(key, activity, plugin(key).mContext);
        }
        assertSame(activity, UnityPlayerActivity.getInstance());
        // The channel SDK's initSDK logs under the union tag, so this line shows onCreate reached
        // the channel setup.
        assertTrue(Host.log("union").contains("channel initSDK"));
    }

    @Test
    public void memoryCountsOnlyThisAppsProcessesInMB() throws Exception {
        // Only the process whose package list holds this app's package should count; the other
        // process is there to be left out.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                "app", 1, new String[]{activity.getPackageName()});
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                "other", 2, new String[]{"com.other"});
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Arrays.asList(app, other));
        // Reached by reflection with access checks turned off; 7000 / 1024 is about 6.8 and the
        // expected 6 shows the result is truncated, not rounded.
        Method memory = plugin("AndroidMemory").getClass().getDeclaredMethod("getRunningAppProcessInfo");
        memory.setAccessible(true);
        // 2000 + 1000 + 3000 + 1000 KB of one process: 7000 / 1024
        assertEquals(6, memory.invoke(plugin("AndroidMemory")));
    }

    /**
     * Native graphics mode lets the test write and read a real PNG.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendPhotoPutsTheImageInTheGalleryAndAsksForAScan() throws Exception {
        String path = Host.png(dir.getRoot());
        assertTrue(((NewPhoto) plugin("photo")).SendPhoto("shot", path));
        // The first insert on the content resolver is the gallery entry, and its display name is
        // the title argument.
        ShadowContentResolver.InsertStatement insert =
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("shot", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // The scan request is a broadcast whose data URI points at the file path passed in.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(path, scan.getData().getPath());
    }

    @Test
    public void jpushAnswersAndCopiesAndRestarts() {
        JPush jpush = (JPush) plugin("JPush");
        assertTrue(jpush.setTags("vip"));
        assertTrue(jpush.requestRegistrationID());
        assertTrue(jpush.jpushSetDebugMode(true));
        // addLocalNotification answers false even while the SDK is enabled.
        assertFalse(jpush.addLocalNotification("hi"));
        jpush.copyTextToClipboard("player-1");
        // The clipboard is read only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("player-1", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText());
        // restartApp returns 0 and starts this activity again with CLEAR_TOP set, as the lines
        // below check.
        assertEquals(0, jpush.restartApp());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void jpushFollowsTheManifestsShutDownSetting() {
        // Writing the meta-data into the package manager's record changes what
        // isPermanetShutDownGuoNeiSDK reads.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putBoolean("isPermanetShutDownGuoNeiSDK", true);
        JPush jpush = (JPush) plugin("JPush");
        assertTrue(activity.isPermanetShutDownGuoNeiSDK());
        // With the switch on, each of these JPush calls answers false.
        assertFalse(jpush.setTags("vip"));
        assertFalse(jpush.requestRegistrationID());
        assertFalse(jpush.clearAllLocalNotification());
    }
}
