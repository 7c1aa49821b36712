package com.obdarex.qcall.voip.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.obdarex.qcall.control.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for message images. maxFrame, where given, caps the longer side of the result
 * in pixels (0: no cap).
 */
public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    /**
     * This scale only shrinks, bringing the longer side down to maxFrame. For example, 2000x1000
     * with maxFrame 500 gives 0.25 (500x250), while 400x300 with the same cap gives 1.
     */
    private static float fit(int w, int h, int maxFrame) {
        int longer = Math.max(w, h);
        return maxFrame > 0 && longer > maxFrame ? (float) maxFrame / longer : 1f;
    }

    /**
     * Draws the (nine-patch) drawable resId at w x h, stretched as its patches allow.
     */
    public static Bitmap getNinepatch(int resId, int w, int h, int maxFrame) {
        float scale = fit(w, h, maxFrame);
        // Kept at least 1 pixel, since createBitmap rejects a zero size and a tiny side can round
        // to 0 after scaling.
        int bw = Math.max(1, Math.round(w * scale));
        int bh = Math.max(1, Math.round(h * scale));
        Drawable drawable = MyApplication.getApplicationInstance().getResources().getDrawable(resId);
        Bitmap out = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bw, bh);
        drawable.draw(new Canvas(out));
        return out;
    }

    /**
     * src, centre-cropped to the mask's size, kept only where the mask is opaque (bubble or round
     * shapes). The mask is recycled afterwards when recycleMask is set.
     */
    public static Bitmap mask(Bitmap mask, Bitmap src, int maxFrame, boolean recycleMask) {
        float scale = fit(mask.getWidth(), mask.getHeight(), maxFrame);
        int w = Math.max(1, Math.round(mask.getWidth() * scale));
        int h = Math.max(1, Math.round(mask.getHeight() * scale));
        Rect dst = new Rect(0, 0, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mask, null, dst, paint);
        // SRC_IN keeps src only where the mask drawn just before has alpha, so the mask must be
        // drawn before this mode is set.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The largest part of src with the mask's aspect ratio, centred.
        int sw = src.getWidth();
        int sh = src.getHeight();
        Rect crop;
        // Cross-multiplied in long to compare aspect ratios without division or overflow. For
        // example, a 1000x500 src into 200x200 is wider, so it is cropped to width 500 at x
        // 250..750.
        if ((long) sw * h > (long) sh * w) {
            int cw = (int) ((long) sh * w / h);
            crop = new Rect((sw - cw) / 2, 0, (sw + cw) / 2, sh);
        } else {
            int ch = (int) ((long) sw * h / w);
            crop = new Rect(0, (sh - ch) / 2, sw, (sh + ch) / 2);
        }
        canvas.drawBitmap(src, crop, dst, paint);
        if (recycleMask) {
            mask.recycle();
        }
        return out;
    }

    /**
     * As mask, for a mask the caller keeps (it is not recycled).
     */
    public static Bitmap maskResId(Bitmap mask, Bitmap src, int maxFrame) {
        return mask(mask, src, maxFrame, false);
    }

    /**
     * Writes bitmap to path: PNG for a ".png" name, JPEG otherwise.
     */
    public static void save(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        // If the parent directories cannot be made, the stream below fails and the IOException is
        // logged.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 affects JPEG only; PNG is lossless and ignores it.
            bitmap.compress(format, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "save " + path + " failed", e);
        }
    }
}
