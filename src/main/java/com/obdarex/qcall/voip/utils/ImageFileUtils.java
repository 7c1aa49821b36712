package com.obdarex.qcall.voip.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageFileUtils {
    /**
     * Decodes the image file at path, subsampled by the largest power of two that keeps it at
     * least reqWidth x reqHeight; null when the file cannot be decoded.
     */
    public Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and decodes no pixels; an unreadable file leaves the
        // sizes negative, so the loop below does not run.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The size doubles while the next halving still meets both sizes, so 4000x3000 with
        // 1000x700 gives 4 (1000x750).
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = config;
        return BitmapFactory.decodeFile(path, options);
    }
}
