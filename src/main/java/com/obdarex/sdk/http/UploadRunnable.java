/*
 * Uploads one local file as a multipart/form-data POST and reports progress and the outcome
 * through an IUploadCallback. run checks the cancel flag and network state, then startUpload picks
 * a path from HttpSDK.UseSpdyDownloadUpload: doUpload writes the multipart body by hand over
 * HttpURLConnection in 1024-byte buffers with progress reports, while doSpdyUpload sends an OkHttp
 * MultipartBody. Both paths read a JSON reply whose "c" field is the result code; on 0 the URL is
 * taken from "d"."u". Resume headers are added only when mNeedBreak is set, using an offset that
 * requestProgress reads from the server's Start-Byte header.
 */
package com.obdarex.sdk.http;

import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.obdarex.sdk.HttpSDK;
import com.obdarex.sdk.utils.DebugUtil;
import com.obdarex.sdk.utils.JsonUtils;
import com.obdarex.sdk.utils.NetworkUtils;
import com.obdarex.sdk.utils.SHAUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

public class UploadRunnable implements Runnable {

	private static final String TAG = UploadRunnable.class.getSimpleName();

	// 错误定义
	public final static int SERVER_SUCCESS = 0;
	/**
	 * Local error codes passed as errorCode to onUploadingResult; a nonzero server "c" value is
	 * passed through the same parameter.
	 */
	public final static int UPLOADERROR_CANCELED = 1;
	public final static int UPLOADERROR_UNKNOWED = 2;

	/**
	 * Gates the File-SHA, File-Length and Chunk-SHA resume headers in both upload paths; run
	 * resets it to false before each start.
	 */
	private boolean mNeedBreak = false;
	
	public interface IUploadCallback {
		/**
		 * progressRate is uploadSize divided by wholeFileSize as a fraction, e.g. 524288 of
		 * 2097152 bytes gives 0.25.
		 */
		public void onUploadingProgress(String uploadId, long uploadSize,
				long wholeFileSize, double progressRate);

		/**
		 * url is non-null only when bSuccess is true; errorMsg is filled only from the server's
		 * "m" field.
		 */
		public void onUploadingResult(String uploadId, boolean bSuccess, String url,
				int errorCode, String errorMsg);
	}

	// 请求头
	private Map<String, String> mExtraHeader;
	/**
	 * May be null; every notify helper checks it, so an upload without a callback runs silently.
	 */
	private IUploadCallback mUploadCallback;

	/**
	 * Read and written only through synchronized methods, so a cancel made on another thread is
	 * seen by the worker thread's checks.
	 */
	private boolean mIsRunning = true; // 是否正在上传
	/**
	 * Set only by the five-argument constructor and used only by requestProgress.
	 */
	private String mProgressUrl = null;
	private String mUploadUrl = null;
	private String mUploadId = null;
	private FormFile mUploadParams = null;

	/**
	 * Must match the boundary in the Content-Type header and the opening and closing delimiters
	 * written in doUpload.
	 */
	private static final String BOUNDARY = "****************A1S2D3F4G5H6J7K8L9";
	/**
	 * In milliseconds; doUpload uses it for connect and read, doSpdyUpload only for connect.
	 */
	private static final int TIMEOUT_CONNECTION = 10000;
	/**
	 * Set by doSpdyUpload so that cancelUpload can abort the blocking OkHttp call.
	 */
	private Call mUploadCall;

	public UploadRunnable(String uploadUrl, String uploadId, FormFile params, Map<String, String> header) {
		mUploadUrl = uploadUrl;
		mUploadId = uploadId;
		mUploadParams = params;
		mExtraHeader = header;
	}

	public UploadRunnable(String progressUrl, String uploadUrl, String uploadId,
			FormFile params, Map<String, String> header) {
		mProgressUrl = progressUrl;
		mUploadUrl = uploadUrl;
		mUploadId = uploadId;
		mUploadParams = params;
		mExtraHeader = header;
	}
	
	/**
	 * Must be set before run to receive any progress or result.
	 */
	public void setUploadCallback(IUploadCallback callback) {
		mUploadCallback = callback;
	}

	public synchronized boolean isRunning() {
		return mIsRunning;
	}

	/**
	 * Only clears the flag; it takes effect at the next check in run, at the start of doUpload, or
	 * between buffers in its read loop, and is not checked by doSpdyUpload.
	 */
	public synchronized void cancelUploading() {
		mIsRunning = false;
	}

