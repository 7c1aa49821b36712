/*
 * Checks that the core's socket session follows the login. Logging in on LoginActivity or directly
 * through LoginUserManager opens a session on the test server, and invalidating the token closes
 * it. A refused token gives one error event and one connection attempt until a fresh token is
 * supplied. Each test drives the app, then polls the server's log and session list with
 * CoreTesting.await.
 */
package com.obdarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obdarex.core.login.LoginCallBack;
import com.obdarex.core.login.ServerHttpResponseJoinEntity;
import com.obdarex.core.process.DataEventBus;
import com.obdarex.core.process.entity.ResponseCommonErrorEntity;
import com.obdarex.core.socket.SocketClientManager;
import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

import com.obdarex.core.httpconfig.HttpConfigManager;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.qcall.R;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.view.activity.LoginActivity;
import com.obdarex.standin.SocketListener;
import com.obdarex.standin.StandInClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The core's session follows the app's login. */
@RunWith(RobolectricTestRunner.class)
public class CoreSessionTest extends CoreTesting {
    @Before
    public void config() {
        // Runs before each test and waits for the server's config before anything logs in.
        CoreTesting.awaitConfig(server);
    }

    @Test
    public void loginOnTheLoginScreenStartsTheCoreAndLogoutEndsIt() throws Exception {
        String mobile = "13911110001";
        // A fixed ANDROID_ID lets the session's devid be checked as "phone-1" below.
        Settings.System.putString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
        StandInClient.bindAsDevice(server, mobile);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(mobile);
        // Records the log size so that awaitSms only looks at entries from the SMS request sent
        // next.
        int since = server.log().size();
        login.findViewById(R.id.tv_verification).performClick();
        ((EditText) login.findViewById(R.id.et_verification)).setText(StandInClient.awaitSms(server, mobile, since, CoreTesting::idle));
        login.findViewById(R.id.btn_login).performClick();

        CoreTesting.await("core login", () -> LoginUserManager.getInstance().isUserValid());
        long uid = LoginUserManager.getInstance().getLoginUid();
        // The session appears some time after the core logs in, so it is polled instead of checked
        // once.
        CoreTesting.await("socket session", () -> !server.core.socket.sessionsOf(uid).isEmpty());
        List<SocketListener.Session> sessions = server.core.socket.sessionsOf(uid);
        assertEquals("phone-1", sessions.get(0).devid);
        // The socket port in the core's config must equal the port the test server listens on.
        assertEquals(String.valueOf(server.core.socket.port()), HttpConfigManager.getInstance().getPort());
        // the app's start gave the core the device's identity, which its config request carries;
        // with no phone ids and only the placeholder Wi-Fi address, that is a generated id
        String deviceId = CoreLib.getInstance().getDeviceId();
        assertTrue(deviceId, deviceId.startsWith("UUID"));
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("POST /config/commons")
                && l.contains("clientVersion=1.0") && l.contains("deviceId=UUID")));

        // Invalidating the token should close the server session and reset the core's login uid to
        // 0.
        MyApplication.getInstance().invalidateToken();
        CoreTesting.await("session closed", () -> server.core.socket.sessionsOf(uid).isEmpty());
        assertEquals(0, LoginUserManager.getInstance().getLoginUid());
    }

    @Test
    public void theCoresOwnLoginOpensASession() throws Exception {
        String mobile = "13911110002";
        LoginUserManager core = LoginUserManager.getInstance();
        int since = server.log().size();
        // Requests the SMS code through the core itself rather than the login screen; the numeric
        // arguments are passed as they stand.
        core.sendSMS(1, 6, "86", mobile, false, false, new LoginCallBack());
        String code = StandInClient.awaitSms(server, mobile, since, CoreTesting::idle);
        // Searches only the log lines after since. The sendsms call must carry the core's device
        // id and a code parameter.
        assertTrue(server.log().subList(since, server.log().size()).stream().anyMatch(l -> l.startsWith("POST /user/sendsms")
                && l.contains("deviceId=" + CoreLib.getInstance().getDeviceId()) && l.contains("code=")));
        final ServerHttpResponseBaseEntity[] joined = new ServerHttpResponseBaseEntity[1];
        core.join("86", mobile, code, false, new LoginCallBack() {
            @Override
            public void join(Boolean ok, ServerHttpResponseBaseEntity entity) {
                joined[0] = entity;
            }
        });
        CoreTesting.await("joined", () -> joined[0] != null);
        ServerHttpResponseJoinEntity join = (ServerHttpResponseJoinEntity) joined[0];
        // Builds the local login record by hand from the join reply and marks it as logged in;
        // userLogined then starts the core's session.
        LoginUserManager.LocalLoginUserInfo info = new LoginUserManager.LocalLoginUserInfo();
        info.mUid = join.getUid();
        info.mToken = join.getToken();
        info.mDevId = "phone-2";
        info.mCurpage = LoginUserManager.PAGE_LOGINED;
        core.login(info);
        core.getCorePC().userLogined();
        CoreTesting.await("socket session", () -> !server.core.socket.sessionsOf(join.getUid()).isEmpty());
    }

    /** A refused token: the error goes out on DataEventBus and no reconnect follows until the token is renewed. */
    @Test
    public void aRefusedTokenStopsReconnectsUntilTheTokenIsRenewed() throws Exception {
        String mobile = "13911110003";
        JsonObject d = StandInClient.logIn(server, mobile);
        long uid = d.getAsJsonObject("voip_user").get("id").getAsLong();
        Errors errors = new Errors();
        DataEventBus.getEventBus().register(errors);
        // Saves a token the server refuses under this uid before the voip id is set, after which a
        // refused-token error is expected on the bus.
        PreferencesUtils.putString(MyApplication.getInstance(), "def", "LOGINTOKEN", "stale-" + uid);
        SPUtils.setVoipID(uid);
        CoreTesting.await("error", () -> !errors.got.isEmpty());
        // The four-second pause leaves time for any reconnect, yet the log must still show exactly
        // one refused CONNECT.
        Thread.sleep(4000);
        assertEquals(1, Collections.frequency(server.log(), "socket CONNECT refused token stale-" + uid + " devid null"));

        // Puts in the real token from the log-in reply; tokenInvalided should then bring the
        // reconnect that succeeds.
        LoginUserManager.getInstance().getLoginUserInfo().mToken = d.getAsJsonObject("user").get("token").getAsString();
        SocketClientManager.getInstance(MyApplication.getInstance()).tokenInvalided();
        CoreTesting.await("socket session", () -> !server.core.socket.sessionsOf(uid).isEmpty());
        DataEventBus.getEventBus().unregister(errors);
    }

    /**
     * Collects ResponseCommonErrorEntity events. The copy-on-write list lets the test thread read
     * while events are added from other threads.
     */
    public static class Errors {
        final List<ResponseCommonErrorEntity> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(ResponseCommonErrorEntity error) {
            got.add(error);
        }
    }
}
