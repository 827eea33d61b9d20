/*
 * Provides microphone-permission checks and playback of raw PCM audio. init builds an AudioPlayer
 * from getAudioParam, and playPcmAudioWithData decodes base64 text into bytes for that player, so
 * init must run first. The speech, volume and stop entry points return fixed values. The
 * permission methods start a request but report only whether access was already granted.
 */
package com.calbetor.sdk.plugins;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calbetor.sdk.BGGLog;
import com.calbetor.sdk.PluginInstance;
import com.calbetor.sdk.permission.PermissionHelper;
import com.calbetor.sdk.permission.PermissionUtils;
import com.calbetor.tgsw.Logger;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PluginVoice extends PluginInstance {
    private String MY_Speak;
    private int ret = 0;

    private Handler mHandler;

    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    private StringBuffer resultBuffer = new StringBuffer();

    private AudioPlayer mAudioPlayer;

    /**
     * Stops at the first permission that is not granted. If one is missing it requests the whole
     * array and returns false. With an empty array isGranted stays 0, which equals
     * PERMISSION_GRANTED, so it returns true without asking.
     */
    public static boolean checkPermission(Activity activity, String[] permission, int requestCode){
        int isGranted = 0;
        for (String p : permission) {
            isGranted = ContextCompat.checkSelfPermission(activity, p);
            if (isGranted != PackageManager.PERMISSION_GRANTED) {
                break;
            }
        }
        if (isGranted != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permission, requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Null gives false, an empty array gives true, and any single entry that is not granted gives
     * false.
     */
    public static boolean checkGrant(int[] grantResults){
        if (grantResults != null) {
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Sends tips to Logger under the tag "tgsw" rather than to the screen.
     */
    private void showTip(String tip){
        Logger.d("tgsw", tip);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mAudioPlayer = new AudioPlayer(getAudioParam());
    }

    /**
     * Always returns false. When RECORD_AUDIO is missing it starts a microphone request whose
     * callbacks only log.
     */
    public boolean startSpeech() {
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            showTip("startSpeech isGranted=true");
        }else{
            showTip("startSpeech isGranted=false");

            PermissionHelper.requestMicroPhone(false, new PermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    showTip("Granted RECORD_AUDIO permission.");
                }
            }, new PermissionHelper.OnPermissionDeniedListener() {
                @Override
                public void onPermissionDenied(boolean isAlwaysDenied) {
                    showTip("Denied RECORD_AUDIO permission.");
                }
            });
        }

        return false;
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it starts the request and
     * returns false at once, and the later grant or denial is only logged, so callers must ask
     * again afterwards.
     */
    public boolean isRecordPermissionGranted(){
        BGGLog.getInstance().d("isRecordPermissionGranted #1");
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            showTip("startSpeech isGranted=true");
            BGGLog.getInstance().d("isRecordPermissionGranted #2");
            return true;
        }else{
            showTip("startSpeech isGranted=false");

            BGGLog.getInstance().d("isRecordPermissionGranted #3");
            PermissionHelper.requestMicroPhone(false, new PermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    BGGLog.getInstance().d("isRecordPermissionGranted #4");
                    showTip("Granted RECORD_AUDIO permission.");
                }
            }, new PermissionHelper.OnPermissionDeniedListener() {
                @Override
                public void onPermissionDenied(boolean isAlwaysDenied) {
                    BGGLog.getInstance().d("isRecordPermissionGranted #5");
                    showTip("Denied RECORD_AUDIO permission.");
                }
            });
        }

        return false;
    }

    public boolean stopSpeech(){

        return true;
    }

    public void setParam() {
    }

    public boolean setHighVolLimit(int limitVol){

        return true;
    }

    public void play(){

    }

    private static String TAG = "PluginVoice";
    public boolean playPcmAudioWithFilePath(String base64Str) {
        Log.d(TAG, "PCMStop");
        return true;
    }

    public boolean playPcmAudioWithData(String base64Str) {
        // Base64.DEFAULT decoding gives raw samples in the format from getAudioParam: 16000
        // samples a second, one channel, two bytes each. One second of sound is therefore 32000
        // bytes.
        byte[] pcmData = Base64.decode(base64Str, Base64.DEFAULT);

        // mAudioPlayer stays null until init runs, so calling this before init throws.
        mAudioPlayer.setDataSource(pcmData);
        mAudioPlayer.prepare();
        mAudioPlayer.play();

        return true;
    }

    public boolean cancelSpeech()
    {

        return true;
    }

    public AudioParam getAudioParam(){
        AudioParam audioParam = new AudioParam();
        audioParam.mFrequency = 16000;
        audioParam.mChannel = AudioFormat.CHANNEL_OUT_MONO;
        audioParam.mSampBit = AudioFormat.ENCODING_PCM_16BIT;
        return audioParam;
    }

}
