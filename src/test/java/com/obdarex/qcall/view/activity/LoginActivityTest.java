/*
 * Drives LoginActivity through phone and SMS-code login against the shared server. The number is
 * first bound as a device and given a nickname through the API, so a good code leads to Main. That
 * first test then checks the session the app stores: token, mobile, user name and VoIP id. The
 * refusals, for an empty or short number, an unbound number and a wrong code, are read from the
 * toasts they raise, and none of them stores a token or closes the screen.
 */
package com.obdarex.qcall.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obdarex.qcall.AppRun;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.standin.StandInClient;
import com.obdarex.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Phone login with the SMS code; the refusals with the code's own messages. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Set once per class and used by both tests to bind numbers, read the SMS log and ask for
     * tokens.
     */
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.shared();
    }

    private static void type(LoginActivity login, String id, String text) {
        ((EditText) AppRun.find(login, id)).setText(text);
    }

    /** Clicks and waits for the toast (a new one, when one is shown already). */
    private static String toastAfterClick(LoginActivity login, String id) throws Exception {
        // Counting shown toasts before the click tells a new toast from an older one with the same
        // text, which comparing texts alone could not.
        final int shown = ShadowToast.shownToastCount();
        AppRun.find(login, id).performClick();
        AppRun.until(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theLoggedCodeLogsInStoresTheSessionAndOpensMain() throws Exception {
        String mobile = "13800000201";
        // Binding, logging in through the API and setting a nickname make this a named user, so
        // the app's own login goes to Main instead of the activation screen.
        StandInClient.bindAsDevice(server, mobile);
        String deviceToken = StandInClient.logIn(server, mobile).getAsJsonObject("user").get("token").getAsString();
        StandInClient.post(server, "voip/updateUserInfo", "nickname=奶奶", deviceToken);

        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        type(login, "et_phone_number", mobile);
        // The current log size marks where to start, so awaitSms returns only a code sent after
        // this click.
        int since = server.log().size();
        assertEquals("验证码发送成功", toastAfterClick(login, "tv_verification"));
        TextView getCode = (TextView) AppRun.find(login, "tv_verification");
        // After a sent code, the button is disabled and shows a resend countdown text.
        assertEquals(false, getCode.isEnabled());
        assertEquals(true, getCode.getText().toString().startsWith("重新获取"));
        type(login, "et_verification", StandInClient.awaitSms(server, mobile, since, null));
        AppRun.find(login, "btn_login").performClick();

        Intent next = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String token = MyApplication.getInstance().getLoginToken();
        assertEquals(token, SPUtils.getString("token", ""));
        // Only the length is compared, so the app's token has the same form as one the API issues.
        assertEquals(deviceToken.length(), token.length());
        assertEquals(mobile, SPUtils.getMobile());
        assertEquals("奶奶", SPUtils.getUserName());
        // The stored VoIP id is the id the server reports under voip_user for this number.
        assertEquals(StandInClient.logIn(server, mobile).getAsJsonObject("voip_user").get("id").getAsLong(), SPUtils.getVoipID());

        // Android destroys the finished screen; the code's countdown runs on without it
        assertEquals(true, login.isFinishing());
        screen.pause().stop().destroy();
        // Moving the clock 61 seconds runs the timer callbacks due in that span while the screen
        // is destroyed, all within this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void aWrongCodeABadNumberAndAnUnboundNumberAreRefused() throws Exception {
        String mobile = "13800000202";
        StandInClient.bindAsDevice(server, mobile);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no number typed, asking for a code is refused with the combined number-and-code
        // message.
        assertEquals("请先输入正确的手机号码和验证码", toastAfterClick(login, "tv_verification"));
        type(login, "et_phone_number", "1380000");
        // Seven digits are also refused with the same message.
        assertEquals("请先输入正确的手机号码和验证码", toastAfterClick(login, "tv_verification"));
        type(login, "et_phone_number", "13800000203");
        // A well-formed number that was never bound as a device is refused with its own message.
        assertEquals("请先绑定亲见设备", toastAfterClick(login, "tv_verification"));

        type(login, "et_phone_number", mobile);
        type(login, "et_verification", "12345");
        // The number is bound, so this refusal comes from the five-digit code that was never sent.
        assertEquals("输入的验证码不正确", toastAfterClick(login, "btn_login"));
        assertEquals("", MyApplication.getInstance().getLoginToken());
        // After the refusal no token is stored and the login screen stays open.
        assertEquals(false, login.isFinishing());
    }
}
