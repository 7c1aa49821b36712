package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

/**
 * Stand-in for Universal-Image-Loader's ImageLoaderConfiguration: thread priority, task order and
 * the disc cache (the app's cache dir, "uil-images", with files named by the generator).
 */
public final class ImageLoaderConfiguration {

    final Context context;
    final int threadPriority;
    final QueueProcessingType tasksProcessingType;
    final Md5FileNameGenerator fileNameGenerator;
    final File diskCacheDir;

    private ImageLoaderConfiguration(Builder builder) {
        context = builder.context;
        threadPriority = builder.threadPriority;
        tasksProcessingType = builder.tasksProcessingType;
        fileNameGenerator = builder.fileNameGenerator;
        // The cache is always in the internal cache dir here; the library prefers the external one
        // when it may use it.
        diskCacheDir = new File(context.getCacheDir(), "uil-images");
    }

    public static class Builder {
        private final Context context;
        private int threadPriority = Thread.NORM_PRIORITY - 2;
        private QueueProcessingType tasksProcessingType = QueueProcessingType.FIFO;
        /**
         * Defaults to MD5 names here; the library's default uses the URI's hash code.
         */
        private Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder threadPriority(int threadPriority) {
            this.threadPriority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, threadPriority));
            return this;
        }

        public Builder discCacheFileNameGenerator(Md5FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder tasksProcessingOrder(QueueProcessingType tasksProcessingType) {
            this.tasksProcessingType = tasksProcessingType;
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration(this);
        }
    }
}
