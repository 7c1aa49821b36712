/*
 * ImageView that carries an arbitrary caller-supplied data object and can be reset for reuse by
 * cancelling its pending Universal Image Loader display task.
 */
package com.obdarex.qcall.voip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderImageView extends ImageView {
    private Object mData;

    public ImageLoaderImageView(Context context) {
        super(context);
    }

    public ImageLoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageLoaderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    /**
     * Cancels the task first so that a load still in flight for this view is not displayed after
     * the view is cleared.
     */
    public void recyleImageView() {
        ImageLoader.getInstance().cancelDisplayTask(this);
        setImageBitmap(null);
    }
}
