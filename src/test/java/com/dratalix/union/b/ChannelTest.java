/*
 * Checks that ChannelSdkManager passes each call on to the configured channel with its arguments,
 * reading ChannelStub's messages from the "union" log tag. It also checks that a null channel
 * turns the calls into no-ops, and that createPlugin uses plugin.fallback when plugin.1 names a
 * class that can't be loaded.
 */
package com.dratalix.union.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calbetor.tgsw.Host;
import com.calbetor.tgsw.UnityPlayerActivity;
import com.dratalix.union.stub.ChannelStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private final ChannelSdkManager manager = ChannelSdkManager.getInstance();

    private void callEverything(UnityPlayerActivity activity) {
        manager.login();
        manager.logout();
        manager.switchLogin();
        manager.showAccountCenter();
        manager.exit();
        // The two-argument form reaches the channel with null params, which is why the log reads
        // "5 null".
        manager.callFunction(activity, 5);
        manager.submitExtraData(Host.role());
        manager.loginCustom("{\"uid\":1}");
        assertFalse(manager.isSupport(2));
    }

    @Test
    public void everyCallReachesTheChannelWithItsArguments() {
        UnityPlayerActivity activity = Host.start();
        callEverything(activity);
        // The first two startup lines are skipped; index 2 is the "channel initSDK" logged while
        // the activity starts. The ten entries that follow are this test's calls in order.
        assertEquals(Arrays.asList("channel initSDK", "channel login", "channel logout", "channel switchLogin",
                "channel showAccountCenter", "channel exit", "channel callFunction 5 null",
                "channel submitExtraData r1 Knight 12 s1 Dawn", "channel loginCustom {\"uid\":1}",
                "channel isSupport 2"), Host.log("union").subList(2, 12));
    }

    @Test
    public void withoutAChannelTheCallsDoNothing() {
        UnityPlayerActivity activity = Host.start();
        // Cleared after start, so initSDK is already logged.
        manager.channelSdk = null;
        callEverything(activity);
        // Only the three startup lines remain; isSupport still answered false inside
        // callEverything.
        assertEquals(3, Host.log("union").size());
    }

    @Test
    public void aMissingChannelClassTakesTheFallback() {
        a settings = c.e().f();
        String channel = settings.getProperty("plugin.1");
        settings.setProperty("plugin.1", "com.dratalix.union.stub.NoSuchChannel");
        try {
            assertNull(b.a().b(1));
            manager.createPlugin();
            assertNull(manager.channelSdk);
            settings.setProperty("plugin.fallback", channel);
            manager.createPlugin();
            assertTrue(manager.channelSdk instanceof ChannelStub);
        } finally {
            // The settings object is shared, so the original plugin.1 is put back and the fallback
            // removed for later tests.
            settings.setProperty("plugin.1", channel);
            settings.remove("plugin.fallback");
        }
    }
}
