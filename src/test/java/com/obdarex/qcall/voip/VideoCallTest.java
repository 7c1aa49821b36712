package com.obdarex.qcall.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obdarex.qcall.R;
import com.obdarex.qcall.view.activity.ContactDetailActivity;
import com.obdarex.qcall.voip.openvcall.ui.ChatActivity;
import com.obdarex.qcall.voip.openvcall.ui.SingleChatFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Video calls against the stand-in server and a peer played by a second Agora client. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest extends CallTestSupport {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Before
    public void setUp() throws Exception {
        setUpApp();
        peerOnline();
    }

    @After
    public void tearDown() throws Exception {
        tearDownPeer();
    }

    /** Opens the call screen the app has just started. */
    private ActivityController<ChatActivity> callScreen() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the permission check
        return c;
    }

    @Test
    public void callFromContactDetailsConnectsAndEnds() throws Exception {
        Intent details = new Intent(app, ContactDetailActivity.class).putExtra("UUID", "" + peer)
                .putExtra("NICKNAME", "peer").putExtra("MOBILE", "13911110002").putExtra("TYPE", 1);
        ContactDetailActivity contact = Robolectric.buildActivity(ContactDetailActivity.class, details).setup().get();
        until("signalling login", () -> AgoraManager.getInstance().isLogin());
        contact.findViewById(R.id.ll_friends_video).performClick();

        String invite = await(peerEvents, "onInviteReceived");
        String channel = invite.split(" ")[1];
        JSONObject extra = new JSONObject(invite.substring(invite.indexOf('{')));
        assertEquals("" + me, extra.getString("uid"));
        assertEquals(0, extra.getInt("multiple"));
        ChatActivity screen = callScreen().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SingleChatFragment);
        assertEquals(AgoraManager.CallState.CALL_WATING, AgoraManager.getInstance().getCallState());

        peerSignal.channelInviteAccept(channel, "" + me, 0, "");
        peerJoins(channel);
        await(peerEvents, "rtc onUserJoined " + me);
        until("connected", () -> AgoraManager.getInstance().isInSession());
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("channelKey " + channel + " issued for uid " + me)));

        screen.findViewById(R.id.voip_video_hangup_icon).performClick();
        await(peerEvents, "onInviteEndByPeer " + channel);
        await(peerEvents, "rtc onUserOffline " + me);
        until("screen closed", screen::isFinishing);
        assertEquals(AgoraManager.CallState.CALL_IDLE, AgoraManager.getInstance().getCallState());
    }
}
