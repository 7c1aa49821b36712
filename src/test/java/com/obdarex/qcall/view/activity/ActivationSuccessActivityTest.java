/*
 * Exercises the first-login profile step against the shared server. Logging in with a number that
 * has no nickname lands on ActivationSuccessActivity, where an avatar and a nickname must be set
 * before MainActivity opens. The first test checks that the server keeps the nickname and that the
 * avatar downloads byte for byte as the picked file. The second test runs the local nickname
 * checks and then a name another user already holds; that refusal must leave the user on the
 * screen with an empty nickname on the server.
 */
package com.obdarex.qcall.view.activity;

import static com.obdarex.qcall.view.activity.ProfileTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obdarex.qcall.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A user with no nickname picks an avatar and a nickname after login, then reaches Main. */
@RunWith(RobolectricTestRunner.class)
public class ActivationSuccessActivityTest {
    /**
     * The server is shared by every test class, so users created earlier persist; each test here
     * uses numbers of its own.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    @Test
    public void newUserSetsAvatarAndNicknameThenMain() throws Exception {
        Activity activation = logIn("13800050001");
        assertTrue(activation instanceof ActivationSuccessActivity);
        pickAvatar(activation, R.id.avatar_view);
        // The upload answer arrives from another thread, so the test polls the main looper until
        // the success toast shows instead of checking right after the pick.
        await(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activation.findViewById(R.id.et_nick_name)).setText("张小明");
        click(activation, R.id.tv_next);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());

        JsonObject user = call("voip/userInfo", null).getAsJsonObject("user");
        assertEquals("张小明", user.get("nickname").getAsString());
        // pickAvatar wrote this PNG into the cache directory; comparing bytes with the download
        // shows the server stored the picked file unchanged.
        byte[] picked = Files.readAllBytes(new File(activation.getCacheDir(), "avatar.png").toPath());
        assertArrayEquals(picked, download(user.get("avatar").getAsString()));
    }

    @Test
    public void nicknameRulesAndTakenNickname() throws Exception {
        user("13800050002", "王大锤");
        Activity activation = logIn("13800050003");
        EditText name = activation.findViewById(R.id.et_nick_name);
        // Each pair holds an input and the toast it must raise: empty, Latin letters, one
        // character below the 2-8 range, and nine characters above it.
        String[][] cases = {{"", "昵称不能为空"}, {"abc", "必须全是中文"}, {"张", "昵称长度需要保持在2-8之间"},
                {"一二三四五六七八九", "昵称长度需要保持在2-8之间"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            click(activation, R.id.btn_next);
            // These checks answer at once, without a server call, so the latest toast is read
            // right after the click with no waiting.
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        name.setText("王大锤");
        click(activation, R.id.tv_next);
        await(() -> "昵称重复".equals(ShadowToast.getTextOfLatestToast()));
        // The duplicate refusal must not move on, so no activity has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The server still holds the empty nickname the new user started with.
        assertEquals("", call("voip/userInfo", null).getAsJsonObject("user").get("nickname").getAsString());
    }
}
