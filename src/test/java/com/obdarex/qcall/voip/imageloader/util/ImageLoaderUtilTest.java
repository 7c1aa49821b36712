package com.obdarex.qcall.voip.imageloader.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** J14: a remote image loads with the login's headers and stays in the user's image cache; a cached map needs no request; a round mask shapes a photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderUtilTest {
    @After
    public void logout() {
        ImageLoaderUtil.userLogout();
        MyApplication.getInstance().joinCore(0);
    }

    @Test
    public void remoteImageLoadsWithTheLoginAndIsCached() throws Exception {
        StandInServer server = StandInServer.shared();
        CoreTesting.login(server, "13966670001");
        ImageLoaderUtil.userLogout();
        ImageLoaderUtil.setPauseWork(false);
        byte[] png = png(64, 48);
        List<String> tokens = new CopyOnWriteArrayList<>();
        server.route("p/il-face.png", r -> {
            tokens.add(r.headers.getFirst("token"));
            r.answer = png;
            r.answerType = "image/png";
            return StandInServer.ok(new JsonObject());
        });
        ImageView face = new ImageView(MyApplication.getInstance());
        ImageLoadParam param = new ImageLoadParam();
        ImageLoaderUtil.loadImage("/p/il-face.png", face, param);
        CoreTesting.await("image", () -> width(face) == 64);
        assertEquals(LoginUserManager.getInstance().getLoginToken(), tokens.get(0));
        File cached = new File(param.getDiskCacheFilePath());
        assertEquals(new File(CacheHelper.getImageCachePath()), cached.getParentFile());
        assertArrayEquals(png, Files.readAllBytes(cached.toPath()));

        String location = "map://116.4,39.9";
        Files.write(new File(CacheHelper.getRealImageFilePath(location)).toPath(), png(30, 20));
        MapImageLoadParam map = new MapImageLoadParam();
        map.mLongitude = 116.4;
        map.mLatitude = 39.9;
        ImageView mapView = new ImageView(MyApplication.getInstance());
        ImageLoaderUtil.loadImage(location, mapView, map);
        CoreTesting.await("map", () -> width(mapView) == 30);
        assertEquals(1, tokens.size());

        // a local photo through a round mask
        File photo = new File(MyApplication.getInstance().getCacheDir(), "il-photo.png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RoundImageLoadParam round = new RoundImageLoadParam();
        round.maskBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Canvas(round.maskBitmap).drawCircle(20, 20, 20, paint);
        ImageView avatar = new ImageView(MyApplication.getInstance());
        ImageLoaderUtil.loadImage(photo.getPath(), avatar, round);
        CoreTesting.await("avatar", () -> width(avatar) == 40);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(shown.getPixel(1, 1)));
        assertEquals(Color.RED, shown.getPixel(20, 20));
    }

    private static int width(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    private static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
