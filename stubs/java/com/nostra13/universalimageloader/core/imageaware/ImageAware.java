package com.nostra13.universalimageloader.core.imageaware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for Universal-Image-Loader's ImageAware: a target the loader shows images in.
 * getWrappedView may return null for targets without a view.
 */
public interface ImageAware {

    /**
     * Width, height, scale type, id and isCollected are absent here.
     */
    View getWrappedView();

    boolean setImageDrawable(Drawable drawable);

    boolean setImageBitmap(Bitmap bitmap);
}
