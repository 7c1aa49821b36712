/*
 * Collects network diagnostics for an exception name, at most once per hour per name, and uploads
 * them as a single encrypted form field. getPTRInfos starts four jobs at once: pings to three
 * hosts, a traceroute to the first host, a DNS property lookup, and device and network info. Each
 * job writes its own key into the shared static mMainJson. After 30 seconds on the main looper,
 * reportPTRInfos cancels whatever is still running and posts the JSON gathered so far, so keys
 * from jobs that did not finish are simply absent.
 */
package com.obdarex.sdk.ping;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.obdarex.sdk.http.CustomOkHttpClient;
import com.obdarex.sdk.utils.DebugUtil;
import com.obdarex.sdk.utils.ServerSetting;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PTRReportManager{

	
	/**
	 * Static because the static nested CommonTask reads it; holds the application context set by
	 * the constructor.
	 */
	private static Context mContext;
	
	private final static String TAG = PTRReportManager.class.getSimpleName(); 
	private static PTRReportManager sInstance = null;
	private static int PINGNUM = 4;
	private static int PINGTIME = 10;
	private static String NETADDRESS = "api.vendor.example";
	private static String NETADDRESS2 = "baidu.com";
	private static String NETADDRESS3 = "lb.vendor.example";
	
	private TracerouteWithPing mTracerouteWithPing;
	NetPing netPingTask;
	NetDNS netDnsTask;
	CommonTask commonTask;
	
	/**
	 * Maps each exceptName to the time, in milliseconds, when its last collection round started.
	 */
	private HashMap<String, Long> lastReportTime = new HashMap<String, Long>();
	/**
	 * One hour in milliseconds (3,600,000), the minimum gap between rounds for the same name.
	 */
	private final int TIME_INTERVAL = 3600 * 1000;
	
	private Handler mHandler;
	
	public PTRReportManager(Context context) {
		mContext = context.getApplicationContext();
		// The delayed report runs on the main thread, the same thread where the AsyncTask results
		// are delivered.
		mHandler = new Handler(mContext.getMainLooper());
	}
	
	/**
	 * Lazily creates one shared instance; later calls ignore their context argument.
	 */
	public static PTRReportManager getInstance(Context context){
		if(sInstance == null) sInstance = new PTRReportManager(context);
		return sInstance;
	}

	
	public void getPTRInfos(String exceptName){
		DebugUtil.LogD(TAG, "getPTRInfos");
		
		// 时间间隔不到1小时，不重新统计
		if(lastReportTime.containsKey(exceptName) && 
				System.currentTimeMillis() - lastReportTime.get(exceptName) < TIME_INTERVAL) {
			// Rounds for the same name are throttled from their start. For example, a round
			// started at minute 0 blocks a call at minute 59, but one at minute 61 runs and resets
			// the timestamp.
			DebugUtil.LogD(TAG, "too fast!! return!!");
			return;
		} else {
			lastReportTime.put(exceptName, System.currentTimeMillis());
		}
		
		// A fresh object per round keeps keys from the previous round out of this upload.
		mMainJson = new JSONObject();
		
		/**
		 *
		 * ping check
		 */
		netPingTask = new NetPing( PINGNUM, PINGTIME, ServerSetting.host(NETADDRESS), ServerSetting.host(NETADDRESS2), ServerSetting.host(NETADDRESS3));
		// Produces the "ping" key: an array of three results in the order the hosts are passed.
		netPingTask.execute();
		
		/**
		 *
		 * traceroute
		 */
		mTracerouteWithPing = new TracerouteWithPing(mContext);
		// Traces with a maximum TTL of 50. The callback may fire several times, and each call
		// overwrites "traceroute" with the full hop list so far as {ip, time} objects.
		mTracerouteWithPing.executeTraceroute(ServerSetting.host(NETADDRESS), 50, new ITracerouteWithPingChange() {
			@Override
			public void refreshList(List<TracerouteContainer> traceList) {
				JSONArray jsonArray = new JSONArray();

				int size1 = traceList.size();
				try {
					for (int i = 0; i < size1; i++) {
						JSONObject jsonObj = new JSONObject();

						jsonObj.put("ip", traceList.get(i).getIp());

						jsonObj.put("time", String.valueOf(traceList.get(i).getMs()));
						jsonArray.put(jsonObj);
					}
					DebugUtil.LogD(TAG, jsonArray.toString());
					mMainJson.put("traceroute", jsonArray);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		});

		/**
		 * 
		 * ping dns
		 */

		String dnsOperation = "getprop | grep dhcp.wlan0.dns";
		netDnsTask = new NetDNS();
		// The shell command goes in as the single parameter that NetDNS requires; its output lands
		// under "resolvdns".
		netDnsTask.execute(dnsOperation);

		/**
		 * 
		 * common info
		 */
		commonTask = new CommonTask();
		commonTask.execute();

		if (mHandler != null) {
			// Fires 30,000 ms after the jobs start, and any exception from the report is
			// swallowed.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						reportPTRInfos();
					} catch (Exception e) {
					}
				}
			}, 30000);
		}
		
	}
	
	public void reportPTRInfos(){
		DebugUtil.LogD(TAG, "reportPTRInfos");
		
		// Cancelled AsyncTasks skip onPostExecute, so ping or DNS results that arrive late are
		// never added; cancelling the traceroute stops further hops.
		if(netPingTask != null) netPingTask.cancel(true);
		if(netDnsTask != null) netDnsTask.cancel(true);
		if(commonTask != null) commonTask.cancel(true);
		if(mTracerouteWithPing != null) mTracerouteWithPing.cancel();
		
		Runnable uploadRunnable = new Runnable() {

			public void run() {
				try {
					Request.Builder requestBuilder = new Request.Builder().url(ServerSetting.url("http://203.0.113.10:80/u"));
					
					StringBuilder sBuilder = new StringBuilder();
					sBuilder.append("android").append(" ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
					.append(" ").append(Build.VERSION.RELEASE);

					sBuilder.toString();
					
					FormBody.Builder formBody = new FormBody.Builder();
					// JSONObject.toString() yields at least "{}", so the bytes are never empty and
					// are always encrypted before Base64 encoding.
					byte[] data = mMainJson.toString().getBytes(Charset.forName("UTF-8"));
					if(data != null && data.length > 0){
						data = AES.getInstance().encrypt(data);
					}
					
					String aesString = Base64Util.encode(data);
					// The whole report travels as the single form field "data".
					formBody.add("data", aesString);
					
					DebugUtil.LogD(TAG, "aesString:" + aesString);
					DebugUtil.LogD(TAG, "mMainJson.toString():" + mMainJson.toString());
					Request request = requestBuilder.post(formBody.build()).build();
					// Runs synchronously on the pool thread; only the response code is logged.
					Response resp = CustomOkHttpClient.getCustomOkHttpClient().newCall(request).execute();
					
					DebugUtil.LogD(TAG, "---code:" + resp.code());
				} catch (ClientProtocolException e) {
				} catch (ParseException e) {
				} catch (IOException e) {
				} catch (Exception e){
				} finally {
					DebugUtil.LogD(TAG, "Over!");
				}
			}
		};
        
        // A new single-thread pool per call keeps the blocking upload off the main thread.
        ExecutorService pool = Executors.newFixedThreadPool(1);
        pool.execute(uploadRunnable);
	}
	
	/**
	 * Collected diagnostic data, uploaded by reportPTRInfos
	 */
	static JSONObject mMainJson = new JSONObject();

	/**
	 *
	 * get ping
	 */
	private static class NetPing extends AsyncTask<String, String, JSONArray> {

		int pingNum;
		int pingTime;
		String netAddress;
		String netAddress2;
		String netAddress3;

		public NetPing(int _pingNum, int _pingTime, String _netAddress, String _netAddress2, String _netAddress3) {
			pingNum = _pingNum;
			pingTime = _pingTime;
			netAddress = _netAddress;
			netAddress2 = _netAddress2;
			netAddress3 = _netAddress3;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONArray doInBackground(String... params) {
			// The three pings run one after another on this thread. Any exception leaves the
			// result null, so the whole "ping" key is dropped rather than partly filled.
			JSONArray retJsonArray = null;
			try {
				JSONObject jsonObj1 = CommandUtil.parsePingToJson(pingNum,
						pingTime, netAddress);

				JSONObject jsonObj2 = CommandUtil.parsePingToJson(pingNum,
						pingTime, netAddress2);

				JSONObject jsonObj3 = CommandUtil.parsePingToJson(pingNum,
						pingTime, netAddress3);

				retJsonArray = new JSONArray();

				retJsonArray.put(jsonObj1);
				retJsonArray.put(jsonObj2);
				retJsonArray.put(jsonObj3);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return retJsonArray;
		}

		@Override
		protected void onPostExecute(JSONArray result) {

			// A null result leaves "ping" out of the report.
			if (result != null) {
				try {
					mMainJson.put("ping", result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onPostExecute(result);
			}
		}
	}
	
	/**
	 * 
	 * get dns
	 */
	private static class NetDNS extends AsyncTask<String, String, JSONArray> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONArray doInBackground(String... params) {
			JSONArray retResult = null;

			try {
				// Only a call with exactly one parameter runs the command; otherwise null is
				// returned and "resolvdns" stays absent.
				if (params != null && params.length == 1) {
					JSONArray result = CommandUtil.getDnsJson(params[0]);
					retResult = result;
				}

			} catch (Exception e) {
			}

			return retResult;
		}

		@Override
		protected void onPostExecute(JSONArray result) {
			if (result != null) {
				try {
					mMainJson.put("resolvdns", result);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				super.onPostExecute(result);
			}
		}
	}

	/**
	 * 
	 * common info: deviceID, networkType, operator
	 */

	private static class CommonTask extends AsyncTask<String, String, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(String... params) {

			// Unlike the other tasks, these puts happen on the background thread, straight into
			// the shared object. Nothing is returned because there is no onPostExecute.
			try {
				mMainJson.put("deviceId", DeviceInfoUtil.getAndroidId(mContext));
				mMainJson.put("netOperator", CommonUtils.getProvidersType(mContext));
				mMainJson.put("netType", CommonUtils.getNetWorkType(mContext));
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}
	}
}
