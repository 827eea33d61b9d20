/*
 * Robolectric test that plays PCM through the voice plugin and captures what reaches AudioTrack
 * through a ShadowAudioTrack listener. It checks that each Base64 buffer is written byte for byte
 * in 16 kHz mono 16-bit format, and that malformed Base64 throws before anything plays.
 */
package com.calbetor.sdk.plugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.util.Base64;

import com.calbetor.sdk.SdkManager;
import com.calbetor.tgsw.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VoicePlaybackTest {
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    /**
     * The format is asserted on every write, so a wrong AudioParam fails the test at the write
     * itself.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, bytes, format) -> {
        assertEquals(16000, format.getSampleRate());
        assertEquals(AudioFormat.CHANNEL_OUT_MONO, format.getChannelMask());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, format.getEncoding());
        played.write(bytes, 0, bytes.length);
    };

    @After
    public void removeListener() {
        // Listeners are held statically by ShadowAudioTrack, so removing this one keeps it from
        // seeing audio in later tests.
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    @Test
    public void playsEachBufferAsGivenAndRefusesMalformedBase64() {
        Host.start();
        PluginVoice voice = (PluginVoice) SdkManager.getInstance().getPlugin("voice");
        ShadowAudioTrack.addAudioDataListener(listener);
        byte[] first = {1, 0, 2, 0, 3, 0};
        byte[] second = {9, 8, 7, 6};
        assertTrue(voice.playPcmAudioWithData(Base64.encodeToString(first, Base64.DEFAULT)));
        assertArrayEquals(first, played.toByteArray());
        // Reset between calls, so each assertion sees the bytes of one call only.
        played.reset();
        assertTrue(voice.playPcmAudioWithData(Base64.encodeToString(second, Base64.DEFAULT)));
        assertArrayEquals(second, played.toByteArray());
        played.reset();
        // Base64 decoding rejects the asterisk with IllegalArgumentException, and the size check
        // after it confirms nothing was written.
        assertThrows(IllegalArgumentException.class, () -> voice.playPcmAudioWithData("not*base64"));
        assertEquals(0, played.size());
    }
}
