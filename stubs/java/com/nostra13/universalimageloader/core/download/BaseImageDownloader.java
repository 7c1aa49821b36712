package com.nostra13.universalimageloader.core.download;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Stand-in for the modified Universal-Image-Loader's BaseImageDownloader: http(s) goes through the
 * tree's CustomHttpUrlConnection (the SDK's connection factory), with a Map given as the
 * downloader extra sent as request headers; file, content, assets and drawable URIs are read
 * locally.
 */
public class BaseImageDownloader implements ImageDownloader {

    private final Context context;

    public BaseImageDownloader(Context context) {
        this.context = context;
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        switch (Scheme.ofUri(imageUri)) {
            case HTTP:
            case HTTPS:
                HttpURLConnection conn = CustomHttpUrlConnection.getUrlConnection(imageUri);
                if (conn == null) {
                    throw new IOException("Can't open connection to " + imageUri);
                }
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(20000);
                if (extra instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) extra).entrySet()) {
                        if (e.getValue() != null) {
                            conn.setRequestProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                        }
                    }
                }
                int code = conn.getResponseCode();
                // Any 2xx passes here; the library accepts only 200.
                if (code / 100 != 2) {
                    conn.disconnect();
                    throw new IOException("Image request failed with response code " + code);
                }
                return conn.getInputStream();
            case FILE:
                return new FileInputStream(Scheme.FILE.crop(imageUri));
            case CONTENT:
                return context.getContentResolver().openInputStream(Uri.parse(imageUri));
            case ASSETS:
                return context.getAssets().open(Scheme.ASSETS.crop(imageUri));
            case DRAWABLE:
                return context.getResources().openRawResource(Integer.parseInt(Scheme.DRAWABLE.crop(imageUri)));
            // IOException here; the library throws UnsupportedOperationException.
            default:
                throw new IOException("Unsupported image URI: " + imageUri);
        }
    }
}
