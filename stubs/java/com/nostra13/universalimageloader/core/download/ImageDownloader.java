package com.nostra13.universalimageloader.core.download;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Stand-in for Universal-Image-Loader's ImageDownloader: opens the stream of an image URI; Scheme
 * wraps and strips the URI schemes the loader understands.
 */
public interface ImageDownloader {

    InputStream getStream(String imageUri, Object extra) throws IOException;

    enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private final String uriPrefix;

        Scheme(String scheme) {
            uriPrefix = scheme + "://";
        }

        public static Scheme ofUri(String uri) {
            if (uri != null) {
                String lower = uri.toLowerCase(Locale.US);
                for (Scheme s : values()) {
                    if (s != UNKNOWN && lower.startsWith(s.uriPrefix)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }

        public String wrap(String path) {
            return uriPrefix + path;
        }

        /**
         * No prefix check here; the library's crop throws IllegalArgumentException for a URI of
         * another scheme.
         */
        public String crop(String uri) {
            return uri.substring(uriPrefix.length());
        }
    }
}
