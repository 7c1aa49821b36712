/*
 * Drives the resource manager against the shared server through an offline start, a category
 * refresh and an image download. Each test clears the manager's static instance first. It then
 * calls getInstance again whenever it wants a refresh, and polls the main looper for the
 * asynchronous results. The second test writes the stored time of the last pull straight into the
 * resource database, which moves it past the cache window without waiting.
 */
package com.obdarex.core.resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obdarex.core.process.helper.ResourceUrlHelper;
import com.obdarex.core.resource.data.LockableDatabase;
import com.obdarex.core.resource.data.PublicDataStore;
import com.obdarex.core.resource.data.entity.ResourceBaseItem;
import com.obdarex.core.resource.data.entity.ResourceClassify;
import com.obdarex.core.resource.download.DownloadCenter;
import com.obdarex.standin.StandInServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resource packs: the built-in pack, the category refresh from the server, listeners, downloads. */
@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {
    /**
     * Only server log lines that begin with GET and this path count as category requests in
     * sentTimes.
     */
    private static final String PATH = "/resource/incrementResourceCategories";
    /**
     * Each test adds categories under its own type number (11 and 12), so its lists hold only the
     * categories that test added.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.shared();
    }

    /** The manager is one per process, on the database of the app it first saw: each test starts it on its own app's. */
    @Before
    public void newManager() throws Exception {
        Field instance = ResourceManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // With the static field set to null, the next getInstance builds a fresh manager on this
        // test's application.
        instance.set(null, null);
    }

    @Test
    public void builtInPackRefreshListenersAndDownload() throws Exception {
        int type = 11;
        long classifyId = server.resources.addCategory(type, "表情");
        // The launcher icon serves as the resource image, and the same bytes are compared with the
        // downloaded file at the end.
        byte[] image = Files.readAllBytes(new File("src/main/res/mipmap-xhdpi/ic_launcher.png").toPath());
        String url = server.resources.addResource(classifyId, "笑脸", image);

        // Started offline: the database opens (seeded from the built-in pack) and nothing is sent.
        Network network = new Network();
        // The NetworkInfo was captured while the device was online, so switching off and back on
        // restores the same active network.
        network.setOnline(false);
        ResourceManager manager = ResourceManager.getInstance();
        List<ResourceClassify> builtIn = manager.getResourceClassifiesByType(1);
        // With no network, the type-1 list comes from the built-in pack, whose first category has
        // id 100.
        assertEquals(100, builtIn.get(0).getId());
        String builtInUrl = builtIn.get(0).getmResource().get(0).getSmallUrl();
        assertEquals("/i/resource_101.png", builtInUrl);
        final File unpacked = new File(ResourceManager.getResourceLocalPath(1, 100, builtInUrl));
        // The image is unpacked to its local path asynchronously, so the test polls until the file
        // exists.
        await("built-in image unpacked", unpacked::isFile);

        final List<List<ResourceClassify>> calls = new CopyOnWriteArrayList<>();
        ResourceManager.IRequestResourceCallback listener = calls::add;
        manager.registerResourceCallBack(listener, type);
        // Registering calls the listener at once with the current list for the type, which is
        // empty because nothing for type 11 has been pulled yet.
        assertTrue(calls.get(0).isEmpty());

        network.setOnline(true);
        // Now that the device is online, this call brings the pull that the offline start skipped,
        // and the listener's second call carries the pulled categories.
        ResourceManager.getInstance();
        await("listener told of the pulled categories", () -> calls.size() == 2);
        ResourceClassify classify = calls.get(1).get(0);
        assertEquals(classifyId, classify.getId());
        ResourceBaseItem item = classify.getmResource().get(0);
        assertEquals(url, item.getSmallUrl());
        // The manager's stored list holds the same URL that the listener received.
        assertEquals(url, manager.getResourceClassifiesByType(type).get(0).getmResource().get(0).getSmallUrl());

        final List<String> done = new CopyOnWriteArrayList<>();
        String local = ResourceManager.getResourceLocalPath(type, item.getClassifyId(), item.getSmallUrl());
        // The category's relative URL is turned into a full HTTP URL, and the callback receives
        // the local path once the file is written.
        DownloadCenter.getInstance().startDownload(ResourceUrlHelper.constructRealImageHttpUrl(item.getSmallUrl()), local,
                (u, path) -> done.add(path));
        await("download", () -> !done.isEmpty());
        assertArrayEquals(image, Files.readAllBytes(new File(local).toPath()));
        manager.unregisterResourceCallBack(type, listener);
    }

    /** A refresh waits out the ten-minute cache and then asks only for what changed since the time the last answer gave. */
    @Test
    public void refreshSendsTheLastAccessTimeTheServerGave() throws Exception {
        int type = 12;
        server.resources.addCategory(type, "A");
        ResourceManager manager = ResourceManager.getInstance();
        await("first pull", () -> manager.getResourceClassifiesByType(type).size() == 1);
        List<Long> sent = sentTimes();
        // The first request for a fresh database sends lastAccessTime 0.
        assertEquals(0L, (long) sent.get(sent.size() - 1));

        ResourceManager.getInstance();
        idle();
        // A second getInstance inside the cache window sends no request, so the log count is
        // unchanged.
        assertEquals(sent.size(), sentTimes().size());

        server.resources.addCategory(type, "B");
        // Eleven minutes later, as the resource database keeps the time of the last pull.
        LockableDatabase db = new LockableDatabase(RuntimeEnvironment.getApplication());
        db.openDb();
        // Backdating resource_lastcachetime by 11 minutes puts it past the ten-minute window, so
        // the next getInstance pulls again.
        PublicDataStore.setValueForKey(db, "resource_lastcachetime", System.currentTimeMillis() - 11 * 60 * 1000);
        db.closeDb();
        ResourceManager.getInstance();
        await("second pull", () -> manager.getResourceClassifiesByType(type).size() == 2);
        List<Long> again = sentTimes();
        // Exactly one more request went out, and its lastAccessTime is the nonzero time that the
        // first answer returned.
        assertEquals(sent.size() + 1, again.size());
        assertTrue(again.get(again.size() - 1) > 0);
    }

    /** The lastAccessTime of each category request the server got, oldest first. */
    private static List<Long> sentTimes() {
        List<Long> times = new ArrayList<>();
        for (String line : server.log()) {
            if (line.startsWith("GET " + PATH)) {
                // Skips the 15 characters of "lastAccessTime=" and reads the digits up to the next
                // '}': a line holding "lastAccessTime=0}" yields 0.
                String value = line.substring(line.indexOf("lastAccessTime=") + 15);
                times.add(Long.parseLong(value.substring(0, value.indexOf('}'))));
            }
        }
        return times;
    }

    /** Switches the device's active network off and back on. */
    private static class Network {
        private final ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        /**
         * Read once at construction, while the device still reports an active network.
         */
        private final NetworkInfo online = cm.getActiveNetworkInfo();

        void setOnline(boolean on) {
            shadowOf(cm).setActiveNetworkInfo(on ? online : null);
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The short sleep lets background threads that answer HTTP requests or write files make
        // progress between looper runs.
        Thread.sleep(50);
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Allows up to 200 rounds of at least 50 ms each, about 10 s, before failing with the
        // description.
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            idle();
        }
        fail("timed out: " + what);
    }
}
