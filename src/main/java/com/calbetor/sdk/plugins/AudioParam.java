package com.calbetor.sdk.plugins;

/**
 * PCM format: sample rate in Hz, AudioFormat channel mask and AudioFormat encoding.
 */
public class AudioParam {
    public int mFrequency;
    public int mChannel;
    public int mSampBit;
}
