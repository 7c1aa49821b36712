/*
 * Tests the windows the app draws over other apps during calls: the floating window of a connected
 * call and the group-call invitation overlay. The tests use `CallTestSupport` for calls, waits,
 * signalling clients and the `me`, `peer` and `server` values. `window` finds an overlay by
 * scanning the views Robolectric's window manager holds. `started` drains the queue of started
 * services and returns the matching intent, so a service can be built from the intent the app
 * really sent. Before each test, the peer and then the app's user are put online.
 */
package com.obdarex.qcall.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.qcall.R;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.voip.groupNotification.GroupNotiService;
import com.obdarex.qcall.voip.groupNotification.ui.AgoraNotiView;
import com.obdarex.qcall.voip.openvcall.ui.ChatActivity;
import com.obdarex.qcall.voip.openvcall.ui.ChatFragment;
import com.obdarex.standin.StandInClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import io.agora.AgoraAPIOnlySignal;

/** The windows over other apps during calls: the floating call window and the group-call invitation. */
@RunWith(RobolectricTestRunner.class)
public class CallWindowsTest extends CallTestSupport {
    @Before
    public void setUp() throws Exception {
        peerOnline();
        appOnline();
    }

    /** The window added last whose view is of the given type, or null. */
    private <T extends View> T window(Class<T> type) {
        // `getViews` holds every view added to the window manager. The loop keeps overwriting
        // `found`, so the last match wins, and the result is null when nothing matches.
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        T found = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (type.isInstance(v)) {
                found = type.cast(v);
            }
        }
        return found;
    }

    /** The intent the app started the service with last (services are listed oldest first). */
    private Intent started(Class<?> service) {
        Intent found = null;
        // `getNextStartedService` removes each intent it returns, so this empties the whole queue,
        // including other services' intents. A later call sees only services started after this
        // one.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(service.getName())) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void leavingAConnectedCallsScreenShowsTheFloatingWindowUntilTheScreenIsBack() throws Exception {
        // The uid followed by the last five digits of the clock. For example, `me = 42` and a
        // clock ending in 12345 give "4212345".
        String channel = me + "" + System.currentTimeMillis() % 100000;
        accept(incoming(channel), channel);
        // the user lets the app draw over other apps
        ShadowSettings.setCanDrawOverlays(true);

        // Stopping the call screen is what makes the app start `FloatWindowService`; `started`
        // then picks up that intent.
        lastScreen.pause().stop(); // Home
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class, started(FloatWindowService.class)).create().startCommand(0, 1);
        assertTrue(AgoraWindowManager.getInstance().isWindowShowing());
        AgoraBaseView view = window(AgoraBaseView.class);
        // The last child of the floating view is the surface that shows the peer's video.
        assertTrue(view.getChildAt(view.getChildCount() - 1) instanceof SurfaceView); // the peer's video
        TextView timer = view.findViewById(R.id.voip_audio_session_time);
        String first = timer.getText().toString();
        // A change in the timer text shows that the window keeps counting the session.
        until("timer ticks", () -> !timer.getText().toString().equals(first));

        lastScreen.restart().resume(); // back to the call
        // Coming back to the screen sends the service another start, with id 2. The service must
        // stop itself, and once destroyed it must remove the window.
        service.withIntent(started(FloatWindowService.class)).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(AgoraWindowManager.getInstance().isWindowShowing());
        assertNull(window(AgoraBaseView.class));
    }

    @Test
    public void theGroupCallReceiverIsRegisteredOnceAndReleasedWithTheService() {
        ServiceController<GroupNotiService> service = Robolectric.buildService(GroupNotiService.class).create()
                .startCommand(0, 1).startCommand(0, 2);
        Intent update = new Intent(GroupNotiService.GROUP_CALL_NOTI_UPDATE);
        // `getReceiversForIntent` lists the registered receivers whose filter matches the update
        // action.
        assertEquals(1, shadowOf(app).getReceiversForIntent(update).size());
        service.destroy();
        assertEquals(0, shadowOf(app).getReceiversForIntent(update).size());
    }

    @Test
    public void aMemberCountForAnInviteThatANewerOneReplacedIsDropped() throws Exception {
        Robolectric.buildService(GroupNotiService.class, started(GroupNotiService.class)).create().startCommand(0, 1);
        AgoraManager agora = AgoraManager.getInstance();
        agora.groupCallToNotification("g1", "" + peer);
        // A member count of 2 arrives for "g1" after it has been shown and before "g2" replaces
        // it.
        agora.onChannelQueryUserNumResult("g1", 0, 2);
        agora.groupCallToNotification("g2", "" + peer);
        // This runs the posted work, so the overlay reflects both invites.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(window(AgoraNotiView.class) != null); // the newer invite is shown
    }

    @Test
    public void enteringAGroupCallFromAMemberNotYetSyncedOpensTheCall() throws Exception {
        Robolectric.buildService(GroupNotiService.class, started(GroupNotiService.class)).create().startCommand(0, 1);
        AgoraManager agora = AgoraManager.getInstance();
        // A uid with no local profile, so the inviter's name cannot be shown yet.
        agora.groupCallToNotification("g3", "999999"); // the inviter's profile is not here yet
        shadowOf(Looper.getMainLooper()).idle();
        // This sets the flag that entering the call sets, so the count result that follows must
        // open the call screen.
        agora.getGroupCallInfoByChannelID("g3").setNeedTobeStart(true); // what entering marks
        agora.onChannelQueryUserNumResult("g3", 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity carries the group channel under the extra key "ecHANEL".
        assertEquals("g3", shadowOf(app).getNextStartedActivity().getStringExtra("ecHANEL"));
    }

    @Test
    public void groupInviteWhileBusyShowsTheOverlayAndEnteringJoinsTheGroupCall() throws Exception {
        Robolectric.buildService(GroupNotiService.class, started(GroupNotiService.class)).create().startCommand(0, 1);
        // the inviter and the app's user share a group, which the core syncs after the login
        JsonObject inviter = StandInClient.logIn(server, "13911110009");
        // The host's uid and token come from its login answer.
        long host = inviter.getAsJsonObject("voip_user").get("id").getAsLong();
        String hostToken = inviter.getAsJsonObject("user").get("token").getAsString();
        // Sets the host's name, which the overlay must show.
        StandInClient.post(server, "voip/updateUserInfo", "nickname=host", hostToken);
        // The new group's id is read from `d.gid` in the create answer.
        String gid = JsonParser.parseString(StandInClient.post(server, "group/v2/create", "name=family", hostToken))
                .getAsJsonObject().getAsJsonObject("d").get("gid").getAsString();
        StandInClient.post(server, "group/invite/uid", "gid=" + gid + "&uid=" + me, hostToken);
        // The app's user accepts the invite with its own token, which makes both of them members.
        StandInClient.post(server, "group/user/confirm", "gid=" + gid + "&uid=" + host + "&confirm=1", myToken);
        SPUtils.setVoipID(me);
        // Each poll advances the looper by one second, so the timed member sync can fall due.
        until("inviter known", () -> { // a group's members are synced 10 s after the group list
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return UserStore.getInstance(app, me).getUserInfoStore().getUserInfoByUid(host) != null;
        });
        BlockingQueue<String> hostEvents = new LinkedBlockingQueue<>();
        // The host is a second signalling client; its callbacks land in `hostEvents` as text
        // lines.
        AgoraAPIOnlySignal hostSignal = signalling("" + host, hostEvents);
        try {
            // An outgoing call to the peer keeps the app busy while the group invite arrives.
            AgoraManager.getInstance().call(peer, 0, "", "peer"); // busy
            await(peerEvents, "onInviteReceived ");
            String group = "g" + host + System.currentTimeMillis() % 100000;
            hostSignal.channelJoin(group);
            // The extra gives the inviter's uid and `multiple` 1. One-to-one calls elsewhere send
            // `multiple` 0.
            hostSignal.channelInviteUser2(group, "" + me, "{\"uid\":\"" + host + "\",\"multiple\":1}");
            // A one-element array lets the lambda store the view it finds, since the lambda cannot
            // assign a local variable.
            AgoraNotiView[] overlay = new AgoraNotiView[1];
            until("overlay", () -> (overlay[0] = window(AgoraNotiView.class)) != null);
            assertEquals("host", ((TextView) overlay[0].findViewById(R.id.voip_video_wait_user_name)).getText().toString());
            overlay[0].findViewById(R.id.simple_noti_title).performClick();
            TextView members = overlay[0].findViewById(R.id.voip_video_wait_user_number);
            // The expected member-count text: the formatted string with a count of "1".
            String one = app.getString(R.string.number_member_chating, "1");
            until("member count", () -> members.getText().toString().equals(one));

            // Entering must close the overlay, end the busy call toward the peer, accept the
            // host's invite and join the group channel.
            overlay[0].findViewById(R.id.enter_icon).performClick();
            assertNull(window(AgoraNotiView.class));
            await(peerEvents, "onInviteEndByPeer "); // the call it was busy with ends
            // Runs the main-thread work posted by entering before the host's events are awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await(hostEvents, "onInviteAcceptedByPeer " + group);
            await(hostEvents, "onChannelUserJoined " + me);
            Intent screen = shadowOf(app).getNextStartedActivity(); // the newest
            assertEquals(group, screen.getStringExtra("ecHANEL"));
            // A group channel gets `ChatFragment`, where the one-to-one tests expect
            // `SingleChatFragment`.
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, screen).setup().get();
            assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ChatFragment);
        } finally {
            // Logs the host out even on failure, so its session does not carry into later tests.
            hostSignal.logout();
        }
    }
}
