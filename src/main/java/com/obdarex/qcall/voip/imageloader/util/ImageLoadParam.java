/*
 * Image load options that double as the loader's callback listener, so one object is passed as
 * both to ImageLoader.displayImage. Callers set the public fields, then ImageLoaderUtil calls
 * reConfig with the source string, which copies those fields into the inherited options and picks
 * disk caching by source type. The memory cache key and disk cache path are derived lazily from
 * that source and kept once built. Subclasses can override the processing hooks and
 * getDownLoadUrl, and loader events are forwarded to an optional ILoadedImage.
 */
package com.obdarex.qcall.voip.imageloader.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.obdarex.core.process.helper.ResourceUrlHelper;
import com.obdarex.qcall.voip.cache.CacheHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * 图片下载参数设置
 */
public class ImageLoadParam extends DisplayImageOptions implements ImageLoadingListener {
    /**
     * Bubble direction codes read by MapImageLoadParam; needBubble accepts only values from
     * BUBBLE_LEFT to BUBBLE_RIGHT.
     */
    public static final int BUBBLE_LEFT = 0x01;
    public static final int BUBBLE_RIGHT = 0x02;

    public boolean mCacheMem = true;// 是否开启内存缓存
    public int thumnailType = 0;// 缩略图类型
    /**
     * When both sizes are nonzero reConfig requests exactly this size; ImageLoaderUtil replaces
     * both with its default size when either is zero.
     */
    public int mCacheWidth;// 编码-解码(解码值)
    public int mCacheHeight;// 编码-解码(解码值)

    public int mDefaultResId = 0;
    public int maxFrame = 0;

    public Bitmap.CompressFormat imageType = Bitmap.CompressFormat.JPEG; // PNG时使用ARGB_8888
    public boolean isExactSize = false;
    public int orientation = 0; // 图片的内置的方向

    public int imageFrom = -1;
    public String basePicturePath;
    /**
     * Optional receiver of start, failure and success events; exceptions it throws are caught and
     * printed so they do not reach the loader.
     */
    public ILoadedImage mILoadedImage;


    public String cacheDir; // 缓存文件的存放路径

    public interface ILoadedImage {
        /**
         * 图片加载前
         */
        void onLoadedImagePre();

        /**
         * 图片加载失败
         */
        void onLoadedImageFaild();

        /**
         * 图片加载成功
         */
        void onLoadedImageSuccess();

    }

    private String TAG = ImageLoadParam.class.getSimpleName();
    private Bitmap.Config inPreferredConfig = Bitmap.Config.RGB_565;
    protected String mMemoryCacheKey;
    protected String mDiskCacheFilePath;
    protected String mUri;


