/*
 * Traces the route to a host by running one "ping -c 1 -t ttl" per hop, starting at ttl 1. Each
 * ExecutePingAsyncTask's onPostExecute starts the next hop's task. Every hop's output is parsed
 * into a TracerouteContainer appended to traces, and the list goes to the
 * ITracerouteWithPingChange callback after hops, on errors and on timeouts. The ttl-1 output
 * supplies ipToPing, the destination's address; once a reply comes from that address, the run
 * jumps to maxTtl for one final direct ping. A TimeOutAsyncTask arms a 3-second main-thread timer
 * per hop that cancels a hop still running, which ends the chain. The ttl, traces and task fields
 * are shared across hops, so executeTraceroute resets them before starting.
 */
package com.obdarex.sdk.ping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obdarex.sdk.utils.DebugUtil;
import com.obdarex.sdk.utils.NetworkUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class TracerouteWithPing { 
	
	/**
	 * Per-hop timeout in milliseconds.
	 */
	private final static int TIMEOUT = 3000; 

	//Ping
	private final static String SMALL_FROM_PING = "from";
	private final static String FROM_PING = "From";
	private final static String PING = "PING";
	private final static String PARENTHESE_OPEN_PING = "(";
	private final static String PARENTHESE_CLOSE_PING = ")";
	private final static String TIME_PING = "time=";
	private final static String ERROR_PING = "+1 errors";
	/**
	 * A hop counts as unreachable only when its output contains both "100%" and "+1 errors".
	 */
	private final static String UNREACHABLE_PING ="100%";
	
	private static String TAG = "TracerouteWithPing";
	private Context mContext;
	private Handler handlerTimeout;
	private Runnable runnableTimeout;
	
	private ITracerouteWithPingChange mTracerouteWithPingChange;
	
	private List<TracerouteContainer> traces;
	private int ttl;
	/**
	 * Set in launchPing when a "from"/"From" line arrives; if none arrives, it keeps the previous
	 * hop's value.
	 */
	private float elapsedTime;
	
	private ExecutePingAsyncTask mExecutePingAsyncTask;
	private TimeOutAsyncTask mTimeOutAsyncTask;
	/**
	 * Incremented once per hop when it completes or fails.
	 */
	private int finishedTasks;
	
	private String urlToPing;
	private String ipToPing;
	
	public TracerouteWithPing(Context context){
		mContext = context;
	}
	
	public void setTracerouteWithPingChange(ITracerouteWithPingChange iTracerouteWithPingChange){
		mTracerouteWithPingChange = iTracerouteWithPingChange;
	}
	
	/**
	 * Called when things begin
	 */
	public void executeTraceroute(String url, int maxTtl, ITracerouteWithPingChange iTracerouteWithPingChange){
		ttl = 1;
		finishedTasks = 0;
		urlToPing = url;
		traces	= new ArrayList<TracerouteContainer>();
		mTracerouteWithPingChange = iTracerouteWithPingChange;
		mExecutePingAsyncTask = new ExecutePingAsyncTask(maxTtl);
		// Only the ttl-1 task is started here; later hops are chained from onPostExecute.
		mExecutePingAsyncTask.execute();
	}
	
	public void cancel(){
		try {
			if(mTimeOutAsyncTask!= null) mTimeOutAsyncTask.cancel(true);
			if(mExecutePingAsyncTask!=null) mExecutePingAsyncTask.cancel(true);
			
			// A pending timeout would otherwise still fire and call the callback after
			// cancellation.
			if(handlerTimeout != null && runnableTimeout != null) handlerTimeout.removeCallbacks(runnableTimeout);
		} catch (Exception e) {
		}
	}


	
	private class ExecutePingAsyncTask extends AsyncTask<Void, Void, String>{
		
		private int maxTtl;
		private boolean isCancelled;
		
		public ExecutePingAsyncTask(int maxTtl){
			this.maxTtl = maxTtl;
		}
		
		/**
		 * Obtain and parse the result for the current ttl
		 */
		@Override
		protected String doInBackground(Void... voids) {
			
			// Without network the result stays "", so onPostExecute starts no further hop and the
			// chain ends.
			boolean isNetworkAvailable = NetworkUtils.checkNetworkAvailable(mContext);
			String result = "";
			try {
				if (isNetworkAvailable) {
					result = launchPing(urlToPing);

					CommandUtil.parsePingToJson(
							1, 4, urlToPing);
					
					TracerouteContainer trace;
					if(result.contains(UNREACHABLE_PING) && result.contains(ERROR_PING)){
						// Unreachable hops are kept with success false and the last measured
						// elapsedTime.
						trace = new TracerouteContainer("", parseIpFromPing(result), elapsedTime, false);
					}else{
						trace = new TracerouteContainer("", parseIpFromPing(result), 
								ttl==maxTtl ? Float.parseFloat(parseTimeFromPing(result)) : elapsedTime, true);
					}
					// For an IP literal, getByName parses without lookup; getHostName then
					// attempts a reverse name.
					InetAddress addr = InetAddress.getByName(trace.getIp());
					String hostname = addr.getHostName();
					
					trace.setHostname(hostname);
					DebugUtil.LogI("JKL", "res : " + result);
					// AsyncTask.isCancelled() guards against adding a hop after the timeout has
					// cancelled this task.
					if(!isCancelled()) traces.add(trace);
				}
	        } catch (Exception e) {
	        	onException(e);
	        	result = "";
	        }
	        return result;
		}
		
		@SuppressLint("NewApi")
		private String launchPing(String url) throws Exception {
			
			// -c 1 sends one packet; -t limits its TTL so the router at that hop answers with a
			// "From" line.
			String command = "ping -c 1 -t "+ttl+" ";
			DebugUtil.LogI(TAG, "Will launch : "+command+url);
			
			long startTime = System.nanoTime();
			
			// The timer is armed before the process starts, so the 3-second limit covers the whole
			// exec and read.
			mTimeOutAsyncTask = new TimeOutAsyncTask(this, ttl);
			mTimeOutAsyncTask.execute();
			Process ipProcess = Runtime.getRuntime().exec(command+url);
			
			BufferedReader stdInput = new BufferedReader(new 
					InputStreamReader(ipProcess.getInputStream()));

			String result = "";
			String s;
			
			// Blocks until ping closes its output, concatenating all lines.
			while ((s = stdInput.readLine()) != null) {
				result+=s+"\n";
				if (s.contains(FROM_PING) || s.contains(SMALL_FROM_PING)){
					elapsedTime = ((float)(System.nanoTime() - startTime)/1000000);
				}
	        }
			ipProcess.destroy();
			
			if(TextUtils.isEmpty(result)){
				// Empty output becomes an exception, which doInBackground turns into onException
				// and an empty result.
				throw new IllegalArgumentException();
			}
			// At ttl 1 the "PING host (ip)" header gives the destination address used to detect
			// arrival.
			if(ttl==1){
				ipToPing = parseIpToPingFromPing(result);
			}
	    	
			return result;
		}
		
		
		/**
		 * Put the result in the proper ttl list and parse the next step
		 */
		@Override
		protected void onPostExecute(String result) {
			
			if(!isCancelled){
				try {
					if(!TextUtils.isEmpty(result)){
						DebugUtil.LogI(TAG, result);
						
						// A lowercase "from" appears in an echo reply, so a match with ipToPing
						// means the destination answered. For example, with the destination at hop
						// 8 and maxTtl 50, that entry is dropped, ttl jumps to 50, and the ttl-50
						// ping adds the final entry; its own onPostExecute then reaches the else
						// branch and stops.
						if(result.contains(SMALL_FROM_PING) && traces.get(traces.size()-1).getIp().equals(ipToPing)){
							if(ttl < maxTtl){
								ttl = maxTtl;
								//Clean the trace, we are finished
								traces.remove(traces.size()-1);
								mExecutePingAsyncTask = new ExecutePingAsyncTask(maxTtl);
								mExecutePingAsyncTask.execute();
							}else{
								if(mTracerouteWithPingChange != null){
									mTracerouteWithPingChange.refreshList(traces);
								}
							}
						}else{
							// Otherwise the next TTL is probed; at maxTtl no new task starts,
							// ending the chain.
							if(ttl < maxTtl){
								ttl++;
								mExecutePingAsyncTask = new ExecutePingAsyncTask(maxTtl);
								mExecutePingAsyncTask.execute();
							}
						}
						
						// Listeners see the list after every hop, so on the final hop the callback
						// fires twice.
						if(mTracerouteWithPingChange != null){
							mTracerouteWithPingChange.refreshList(traces);
						}
					}
					finishedTasks++;
				} catch (Exception e) {
					onException(e);
				}
			}
			super.onPostExecute(result);
		}
		
		/**
		 * Reports the partial list and counts the failed hop as finished.
		 */
		private void onException(Exception e) {
			
			DebugUtil.LogE(TAG, e.toString());
			if(mTracerouteWithPingChange != null){
				mTracerouteWithPingChange.refreshList(traces);
			}
			finishedTasks++;
		}

		public void setCancelled(boolean isCancelled){
			this.isCancelled = isCancelled;
		}
	}
	
	
	/**
	 * Its empty doInBackground exists only to get onPostExecute onto the main thread, where the
	 * timer is posted.
	 */
	private class TimeOutAsyncTask extends AsyncTask<Void, Void, Void>{
		
		private ExecutePingAsyncTask task;
		private int ttlTask;
		
		public TimeOutAsyncTask(ExecutePingAsyncTask task, int ttl){
			this.task = task;
			this.ttlTask = ttl;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if(handlerTimeout==null){
				handlerTimeout = new Handler(Looper.getMainLooper());
			}
			// Only one timer is pending at a time; arming one for a new hop drops the previous
			// hop's.
			if(runnableTimeout!=null){
				handlerTimeout.removeCallbacks(runnableTimeout);
			}
			runnableTimeout = new Runnable() {

				@Override
				public void run() {
					
					if(task!=null){
						DebugUtil.LogI("JIN", ttlTask+" task.isFinished()"+finishedTasks + " " +(ttlTask == finishedTasks));
						// Acts only when the hop this timeout was armed for has not finished yet.
						if(task.getStatus() != AsyncTask.Status.FINISHED){
							// A cancelled AsyncTask never runs onPostExecute, so no next hop
							// starts; a timeout therefore ends the traceroute and reports the list
							// gathered so far.
							task.setCancelled(true);
							task.cancel(true);
							if(mTracerouteWithPingChange != null){
								mTracerouteWithPingChange.refreshList(traces);
							}
						}
					}
				}
			};
			handlerTimeout.postDelayed(runnableTimeout, TIMEOUT);
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Parse ping to obtain the ip address from one result
	 */
	private String parseIpFromPing(String ping){
		String ip;
		
		if(ping.contains(FROM_PING)){
			int index = ping.indexOf(FROM_PING);
			ip = ping.substring(index+5);
			
			if(ip.contains(PARENTHESE_OPEN_PING)){
				int openParenthesesIndex = ip.indexOf(PARENTHESE_OPEN_PING);
				int closeParenthesesIndex = ip.indexOf(PARENTHESE_CLOSE_PING);
				ip = ip.substring(openParenthesesIndex+1, closeParenthesesIndex);
			}else{
				int separator = 0;
				ip = ip.substring(0, ip.indexOf("\n"));
				if(ip.contains(":")){
					separator = ip.indexOf(":");
				}else{
					separator = ip.indexOf(" ");
				}
				ip = ip.substring(0, separator);
			}
		}else{
			// With no "From" line, the first parenthesised text is used, which in ping output is
			// the address in the "PING host (ip)" header.
			int openParenthesesIndex = ping.indexOf(PARENTHESE_OPEN_PING);
			int closeParenthesesIndex = ping.indexOf(PARENTHESE_CLOSE_PING);
			ip = ping.substring(openParenthesesIndex+1, closeParenthesesIndex);
		}
		return ip;
	}
	/**
	 * Parse ping to obtain the ip address to ping
	 */
	private String parseIpToPingFromPing(String ping){
		String ip = "";
		
		// Returns "" when there is no PING header.
		if(ping.contains(PING)){
			int openParenthesesIndex = ping.indexOf(PARENTHESE_OPEN_PING);
			int closeParenthesesIndex = ping.indexOf(PARENTHESE_CLOSE_PING);
			ip = ping.substring(openParenthesesIndex+1, closeParenthesesIndex);
		}
		return ip;
	}
	
	/**
	 * Parse ping to obtain the time response
	 */
	private String parseTimeFromPing(String ping){
		String time = "";
		
		if(ping.contains(TIME_PING)){
			int index = ping.indexOf(TIME_PING);
			// Skips the 5 characters of "time=" and keeps the text up to the next space.
			time = ping.substring(index+5);
			index = time.indexOf(" ");
			time = time.substring(0, index);
		}
		return time;
	}
	
	
}
