/*
 * Holds one loader per process. displayImage serves memory-cache hits at once on the caller's
 * thread. Otherwise it records the target's cache key in mTasks and queues a load, whose result is
 * posted to the main thread only if that key is still the target's latest. Reusing a view for
 * another image, or calling cancelDisplayTask, therefore drops a stale result. pause and resume
 * hold the workers at mPauseLock before each task.
 */
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the modified Universal-Image-Loader's ImageLoader: three loader threads (FIFO or
 * LIFO) read the image (disc cache file, else the downloader), decode it to fit the options' exact
 * size (else the screen), rotate it by EXIF, run the pre-processor, keep it in an LruCache under
 * the options' memory cache key, run the post-processor and post it to the target on the main
 * thread, unless the target was given another image or cancelled meanwhile.
 */
public class ImageLoader {

    private static volatile ImageLoader sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Target (view, or the ImageAware itself) -> memory cache key of its current task. */
    private final Map<Object, String> mTasks = Collections.synchronizedMap(new WeakHashMap<Object, String>());
    private final Object mPauseLock = new Object();
    private boolean mPaused;
    private ImageLoaderConfiguration mConfig;
    private ImageDownloader mDownloader;
    private LruCache<String, Bitmap> mMemoryCache;
    private ExecutorService mExecutor;

