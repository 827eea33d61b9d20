/*
 * Runs the game under Robolectric and prints what each step yields. It looks up five plugins by
 * key, prints each with the context read from PluginInstance's mContext field, and then calls
 * their methods by name through call(). It then drives ChannelSdkManager through login, role data
 * and a payment. The OrderServer is opened before the game starts so the payment has somewhere to
 * post, and it is stopped in the finally block so its port is freed.
 */
package com.calbetor.tgsw;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Base64;

import com.calbetor.sdk.PluginInstance;
import com.calbetor.sdk.SdkManager;
import com.dratalix.union.b.ChannelSdkManager;
import com.dratalix.union.open.bean.PayInfo;
import com.dratalix.union.open.bean.RoleInfo;
import com.dratalix.union.stub.OrderServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The README's start: Robolectric is the Android host, and this plays the Unity engine's part. It
 * starts the game, looks each plugin up by its key and calls it by method name as the engine's
 * scripts do, and calls ChannelSdkManager as the game does; the program's log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.ShadowMemory.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards; the PNG for SendPhoto is
     * written there.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void run() throws Exception {
        // Sends Android Log output to stdout, so the program's own log lines appear between the
        // printlns.
        ShadowLog.stream = System.out;
        OrderServer orderServer = new OrderServer();
        try {
            UnityPlayerActivity activity = Host.start();
            // getDeclaredField finds the field whatever its access, and setAccessible lets get()
            // read it.
            Field context = PluginInstance.class.getDeclaredField("mContext");
            context.setAccessible(true);
            for (String key : new String[]{"voice", "AndroidMemory", "photo", "JPush", "brightness"}) {
                Object plugin = SdkManager.getInstance().getPlugin(key);
                System.out.println("plugin " + key + ": " + plugin + ", initialised with " + context.get(plugin));
            }

            // This first call has to ask for RECORD_AUDIO; otherwise request is null and the
            // result delivery below throws.
            call("voice", "isRecordPermissionGranted");
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // Granting in the shadow changes later permission checks, and
            // onRequestPermissionsResult hands the answer to the activity as the system would, so
            // the second check sees the permission granted.
            shadowOf(activity).grantPermissions(Manifest.permission.RECORD_AUDIO);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            call("voice", "isRecordPermissionGranted");
            // The method takes its audio as a base64 string.
            call("voice", "playPcmAudioWithData", Base64.encodeToString(new byte[]{0, 1, 0, 2, 0, 3}, Base64.DEFAULT));
            // The memory figures come from Host.ShadowMemory, installed by @Config: 2000 + 1000 KB
            // Dalvik and 3000 + 1000 KB native for every process.
            call("AndroidMemory", "getRunningAppProcessInfo");
            call("photo", "SendPhoto", "shot", Host.png(dir.getRoot()));
            // Reads the first insert the shadow resolver recorded; this throws if SendPhoto
            // inserted nothing.
            System.out.println("gallery got: " + shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues());
            call("JPush", "setTags", "vip");
            call("JPush", "requestRegistrationID");
            call("JPush", "copyTextToClipboard", "player-1");
            // Runs the queued main-thread messages, so any work the copy posted there is done
            // before the clipboard is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getPrimaryClip is null if nothing was copied, and then this line throws.
            System.out.println("clipboard: " + ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                    .getPrimaryClip().getItemAt(0).getText());
            call("JPush", "restartApp");
            // Prints the intent restartApp started, or null if it started none.
            System.out.println("started: " + shadowOf(activity).getNextStartedActivity());

            ChannelSdkManager channel = ChannelSdkManager.getInstance();
            channel.login();
            RoleInfo role = Host.role();
            channel.submitExtraData(role);
            // The printed value is whatever the configured channel answers; ChannelStub answers
            // false.
            System.out.println("isSupport(1): " + channel.isSupport(1));
            PayInfo payInfo = new PayInfo();
            payInfo.setOrderID("g-1");
            payInfo.setProductId("gems60");
            payInfo.setProductName("Gems");
            // With a buy count of 3, the order server receives productName "3Gems" (see PayTest).
            payInfo.setBuyNum(3);
            payInfo.setPrice(6);
            channel.pay(payInfo, role);
            // The payment finishes off the test thread, so this waits for a union log line
            // starting with "pay ". It gives up after 1000 rounds of 10 ms without failing.
            Host.idleUntil(() -> Host.log("union").stream().anyMatch(m -> m.startsWith("pay ")));
            System.out.println("order server took: " + orderServer.orders);
        } finally {
            orderServer.stop();
        }
    }

    /** As the engine calls a plugin: by key, method name and arguments, private methods too. */
    private static void call(String key, String method, Object... args) throws Exception {
        Object plugin = SdkManager.getInstance().getPlugin(key);
        // getDeclaredMethods sees only the plugin class's own methods, not inherited ones. The
        // first method with a matching name and argument count is used, and argument types are not
        // checked, so a mismatch makes invoke throw.
        for (Method m : plugin.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                // A void method prints "-> null".
                System.out.println(key + "." + method + " -> " + m.invoke(plugin, args));
                return;
            }
        }
        throw new NoSuchMethodException(method);
    }
}
