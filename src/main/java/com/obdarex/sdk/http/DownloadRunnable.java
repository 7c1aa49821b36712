/*
 * Downloads one URL into a cache file, resuming from a partial ".tmp" file with an HTTP Range
 * request and renaming it to the final path once the stream ends. run reports to an optional
 * IDownloadCallback on the thread that runs it: progress whenever the whole-number percent rises,
 * then a result. cancelDownloading may be called from another thread. The synchronized flag is
 * checked before starting and after every read, so a cancel takes effect at the next chunk and
 * leaves the temp file for a later resume.
 */
package com.obdarex.sdk.http;

import com.obdarex.sdk.utils.DebugUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * 任务中的下载Runnable
 * 
 * 
 */
public class DownloadRunnable implements Runnable {

	/**
	 * 用户手动取消下载任务
	 */
	public static final int DOWNLOADERROR_CANCELED = 1;
	/**
	 * 网络失败，未知原因
	 */
	public static final int DOWNLOADERROR_UNKNOWED = 2;

	private static final String TAG = DownloadRunnable.class.getSimpleName();

	private String mDownloadId;
	private String mDownloadUrl;
	private String mCachePath;
	/**
	 * 为调用者提供的附加参数，在回调时返回，作为判断依据
	 */
	private Object mExtraParam;
	/**
	 * 额外的请求头信息
	 */
	private Map<String, String> mExtraHeader;
	/**
	 * 是否处于下载任务中
	 */
	private boolean mIsRunning;
	/**
	 * Last percent reported; progress is sent only when this integer grows, so a download gives at
	 * most about 100 progress callbacks.
	 */
	private int mProgress = 0;

	/**
	 * 下载回调监听
	 */
	public interface IDownloadCallback {

		/**
		 * 下载进度
		 * 
		 * @param downloadSize
		 *            已下载到磁盘文件的大小
		 * @param wholeSize
		 *            文件总大小
		 * @param percent
		 *            下载百分比进度
		 */
		void onDownloadProgress(String downloadId, Object extraParam,
				long downloadSize, long wholeSize, int percent);

		/**
		 * 下载任务结束时的回调
		 * 
		 * @param bSuccess
		 *            是否下载成功
		 * @param cachePath
		 *            任务执行成功时返回缓存文件路径
		 * @param errCode
		 *            任务执行失败时返回错误原因码
		 * @param errMsg
		 *            任务执行失败时返回错误原因描述
		 */
		void onDownloadResult(String downloadId, Object extraParam,
				boolean bSuccess, String cachePath, int errCode, String errMsg);
	}

	private IDownloadCallback mDownloadCallback;

	public DownloadRunnable(String downloadId, String downloadUrl,
			String cachePath, Object extraParam,
			Map<String, String> mExtraHeader) {
		super();
		this.mDownloadId = downloadId;
		mDownloadUrl = downloadUrl;
		mCachePath = cachePath;
		mExtraParam = extraParam;
		this.mExtraHeader = mExtraHeader;
		// Starts true, so cancelDownloading before run makes run report DOWNLOADERROR_CANCELED
		// without any network access.
		mIsRunning = true;
	}

	public void setDownloadCallback(IDownloadCallback downloadCallback) {
		mDownloadCallback = downloadCallback;
	}

	/**
	 * Synchronized so that a cancel written by another thread is seen by the download loop.
	 */
	public synchronized boolean isRunning() {
		return mIsRunning;
	}

	/**
	 * 中断下载
	 */
	public synchronized void cancelDownloading() {
		mIsRunning = false;
	}

