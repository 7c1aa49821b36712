/*
 * Uses the application's AudioManager to request or give up transient audio focus and to reset the
 * audio mode.
 */
package com.obdarex.qcall.voip.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.obdarex.qcall.control.MyApplication;

public class SoundUtils {
    @TargetApi(8)
    public static boolean muteAudioFocus(boolean bMute){
        boolean bool = false;
        // Below API level 8 nothing is done and false is returned.
        if (8 <= Build.VERSION.SDK_INT) {
            AudioManager am = (AudioManager) MyApplication
                    .getApplicationInstance().getSystemService(
                            Context.AUDIO_SERVICE);
            int result;
            if (bMute) {
                // Requests transient focus on the music stream with a null listener, so focus
                // changes are not reported back; true only when granted.
                result = am.requestAudioFocus(null,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                bool = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
            } else {
                // Abandons with the same null listener; true when the platform reports the request
                // granted.
                result = am.abandonAudioFocus(null);
                bool = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
            }

        }

        return bool;
    }

    public static void openSound(){
        AudioManager audioManager = (AudioManager) MyApplication.getApplicationInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Puts the audio mode back to normal, the mode used outside calls.
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