	@Override
	public void run() {
		DebugUtil.LogV(TAG, mUploadId + "(" + mUploadUrl + ")");
		// A cancel before the thread starts is reported as UPLOADERROR_CANCELED without touching
		// the network.
		if (!isRunning()) {
			notifyCanceled();
			return;
		}

		// With no network the upload fails at once with UPLOADERROR_UNKNOWED.
		if (!NetworkUtils.isNetworkAvailable(HttpSDK.mAppContext)) {
			notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
			return;
		}
		
		// Starts from byte 0 with resume headers off.
		mNeedBreak = false;
		startUpload(0);
	}

	/**
	 * Asks the server how much of the file it already holds: an empty form POST carrying the extra
	 * headers plus the file's hash and length, then an upload from the returned Start-Byte; any
	 * exception falls back to startUpload(0).
	 */
	private void requestProgress() {
		try {
			File uploadFile = new File(mUploadParams.getFilePath());
			RequestBody body = new FormBody.Builder().build();

			Request.Builder builder = new Request.Builder().url(mProgressUrl).post(body);
			if (mExtraHeader != null && mExtraHeader.size() > 0) {
				for (Object o : mExtraHeader.keySet()) {
					String key = o.toString();
					String value = mExtraHeader.get(key);
					builder.addHeader(key, value);
				}
			}

			// 添加断点续传请求头
			builder.addHeader("File-SHA", SHAUtils.getFileSHAString(uploadFile));
			builder.addHeader("File-Length", String.valueOf(uploadFile.length()));

			Response resp = null;
			try {
				OkHttpClient client = CustomOkHttpClient.getDownloadUploadHttpClient();
				Call call = client.newCall(builder.build());
				resp = call.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (resp.isSuccessful()) {
				String startBytesStr = resp.header("Start-Byte");
				if (!TextUtils.isEmpty(startBytesStr)) {
					// A Start-Byte of "1048576" resumes the upload at the 1 MiB offset.
					startUpload(Integer.parseInt(startBytesStr));
				} else {
					startUpload(0);
				}
			} else {
				startUpload(0);
			}
		} catch (Exception e) {
			// 出错，直接开始上传
			startUpload(0);
		}
	}

	private void startUpload(int startBytes) {
		if(HttpSDK.UseSpdyDownloadUpload) {
			doSpdyUpload(startBytes);
		} else {
			doUpload(startBytes);
		}
	}
	
	private void doUpload(int startBytes) {
		if (!isRunning()) {
			notifyCanceled();
			return;
		}
		
		HttpURLConnection urlConnection = null;
		try {
			// With redirects off, a 3xx reply fails the HTTP_OK check below instead of being
			// followed.
			urlConnection = CustomUrlConnection.createHttpUrlConnection(mUploadUrl);
			urlConnection.setInstanceFollowRedirects(false);
			urlConnection.setConnectTimeout(TIMEOUT_CONNECTION);
			urlConnection.setReadTimeout(TIMEOUT_CONNECTION);
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setUseCaches(false);
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Connection", "Keep-Alive");
			urlConnection.setRequestProperty("Charset", "UTF-8");
			if (mExtraHeader != null && mExtraHeader.size() > 0) {
				for (Object o : mExtraHeader.keySet()) {
					String key = o.toString();
					String value = mExtraHeader.get(key);
					urlConnection.setRequestProperty(key, value);
				}
			}
			
			// RandomAccessFile lets the resume case seek past the bytes the server already has;
			// the File object only supplies name, length and hash.
			RandomAccessFile randomFile = new RandomAccessFile(mUploadParams.getFilePath(), "r");
			File uploadFile = new File(mUploadParams.getFilePath());
			if(mNeedBreak) {
				// 添加断点续传请求头
				urlConnection.setRequestProperty("File-SHA", SHAUtils.getFileSHAString(uploadFile));
				urlConnection.setRequestProperty("File-Length", String.valueOf(uploadFile.length()));
				if(startBytes > 0) {
					// Hash computed by SHAUtils with startBytes, sent so the server can check the
					// part it already holds.
					String chunkSHA = SHAUtils.getFileSHAString(uploadFile, startBytes);
					urlConnection.setRequestProperty("Chunk-SHA", chunkSHA);
					
					// 指定开始上传位置
					randomFile.seek(startBytes);
				}
			}
			
			// 文件上传
			urlConnection.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + BOUNDARY);

			DataOutputStream ds = null;
			try {
				// Opening the output stream sends the request line and headers, so every property
				// must be set above this point.
				ds = new DataOutputStream(urlConnection.getOutputStream());
				long wholeUploadSize = 0;
				long uploadSize = 0;
				// Progress total is the full file length even when resuming from an offset.
				wholeUploadSize += uploadFile.length();

				int bufferSize = 1024;
				byte[] buffer = new byte[bufferSize];

				/** 第一部分 */
				StringBuilder split = new StringBuilder();
				// Part header: boundary line, Content-Disposition with the form name and file
				// name, Content-Type, then a blank line before the file bytes.
				split.append("--");
				split.append(BOUNDARY);
				split.append("\r\n");
				split.append("Content-Disposition: form-data;name=\""
						+ mUploadParams.getFormname() + "\";filename=\""
						+ uploadFile.getName() + "\"" + "\r\n");
				split.append("Content-Type: " + mUploadParams.getContentType()
						+ "\r\n\r\n");
				ds.write(split.toString().getBytes());

				boolean canceled = false;
				int length = 0;
				try {
					while ((length = randomFile.read(buffer)) != -1) {
						// Cancellation is checked before each buffer is written, so at most one
						// 1024-byte buffer is sent after cancelUploading.
						if (!isRunning()) {
							notifyCanceled();
							canceled = true;
							break;
						}

						ds.write(buffer, 0, length);
						uploadSize += length;
						notifyProgress(uploadSize, wholeUploadSize);
					}

					// The closing CRLF and final boundary are written only when the loop ran to
					// end of file.
					if (!canceled) {
						ds.write("\r\n".getBytes());
						byte[] end_data = ("--" + BOUNDARY + "--\r\n").getBytes();
						ds.write(end_data);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The file is closed here on every exit from the loop, including cancel and
					// exceptions.
					if(randomFile != null) {
						randomFile.close();
					}
				}

				if (canceled) {
					// Returns after notifyCanceled; the outer finally blocks still close the
					// stream and disconnect.
					return;
				}

				ds.flush();

				// getResponseCode blocks until the server replies; only 200 is treated as a reply
				// to parse.
				if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// 读取结果，返回给用户。
					BufferedReader in = null;
					int errorCode = SERVER_SUCCESS;
					String errorMsg = null;
					try {
						in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
						String line = null;
						StringBuilder result = new StringBuilder();
						while ((line = in.readLine()) != null) {
							result.append(line);
						}
						
						// Expected shape is {"c":0,"d":{"u":"<url>"}}; c of 0 with a missing "d"
						// or empty "u" is still reported as UPLOADERROR_UNKNOWED.
						JSONObject jsonObj = new JSONObject(result.toString());
	                    errorCode = jsonObj.optInt("c");
	                    if (errorCode == SERVER_SUCCESS) {
	                        JSONObject urlObj = jsonObj.optJSONObject("d");
	                        if (urlObj != null) {
	                            String url = JsonUtils.jsonObjOptString(urlObj, "u");
	                            if (!TextUtils.isEmpty(url)) {
	                                notifyResult(true, url, SERVER_SUCCESS, null);
	                            } else {
	                            	notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
	                            }
	                        } else {
	                        	notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
	                        }

	                    } else {
	                        // A nonzero server code is passed through unchanged with the server's
	                        // "m" text.
	                        errorMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
	                        notifyResult(false, null, errorCode, errorMsg);
	                    }
					} catch (Exception e) {
						// Unreadable or non-JSON replies end up here as UPLOADERROR_UNKNOWED.
						notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
					} finally {
						if (in != null) {
							in.close();
						}
					}

				} else {
					DebugUtil.LogE(TAG, "Upload failed(" + urlConnection.getResponseCode() + ")");
					notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
				notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
			} finally {
				if (ds != null) {
					ds.close();
				}
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			DebugUtil.LogE(TAG, "Upload exception(" + mUploadParams + ") : " + ex.toString());
			notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}		
	}
	
	/**
	 * The request body always carries the whole file; startBytes only decides whether the
	 * Chunk-SHA header is added.
	 */
	private void doSpdyUpload(int startBytes) {
		try {
			File uploadFile = new File(mUploadParams.getFilePath());
			Request.Builder builder = new Request.Builder()
					.url(mUploadUrl)
					.post(new MultipartBody.Builder().addFormDataPart(
							mUploadParams.getFormname(), uploadFile.getName(),
							RequestBody.create(MediaType.parse(mUploadParams.getContentType()), uploadFile)).build());
			if (mExtraHeader != null && mExtraHeader.size() > 0) {
				for (Object o : mExtraHeader.keySet()) {
					String key = o.toString();
					String value = mExtraHeader.get(key);
					builder.addHeader(key, value);
				}
			}
			
			if (mNeedBreak) {
				// 添加断点续传请求头
				builder.addHeader("File-SHA", SHAUtils.getFileSHAString(uploadFile));
				builder.addHeader("File-Length", String.valueOf(uploadFile.length()));
				if (startBytes > 0) {
					String chunkSHA = SHAUtils.getFileSHAString(uploadFile, startBytes);
					builder.addHeader("Chunk-SHA", chunkSHA);
				}
			}
			
			// A new client is built for each upload: no redirects, the SDK hostname verifier, 10 s
			// connect, 30 s write and read, and no retry on connection failure.
			OkHttpClient.Builder downloadOKBuilder = new OkHttpClient.Builder();
			downloadOKBuilder.followRedirects(false);

			downloadOKBuilder.hostnameVerifier(ObdarexHostnameVerifier.INSTANCE);

			downloadOKBuilder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.MILLISECONDS);
			downloadOKBuilder.writeTimeout(30L, TimeUnit.SECONDS);
			downloadOKBuilder.readTimeout(30L, TimeUnit.SECONDS);
			// Stetho's network interceptor is attached only when the SDK enables it, for
			// inspecting traffic.
			if (HttpSDK.ENABLESTETHO) {
				downloadOKBuilder.addNetworkInterceptor(new StethoInterceptor());
			}
			downloadOKBuilder.retryOnConnectionFailure(false);
			OkHttpClient client = downloadOKBuilder.build();
			mUploadCall = client.newCall(builder.build());
			// Blocks the calling thread; if cancelUpload cancels the call, execute throws and the
			// catch below reports UPLOADERROR_UNKNOWED.
			Response resp = mUploadCall.execute();
			
			if(resp.isSuccessful()) {
				// The body can be read only once, so it is kept as a string before parsing.
				String result = resp.body().string();
				JSONObject jsonObj = new JSONObject(result);
                int errorCode = jsonObj.optInt("c");
                if (errorCode == SERVER_SUCCESS) {
                    JSONObject urlObj = jsonObj.optJSONObject("d");
                    if (urlObj != null) {
                        String url = JsonUtils.jsonObjOptString(urlObj, "u");
                        if (!TextUtils.isEmpty(url)) {
                            notifyResult(true, url, SERVER_SUCCESS, null);
                        } else {
                        	notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
                        }
                    } else {
                    	notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
                    }

                } else {
                    String errorMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
                    notifyResult(false, null, errorCode, errorMsg);
                }
			} else {
				// Non-2xx status codes are logged and reported with UPLOADERROR_UNKNOWED.
				DebugUtil.LogE(TAG, "Upload failed(" + resp.code() + ")");
				notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
			}
		} catch (Exception ex) {
			DebugUtil.LogE(TAG, "Upload exception(" + mUploadParams + ") : " + ex.toString());
			notifyResult(false, null, UPLOADERROR_UNKNOWED, null);
		} 
	}

	/**
	 * Only aborts the OkHttp path; while mUploadCall is null, as on the HttpURLConnection path, it
	 * does nothing.
	 */
	public void cancelUpload() {
		if(mUploadCall != null) {
			mUploadCall.cancel();
		}
	}
	
	private void notifyCanceled() {
		if (mUploadCallback != null) {
			mUploadCallback.onUploadingResult(mUploadId, false, null,
					UPLOADERROR_CANCELED, null);
		}
	}

	private void notifyProgress(long uploadSize, long wholeSize) {
		if (mUploadCallback != null) {
			// Computed in double so the ratio is not truncated to 0 by integer division.
			double percent = (double) uploadSize / (double) wholeSize;
			mUploadCallback.onUploadingProgress(mUploadId, uploadSize,
					wholeSize, percent);
		}
	}

	private void notifyResult(boolean bSuccess, String url, int errorCode,
			String errorMsg) {
		if (mUploadCallback != null) {
			mUploadCallback.onUploadingResult(mUploadId, bSuccess, url,
					errorCode, errorMsg);
		}
	}
	
	/**
	 * Builds a request body that streams the file starting at startBytes, with a length reduced to
	 * match, e.g. a 10000-byte file from offset 4000 reports 6000 bytes.
	 */
	private RequestBody createRequestBody(final MediaType contentType, final File file, final int startBytes) {
		if(file == null) {
			// A null file is rejected here, before any request is built.
			throw new NullPointerException("content == null");
		}
		
		return new RequestBody() {

			@Override
			public MediaType contentType() {
				return contentType;
			}

			@Override
			public long contentLength() {
				return file.length() - startBytes;
			}

			@Override
			public void writeTo(BufferedSink sink) throws IOException {
				Source source = null;
				try {
					FileInputStream inputStream = new FileInputStream(file);
					if (startBytes > 0) {
						inputStream.skip(startBytes);
					}
					source = Okio.source(inputStream);
					
					// Copies everything left in the stream after the skipped prefix into the
					// request sink.
					sink.writeAll(source);
				} catch (Exception e) {
					// Write failures are only logged, so the caller sees a short body rather than
					// an exception.
					DebugUtil.LogE(TAG, e.getMessage().toString());
				} finally {
					// Closing the Okio source also closes the wrapped FileInputStream.
					Util.closeQuietly(source);
				}

			}
		};
	}
}
