package com.obdarex.qcall.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdarex.qcall.R;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.StandInClient;
import com.obdarex.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What the profile and contact tests share: logging in on the login screen, following screens, the server's answers. */
class ProfileTestSupport {
    /**
     * The server is shared across test classes, so earlier state remains.
     */
    static StandInServer server() throws Exception {
        return StandInServer.shared();
    }

    /** Binds the number as a device would, logs in with it on LoginActivity and opens the screen the app goes to. */
    static Activity logIn(String mobile) throws Exception {
        StandInServer server = server();
        StandInClient.bindAsDevice(server, mobile);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(mobile);
        // Only SMS after this point count, so an older code for the same number is not picked up.
        int since = server.log().size();
        click(login, R.id.tv_verification);
        String code = StandInClient.awaitSms(server, mobile, since, ProfileTestSupport::idle);
        ((EditText) login.findViewById(R.id.et_verification)).setText(code);
        click(login, R.id.btn_login);
        // Follows the screen the login starts, built with its intent.
        return open(awaitStarted());
    }

    /** Another user, set up through the server's API as its own app would: bound, logged in, nickname set; returns its token. */
    static String user(String mobile, String nickname) throws Exception {
        StandInServer server = server();
        StandInClient.bindAsDevice(server, mobile);
        int since = server.log().size();
        StandInClient.post(server, "user/sendsms", "mobile=" + mobile);
        // The code is read back from the server's SMS log, as the other user's app would receive
        // it.
        String login = StandInClient.post(server, "voip/mobileLogin", "mobile=" + mobile + "&captcha=" + StandInClient.awaitSms(server, mobile, since, null));
        String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("d").getAsJsonObject("user").get("token").getAsString();
        // Nicknames are Chinese, so they are URL-encoded into the query.
        call("voip/updateUserInfo?nickname=" + URLEncoder.encode(nickname, "UTF-8"), token);
        return token;
    }

    /** POSTs to the server with a token (the app's when null) and returns the envelope's d (null on an error code). */
    static JsonObject call(String pathAndQuery, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + server().address() + "/" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        // The token header falls back to the app's current login token, which is "" after logout.
        c.setRequestProperty("token", token != null ? token : MyApplication.getInstance().getLoginToken());
        // getInputStream throws on an HTTP error status, so an error code only yields null when it
        // comes inside a 2xx envelope.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("d");
        }
    }

    static Activity open(Intent intent) throws Exception {
        // The target class is read from the intent's component name, so any screen the app starts
        // can be opened.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity the app starts, waiting up to 10 s. */
    static Intent awaitStarted() throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from io threads), up to 10 s. */
    static void await(Callable<Boolean> condition) throws Exception {
        // 100 rounds of 100 ms looper time and 100 ms real sleep, about 10 s of real time in all.
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("timed out");
    }

    /**
     * Taps a view and runs the main looper. ButterKnife ignores taps until a posted runnable runs
     * again (a static flag), so a test that ended right after a tap leaves it off: it is set back.
     */
    static void click(Activity activity, int id) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null receiver.
        enabled.setBoolean(null, true);
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the avatar row and picks a small PNG from the system picker it opens. */
    static void pickAvatar(Activity activity, int avatarRow) throws Exception {
        click(activity, avatarRow);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is also queued as a plain start; it is taken out here so awaitStarted does
        // not return it.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 bitmap; PNG is lossless, so the quality 100 is ignored.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The texts shown under a view (visible views only). */
    static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                into.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    into.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return into;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Advances the looper's clock by 100 ms and runs what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
