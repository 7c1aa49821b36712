/*
 * Runs as a started, unbound service that listens for three group-call broadcasts and for the
 * phone's call state, and passes the work on to AgoraManager and AgoraNotiWindowManager. init
 * registers the receiver and the call-state listener once, and onDestroy undoes both. The phone
 * listener writes isInCall, and the receiver reads it to keep the floating group-call view hidden
 * while the phone rings or is off hook. When the phone goes idle, the listener asks AgoraManager
 * to show the group notice again. Invite and update broadcasts look up GroupCallInfo by channel
 * ID, then either show a new invite or start a chat that is flagged to start.
 */
package com.obdarex.qcall.voip.groupNotification;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.obdarex.qcall.R;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.groupNotification.bean.GroupCallInfo;
import com.obdarex.qcall.voip.openvcall.ui.ChatActivity;
import com.obdarex.qcall.voip.utils.ToastManagerUtils;

public class GroupNotiService extends Service {
    /**
     * Set by the phone listener on ringing or off-hook and cleared on idle; the receiver reads it
     * to force the view hidden during a phone call.
     */
    private boolean isInCall = false;
    /**
     * Action for a new invite; the channel arrives in the "channelID" extra.
     */
    public static final String GROUP_CALL_NOTI = "group_call_noti";
    /**
     * Action to refresh a known call and start it when its info is flagged; also keyed by the
     * "channelID" extra.
     */
    public static final String GROUP_CALL_NOTI_UPDATE = "group_call_noti_update";
    /**
     * Action carrying the requested view state in the boolean "isVisible" extra, read as false
     * when absent.
     */
    public static final String GROUP_CALL_VIEW_VISIBILITY = "group_call_view_visibility";
    /** Held only by apps signed as this one, so no other app can send these broadcasts. */
    public static final String GROUP_CALL_PERMISSION = "com.obdarex.qcall.permission.GROUP_CALL";

    /**
     * Non-null once init has run, so it also serves as the flag that keeps setup and teardown to
     * one pass each.
     */
    private GroupNotiReveiver notiReveiver;
    private TelephonyManager manager;

    public GroupNotiService() {
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, GroupNotiService.class);
        context.startService(intent);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // The receiver and the phone listener are set up at the first start only.
        if (notiReveiver == null) {
            init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips teardown when no start ever ran, since unregistering a receiver that was never
        // registered throws; manager is set in the same init, so this one check covers both.
        if (notiReveiver != null) {
            unregisterReceiver(notiReveiver);
            manager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener(){
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    isInCall = true;
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    isInCall = false;
                    Log.e("GroupNotiService", "mPhoneStateListener CALL_STATE_IDLE");
                    // Back to idle, AgoraManager is asked to show the group notice again, with
                    // this service as the Context.
                    AgoraManager.getInstance().setGroupNotiVisible(GroupNotiService.this, true);
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };
    private void init() {
        Log.e("groupwindow", "GroupNotiService init");
        manager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        manager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        notiReveiver = new GroupNotiReveiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(GROUP_CALL_NOTI);
        filter.addAction(GROUP_CALL_NOTI_UPDATE);
        filter.addAction(GROUP_CALL_VIEW_VISIBILITY);
        registerReceiver(notiReveiver, filter, GROUP_CALL_PERMISSION, null);
    }

    private class GroupNotiReveiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("AgoraManager", "GroupNotiReveiver onReceive enter action = " + intent.getAction());

            // A String switch throws NullPointerException on a null action, but the filter lets in
            // only the three named actions.
            switch (intent.getAction()) {
                case GROUP_CALL_NOTI:
                    String channelID = intent.getStringExtra("channelID");
                    Log.e("AgoraManager", "GroupNotiReveiver onReceive GROUP_CALL_NOTI channelID= " + channelID);
                    // The lookup may return null for an unknown channel; that value is passed to
                    // notiNewInvite as is.
                    GroupCallInfo info = AgoraManager.getInstance().getGroupCallInfoByChannelID(channelID);
                    AgoraNotiWindowManager.getInstance().notiNewInvite(context, channelID, info);
                    break;
                case GROUP_CALL_NOTI_UPDATE:
                    channelID = intent.getStringExtra("channelID");
                    Log.e("AgoraManager", "GROUP_CALL_NOTI_UPDATE channelID = " + channelID);
                    info = AgoraManager.getInstance().getGroupCallInfoByChannelID(channelID);
                    // An update for a channel AgoraManager does not know is dropped.
                    if (info == null) {
                        break;
                    }
                    // Window data is loaded only for calls not yet started, so a repeated update
                    // does not reset a call already under way.
                    if (!info.isStarted()) {
                        AgoraNotiWindowManager.getInstance().initData(info);
                    }
                    Log.e("AgoraManager", "GROUP_CALL_NOTI_UPDATE isNeedTobeStart = " + info.isNeedTobeStart());
                    if (info.isNeedTobeStart()) {
                        Log.e("AgoraManager", "GROUP_CALL_NOTI_UPDATE getUserCount = " + info.getUserCount());
                        if (info.getUserCount() == 0) {
                            ToastManagerUtils.showToastForce(R.string.group_call_finished);
                        } else {
                            ChatActivity.actionStart(context, channelID, String.valueOf(info.getTarUser().getUid()), true, 1, "", "", "");
                            AgoraManager.getInstance().acceptInvite(channelID, String.valueOf(info.getTarUser().getUid()));
                        }
                        // Clearing the flag and marking the call started make later updates for
                        // this channel skip this block and initData; two updates in a row with the
                        // flag set open the chat once.
                        info.setNeedTobeStart(false);
                        info.setStarted(true);
                    }
                    break;
                case GROUP_CALL_VIEW_VISIBILITY:
                    boolean isVisible = intent.getBooleanExtra("isVisible", false);
                    Log.e("AgoraManager", "GroupNotiReveiver onReceive GROUP_CALL_VIEW_VISIBILITY isVisible = " + isVisible);
                    // During a ringing or active phone call, any requested visibility becomes
                    // hidden.
                    if (!isInCall) {
                        AgoraNotiWindowManager.getInstance().showView(isVisible);
                    } else {
                        AgoraNotiWindowManager.getInstance().showView(false);
                    }
                    break;
            }

        }
    }
}
