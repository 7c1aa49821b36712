/*
 * Exercises the upgrade manager with one package that is published on the shared server for the
 * whole class. A config answer is built by parsing the server's upgrade fields through the
 * response entity the app uses, and is then fed to notify2Upgrade. The registered callback records
 * each outcome as a string. The first test follows the offer through the ignore mark, the upgrade
 * service and the installer intent. The others check that an equal version clears the offer and
 * that a package failing its MD5 check is deleted.
 */
package com.obdarex.core.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.process.httpentity.ServerHttpResponseConfigCommonsEntity;
import com.obdarex.standin.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App upgrade: the config's upgrade fields, the checks and the ignore mark, the package download and its MD5. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {
    private static StandInServer server;
    private static byte[] apk;

    @BeforeClass
    public static void publishPackage() throws Exception {
        server = StandInServer.shared();
        // Fills 200 KB with deterministic bytes, so the installed file can be compared byte for
        // byte with what was published.
        apk = new byte[200 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31 + i / 7);
        }
        // Published as version code 2, which the callbacks below report as "upgrade 2".
        server.resources.publishUpgrade(2, "2.0", "新版本", 1, apk);
    }

    /**
     * Each callback appends "upgrade <versionCode>" or "none", so the tests can assert the
     * sequence of outcomes.
     */
    private final List<String> callbacks = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noCachedUpgrade() {
        // Clearing the cached offer and setting a fresh callback on the singleton keep one test's
        // offer and records out of the next test.
        UpgradeManager.clearUpgradeCache();
        UpgradeManager.getInstance().setUpgradeCallback(new UpgradeManager.UpgradeCallback() {
            @Override
            public void onUpgrade(UpgradeOutputParams params) {
                callbacks.add("upgrade " + params.getVersionCode());
            }

            @Override
            public void onNoUpgrade(UpgradeOutputParams params) {
                callbacks.add("none");
            }
        });
    }

    /** The server's upgrade fields, handed to the manager as HttpConfigManager hands a config answer. */
    private static UpgradeOutputParams configAnswer(int installedVersionCode) throws Exception {
        JsonObject d = new JsonObject();
        // The fields depend on installedVersionCode: passing the app's own code yields an offer,
        // while passing 2 yields none.
        server.resources.addUpgradeFields(d, installedVersionCode);
        ServerHttpResponseConfigCommonsEntity entity = new ServerHttpResponseConfigCommonsEntity(
                HttpRequestEnum.HTTPREQUESTCODE_CONFIG_COMMONS.ordinal());
        // The fields are wrapped as a successful server answer and parsed from a JSON response
        // body, as a real HTTP reply would be.
        entity.parseHttpEntity(ResponseBody.create(MediaType.parse("application/json"), StandInServer.ok(d).toString()));
        return UpgradeManager.makeUpgradeOutputParams(entity.getUpgradeEntity());
    }

    @Test
    public void newerVersionIsOfferedDownloadedCheckedAndInstalled() throws Exception {
        UpgradeManager manager = UpgradeManager.getInstance();
        manager.notify2Upgrade(configAnswer(UpgradeUtils.getVersionCode(app)));
        assertEquals(Arrays.asList("upgrade 2"), callbacks);
        // The automatic check repeats the offer from the cache, which gives a second "upgrade 2".
        manager.checkUpdateAuto();
        assertEquals("upgrade 2", callbacks.get(1));
        UpgradeOutputParams params = manager.loadUpgradeOutputParams4Cache();

        UpgradeManager.handlerIgnore(params);
        assertTrue(manager.isIgnore(params));
        manager.checkUpdateForce();
        // A forced check clears the ignore mark that was set just before.
        assertFalse(manager.isIgnore(params));

        UpgradeManager.startUpgradeService(params);
        Intent started = null;
        // Under Robolectric the service start is only recorded, so the last intent naming
        // UpgradeService is picked out and run by hand.
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (UpgradeService.class.getName().equals(intent.getComponent().getClassName())) {
                started = intent;
            }
        }
        // Calling create() and then startCommand with flags 0 and start id 1 runs the download as
        // a started service would.
        Robolectric.buildService(UpgradeService.class, started).create().startCommand(0, 1);
        final Intent[] installer = new Intent[1];
        // The lambda stores each polled intent in the one-element array, so the intent that ended
        // the wait can be read afterwards.
        await("installer", () -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // The installer's data URI points at the downloaded file, which must hold exactly the
        // published bytes.
        assertTrue(Arrays.equals(apk, Files.readAllBytes(new File(installer[0].getData().getPath()).toPath())));
    }

    @Test
    public void noNewerVersionClearsTheOffer() throws Exception {
        UpgradeManager manager = UpgradeManager.getInstance();
        manager.notify2Upgrade(configAnswer(UpgradeUtils.getVersionCode(app)));
        // With the installed code equal to the published 2 there is no newer version, so the
        // callback reports "none" and the cached offer is gone.
        manager.notify2Upgrade(configAnswer(2));
        assertEquals(Arrays.asList("upgrade 2", "none"), callbacks);
        assertNull(manager.loadUpgradeOutputParams4Cache());
    }

    @Test
    public void packageWithOtherMd5IsDeletedNotInstalled() throws Exception {
        UpgradeOutputParams params = configAnswer(UpgradeUtils.getVersionCode(app));
        // Sets a hash that does not match the published bytes, so the check after the download
        // fails.
        params.setFullMd5("0123456789abcdef0123456789abcdef");
        UpgradeDownloader downloader = UpgradeDownloader.getInstance(params);
        final List<Boolean> done = new CopyOnWriteArrayList<>();
        downloader.setUpgradeListener(new UpgradeDownloader.UpgradeListener() {
            @Override
            public void onComplete(boolean successful) {
                done.add(successful);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        downloader.startUpgradeTask();
        await("download", () -> !done.isEmpty());
        // The downloader reports exactly one completion, and it is unsuccessful.
        assertEquals(Arrays.asList(false), done);
        assertFalse(downloader.getApkFile().exists());
        // No installer activity is started for the rejected package.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping between looper runs gives the download thread time, and 200 rounds allow
            // about 10 s.
            Thread.sleep(50);
        }
        fail("timed out: " + what);
    }
}
