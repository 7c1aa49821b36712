package com.obdarex.core;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.obdarex.core.httpconfig.HttpConfigManager;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.interfaces.IRequestProcessCallback;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.standin.StandInClient;
import com.obdarex.standin.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** What the core tests share (extended by them: the shared server, the core's logout after each test): waiting while the main looper runs, a login stored as the app stores it, a callback that keeps what it gets. */
public class CoreTesting {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // One server instance serves every test class. Each test logs in with its own number and
        // group ids, so data left by earlier tests does not collide.
        server = StandInServer.shared();
    }

    @After
    public void logout() {
        // Joining with 0 ends the session of the previous test, so the next test's login starts
        // the core fresh.
        MyApplication.getInstance().joinCore(0);
    }

    public static void idle() {
        // Runs tasks posted to the main looper as if 100 ms had passed. The real sleep then lets
        // the server and socket threads answer before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void await(String what, BooleanSupplier done) {
        // 150 rounds allow 150 × 50 ms = 7.5 s of real sleep and 15 s of looper time before the
        // test fails.
        for (int i = 0; i < 150; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            idle();
        }
        fail("timed out: " + what);
    }

    /** The core's server config (fetched at the app's start) names the server's socket; a fetch is started while it does not. */
    public static void awaitConfig(StandInServer server) {
        String port = String.valueOf(server.core.socket.port());
        await("config", () -> {
            // The fetch is restarted on every poll because the config fetched at app start may
            // predate the server and name another port.
            HttpConfigManager.getInstance().initUrlInfo();
            return port.equals(HttpConfigManager.getInstance().getPort());
        });
    }

    /** Logs the number in on the server and stores the login as the app's login paths do; the core joins and its socket session opens. */
    public static long login(StandInServer server, String mobile) throws Exception {
        awaitConfig(server);
        JsonObject d = StandInClient.logIn(server, mobile);
        long uid = d.getAsJsonObject("voip_user").get("id").getAsLong();
        PreferencesUtils.putString(MyApplication.getInstance(), "def", "LOGINTOKEN", d.getAsJsonObject("user").get("token").getAsString());
        SPUtils.setVoipID(uid);
        // Core requests go over the socket, so nothing is sent until the server holds a session
        // for this uid.
        await("socket session of " + uid, () -> !server.core.socket.sessionsOf(uid).isEmpty());
        return uid;
    }

    /** A view callback keeping every response; registered for the given event ids on the core. */
    public static class Responses implements IRequestProcessCallback {
        /**
         * Responses may be added from core threads while the test thread iterates or clears the
         * list, which a plain list would not tolerate.
         */
        public final List<ResponseEntity> got = new CopyOnWriteArrayList<>();

        public Responses(int... eventIds) {
            for (int id : eventIds) {
                LoginUserManager.getInstance().getCorePC().registerViewResponse(id, this);
            }
        }

        @Override
        public void requestResponse(ResponseEntity response) {
            got.add(response);
        }

        public <T extends ResponseEntity> T await(Class<T> type) {
            CoreTesting.await(type.getSimpleName(), () -> find(type) != null);
            // Returns the earliest response of the type. Tests clear got to reach a later one.
            return find(type);
        }

        private <T extends ResponseEntity> T find(Class<T> type) {
            for (ResponseEntity r : got) {
                if (type.isInstance(r)) {
                    return type.cast(r);
                }
            }
            return null;
        }
    }
}
