/*
 * Routes requests from callers to the process centers and routes their responses back to
 * registered listeners. Until a user logs in there are no centers, so requestCome queues each
 * request, and userLogined later builds the centers, starts the socket and replays the queue.
 * Every center reports to this object through requestResponse, which hands delivery to one thread:
 * first to view callbacks registered for the response's event id, then to centers that accept that
 * event id. Login state and the center list are guarded by this object's monitor; the callback
 * table has its own lock.
 */
package com.obdarex.core.process;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.process.interfaces.IRequestProcessCallback;
import com.obdarex.core.socket.SocketClientManager;
import com.obdarex.core.socket.entity.SocketRequestBaseEntity;
import com.obdarex.core.util.DebugUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CoreProcessCenter implements IRequestProcessCallback, IPCRequestProcess {
	private static final String TAG = CoreProcessCenter.class.getSimpleName();
	
	private long mUserId;
	/**
	 * Keyed by event id; each WeakHashMap serves as a weak set whose value is always 0, so a
	 * callback that is never unregistered does not keep its listener alive.
	 */
	private SparseArray<Map<IRequestProcessCallback, Integer>> mRequestCallacks = new SparseArray<Map<IRequestProcessCallback, Integer>>();
	/**
	 * Holds requests that arrive while no process center is registered; userLogined replays them
	 * in arrival order and then clears the list.
	 */
	private List<RequestEntity> mRequestEntityNotProcessed = new ArrayList<RequestEntity>(100);
	private List<BaseProcessCenter> mRegisteredPC;
	/**
	 * One thread, so responses reach listeners one at a time, in the order requestResponse was
	 * called.
	 */
	private ExecutorService mNotifyResponseThreadPool = Executors.newFixedThreadPool(1);
	
	/**
	 * Both flags change only under this object's monitor; connect and disconnect do nothing unless
	 * logged in, and repeating either call is a no-op.
	 */
	private boolean mLogined;
	private boolean mConnected;
	private Context mAppContext;
	public CoreProcessCenter(Context appContext) {
		mAppContext = appContext.getApplicationContext();
	}

	/**
	 * Runs once per login: it needs a positive uid from LoginUserManager and is ignored again
	 * until userLogout clears mLogined.
	 */
	public synchronized void userLogined() {
		if (LoginUserManager.getInstance().getLoginUid() > 0 && !mLogined) {
			mLogined = true;
			mUserId = LoginUserManager.getInstance().getLoginUid();
			// The process centers must exist before the socket starts, so its connect event reaches
			// all of them, and before the queue is replayed, or the queued requests would be lost.
			registeredProcessCenter();
			SocketClientManager.getInstance(mAppContext).startUpSocket();
			if (mRequestEntityNotProcessed.size() > 0) {
				if (mRegisteredPC != null) {
					// Each queued request goes to every center whose filter accepts it, as in
					// requestCome.
					for (RequestEntity reqEntity : mRequestEntityNotProcessed) {
						for (BaseProcessCenter processCenter : mRegisteredPC) {
							if (processCenter.filterRequest(reqEntity)) {
								processCenter.processRequest(reqEntity);
							}
						}
					}
				}
				
				mRequestEntityNotProcessed.clear();
			}
		}
	}
	
	public synchronized void connect() {
		DebugUtil.LogV(TAG, "connect : " + mConnected);
		Log.d("DebugTest", "connect");
		if (mLogined && !mConnected) {
			mConnected = true;
			SocketClientManager.getInstance(mAppContext).connectSocket();
		}
	}
	
	public synchronized void disconnect() {
		DebugUtil.LogE("Voip", "disconnect    ");
		DebugUtil.LogV(TAG, "disconnect : " + mConnected);
		Log.d("DebugTest", "disconnect");
		if (mLogined && mConnected) {
			mConnected = false;
			SocketClientManager.getInstance(mAppContext).disConnentSocket();
			if (mRegisteredPC != null && mRegisteredPC.size() > 0) {
				for (BaseProcessCenter basePC : mRegisteredPC) {
					basePC.disconnected();
				}
			}
		}
	}
	
	/**
	 * Resets the flags so a later userLogined runs again; the list is emptied rather than nulled,
	 * so requests arriving after logout are queued by requestCome until the next login.
	 */
	public synchronized void userLogout() {
		mConnected = false;
		mLogined = false;
		mUserId = 0;
		SocketClientManager.getInstance(mAppContext).release();
		if (mRegisteredPC != null) {
			for (BaseProcessCenter processCenter : mRegisteredPC) {
				processCenter.cancelAllOperations();
			}
			
			mRegisteredPC.clear();
		}
	}
	
	/**
	 * A null callback is ignored, and adding the same callback twice for one event id keeps a
	 * single entry.
	 */
	public void registerViewResponse(int eventID, IRequestProcessCallback callback) {
		if (callback != null) {
			synchronized(mRequestCallacks) {
				Map<IRequestProcessCallback, Integer> reqIdCallbacks = mRequestCallacks.get(eventID);
				if (reqIdCallbacks == null) {
					reqIdCallbacks = new WeakHashMap<IRequestProcessCallback, Integer>();
					mRequestCallacks.put(eventID, reqIdCallbacks);
				}
				
				reqIdCallbacks.put(callback, 0);
			}
		}
	}
	
	public void unregisterViewResponse(int eventID, IRequestProcessCallback callback) {
		if (callback != null) {
			synchronized(mRequestCallacks) {
				Map<IRequestProcessCallback, Integer> reqIdCallbacks = mRequestCallacks.get(eventID);
				if (reqIdCallbacks != null) {
					reqIdCallbacks.remove(callback);
				}
			}
		}
	}
	
	/**
	 * Takes the same path as doRequest.
	 */
	public void viewRequestedCome(RequestEntity requestEntity) {
		requestCome(requestEntity);
	}
	
	@Override
	public void requestResponse(final ResponseEntity responseEntity) {
		if (responseEntity != null) {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					synchronized (mRequestCallacks) {
						Map<IRequestProcessCallback, Integer> reqIdCallbacks = mRequestCallacks.get(responseEntity.getEventId());
						if (reqIdCallbacks != null) {
							// The keys are copied first because a callback may register or
							// unregister on this thread, re-entering the lock, and because
							// WeakHashMap entries can vanish while being iterated.
							Set<IRequestProcessCallback> keySets = new HashSet<IRequestProcessCallback>(reqIdCallbacks.keySet());
							for (IRequestProcessCallback callback : keySets) {
								if (callback != null) {
									callback.requestResponse(responseEntity);
								}
							}
						}
					}
					
					// Centers are read under this object's monitor, the same lock userLogout holds
					// while clearing the list.
					synchronized (CoreProcessCenter.this) {
						if (mRegisteredPC != null) {
							for (BaseProcessCenter processCenter : mRegisteredPC) {
								if (processCenter.filterEventIDProcess(responseEntity.getEventId())) {
									processCenter.processEventIDResponse(responseEntity);
								}
							}
						}
					}
				}
			};
			
			mNotifyResponseThreadPool.execute(runnable);
		}
	}
	
	@Override
	public synchronized void doCmd(final SocketRequestBaseEntity cmdEntity) {
		SocketClientManager.getInstance(mAppContext).doCmd(cmdEntity);
	}
	
	@Override
	public synchronized void doRequest(RequestEntity requestEntity) {
		requestCome(requestEntity);
	}
	
	/**
	 * Every center whose filter accepts the request gets it, not only the first; the flag only
	 * decides whether to log that no center took it.
	 */
	private synchronized void requestCome(RequestEntity requestEntity) {
		if (requestEntity != null) {
			if (mRegisteredPC == null || mRegisteredPC.size() == 0) {
				mRequestEntityNotProcessed.add(requestEntity);
			} else {
				boolean bRequestProcessed = false;
				if (mRegisteredPC != null) {
					for (BaseProcessCenter processCenter : mRegisteredPC) {
						if (processCenter.filterRequest(requestEntity)) {
							bRequestProcessed = true;
							processCenter.processRequest(requestEntity);
						}
					}
				}
				
				if (!bRequestProcessed) {
					DebugUtil.LogV(TAG, "requestCome not processed : " + requestEntity);
				}
			}
		}
	}
	
	/**
	 * Replaces any previous list with fourteen new centers, each built with the current mUserId
	 * and registered to report back through requestResponse; list order is the order in which
	 * requestCome offers them requests.
	 */
	private void registeredProcessCenter() {
		mRegisteredPC = new ArrayList<BaseProcessCenter>(20);
		
		// register
		BaseProcessCenter userProcessCenter = new UserProcessCenter(mAppContext, mUserId, this);
		BaseProcessCenter msgProcessCenter = new MsgProcessCenter(mAppContext, mUserId, this);
		BaseProcessCenter uploadProcessCenter = new UploadProcessCenter(mAppContext, mUserId, this);
		BaseProcessCenter downloadProcessCenter = new DownloadProcessCenter(mAppContext, mUserId, this);
		BaseProcessCenter albumProcessCenter = new AlbumsProcessCenter(mAppContext, mUserId, this);
		BaseProcessCenter loginuserProcessCenter = new LoginUserProcessCenter(mAppContext, mUserId, this);
		BaseProcessCenter unReadProcessCenter = new UnReadProcessCenter(mAppContext, mUserId, this);
		BaseProcessCenter qLoveProcessCenter = new QLoveProcessCenter(mAppContext, mUserId, this);
		
		userProcessCenter.registerRequestResponseCallback(this);
		msgProcessCenter.registerRequestResponseCallback(this);
		uploadProcessCenter.registerRequestResponseCallback(this);
		downloadProcessCenter.registerRequestResponseCallback(this);
		albumProcessCenter.registerRequestResponseCallback(this);
		loginuserProcessCenter.registerRequestResponseCallback(this);
		unReadProcessCenter.registerRequestResponseCallback(this);
		qLoveProcessCenter.registerRequestResponseCallback(this);
		
		mRegisteredPC.add(userProcessCenter);
		mRegisteredPC.add(msgProcessCenter);
		mRegisteredPC.add(uploadProcessCenter);
		mRegisteredPC.add(downloadProcessCenter);
		mRegisteredPC.add(albumProcessCenter);
		mRegisteredPC.add(loginuserProcessCenter);
		mRegisteredPC.add(unReadProcessCenter);
		mRegisteredPC.add(qLoveProcessCenter);
		for (BaseProcessCenter processCenter : new BaseProcessCenter[] {new FeedProcessCenter(mAppContext, mUserId, this),
				new GroupProcessCenter(mAppContext, mUserId, this), new GroupAlbumProcessCenter(mAppContext, mUserId, this),
				new CollectProcessCenter(mAppContext, mUserId, this), new WorldProcessCenter(mAppContext, mUserId, this),
				new BoxProcessCenter(mAppContext, mUserId, this)}) {
			processCenter.registerRequestResponseCallback(this);
			mRegisteredPC.add(processCenter);
		}
	}
}