	@Override
	public void run() {
		if (!isRunning()) {
			notifyFinished(false, null, DOWNLOADERROR_CANCELED, null);
			return;
		}

		File cacheFile = new File(mCachePath);
		// An existing final file counts as done; nothing is fetched and success is reported at
		// once.
		if (cacheFile.exists()) {
			notifyFinished(true, mCachePath, 0, null);
			return;
		}

		String tmpCachePath = mCachePath + ".tmp";
		File tmpCacheFile = new File(tmpCachePath);
		long downloadSize = 0;
		// Bytes already saved become the resume offset; for example, a 1,000-byte temp file gives
		// the header "bytes=1000-".
		if (tmpCacheFile.exists()) {
			downloadSize = tmpCacheFile.length();
		}
		HttpURLConnection connection = null;
		RandomAccessFile accessFile = null;
		InputStream is = null;
		try {
			connection = CustomUrlConnection.createHttpUrlConnection(mDownloadUrl);
			// createHttpUrlConnection can return null; the call here then throws a
			// NullPointerException, which the catch reports as DOWNLOADERROR_UNKNOWED.
			connection.setConnectTimeout(5 * 1000);
			connection.setReadTimeout(5 * 1000);
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Range",
					"bytes=" + downloadSize + "-");

			// Extra headers are applied after Range, so an entry named Range replaces the resume
			// header.
			if (mExtraHeader != null && mExtraHeader.size() > 0) {
				for (String headerKey : mExtraHeader.keySet()) {
					connection.setRequestProperty(headerKey,
							mExtraHeader.get(headerKey));
				}
			}

			// Mode "rwd" creates the temp file if it is missing and writes content to storage on
			// every write.
			accessFile = new RandomAccessFile(tmpCachePath, "rwd");
			if (downloadSize > 0
					&& connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// The server ignored the range and sends the whole body, so start over.
				downloadSize = 0;
				accessFile.setLength(0);
			}
			accessFile.seek(downloadSize);
			// A ranged response's length covers only the remaining bytes, so the offset is added
			// back. For example, 1,000 plus 9,000 gives 10,000, and the starting percent is 10.
			// With no bytes saved and a zero length, the division throws and the catch reports an
			// unknown error.
			long wholeSize = downloadSize + connection.getContentLength();
			mProgress = (int) (downloadSize * 100 / wholeSize);
			is = connection.getInputStream();
			byte[] buffer = new byte[4096];
			int length = -1;
			while ((length = is.read(buffer)) != -1) {
				if (isRunning()) {
					accessFile.write(buffer, 0, length);
					downloadSize += length;
					int curProgress = (int) (downloadSize * 100 / wholeSize);
					if (curProgress > mProgress) {
						notifyProgress(downloadSize, wholeSize, curProgress);
						mProgress = curProgress;
						DebugUtil.LogV(TAG, "download progress : " + mProgress);
					}
				} else {
					// The partial temp file is kept, so running the same task again resumes from
					// it.
					notifyFinished(false, null, DOWNLOADERROR_CANCELED, null);
					return;
				}
			}
			// The final name is given only after the stream reaches its end, so a download cut off
			// by cancel or an exception never appears at mCachePath.
			tmpCacheFile = new File(tmpCachePath);
			tmpCacheFile.renameTo(new File(mCachePath));
			DebugUtil.LogV(TAG, "download finished : " + mCachePath);
			notifyFinished(true, mCachePath, 0, null);
		} catch (Exception e) {
			DebugUtil.LogE(TAG, "download exception : " + e);
			notifyFinished(false, null, DOWNLOADERROR_UNKNOWED, null);
		} finally {
			try {
				// Each resource is closed only if it was opened before the failure point; an
				// exception here is logged, not reported to the callback.
				if (is != null) {
					is.close();
				}
				if (accessFile != null) {
					accessFile.close();
				}
				if (connection != null) {
					connection.disconnect();
				}
			} catch (Exception e) {
				DebugUtil.LogE(TAG, "close file or url connection exception : "
						+ e);
			}
		}
	}

	/**
	 * Both notify helpers do nothing when no callback was set.
	 */
	private void notifyProgress(long downloadSize, long wholeSize, int percent) {
		if (mDownloadCallback != null) {
			mDownloadCallback.onDownloadProgress(mDownloadId, mExtraParam,
					downloadSize, wholeSize, percent);
		}
	}

	private void notifyFinished(boolean bSuccess, String cachePath,
			int errorCode, String errorMsg) {
		if (mDownloadCallback != null) {
			mDownloadCallback.onDownloadResult(mDownloadId, mExtraParam,
					bSuccess, cachePath, errorCode, errorMsg);
		}
	}

}
