package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's PictureSelector: create(activity).openGallery(...) gives the
 * options whose forResult opens the system image picker. obtainMultipleResult turns the picked
 * Uri into a file path (content is copied into the app's cache dir) and, when the last pick asked
 * for compression and the file is larger than minimumCompressSize KB, writes a JPEG of at most
 * 1280 px a side next to it as the compressed copy.
 */
public final class PictureSelector {

    /** The options of the last forResult; obtainMultipleResult reads them. */
    static PictureSelectionModel sPending;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Only images are picked (the code passes PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = sPending;
        Uri uri = data != null ? data.getData() : null;
        if (uri == null || model == null) {
            return result;
        }
        try {
            LocalMedia media = new LocalMedia();
            media.setPath(toFile(model.context, uri));
            if (model.compress && new File(media.getPath()).length() > model.minimumCompressSize * 1024L) {
                media.setCompressPath(compress(model.context, media.getPath()));
                media.setCompressed(true);
            }
            result.add(media);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String toFile(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Can't read " + uri);
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        return file.getPath();
    }

    private static String compress(Context context, String path) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 1280) {
            opts.inSampleSize *= 2;
        }
        Bitmap bmp = BitmapFactory.decodeFile(path, opts);
        if (bmp == null) {
            throw new IOException("Can't decode " + path);
        }
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }
}
