/*
 * Floating call view that inflates float_window_layout into itself, seeds the session timer from
 * the current call's time when a call exists, and starts it.
 */
package com.obdarex.qcall.voip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.obdarex.qcall.R;
import com.obdarex.qcall.voip.views.JyCustomSessionTimeTextView;

public class AgoraBaseView extends RelativeLayout {
    public AgoraBaseView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.float_window_layout, this);
        JyCustomSessionTimeTextView stv =  (JyCustomSessionTimeTextView) findViewById(R.id.voip_audio_session_time);
        // Without a current call the timer is started unseeded.
        if (AgoraManager.getInstance().getCurrentCallInfo() != null)
            stv.setTime((int) AgoraManager.getInstance().getCurrentCallInfo().getTime());
        stv.startTime();
    }
}