    public static ImageLoader getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader();
                }
            }
        }
        return sInstance;
    }

    /** A second init is ignored, as in the library. */
    public synchronized void init(final ImageLoaderConfiguration config) {
        if (mConfig != null) {
            return;
        }
        mConfig = config;
        mDownloader = new BaseImageDownloader(config.context);
        mMemoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        BlockingQueue<Runnable> queue = config.tasksProcessingType == QueueProcessingType.LIFO
                ? new LinkedBlockingDeque<Runnable>() {
                    @Override
                    public boolean offer(Runnable r) {
                        return offerFirst(r);
                    }
                }
                : new LinkedBlockingQueue<Runnable>();
        // The pool is fixed at three threads; the library sizes it from the configuration's thread
        // pool size, which defaults to three.
        mExecutor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, queue, r -> {
            Thread t = new Thread(r, "uil-pool");
            t.setPriority(config.threadPriority);
            return t;
        });
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        displayImage(uri, new ImageViewAware(imageView), options, listener);
    }

    public void displayImage(final String uri, final ImageAware aware, DisplayImageOptions options,
                             final ImageLoadingListener listener) {
        if (mConfig == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        final DisplayImageOptions o = options != null ? options : new DisplayImageOptions(new DisplayImageOptions.Builder());
        final View view = aware.getWrappedView();
        final Object target = view != null ? view : aware;
        if (listener != null) {
            listener.onLoadingStarted(uri, view);
        }
        if (TextUtils.isEmpty(uri)) {
            mTasks.remove(target);
            aware.setImageDrawable(null);
            if (listener != null) {
                listener.onLoadingComplete(uri, view, null);
            }
            return;
        }
        final int[] size = targetSize(o);
        String memKey = o.getMemCacheKey();
        final String key = memKey != null ? memKey : uri + "_" + size[0] + "x" + size[1];
        Bitmap cached = o.cacheInMemory ? mMemoryCache.get(key) : null;
        if (cached != null && !cached.isRecycled()) {
            mTasks.remove(target);
            Bitmap shown = o.postProcessor != null ? o.postProcessor.process(cached) : cached;
            aware.setImageBitmap(shown);
            if (listener != null) {
                listener.onLoadingComplete(uri, view, shown);
            }
            return;
        }
        mTasks.put(target, key);
        if (o.imageResOnLoading != 0) {
            aware.setImageDrawable(mConfig.context.getDrawable(o.imageResOnLoading));
        } else if (o.resetViewBeforeLoading) {
            aware.setImageDrawable(null);
        }
        // Requests for the same URI each read and decode on their own here; the library locks per
        // URI, so a second request waits and then reuses the first one's cached result.
        mExecutor.execute(() -> {
            waitIfPaused();
            Bitmap bmp = null;
            Throwable error = null;
            if (key.equals(mTasks.get(target))) {
                try {
                    bmp = load(uri, key, size, o, listener);
                } catch (Throwable e) {
                    error = e;
                }
            }
            final Bitmap result = bmp;
            final Throwable failure = error;
            mHandler.post(() -> {
                if (!key.equals(mTasks.get(target))) {
                    if (listener != null) {
                        listener.onLoadingCancelled(uri, view);
                    }
                    return;
                }
                mTasks.remove(target);
                if (result != null) {
                    aware.setImageBitmap(result);
                    if (listener != null) {
                        listener.onLoadingComplete(uri, view, result);
                    }
                } else if (listener != null) {
                    listener.onLoadingFailed(uri, view, new FailReason(failure));
                }
            });
        });
    }

    public void cancelDisplayTask(ImageView imageView) {
        mTasks.remove(imageView);
    }

    public void clearMemoryCache() {
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
        }
    }

    /** Loader threads wait before their next image until resume(). */
    public void pause() {
        synchronized (mPauseLock) {
            mPaused = true;
        }
    }

    public void resume() {
        synchronized (mPauseLock) {
            mPaused = false;
            mPauseLock.notifyAll();
        }
    }

    private void waitIfPaused() {
        synchronized (mPauseLock) {
            while (mPaused) {
                try {
                    mPauseLock.wait();
                } catch (InterruptedException e) {
                    // An interrupt while paused only ends the wait and the task still loads; in
                    // the library the interrupted task stops without loading.
                    return;
                }
            }
        }
    }

    private Bitmap load(String uri, String key, int[] size, DisplayImageOptions o, ImageLoadingListener listener) throws IOException {
        Bitmap bmp = o.cacheInMemory ? mMemoryCache.get(key) : null;
        if (bmp == null) {
            byte[] data = null;
            File disk = null;
            if (o.cacheOnDisk) {
                String path = o.getDiskCacheFilePath();
                disk = path != null ? new File(path) : new File(mConfig.diskCacheDir, mConfig.fileNameGenerator.generate(uri));
                if (disk.isFile()) {
                    data = read(new FileInputStream(disk));
                }
            }
            if (data == null) {
                data = read(mDownloader.getStream(uri, o.extraForDownloader));
                if (disk != null && save(disk, data) && listener != null) {
                    listener.onDiskCacheComplete(uri, disk.getPath());
                }
            }
            bmp = decode(data, size, o);
            if (bmp == null) {
                throw new IOException("Image can't be decoded [" + uri + "]");
            }
            if (o.preProcessor != null) {
                bmp = o.preProcessor.process(bmp);
                if (bmp == null) {
                    throw new IOException("Pre-processor returned null [" + uri + "]");
                }
            }
            if (o.cacheInMemory) {
                mMemoryCache.put(key, bmp);
            }
        }
        return o.postProcessor != null ? o.postProcessor.process(bmp) : bmp;
    }

    private int[] targetSize(DisplayImageOptions o) {
        if (o.exactWidth > 0 && o.exactHeight > 0) {
            return new int[]{o.exactWidth, o.exactHeight};
        }
        DisplayMetrics dm = mConfig.context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** Subsamples to at least the target size, then scales down to fit inside an exact size. */
    private static Bitmap decode(byte[] data, int[] size, DisplayImageOptions o) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= size[0] && opts.outHeight / (sample * 2) >= size[1]) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        opts.inPreferredConfig = o.bitmapConfig;
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (bmp == null) {
            return null;
        }
        Matrix m = new Matrix();
        float scale = Math.min((float) size[0] / bmp.getWidth(), (float) size[1] / bmp.getHeight());
        if (o.exactWidth > 0 && o.exactHeight > 0 && scale < 1) {
            m.setScale(scale, scale);
        }
        if (o.considerExifParams) {
            m.postRotate(exifRotation(data));
        }
        return m.isIdentity() ? bmp : Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
    }

    private static int exifRotation(byte[] data) {
        try {
            switch (new ExifInterface(new ByteArrayInputStream(data))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static boolean save(File file, byte[] data) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }

    /** Wraps an ImageView as the loader's target. */
    private static class ImageViewAware implements ImageAware {
        private final ImageView view;

        ImageViewAware(ImageView view) {
            this.view = view;
        }

        @Override
        public View getWrappedView() {
            return view;
        }

        @Override
        public boolean setImageDrawable(Drawable drawable) {
            view.setImageDrawable(drawable);
            return true;
        }

        @Override
        public boolean setImageBitmap(Bitmap bitmap) {
            view.setImageBitmap(bitmap);
            return true;
        }
    }
}
