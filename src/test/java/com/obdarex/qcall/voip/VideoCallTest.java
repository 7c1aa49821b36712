/*
 * Tests one-to-one video calls end to end. The peer is a second signalling client (`peerSignal`)
 * and RTC engine (`peerRtc`), whose callbacks arrive in `peerEvents` as text lines, and `await`
 * waits for the first line with a given prefix. Each test drives the app through its screens or
 * `AgoraManager`. It then checks the call state, whether the screen is finishing, the toasts, the
 * server log and the record stored for the channel. Timeouts are tested by advancing the main
 * looper's clock. `setUp` only puts the peer online, and each test brings the app's user online
 * itself.
 */
package com.obdarex.qcall.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.obdarex.core.receiver.NetworkMonitorReceiver;
import com.obdarex.qcall.control.VoipService;
import com.obdarex.qcall.receive.BootReceiver;
import com.obdarex.qcall.utils.DataProviderUtil;

import com.obdarex.qcall.R;
import com.obdarex.qcall.view.activity.ContactDetailActivity;
import com.obdarex.qcall.voip.openvcall.ui.ChatActivity;
import com.obdarex.qcall.voip.openvcall.ui.SingleChatFragment;
import com.obdarex.qcall.voip.openvcall.ui.SingleVideoChatFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.agora.AgoraAPI;
import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.RtcEngine;

