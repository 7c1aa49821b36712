package com.nostra13.universalimageloader.core.process;

import android.graphics.Bitmap;

/**
 * Stand-in for Universal-Image-Loader's BitmapProcessor: transforms a decoded bitmap on the
 * loading thread.
 */
public interface BitmapProcessor {

    Bitmap process(Bitmap bitmap);
}
