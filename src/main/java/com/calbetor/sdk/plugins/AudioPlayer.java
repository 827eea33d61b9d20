/*
 * Wraps one streaming AudioTrack: prepare builds it from the AudioParam format, setDataSource
 * holds a byte buffer, and play starts the track and writes the whole buffer. prepare must come
 * before play.
 */
package com.calbetor.sdk.plugins;

import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays raw PCM bytes through an AudioTrack in the format of its AudioParam.
 */
public class AudioPlayer {
    private final AudioParam mAudioParam;
    private byte[] mData;
    private AudioTrack mAudioTrack;

    public AudioPlayer(AudioParam audioParam) {
        mAudioParam = audioParam;
    }

    public void setDataSource(byte[] data) {
        mData = data;
    }

    public void prepare() {
        // Later calls keep the first track, so format changes after the first prepare have no
        // effect.
        if (mAudioTrack != null) return;
        int minBufSize = AudioTrack.getMinBufferSize(mAudioParam.mFrequency, mAudioParam.mChannel, mAudioParam.mSampBit);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mAudioParam.mFrequency, mAudioParam.mChannel,
                mAudioParam.mSampBit, minBufSize * 2, AudioTrack.MODE_STREAM);
    }

    public void play() {
        mAudioTrack.play();
        mAudioTrack.write(mData, 0, mData.length);
    }
}
