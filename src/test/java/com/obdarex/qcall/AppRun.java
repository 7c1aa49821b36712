package com.obdarex.qcall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/** What the tests share: running the main looper while the app's HTTP answers come in, finding views by id name, a stored session. */
public class AppRun {
    /** Runs the main looper (and its clock) until the condition holds, up to 10 s. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            // idleFor also moves the looper clock forward 100 ms, so delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            // A real sleep lets the HTTP threads answer.
            Thread.sleep(100);
        }
        // 100 rounds of 100 ms plus 100 ms, so about 10 s in total.
        throw new AssertionError("timed out");
    }

    /** The next activity the app started, waiting for it. */
    public static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static View find(Activity activity, String id) {
        // Looks the view up by its id name, so the caller needs no R field.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** A session as the login screen stores it. */
    public static void storeSession(String token, String name) {
        SPUtils.setString("token", token);
        // The token goes into two stores, as the login screen does; the app reads both.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "def", "LOGINTOKEN", token);
        SPUtils.setUserName(name);
    }
}
