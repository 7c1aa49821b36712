/*
 * Rounds bitmap corners in Glide with a pixel radius fixed at construction. equals, hashCode and
 * updateDiskCacheKey all derive from that radius, so Glide's caches treat instances with equal
 * radii as one transformation.
 */
package com.obdarex.qcall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，圆角半径以 dp 给出（半径大于图片一半时即为圆形）。
 */
public class RoundTransformation extends BitmapTransformation {
    private static final String ID = "com.obdarex.qcall.widget.RoundTransformation";
    private final int radius;

    public RoundTransformation(Context context, int radius) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5
        // + 0.5, so 8 px.
        this.radius = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransformation && ((RoundTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius is written as four big-endian bytes after the ID, so different radii produce
        // different disk-cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
