package com.obdarex.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app on Robolectric as a phone does. It starts the stand-in server, lets
 * Robolectric create MyApplication from the manifest, starts the launcher activity and runs the main
 * looper, following each activity the app starts; each screen it reaches is printed (activity and
 * visible texts) and saved as target/screens/NN-Activity.png. With -Dstart.mobile=NUMBER it also
 * binds that number as a device would (giving it a nickname and one contact) and logs in with it on the login screen, taking the code
 * from the SMS the server logs. With -Dstart.device=HWID it runs the device build (a QLove device
 * with that ro.boot.hwid and its services, see Device) whose account holds the bound number.
 * Run: mvn -q test -Dtest=AppStart [-Dstart.mobile=13800000000] [-Dstart.device=3]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {
    static StandInServer server;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private int shots;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String mobile = System.getProperty("start.mobile");
        if (mobile != null) {
            StandInClient.bindAsDevice(server, mobile);
            // The account as its device left it: a nickname and one contact.
            String token = StandInClient.logIn(server, mobile).getAsJsonObject("user").get("token").getAsString();
            StandInClient.post(server, "voip/updateUserInfo", "nickname=妈妈", token);
            StandInClient.addContact(server, token, "13900000001", "小明");
        }
        String hwid = System.getProperty("start.device");
        if (hwid != null) {
            // A QLove device; its account holds the bound number, if any.
            Device.install(hwid);
            Device.account(mobile == null ? "" : mobile);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
        for (int second = 0; second < 20; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            follow();
            Activity top = screens.get(screens.size() - 1).get();
            if (mobile != null && top.getClass().getSimpleName().equals("LoginActivity")) {
                logIn(top, mobile);
                mobile = null;
            }
        }
    }

    private void logIn(Activity login, String mobile) throws Exception {
        ((EditText) find(login, "et_phone_number")).setText(mobile);
        int since = server.log().size();
        find(login, "tv_verification").performClick();
        String code = StandInClient.awaitSms(server, mobile, since, this::idle);
        ((EditText) find(login, "et_verification")).setText(code);
        find(login, "btn_login").performClick();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private View find(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** Opens every activity the app has started since the last look; a finished one is taken through its destroy. */
    private void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            open(next);
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                screens.remove(c);
            }
        }
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The activity below stays resumed. On Android it would be paused, and later stopped, as
        // this one comes to the front.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        Activity activity = screen.get();
        screens.add(screen);
        for (int i = 0; i < 5; i++) {
            idle();
            Thread.sleep(100);
        }
        show(activity);
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("[screen] " + activity.getClass().getSimpleName() + " " + texts);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), into);
            }
        }
    }
}
