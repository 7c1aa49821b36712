/*
 * An ImageView that carries an arbitrary caller-owned data object and can detach itself from the
 * shared image loader.
 */
package com.obdarex.qcall.voip.imageloader.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderImageView extends ImageView {

    /**
     * Any object the caller attaches to this view; the view only stores and returns it.
     */
    private Object mData;

    public ImageLoaderImageView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);

    }

    public ImageLoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ImageLoaderImageView(Context context) {
        super(context);

    }

    public Object getData() {
        return mData;
    }

    public void setData(Object mData) {
        this.mData = mData;
    }

    // 取消加载任务并清空图片
    public void recyleImageView() {
        // Cancelling first keeps a load still in flight from setting a bitmap after the view has
        // been cleared.
        ImageLoader.getInstance().cancelDisplayTask(this);
        setImageBitmap(null);
    }

}
