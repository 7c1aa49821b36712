package com.obdarex.qcall.voip;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.CoreProcessCenter;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.standin.StandInClient;
import com.obdarex.qcall.voip.openvcall.ui.ChatActivity;
import com.obdarex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import io.agora.AgoraAPI;
import io.agora.AgoraAPIOnlySignal;
import io.agora.IAgoraAPI;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * What the call tests share: two users on the stand-in server (the app's and the peer's), the app
 * session set up for "me", and the peer played by a second signalling client and a second engine
 * whose callbacks are recorded as "name arg1 arg2 ...".
 */
public class CallTestSupport {
    /**
     * Static, so the two accounts are logged in once per JVM and shared by every test class.
     */
    public static StandInServer server;
    public static long me;
    public static long peer;
    static String myToken;

    public MyApplication app;
    public AgoraAPIOnlySignal peerSignal;
    public final BlockingQueue<String> peerEvents = new LinkedBlockingQueue<>();
    public RtcEngine peerRtc;
    public ActivityController<ChatActivity> lastScreen;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the first test class to run logs in. Later classes reuse me, peer and myToken.
        if (server == null) {
            server = StandInServer.shared();
            JsonObject a = login("13911110001");
            me = a.getAsJsonObject("voip_user").get("id").getAsLong();
            myToken = a.getAsJsonObject("user").get("token").getAsString();
            JsonObject p = login("13911110002");
            peer = p.getAsJsonObject("voip_user").get("id").getAsLong();
            // The peer's server nickname "peer" plus its id is what the missed-call dialog shows.
            StandInClient.post(server, "voip/updateUserInfo", "nickname=peer" + peer, p.getAsJsonObject("user").get("token").getAsString());
        }
    }

    private static JsonObject login(String mobile) throws Exception {
        // Log lines from before this point are ignored, so an older code for the same number is
        // not picked up.
        int since = server.log().size();
        StandInClient.post(server, "user/sendsms", "mobile=" + mobile);
        String code = StandInClient.awaitSms(server, mobile, since, null);
        String answer = StandInClient.post(server, "voip/mobileLogin", "mobile=" + mobile + "&captcha=" + code);
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("d");
    }

    /**
     * The app as after its login: session stored, a fresh AgoraManager for this test's
     * MyApplication (statics outlive a test), the shared signalling client logged out.
     */
    @Before
    public void setUpApp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every media source reports a length of 86,400,000 ms (24 h) and no preparation delay, so
        // sounds do not finish during a test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
        // Logs the shared client out and waits, so that its callbacks cannot reach the manager
        // built below.
        AgoraAPI.getInstance(app, "").logout();
        AgoraAPIOnlySignal.waitForCallbacks();
        // Clears the singleton and its key, so getInstance builds a new manager tied to this
        // test's MyApplication.
        setStatic("manager", null);
        setStatic("mSignalingKey", null);
        AgoraManager.getInstance().init(app);
        PreferencesUtils.putString(app, "def", "LOGINTOKEN", myToken);
        SPUtils.setVoipID(me);
        SPUtils.setUserName("me");
    }

    /** The app logged in to signalling as after its start. */
    public void appOnline() throws Exception {
        AgoraManager.getInstance().login(app);
        until("signalling login", () -> AgoraManager.getInstance().isLogin());
    }

    /**
     * Whether the push-notify request for the channel went out since server log line since: to the
     * server, or queued in the core while no core session is open.
     */
    @SuppressWarnings("unchecked")
    public static boolean pushRequested(String channel, int since) throws Exception {
        List<String> log = server.log();
        // Only log lines from since on are searched.
        if (log.subList(since, log.size()).stream().anyMatch(l -> l.contains("pushNotify") && l.contains(channel))) {
            return true;
        }
        Field f = CoreProcessCenter.class.getDeclaredField("mRequestEntityNotProcessed");
        f.setAccessible(true);
        // Iterates a copy, so the core changing the list during the scan cannot cause a
        // ConcurrentModificationException.
        for (RequestEntity r : new ArrayList<>((List<RequestEntity>) f.get(LoginUserManager.getInstance().getCorePC()))) {
            if (r.getRequestId() == 41010 && channel.equals(r.getmRequestParam().getString("channel"))) {
                return true;
            }
        }
        return false;
    }

    public static void setStatic(String name, Object value) throws Exception {
        // Reaches only AgoraManager's static fields. Instance fields would fail with a null
        // target.
        Field f = AgoraManager.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The peer's signalling client, logged in as the peer account. */
    public void peerOnline() throws Exception {
        peerSignal = signalling("" + peer, peerEvents);
    }

    /** A signalling client logged in as account whose callbacks go to events as "name arg1 arg2 ...". */
    public AgoraAPIOnlySignal signalling(String account, BlockingQueue<String> events) throws Exception {
        AgoraAPIOnlySignal client = new AgoraAPIOnlySignal(app, "");
        client.callbackSet((IAgoraAPI.ICallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IAgoraAPI.ICallBack.class}, (proxy, m, args) -> {
                    StringBuilder s = new StringBuilder(m.getName());
                    for (Object o : args == null ? new Object[0] : args) {
                        s.append(' ').append(o instanceof Object[] ? Arrays.toString((Object[]) o) : o);
                    }
                    events.add(s.toString());
                    return null;
                }));
        client.login("", account, "key", 0, null);
        // Returns only after the login is confirmed, so later calls act on a logged-in client.
        await(events, "onLoginSuccess");
        return client;
    }

    /** The peer's engine, joined to the channel as the peer's uid. */
    public void peerJoins(String channel) throws Exception {
        peerRtc = RtcEngine.create(app, "", new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                peerEvents.add("rtc onUserJoined " + uid);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                peerEvents.add("rtc onUserOffline " + uid);
            }

            @Override
            public void onUserMuteVideo(int uid, boolean muted) {
                peerEvents.add("rtc onUserMuteVideo " + uid + " " + muted);
            }

            @Override
            public void onUserMuteAudio(int uid, boolean muted) {
                peerEvents.add("rtc onUserMuteAudio " + uid + " " + muted);
            }
        });
        peerRtc.enableVideo();
        // The uid is the peer id cast to int, so it only matches the id while the id fits in an
        // int.
        peerRtc.joinChannel(null, channel, null, (int) peer);
    }

    @After
    public void tearDownPeer() throws Exception {
        // Leaving and logging out come first, and the waits then let their callbacks finish before
        // the next test starts.
        if (peerRtc != null) {
            peerRtc.leaveChannel();
        }
        if (peerSignal != null) {
            peerSignal.logout();
        }
        AgoraAPIOnlySignal.waitForCallbacks();
        RtcEngine.waitForCallbacks();
    }

    /** Runs the main looper until the first event starting with prefix can be taken from events (10 s at most). */
    public static String await(BlockingQueue<String> events, String prefix) throws Exception {
        // 100 tries of 100 ms give about 10 s, plus the time spent idling the looper.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String e : events) {
                // Removes only the one matching event. Iterating the queue stays valid while
                // callback threads add to it.
                if (e.startsWith(prefix) && events.remove(e)) {
                    return e;
                }
            }
            Thread.sleep(100);
        }
        // fail throws, so this line is never reached.
        fail("no " + prefix + " in " + events);
        return null;
    }

    /** Runs the main looper until check holds (10 s at most). */
    public static void until(String what, java.util.concurrent.Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.call()) {
                return;
            }
            Thread.sleep(100);
        }
        fail(what);
    }

    /** Waits for both stand-ins' callback threads, then runs the main looper. */
    public static void settle() throws Exception {
        // Three rounds, because a callback run on the main looper can cause further callbacks.
        for (int i = 0; i < 3; i++) {
            AgoraAPIOnlySignal.waitForCallbacks();
            RtcEngine.waitForCallbacks();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the call screen the app has just started. */
    public ActivityController<ChatActivity> callScreen() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the permission check
        return lastScreen = c;
    }

    /** The peer calls on channel; the app rings and its call screen opens. */
    public ChatActivity incoming(String channel) throws Exception {
        peerSignal.channelInviteUser2(channel, "" + me, "{\"uid\":\"" + peer + "\",\"nickname\":\"peer\",\"multiple\":0}");
        until("ringing", () -> AgoraManager.getInstance().isInWaiting());
        settle();
        ChatActivity screen = callScreen().get();
        // The accept button shows only on a ringing incoming call.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.voip_accept).getVisibility());
        return screen;
    }

    /** The app accepts the call on its screen and the peer joins: connected. */
    public void accept(ChatActivity screen, String channel) throws Exception {
        screen.findViewById(R.id.voip_accept_icon).performClick();
        // The peer must see the accept before its engine joins the channel.
        await(peerEvents, "onInviteAcceptedByPeer " + channel);
        peerJoins(channel);
        await(peerEvents, "rtc onUserJoined " + me);
        until("connected", () -> AgoraManager.getInstance().isInSession());
    }

    /** The call record the app stored for the channel, or null. */
    public static Map<String, Object> record(String channel) {
        List<Map<String, Object>> rows = SQLiteDbUtil.getSQLiteDbUtil().rawQuery("select * from CallLogBean where channelId = '" + channel + "'");
        // When there are several rows, the last one is used.
        return rows == null || rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /**
     * Drops the records of channel: the database outlives a test, and an outgoing call's channel
     * is the callee's id and the second, so an earlier test's call in the same second had this name.
     */
    public static void forgetRecords(String channel) {
        SQLiteDbUtil.getSQLiteDbUtil().delete(CallLogBean.class, "channelId = '" + channel + "'");
    }
}