    /**
     * Starts with memory and disk caching, EXIF orientation and view reset before loading;
     * reConfig later sets both cache flags again.
     */
    public ImageLoadParam() {
        super(new Builder().cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).resetViewBeforeLoading(true));
    }

    @Override
    public String getMemCacheKey() {
        // Built on the first call and reused for the object's lifetime; remote sources get the
        // thumbnail type appended, e.g. a remote uri U with thumnailType 2 gives "U_2", so each
        // thumbnail size has its own entry, while other sources use the uri alone.
        if (TextUtils.isEmpty(mMemoryCacheKey)) {
            StringBuilder builder = new StringBuilder();
            if (ResourceUrlHelper.isResouceUrlRemote(mUri)) {
                builder.append(mUri).append("_").append(thumnailType);
            } else {
                builder.append(mUri);
            }
            mMemoryCacheKey = builder.toString();
        }
        return mMemoryCacheKey;
    }

    /**
     * 获取远程图片下载链接
     */
    public String getDownLoadUrl() {
        // The base options have no download url of their own; ImageLoaderUtil asks for it only for
        // map sources, and MapImageLoadParam overrides it.
        return null;
    }

    @Override
    public String getDiskCacheFilePath() {
        // Computed once like the memory key; remote sources also pass this object to CacheHelper,
        // other sources give only the uri.
        if (TextUtils.isEmpty(mDiskCacheFilePath)) {
            if (ResourceUrlHelper.isResouceUrlRemote(mUri)) {
                mDiskCacheFilePath = CacheHelper.getRealImageFilePath(mUri, this);
            } else {
                mDiskCacheFilePath = CacheHelper.getRealImageFilePath(mUri);
            }
        }
        return mDiskCacheFilePath;
    }

    void setExtraParamForDownloader(Object extra) {
        super.setExtraForDownloader(extra);
    }

    /**
     * Must run before displayImage: it records the source, then pushes the public fields into the
     * inherited options.
     */
    void reConfig(String data) {
        mUri = data;
        // Processors are attached only when a subclass returns true from these hooks; the base
        // returns false for both.
        if (bNeedPreProcessor()) {
            super.setPreProcessor(mPreProcessor);
        }
        if (bNeedPostProcessor()) {
            super.setPostProcessor(mPostProcessor);
        }
        setBitmapConfigRGB(getInPreferredConfig());
        setImageResOnLoading(mDefaultResId);
        setCacheInMemory(mCacheMem);
        // Disk caching is on only for remote, http, https and map sources; every other source is
        // loaded without a disk copy.
        if (ResourceUrlHelper.isResouceUrlRemote(data)
                || ResourceUrlHelper.isResouceUrlHttp(data)
                || ResourceUrlHelper.isResouceUrlHttps(data)
                || ResourceUrlHelper.isResouceUrlMap(data)) {
            setCacheOnDisk(true);
        } else {
            setCacheOnDisk(false);
        }
        // A zero in either size skips exact sizing; on the ImageLoaderUtil paths both are already
        // filled in by then.
        if (mCacheWidth != 0 && mCacheHeight != 0) {
            super.setExactWidth(mCacheWidth);
            super.setExactHeight(mCacheHeight);
        }
    }

    protected boolean bNeedPreProcessor() {
        return false;
    }

    protected boolean bNeedPostProcessor() {
        return false;
    }

    /**
     * Adapts the library's BitmapProcessor to the overridable prePocess, so a subclass only
     * overrides a method instead of building a processor.
     */
    private BitmapProcessor mPreProcessor = new BitmapProcessor() {
        @Override
        public Bitmap process(final Bitmap bitmap) {
            return prePocess(bitmap);
        }
    };

    protected Bitmap prePocess(final Bitmap bitmap) {
        return bitmap;
    }

    private BitmapProcessor mPostProcessor = new BitmapProcessor() {
        @Override
        public Bitmap process(final Bitmap bitmap) {
            return postProcess(bitmap);
        }
    };

    protected Bitmap postProcess(final Bitmap bitmap) {
        return bitmap;
    }

    public Bitmap.Config getInPreferredConfig() {
        // A PNG type switches the stored config to ARGB_8888, since RGB_565 has no alpha, and the
        // field stays ARGB_8888 even if imageType changes later; otherwise RGB_565 or whatever
        // setInPreferredConfig stored is returned.
        if (imageType == Bitmap.CompressFormat.PNG) {
            inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        return inPreferredConfig;
    }

    public void setInPreferredConfig(Bitmap.Config inPreferredConfig) {
        this.inPreferredConfig = inPreferredConfig;
    }




    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (mILoadedImage != null) {
            try {
                mILoadedImage.onLoadedImagePre();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
                                FailReason failReason) {
        if (mILoadedImage != null) {
            try {
                mILoadedImage.onLoadedImageFaild();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        if (mILoadedImage != null) {
            try {
                mILoadedImage.onLoadedImageSuccess();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Disk cache and cancel events are not forwarded to ILoadedImage.
     */
    @Override
    public void onDiskCacheComplete(String imageUri, String diskCachePath) {
    }


    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