/** Video calls against the stand-in server and a peer played by a second Agora client. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest extends CallTestSupport {
    @Before
    public void setUp() throws Exception {
        peerOnline();
    }

    @Test
    public void signallingSessionStartsAndLogsInAgain() throws Exception {
        // Booting must start `VoipService` with command 1.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent init;
        // The loop skips other started services until it reaches `VoipService`'s intent.
        do {
            init = shadowOf(app).getNextStartedService();
        } while (!init.getComponent().getClassName().equals(VoipService.class.getName()));
        assertEquals(1, init.getIntExtra(BootReceiver.CMD, 0));
        Robolectric.buildService(VoipService.class, init).create().startCommand(0, 1);
        // The number of keys issued so far; every later login is checked against this baseline.
        int keys = keysIssued();
        appOnline();
        // The app's user coming online costs exactly one new signalling key.
        assertEquals(keys + 1, keysIssued());

        // a login the service fails (here: a key it no longer takes) asks for a new key
        offline();
        // This clears the cached key, so the login that follows has to fetch a new key and the
        // count rises to 2.
        setStatic("mSignalingKey", "");
        AgoraManager.getInstance().login(app);
        until("login again", () -> AgoraManager.getInstance().isLogin());
        assertEquals(keys + 2, keysIssued());

        offline();
        // A connectivity broadcast alone has to bring the signalling session back.
        new NetworkMonitorReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until("login after a network change", () -> AgoraManager.getInstance().isLogin());

        // a device build: command 3 gets a key for the account and logs in
        offline();
        // With no cached key and hwid "3", command 3 must read the account from the provider
        // registered below and fetch a third key.
        setStatic("mSignalingKey", null);
        ShadowSystemProperties.override("ro.boot.hwid", "3");
        Robolectric.setupContentProvider(AccountProvider.class, DataProviderUtil.AUTHORITY);
        Robolectric.buildService(VoipService.class, new Intent().putExtra(BootReceiver.CMD, 3)).create().startCommand(0, 2);
        until("login by command 3", () -> AgoraManager.getInstance().isLogin());
        assertEquals(keys + 3, keysIssued());
    }

    private static int keysIssued() {
        // Counts the exact log lines for keys issued to `me`.
        return (int) server.log().stream().filter(l -> l.equals("signalKey issued for uid " + me)).count();
    }

    private void offline() throws Exception {
        AgoraAPI.getInstance(app, "").logout();
        // Waits until the logout callback has run, so the assertion below sees the logged-out
        // state.
        AgoraAPIOnlySignal.waitForCallbacks();
        assertFalse(AgoraManager.getInstance().isLogin());
    }

    /** The device's settings provider: the account the device is bound to. */
    public static class AccountProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever it is asked, this returns one row with `_id` 1 and the account JSON, whose
            // `user.mobile` is the bound number. The other methods change nothing.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", DataProviderUtil.ACCOUNT_DATA});
            c.addRow(new Object[]{1, "{\"user\":{\"mobile\":\"13911110001\"}}"});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void callFromContactDetailsConnectsAndEnds() throws Exception {
        Intent details = new Intent(app, ContactDetailActivity.class).putExtra("UUID", "" + peer)
                .putExtra("NICKNAME", "peer").putExtra("MOBILE", "13911110002").putExtra("TYPE", 1);
        ContactDetailActivity contact = Robolectric.buildActivity(ContactDetailActivity.class, details).setup().get();
        // The signalling login begins when the screen is created; clicking before it finishes
        // would not reach the peer.
        until("signalling login", () -> AgoraManager.getInstance().isLogin());
        contact.findViewById(R.id.ll_friends_video).performClick();

        String invite = await(peerEvents, "onInviteReceived ");
        // The event line holds the channel after its first space, and the JSON extra starts at the
        // first "{".
        String channel = invite.split(" ")[1];
        JSONObject extra = new JSONObject(invite.substring(invite.indexOf('{')));
        assertEquals("" + me, extra.getString("uid"));
        assertEquals(0, extra.getInt("multiple"));
        // Old records for this channel are cleared, so `record(channel)` later reflects this call
        // only.
        forgetRecords(channel);
        ChatActivity screen = callScreen().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SingleChatFragment);
        // The call stays in the waiting state until the peer accepts.
        assertEquals(AgoraManager.CallState.CALL_WATING, AgoraManager.getInstance().getCallState());

        peerSignal.channelInviteAccept(channel, "" + me, 0, "");
        // The peer joins the channel after accepting, and the app's user joins too, so the peer
        // sees `onUserJoined` for `me`.
        peerJoins(channel);
        await(peerEvents, "rtc onUserJoined " + me);
        until("connected", () -> AgoraManager.getInstance().isInSession());
        // Joining required a channel key issued for this channel and uid.
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("channelKey " + channel + " issued for uid " + me)));

        screen.findViewById(R.id.voip_video_hangup_icon).performClick();
        await(peerEvents, "onInviteEndByPeer " + channel);
        await(peerEvents, "rtc onUserOffline " + me);
        until("screen closed", screen::isFinishing);
        assertEquals(AgoraManager.CallState.CALL_IDLE, AgoraManager.getInstance().getCallState());
        until("record", () -> record(channel) != null);
        // "1" marks a call that connected.
        assertEquals("1", record(channel).get("ifConnect"));
    }

    @Test
    public void unansweredCallAsksForPushAfter5sAndEndsAfter60s() throws Exception {
        appOnline();
        // The peer is logged out, so nobody can answer the call.
        peerSignal.logout();
        AgoraManager.getInstance().call(peer, 0, "", "peer");
        ChatActivity screen = callScreen().get();
        String channel = screen.getChannelId();
        forgetRecords(channel);
        // `pushRequested` looks only at log lines after this index.
        int before = server.log().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        until("push request", () -> pushRequested(channel, before));

        // With the first 5 seconds, this makes 60 s of looper time, and the unanswered call times
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        settle();
        until("screen closed", screen::isFinishing);
        assertEquals(AgoraManager.CallState.CALL_IDLE, AgoraManager.getInstance().getCallState());
        assertEquals(app.getString(R.string.voip_call_no_response), ShadowToast.getTextOfLatestToast());
        until("record", () -> record(channel) != null);
        // "0" marks a call that never connected.
        assertEquals("0", record(channel).get("ifConnect"));
    }

    @Test
    public void incomingCallIsAcceptedAndEndsWhenThePeerHangsUp() throws Exception {
        appOnline();
        String channel = me + "" + System.currentTimeMillis() % 100000;
        ChatActivity screen = incoming(channel);
        accept(screen, channel);

        // The peer ending the invite must close the app's screen and take the app out of the RTC
        // channel.
        peerSignal.channelInviteEnd(channel, "" + me, 0);
        until("screen closed", screen::isFinishing);
        await(peerEvents, "rtc onUserOffline " + me);
        assertEquals(AgoraManager.CallState.CALL_IDLE, AgoraManager.getInstance().getCallState());

        // each call screen not yet destroyed warns about a mobile network; this one stops once destroyed
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        int toasts = ShadowToast.shownToastCount();
        new NetworkMonitorReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The number of warnings one broadcast raises while this screen is still alive.
        int warnings = ShadowToast.shownToastCount() - toasts;
        lastScreen.pause().stop().destroy();
        toasts = ShadowToast.shownToastCount();
        // After the destroy, the same broadcast must raise fewer warnings.
        new NetworkMonitorReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(ShadowToast.shownToastCount() - toasts < warnings);
    }

    @Test
    public void aHeadsetPluggedInPutsBackTheVolumeFromBeforeTheSpeaker() throws Exception {
        appOnline();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The volume the plug event must put back.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
        incoming(me + "" + System.currentTimeMillis() % 100000); // the speaker goes on at full volume
        // The unplug comes first, so the plug that follows is a real change of state.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0)); // unplugged, again
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.isSpeakerphoneOn());
        // Plugging in turns the speaker off and restores the volume of 2 from before the call.
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Test
    public void inCallControlsReachThePeer() throws Exception {
        appOnline();
        String channel = me + "" + System.currentTimeMillis() % 100000;
        ChatActivity screen = incoming(channel);
        accept(screen, channel);
        // The app's own engine, read to check the speaker state.
        RtcEngine engine = app.getWorkerThread().getRtcEngine();

        screen.findViewById(R.id.voip_camera_icon).performClick();
        // Half a second of looper time lets the toggle take effect before the peer's event is
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(peerEvents, "rtc onUserMuteVideo " + me + " true");
        View switchCamera = screen.findViewById(R.id.voip_change_camera_icon);
        // Switching cameras is hidden while the camera is off.
        assertEquals(View.GONE, switchCamera.getVisibility());
        screen.findViewById(R.id.voip_camera_icon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(peerEvents, "rtc onUserMuteVideo " + me + " false");
        assertEquals(View.VISIBLE, switchCamera.getVisibility());
        switchCamera.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The switch moved the camera off its earlier facing.
        assertFalse(screen.isPreFacing());

        screen.findViewById(R.id.voip_video_mute_icon).performClick();
        await(peerEvents, "rtc onUserMuteAudio " + me + " true");
        // Reads the current state, so the test asserts a toggle rather than a fixed value.
        boolean speaker = engine.isSpeakerphoneEnabled();
        screen.findViewById(R.id.voip_change_audio_icon).performClick();
        assertEquals(!speaker, engine.isSpeakerphoneEnabled());

        ViewGroup small = screen.findViewById(R.id.small_container);
        ViewGroup big = screen.findViewById(R.id.surface_container);
        // The surface shown last in the large container must move to the small one when the small
        // one is clicked.
        View bigSurface = big.getChildAt(big.getChildCount() - 1);
        small.performClick();
        assertEquals(small, bigSurface.getParent());

        // a cellular call ends it
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        await(peerEvents, "onInviteEndByPeer " + channel);
        until("screen closed", screen::isFinishing);
    }

    @Test
    public void standaloneScreenRunsTheCall() throws Exception {
        appOnline();
        String channel = me + "" + System.currentTimeMillis() % 100000;
        // The peer joins before the call arrives, so the app sees it as soon as it joins.
        peerJoins(channel);
        ChatActivity host = incoming(channel);
        // `commitNow` attaches the fragment at once, so its views are found by the clicks below.
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, SingleVideoChatFragment.newInstance()).commitNow();
        await(peerEvents, "rtc onUserJoined " + me);

        host.findViewById(R.id.iv_video_accept).performClick();
        await(peerEvents, "onInviteAcceptedByPeer " + channel);
        host.findViewById(R.id.iv_silence).performClick();
        await(peerEvents, "rtc onUserMuteAudio " + me + " true");
        host.findViewById(R.id.iv_video_finish).performClick();
        await(peerEvents, "onInviteEndByPeer " + channel);
        assertTrue(host.isFinishing());
    }

    // The call state machine's branches.

    @Test
    public void refusalsEndTheCallOnBothSides() throws Exception {
        appOnline();
        String channel = me + "" + System.currentTimeMillis() % 100000;
        ChatActivity screen = incoming(channel);
        // Refusing an incoming call must reach the peer as a refusal, close the screen, show the
        // refuse toast and leave an unconnected record.
        screen.findViewById(R.id.voip_accept_hangup_icon).performClick();
        await(peerEvents, "onInviteRefusedByPeer " + channel);
        until("screen closed", screen::isFinishing);
        assertEquals(app.getString(R.string.voip_call_refuse), ShadowToast.getTextOfLatestToast());
        until("record", () -> record(channel) != null);
        assertEquals("0", record(channel).get("ifConnect"));

        AgoraManager.getInstance().call(peer, 0, "", "peer");
        ChatActivity out = callScreen().get();
        String invite = await(peerEvents, "onInviteReceived ");
        // Here the peer refuses the app's call, which leads to a different toast from the refusal
        // above.
        peerSignal.channelInviteRefuse(invite.split(" ")[1], "" + me, 0, "");
        until("screen closed", out::isFinishing);
        assertEquals(AgoraManager.CallState.CALL_IDLE, AgoraManager.getInstance().getCallState());
        assertEquals(app.getString(R.string.voip_call_refused), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callWhileBusyIsRefused() throws Exception {
        appOnline();
        AgoraManager.getInstance().call(peer, 0, "", "peer");
        await(peerEvents, "onInviteReceived ");
        // A second invite on another channel while the app is waiting on its own call.
        peerSignal.channelInviteUser2("busy" + me, "" + me, "{\"multiple\":0}");
        await(peerEvents, "onInviteRefusedByPeer busy" + me);
        // The app refuses the second invite and keeps waiting on its own call.
        assertEquals(AgoraManager.CallState.CALL_WATING, AgoraManager.getInstance().getCallState());
    }

    @Test
    public void peerGoingOfflineEndsTheCallAfter30s() throws Exception {
        appOnline();
        String channel = me + "" + System.currentTimeMillis() % 100000;
        ChatActivity screen = incoming(channel);
        accept(screen, channel);
        // The peer leaves RTC without ending the invite.
        peerRtc.leaveChannel();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        // At 29 s the call is still on, and one more second ends it, which puts the limit at 30 s.
        assertTrue(AgoraManager.getInstance().isInSession());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(peerEvents, "onInviteEndByPeer " + channel);
        until("screen closed", screen::isFinishing);
    }
}
