package com.obdarex.qcall.voip.imageloader.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.obdarex.core.CoreTesting;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.voip.cache.CacheHelper;
import com.obdarex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/** A remote image loads with the login's headers and stays in the user's image cache; a cached map needs no request. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderUtilTest {
    @After
    public void logout() {
        // Clears the loader's per-user state before the core is reset below.
        ImageLoaderUtil.userLogout();
        MyApplication.getInstance().joinCore(0);
    }

    @Test
    public void remoteImageLoadsWithTheLoginAndIsCached() throws Exception {
        StandInServer server = StandInServer.shared();
        CoreTesting.login(server, "13966670001");
        // Starts from a fresh loader state for this login rather than one left by an earlier test.
        ImageLoaderUtil.userLogout();
        // Loads only go ahead while work is not paused.
        ImageLoaderUtil.setPauseWork(false);
        byte[] png = png(64, 48);
        List<String> tokens = new CopyOnWriteArrayList<>();
        // The route has no leading slash while loadImage is given "/p/il-face.png". Each request's
        // token header is recorded so the test can compare it with the login and count requests.
        server.route("p/il-face.png", r -> {
            tokens.add(r.headers.getFirst("token"));
            r.answer = png;
            r.answerType = "image/png";
            return StandInServer.ok(new JsonObject());
        });
        ImageView face = new ImageView(MyApplication.getInstance());
        ImageLoadParam param = new ImageLoadParam();
        ImageLoaderUtil.loadImage("/p/il-face.png", face, param);
        // Waits until the 64-pixel-wide bitmap is set on the view, which comes only after download
        // and decode.
        CoreTesting.await("image", () -> width(face) == 64);
        assertEquals(LoginUserManager.getInstance().getLoginToken(), tokens.get(0));
        // The param is filled in with the disk cache file path during the load.
        File cached = new File(param.getDiskCacheFilePath());
        assertEquals(new File(CacheHelper.getImageCachePath()), cached.getParentFile());
        assertArrayEquals(png, Files.readAllBytes(cached.toPath()));

        String location = "map://116.4,39.9";
        // Writes a 30x20 image at the path the cache uses for this map location, so the loader can
        // find it without asking the server.
        Files.write(new File(CacheHelper.getRealImageFilePath(location)).toPath(), png(30, 20));
        MapImageLoadParam map = new MapImageLoadParam();
        map.mLongitude = 116.4;
        map.mLatitude = 39.9;
        ImageView mapView = new ImageView(MyApplication.getInstance());
        ImageLoaderUtil.loadImage(location, mapView, map);
        CoreTesting.await("map", () -> width(mapView) == 30);
        // There is still one recorded token, so the map came from the file, not from the server.
        assertEquals(1, tokens.size());
    }

    private static int width(ImageView view) {
        // Returns 0 until a bitmap drawable is set, so the awaits keep polling.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    /** A real PNG (Robolectric's default graphics decode only the size of real image data). */
    private static byte[] png(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
