/*
 * Runs the app's device-mode start-up against a shared server. Before each test a device identity
 * is installed with hwid "3". A test then sets the device account, starts `SplashActivity`,
 * follows the activity it launches with `awaitStart`, and counts matching requests in the server
 * log with `requests`. The server and its log persist across tests, so each test uses a fresh
 * random number and counts only lines that carry it. `boundMobile` registers a number on the
 * server first, and `loggedIn` writes the preferences a device login leaves, so a test can start
 * past the login screen.
 */
package com.obdarex.qcall.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.obdarex.qcall.AppRun;
import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.QueryAccountBean;
import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.utils.DataProviderUtil;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.standin.Device;
import com.obdarex.standin.StandInClient;
import com.obdarex.standin.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

/** The device build (a QLove device, hwid 3): start-up login, binding the number, home and unbind. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBuildTest {
    /**
     * The action the app receives bind changes on; the extra `bind_status` set to false unbinds
     * and set to true keeps the account.
     */
    private static final String BIND_STATUS = "obdarex.com.aicore.action.txsdk.bind_status";
    /**
     * Shared by every test in the class; its log keeps growing, which is why `requests` filters on
     * the number.
     */
    private static StandInServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.shared();
    }

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so every test sees the device identity.
        Device.install("3");
    }

    @Test
    public void startUpLogsInWithTheDevicesNumber() throws Exception {
        // The number is bound on the server first, so the device login is accepted.
        String mobile = boundMobile();
        Device.account(mobile);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(ActivationSuccessActivity.class.getName(), awaitStart().getComponent().getClassName());
        // There is exactly one device login for this number, and splash made it.
        assertEquals(1, requests("voip/deviceLogin", "mobile=" + mobile));
        assertEquals(mobile, SPUtils.getMobile());
    }

    @Test
    public void aNumberTheServerRefusesOpensTheLoginScreen() throws Exception {
        // This number was never bound, so the server refuses the device login and splash falls
        // back to the login screen.
        String mobile = newMobile();
        Device.account(mobile);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), awaitStart().getComponent().getClassName());
        assertEquals(1, requests("voip/deviceLogin", "mobile=" + mobile));
    }

    @Test
    public void loginBindsTheNumberWithTheDevicesTinyId() throws Exception {
        String mobile = newMobile();
        // An empty account gives splash no number to log in with.
        Device.account("");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The login screen is built from the intent splash started, so it receives the same
        // extras.
        Activity login = Robolectric.buildActivity(LoginActivity.class, awaitStart()).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(mobile);
        // Only log lines after this index are searched for the code.
        int since = server.log().size();
        login.findViewById(R.id.tv_verification).performClick();
        String code = StandInClient.awaitSms(server, mobile, since, this::idle);
        ((EditText) login.findViewById(R.id.et_verification)).setText(code + "1"); // mistyped
        // Baseline count, so the wait below ends on the new toast and not on an older one.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btn_login).performClick();
        AppRun.until(() -> ShadowToast.shownToastCount() > toasts);
        // The toast text the app shows when the code is wrong.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_verification)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(ActivationSuccessActivity.class.getName(), awaitStart().getComponent().getClassName());
        // The account provider returns JSON, which maps onto `QueryAccountBean`; after login its
        // `user.mobile` holds the number.
        assertEquals(mobile, new Gson().fromJson(DataProviderUtil.queryAccountData(app), QueryAccountBean.class).user.mobile);
        // The code request carries the device's tiny id along with the number, and only one such
        // request was made.
        assertEquals(1, requests("user/sendsms", "tinyid=" + Device.TINY_ID, "mobile=" + mobile));
        // Only one matching device login is logged, even though the login button was clicked
        // twice.
        assertEquals(1, requests("voip/deviceLogin", "mobile=" + mobile));
    }

    @Test
    public void homeButtonGoesHomeAndUnbindClearsTheAccount() throws Exception {
        // The preferences already say logged in, so `MainActivity` starts without going through
        // login.
        loggedIn(boundMobile());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_home).performClick();
        assertTrue(awaitStart().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
        // The call log table exists while an account is logged in; the unbind below must drop it.
        assertEquals(1, callLogTables());

        app.sendBroadcast(new Intent(BIND_STATUS).putExtra("bind_status", false));
        // The broadcast is delivered on the main looper, so the looper must run before the effects
        // are checked.
        idle();
        assertEquals("", SPUtils.getMobile());
        // The token saved under "def"/"LOGINTOKEN" by `loggedIn` must be cleared along with the
        // mobile.
        assertEquals("", PreferencesUtils.getString(app, "def", "LOGINTOKEN", ""));
        assertEquals(0, callLogTables());
    }

    @Test
    public void aChangedNumberLogsInAgainOnce() throws Exception {
        String mobile = boundMobile();
        // Two different bound numbers: the preferences hold the second and the device account
        // holds the first, so splash sees a changed number.
        loggedIn(boundMobile());
        Device.account(mobile);
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitStart();
        // The first start replaced the stored number with the device's number.
        assertEquals(mobile, SPUtils.getMobile());
        // The stored number now matches the device's, so a second start must not log in again; the
        // count below stays at 1.
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitStart();
        assertEquals(1, requests("voip/deviceLogin", "mobile=" + mobile));
    }

    @Test
    public void bindStatusTrueKeepsTheAccount() throws Exception {
        String mobile = boundMobile();
        loggedIn(mobile);
        app.sendBroadcast(new Intent(BIND_STATUS).putExtra("bind_status", true));
        idle();
        assertEquals(mobile, SPUtils.getMobile());
        assertEquals(1, callLogTables());
    }

    private static String newMobile() {
        // Appends a random number padded to 8 digits, giving 11 digits in all; for example, 4521
        // becomes "13900004521".
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    private static String boundMobile() throws Exception {
        String mobile = newMobile();
        StandInClient.bindAsDevice(server, mobile);
        return mobile;
    }

    /** The state a device login leaves: the number, a token the server knows, the user's name. */
    private void loggedIn(String mobile) throws Exception {
        // This logs in as a device directly with type 2 and reads the token at `d.user.token` in
        // the JSON answer.
        String answer = StandInClient.post(server, "voip/deviceLogin", "mobile=" + mobile + "&type=2");
        String token = new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("d").getAsJsonObject("user").get("token").getAsString();
        SPUtils.setMobile(mobile);
        // The token is written to both stores, `SPUtils` and the "def" preferences; the unbind
        // test checks that the second is cleared.
        SPUtils.setString("token", token);
        PreferencesUtils.putString(app, "def", "LOGINTOKEN", token);
        SPUtils.setUserName("Device user");
    }

    private int requests(String path, String... params) {
        // Counts the logged POSTs to `path` that contain every param. Each param must be followed
        // by "," or "}", so "mobile=13900000001" does not match a line holding
        // "mobile=139000000012,".
        int n = 0;
        for (String line : server.log()) {
            // The trailing space stops a path from matching a longer path that starts with it.
            boolean all = line.startsWith("POST /" + path + " ");
            for (String param : params) {
                // With `&=`, a single missing param rules the line out.
                all &= line.contains(param + ",") || line.contains(param + "}");
            }
            n += all ? 1 : 0;
        }
        return n;
    }

    private static int callLogTables() {
        // `sqlite_master` has a row for the table only while it exists, so this returns 1 or 0.
        return SQLiteDbUtil.getSQLiteDbUtil().rawQuery("SELECT name FROM sqlite_master WHERE name = 'CallLogBean'").size();
    }

    private void idle() {
        // This advances the main looper's clock by 200 ms and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The next activity the app starts, running the main looper (and waiting for HTTP) up to 10 s. */
    private Intent awaitStart() throws InterruptedException {
        // 50 rounds, each with 200 ms of looper time and a 200 ms real sleep. The sleep gives
        // background HTTP threads time to answer, for about 10 s in all.
        for (int i = 0; i < 50; i++) {
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(200);
        }
        // No activity was started in all 50 rounds.
        throw new AssertionError("no activity started");
    }
}
