package com.obdarex.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.obdarex.core.httpconfig.HttpConfigManager;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.entity.RequestDownloadEntity;
import com.obdarex.core.process.entity.ResponseDownloadEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseUploadEntity;
import com.obdarex.core.process.helper.UploadRequestHelper;
import com.obdarex.core.resource.download.DownloadCenter;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.sdk.download.DownManager;
import com.obdarex.sdk.http.UploadRunnable;
import com.obdarex.standin.QLoveRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Jobs 7 and 8: uploads through UploadRequestHelper, downloads through the download centre, DownManager and DownloadCenter. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest extends CoreTesting {
    /** DownManager holds its callbacks weakly. */
    DownManager.DownCallback callback;

    /** A phone has an Android id (the core's deviceId header); Robolectric's settings start without one. */
    @Before
    public void androidId() {
        Settings.System.putString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-files");
    }

    @Test
    public void uploadThenDownloadThreeWays() throws Exception {
        CoreTesting.login(server, "13944440001");
        CoreTesting.Responses views = new CoreTesting.Responses(0x6002, 20482);
        byte[] content = new byte[20000];
        for (int i = 0; i < content.length; i++) {
            // Fills the buffer with a varied pattern; e.g. i = 9 gives 279, and the byte cast
            // keeps the low eight bits, 23.
            content[i] = (byte) (i * 31);
        }
        File photo = file("photo.jpg", content);
        // The id "up1" is the only link between this request and the response that upload() picks
        // out of views.got.
        UploadRequestHelper.makeUploadRequest("up1", photo.getPath(), MsgConstantField.UploadResourceType.IMAGE, null);
        ResponseUploadEntity done = upload(views, "up1");
        assertEquals(ResponseUploadEntity.UploadState.Finished, done.getUploadState());
        String path = done.getUploadUrl();
        // The upload answer is a server path, not a full URL; it is joined to the download base
        // below to form the fetch URL.
        assertTrue(path, path.startsWith("/p/"));
        assertArrayEquals(content, QLoveRoutes.of(server).files.get(path));
        String url = HttpConfigManager.getInstance().getDownloadHttpUrl() + path;
        ResponseDownloadEntity got = download(views, "d1", url);
        assertEquals(ResponseDownloadEntity.DownloadState.Finished, got.getDownloadState());
        assertArrayEquals(content, Files.readAllBytes(new File(got.getLocalPath()).toPath()));

        List<Integer> progress = new CopyOnWriteArrayList<>();
        List<String> results = new CopyOnWriteArrayList<>();
        // Kept in the field rather than a local so the weakly held callback stays reachable until
        // its result arrives.
        callback = callback(progress, results);
        DownManager manager = manager();
        DownManager.DownRequestEntity request = new DownManager.DownRequestEntity();
        request.setFileDownUrl(url);
        request.setFileExtension("jpg");
        manager.downloadFile(request, callback);
        // The result comes only through the callback, so the test waits until the callback has
        // added an entry.
        CoreTesting.await("DownManager", () -> !results.isEmpty());
        assertTrue(results.get(0), results.get(0).startsWith("ok "));
        // Each success entry reads "ok <path>"; substring(3) drops the three characters of "ok ",
        // so "ok /c/x.jpg" gives "/c/x.jpg".
        assertArrayEquals(content, Files.readAllBytes(new File(results.get(0).substring(3)).toPath()));
        // Only the last progress report is checked, and it must be 100.
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));

        File target = new File(MyApplication.getInstance().getCacheDir(), "center.jpg");
        List<String> finished = new CopyOnWriteArrayList<>();
        // The listener's second argument is collected only as the finish signal; the bytes are
        // then read from target itself.
        DownloadCenter.getInstance().startDownload(url, target.getPath(), (u, p) -> finished.add(p));
        CoreTesting.await("DownloadCenter", () -> !finished.isEmpty());
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void refusedAndFailedUploadsAndMissingFiles() throws Exception {
        CoreTesting.login(server, "13944440002");
        CoreTesting.Responses views = new CoreTesting.Responses(0x6002, 20482);
        UploadRequestHelper.makeUploadRequest("empty", file("empty.amr", new byte[0]).getPath(), MsgConstantField.UploadResourceType.SOUND, null);
        ResponseUploadEntity empty = upload(views, "empty");
        assertEquals(ResponseUploadEntity.UploadState.Failed, empty.getUploadState());
        assertEquals(QLoveRoutes.EMPTY_FILE, empty.getErrorCode());

        File gone = new File(MyApplication.getInstance().getCacheDir(), "gone.mp4");
        UploadRequestHelper.makeUploadRequest("gone", gone.getPath(), MsgConstantField.UploadResourceType.VIDEO, null);
        ResponseUploadEntity failed = upload(views, "gone");
        assertEquals(ResponseUploadEntity.UploadState.Failed, failed.getUploadState());
        assertEquals(UploadRunnable.UPLOADERROR_UNKNOWED, failed.getErrorCode());

        String url = HttpConfigManager.getInstance().getDownloadHttpUrl() + "/v/no-such-file.amr";
        ResponseDownloadEntity missing = download(views, "d2", url);
        assertEquals(ResponseDownloadEntity.DownloadState.Failed, missing.getDownloadState());
        // download() uses the cache dir plus the id as the cache path, so this checks that the
        // failed download left no file named d2.
        assertFalse(new File(MyApplication.getInstance().getCacheDir(), "d2").exists());

        List<String> results = new CopyOnWriteArrayList<>();
        callback = callback(new CopyOnWriteArrayList<>(), results);
        DownManager.DownRequestEntity request = new DownManager.DownRequestEntity();
        request.setFileDownUrl(url);
        // The same missing URL through DownManager; the callback turns any failure into the bare
        // string "failed" and drops the error message.
        manager().downloadFile(request, callback);
        CoreTesting.await("DownManager", () -> !results.isEmpty());
        assertEquals("failed", results.get(0));
    }

    /**
     * Writes the bytes to a file of that name in the app cache dir, replacing any file of the same
     * name, and returns it.
     */
    private static File file(String name, byte[] content) throws IOException {
        File f = new File(MyApplication.getInstance().getCacheDir(), name);
        Files.write(f.toPath(), content);
        return f;
    }

    private static ResponseUploadEntity upload(CoreTesting.Responses views, String id) {
        // The wait uses finish() as its condition, and finish() runs once more to return the
        // match; both calls scan the same got list.
        CoreTesting.await("upload " + id, () -> finish(views, id) != null);
        return finish(views, id);
    }

    /**
     * Scans views.got in order for the first upload answer with this id whose state is not
     * Progress, so progress reports are skipped; null while none has come keeps upload()'s wait
     * going.
     */
    private static ResponseUploadEntity finish(CoreTesting.Responses views, String id) {
        for (ResponseEntity r : views.got) {
            if (r instanceof ResponseUploadEntity && id.equals(((ResponseUploadEntity) r).getUploadId())
                    && ((ResponseUploadEntity) r).getUploadState() != ResponseUploadEntity.UploadState.Progress) {
                return (ResponseUploadEntity) r;
            }
        }
        return null;
    }

    private static ResponseDownloadEntity download(CoreTesting.Responses views, String id, String url) {
        RequestDownloadEntity request = new RequestDownloadEntity(327681);
        request.setDownloadId(id);
        request.setDownloadUrl(url);
        // The cache path is the cache dir plus the id, so each id writes its own file.
        request.setDownloadCachePath(new File(MyApplication.getInstance().getCacheDir(), id).getPath());
        request.setDownloadResourceType(MsgConstantField.DownloadResourceType.RADIO);
        LoginUserManager.getInstance().getCorePC().doRequest(request);
        // Unlike uploads, the first answer for the id counts whatever its state; the same filter
        // runs again to return it.
        CoreTesting.await("download " + id, () -> views.got.stream().anyMatch(r -> r instanceof ResponseDownloadEntity && id.equals(((ResponseDownloadEntity) r).getDownloadId())));
        return (ResponseDownloadEntity) views.got.stream().filter(r -> r instanceof ResponseDownloadEntity && id.equals(((ResponseDownloadEntity) r).getDownloadId())).findFirst().get();
    }

    private static DownManager manager() {
        // Each call builds a fresh DownManager whose cache is the app cache dir.
        return new DownManager(new DownManager.Builder().setCacheDir(MyApplication.getInstance().getCacheDir().getPath()).setIsNeedProcess(true).build());
    }

    private static DownManager.DownCallback callback(List<Integer> progress, List<String> results) {
        return new DownManager.DownCallback() {
            @Override
            public void onDownloadReuslt(DownManager.DownRequestEntity request, boolean isSucc, String path, String errorMsg) {
                // Success becomes "ok " plus the path, so one string carries both the outcome and
                // the location.
                results.add(isSucc ? "ok " + path : "failed");
            }

            @Override
            public void onDownloadProcess(DownManager.DownRequestEntity request, String downloadUrl, int process) {
                // Progress values are appended in arrival order; the copy-on-write list lets the
                // test read it while the callback may add from another thread.
                progress.add(process);
            }
        };
    }
}
