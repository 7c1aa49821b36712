/*
 * Maps three kinds of Bluetooth and SCO state broadcasts onto one plugged or unplugged signal.
 * Each branch picks the extra to read and the two values that mean connected and disconnected. A
 * single shared check then forwards the result to HeadsetPlugManager, tagged TYPE_BLUETOOTH.
 */
package com.obdarex.qcall.voip.propeller.headset.bluetooth;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.obdarex.qcall.voip.propeller.headset.HeadsetPlugManager;

/**
 * 蓝牙耳机监听: headset connection, headset audio and SCO audio state changes, reported to
 * HeadsetPlugManager as plugged (connected) or unplugged (disconnected); other states are ignored.
 */
public class BluetoothHeadsetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The branches fill these so the final check is shared; -1 marks an intent without the
        // extra, which matches neither value and is dropped.
        int state;
        int connected;
        int disconnected;
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
            connected = BluetoothProfile.STATE_CONNECTED;
            disconnected = BluetoothProfile.STATE_DISCONNECTED;
        } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
            state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
            connected = BluetoothHeadset.STATE_AUDIO_CONNECTED;
            disconnected = BluetoothHeadset.STATE_AUDIO_DISCONNECTED;
        } else if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
            state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            connected = AudioManager.SCO_AUDIO_STATE_CONNECTED;
            disconnected = AudioManager.SCO_AUDIO_STATE_DISCONNECTED;
        } else {
            // Any other action leaves the locals unset, so it has to return here.
            return;
        }
        // Any other state value, including transitional ones, is not reported.
        if (state == connected || state == disconnected) {
            HeadsetPlugManager.getInstance().notifyHeadsetPlugged(state == connected, HeadsetPlugManager.TYPE_BLUETOOTH);
        }
    }
}
