/*
 * Covers the profile screen opened from Main. One test changes the avatar and the nickname and
 * checks that the server and the stored values agree with the screen. Another logs out and expects
 * LoginActivity, an invalid token and an emptied call log. The last two open the environment
 * dialog through taps on the version row: one stores the chosen environment and logs out, and one
 * checks that the taps must fall within the time window. Results of started screens are handed
 * back by hand, and each test uses its own numbers on the shared server.
 */
package com.obdarex.qcall.view.activity;

import static com.obdarex.qcall.view.activity.ProfileTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.utils.SharePrefManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The profile screen, changing avatar and nickname, logging out, switching the environment. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    /** Logs in as a user with a nickname and opens the profile from Main. */
    static Activity openProfile(String mobile, String nickname) throws Exception {
        user(mobile, nickname);
        Activity main = logIn(mobile);
        click(main, R.id.ll_personal_info);
        Activity profile = open(awaitStarted());
        // The nickname is loaded from the server after the screen opens, so the helper waits until
        // it is shown before returning.
        await(() -> nickname.equals(text(profile, R.id.tv_nick_name)));
        return profile;
    }

    /** Taps the version row; the looper clock starts near 0, so it is first moved past the window, as a device's uptime is. */
    static void tapVersion(Activity profile, int times) throws Exception {
        // The clock is moved forward only while uptime is below three seconds, so later calls
        // leave it alone and taps in one test keep their spacing.
        if (SystemClock.uptimeMillis() < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        for (int i = 0; i < times; i++) {
            click(profile, R.id.rl_version_code);
        }
    }

    @Test
    public void showsProfileAndChangesAvatarAndNickname() throws Exception {
        user("13800050032", "郑十一");
        Activity profile = openProfile("13800050031", "吴小九");
        assertEquals("13800050031", text(profile, R.id.tv_account));
        // The shown version name is 1.0.
        assertEquals("1.0", text(profile, R.id.tv_version_code));

        pickAvatar(profile, R.id.rl_avatar);
        await(() -> "头像更改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = call("voip/userInfo", null).getAsJsonObject("user").get("avatar").getAsString();
        // The stored head image URL is the one the server now returns for the user.
        assertEquals(SPUtils.getUserHeadImg(), avatar);
        assertArrayEquals(Files.readAllBytes(new File(profile.getCacheDir(), "avatar.png").toPath()), download(avatar));

        click(profile, R.id.rl_nick_name);
        // The request intent is kept so the rename screen's result can be delivered back to this
        // exact request.
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        Activity rename = open(awaitStarted());
        EditText name = rename.findViewById(R.id.et_nick_name);
        assertEquals("吴小九", name.getText().toString());
        name.setText("吴a");
        click(rename, R.id.tv_right_action);
        // A name with a Latin letter fails the local check, which answers at once.
        assertEquals("必须全是中文", ShadowToast.getTextOfLatestToast());
        name.setText("郑十一");
        click(rename, R.id.tv_right_action);
        // A name held by the other user created above passes the local checks but is refused by
        // the server, so the test waits for that toast.
        await(() -> "昵称重复".equals(ShadowToast.getTextOfLatestToast()));
        name.setText("吴十");
        click(rename, R.id.tv_right_action);
        await(rename::isFinishing);
        // The result is passed from the rename screen to the profile by hand, after which the new
        // nickname is shown.
        shadowOf(profile).receiveResult(request, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        idle();
        assertEquals("吴十", text(profile, R.id.tv_nick_name));
        assertEquals("吴十", call("voip/userInfo", null).getAsJsonObject("user").get("nickname").getAsString());
    }

    @Test
    public void logOutEndsSessionAndDropsCallLog() throws Exception {
        Activity profile = openProfile("13800050033", "冯十二");
        String token = MyApplication.getInstance().getLoginToken();
        // A call log row is inserted first, so logging out can be seen to delete it.
        SQLiteDbUtil.getSQLiteDbUtil().insert(new CallLogBean().setVoipId("1").setNickname("某人"));

        click(profile, R.id.rl_log_out);
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertEquals("", MyApplication.getInstance().getLoginToken());
        // The old token now gets an error code from the server, and call returns null for it.
        assertNull(call("voip/userInfo", token));
        assertTrue(SQLiteDbUtil.getSQLiteDbUtil().rawQuery("SELECT * FROM CallLogBean").isEmpty());
    }

    @Test
    public void choosingAnEnvironmentStoresItAndLogsOut() throws Exception {
        Activity profile = openProfile("13800050034", "陈十三");
        String token = MyApplication.getInstance().getLoginToken();
        tapVersion(profile, 5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("测试环境"));
        RecyclerView environments = dialog.findViewById(R.id.recycle_vesion_list);
        // Index 1 is the second row of the environment list; confirming it must store "test".
        environments.getChildAt(1).performClick();
        dialog.findViewById(R.id.btn_pos).performClick();
        // The choice is stored under environment_set; the default "online" would be returned had
        // nothing been stored.
        assertEquals("test", SharePrefManager.getString("environment_set", "online"));
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Switching environments also ends the session, so the old token is rejected.
        assertNull(call("voip/userInfo", token));
    }

    @Test
    public void dialogOpensOnlyOnFiveTapsWithinThreeSecondsAndKeepsTheShownChoice() throws Exception {
        Activity profile = openProfile("13800050035", "褚十四");
        // "test" is stored first and confirming without choosing a row must keep it, so the dialog
        // starts on the stored choice.
        SharePrefManager.putString("environment_set", "test");
        tapVersion(profile, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tapVersion(profile, 1);
        assertNull(ShadowDialog.getLatestDialog());
        tapVersion(profile, 3);
        assertNull(ShadowDialog.getLatestDialog());
        tapVersion(profile, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals("test", SharePrefManager.getString("environment_set", "online"));
        // Confirming closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
