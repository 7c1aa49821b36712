package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for UCrop's UCropActivity, without a screen: it cuts the centre of the source image to
 * the aspect ratio, scales it down to fit the maximum size, writes it to the destination (PNG if
 * the destination ends in .png, else JPEG) and finishes with RESULT_OK and the destination, or
 * with UCrop.RESULT_ERROR and the exception.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri dest = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(in.getParcelableExtra(UCrop.EXTRA_INPUT_URI), dest,
                    in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                    in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            // Only the output URI is returned; the library's result also carries the crop's aspect
            // ratio, size and offset.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, dest));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Uri src, Uri dest, float ratioX, float ratioY, int maxW, int maxH) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        decode(src, opts);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (maxW > 0 && maxH > 0 && opts.outWidth / (opts.inSampleSize * 2) >= maxW
                && opts.outHeight / (opts.inSampleSize * 2) >= maxH) {
            opts.inSampleSize *= 2;
        }
        Bitmap bmp = decode(src, opts);
        if (bmp == null) {
            throw new IOException("Can't decode " + src);
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) {
                w = Math.max(1, (int) (h * ratioX / ratioY));
            } else {
                h = Math.max(1, (int) (w * ratioY / ratioX));
            }
        }
        Matrix m = new Matrix();
        if (maxW > 0 && maxH > 0 && (w > maxW || h > maxH)) {
            float scale = Math.min((float) maxW / w, (float) maxH / h);
            m.setScale(scale, scale);
        }
        Bitmap out = Bitmap.createBitmap(bmp, (bmp.getWidth() - w) / 2, (bmp.getHeight() - h) / 2, w, h, m, true);
        // PNG is chosen from the destination's extension; the library uses the compression format
        // from its options, JPEG by default, whatever the name.
        boolean png = dest.getPath() != null && dest.getPath().endsWith(".png");
        try (OutputStream os = getContentResolver().openOutputStream(dest)) {
            if (os == null) {
                throw new IOException("Can't write " + dest);
            }
            out.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options opts) throws IOException {
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(is, null, opts);
        }
    }
}
