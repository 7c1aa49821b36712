/*
 * Serves a short clip from the shared server and downloads it through the video DownManager that
 * SingleInstanceManager hands out. It checks that the file lands in CacheHelper's video cache with
 * the served bytes. It also checks that getP2PUserInfoGetInstance returns the same object for
 * repeated ids 1 and 2, a different one for 1 and 3, and a target uid of 0 on the kept pair.
 */
package com.obdarex.qcall.voip.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonObject;
import com.obdarex.core.CoreTesting;
import com.obdarex.core.httpconfig.HttpConfigManager;
import com.obdarex.qcall.voip.cache.CacheHelper;
import com.obdarex.sdk.download.DownManager;
import com.obdarex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The session's video downloads land in the user's video cache; the one-to-one pair is kept while its ids match. */
@RunWith(RobolectricTestRunner.class)
public class SingleInstanceManagerTest {
    /** DownManager holds its callbacks weakly. */
    DownManager.DownCallback callback;

    @Test
    public void videosGoToTheUsersCacheAndThePairIsKept() throws Exception {
        StandInServer server = StandInServer.shared();
        byte[] video = "a short clip".getBytes(StandardCharsets.UTF_8);
        // The route sets the clip's raw bytes and a video content type on the answer; the saved
        // file is later compared with these same bytes.
        server.route("v/sim-clip.mp4", r -> {
            r.answer = video;
            r.answerType = "video/mp4";
            return StandInServer.ok(new JsonObject());
        });
        // Destroyed first, so the download manager and the pair are created by this test and not
        // left over from another.
        SingleInstanceManager.getInstance().destroyInstance();
        DownManager videos = SingleInstanceManager.getInstance().getVideoDownManager();
        // A second call must return the same manager, not a new one.
        assertSame(videos, SingleInstanceManager.getInstance().getVideoDownManager());
        List<String> paths = new CopyOnWriteArrayList<>();
        callback = new DownManager.DownCallback() {
            @Override
            public void onDownloadReuslt(DownManager.DownRequestEntity request, boolean isSucc, String path, String errorMsg) {
                // A failure is recorded as text, so the wait still ends and the file checks fail
                // on that text.
                paths.add(isSucc ? path : "failed " + errorMsg);
            }

            @Override
            public void onDownloadProcess(DownManager.DownRequestEntity request, String downloadUrl, int process) {
            }
        };
        DownManager.DownRequestEntity request = new DownManager.DownRequestEntity();
        // The URL is the configured download host plus the path routed above.
        request.setFileDownUrl(HttpConfigManager.getInstance().getDownloadHttpUrl() + "/v/sim-clip.mp4");
        request.setFileExtension("mp4");
        videos.downloadFile(request, callback);
        CoreTesting.await("video", () -> !paths.isEmpty());
        File clip = new File(paths.get(0));
        // Comparing File objects compares their paths, so the clip must sit directly in the video
        // cache directory.
        assertEquals(new File(CacheHelper.getVideoCachePath()), clip.getParentFile());
        assertArrayEquals(video, Files.readAllBytes(clip.toPath()));

        P2PUserInfoGetInstance pair = SingleInstanceManager.getInstance().getP2PUserInfoGetInstance(1, 2);
        // The same id pair gives back the kept object, while a different second id gives a new
        // one.
        assertSame(pair, SingleInstanceManager.getInstance().getP2PUserInfoGetInstance(1, 2));
        assertNotSame(pair, SingleInstanceManager.getInstance().getP2PUserInfoGetInstance(1, 3));
        assertEquals(0, pair.getTargetUid());
    }
}
