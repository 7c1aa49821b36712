/*
 * Downloads one URL to a file over HTTP GET with the given extra headers and reports completion to
 * DownloadCenter. The body is streamed into a sibling ".tmp" file, which is renamed to the target
 * path only after the whole body is read. Then the listener is told and the URL is released from
 * DownloadCenter.
 */
package com.obdarex.core.resource.download;

import com.obdarex.core.httputils.HttpRequestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * 文件下载
 */
public class HttpDownloader implements Runnable {
    private DownloadCenter.IDownloadStateListener mDownloadListener;
    private String mUrl;
    private String mPath;
    private Map<String, String> mExtraHeader;
    /**
     * Takes the header map as given; a null or empty map means no extra headers are set.
     */
    public HttpDownloader(String url, String path, DownloadCenter.IDownloadStateListener listener, Map<String, String> headers) {
        mUrl = url;
        mPath = path;
        mDownloadListener = listener;
        mExtraHeader = headers;
    }

    @Override
    public void run() {
        InputStream is = null;
        HttpURLConnection connection = null;
        OutputStream output = null;
        // Any old file at the target path is deleted first, so after a failed download no file is
        // left at that path.
        File cacheFile = new File(mPath);
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        // For a path of "/data/a.zip" the body goes to "/data/a.zip.tmp" until the rename.
        String tmp = mPath + ".tmp";
        try {
            connection = HttpRequestUtils.getUrlConnection(mUrl);
            // Connect and read each give up after 5000 ms, which ends in the catch block.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("GET");
            // 添加header
            if(mExtraHeader != null && mExtraHeader.size() > 0) {
                for(String key : mExtraHeader.keySet()) {
                    connection.setRequestProperty(key, mExtraHeader.get(key));
                }
            }
            output = new FileOutputStream(tmp);

            is = connection.getInputStream();
            byte[] buffer = new byte[4096];
            int total = -1;
            // Copies up to 4096 bytes per read; read returns -1 only at end of stream.
            while ((total = is.read(buffer)) != -1) {
                output.write(buffer, 0, total);
            }
            cacheFile = new File(tmp);
            cacheFile.renameTo(new File(mPath));
            // The listener runs before removeTask, so the URL still counts as running inside
            // onFinish.
            if (mDownloadListener != null) {
                mDownloadListener.onFinish(mUrl, mPath);
            }
            DownloadCenter.getInstance().removeTask(mUrl);
        } catch (Exception e) {
            e.printStackTrace();
            DownloadCenter.getInstance().removeTask(mUrl);
        } finally {
            // Errors while closing are swallowed, so run never throws from its cleanup.
            try {
                if (is != null) {
                    is.close();
                }
                if (output != null) {
                    output.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {}
        }
    }
}
