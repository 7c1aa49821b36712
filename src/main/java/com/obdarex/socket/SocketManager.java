/*
 * Keeps one Apache MINA TCP session to a server logged in and alive. It connects, sends a login
 * message, then sends queued messages one at a time, each waiting for a matching ACK, while
 * heartbeats, reconnect delays and server disconnect reasons move mSocketState between its states.
 * Timers are messages on a private HandlerThread's handler, MINA events arrive on a single-thread
 * callback executor, and app callbacks go out on another single-thread executor, with shared state
 * guarded by the instance monitor. Callers construct it, call startUpSocket, send messages, and
 * end with shutDownSocket, after which startUpSocket may be called again.
 */
package com.obdarex.socket;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.obdarex.sdk.utils.NetworkUtils;
import com.obdarex.socket.entity.SocketRequestAckEntity;
import com.obdarex.socket.entity.SocketRequestBaseEntity;
import com.obdarex.socket.entity.SocketRequestConnectEntity;
import com.obdarex.socket.entity.SocketRequestDataEntity;
import com.obdarex.socket.entity.SocketRequestPingEntity;
import com.obdarex.socket.entity.SocketResponseACKEntity;
import com.obdarex.socket.entity.SocketResponseBaseEntity;
import com.obdarex.socket.entity.SocketResponseConnectRespEntity;
import com.obdarex.socket.entity.SocketResponseDataEntity;
import com.obdarex.socket.entity.SocketResponseDisconnectEntity;
import com.obdarex.socket.helper.SocketAckGenerator;
import com.obdarex.socket.interfaces.ISocketInfoObtain;
import com.obdarex.socket.interfaces.ISocketManager;
import com.obdarex.socket.interfaces.ISocketManagerCallback;
import com.obdarex.socket.receiver.NetworkMonitorReceiver;
import com.obdarex.socket.utils.DebugUtil;

import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.executor.ExecutorFilter;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * Acts as its own MINA IoHandler and network-change callback, so connector events and connectivity
 * changes both end up in the synchronized methods below.
 */
public class SocketManager extends IoHandlerAdapter implements ISocketManager, NetworkMonitorReceiver.INetworkChangeCallback {
	/*Socket内部状态**/
	private enum SocketState {
		STATE_UNINIT,		//未初始化
		STATE_INIT,			//初始化完毕	
		STATE_TOKENINVALID,	//Token无效
		STATE_LOGINING,		//登陆中
		STATE_LOGINED		//登陆成功
	}
	
	/**空闲时间Socket断开**/
	private static final long	DELAY_DISCONNECT		= 30*60*1000;
	
	/**1分钟还没登陆成功，关闭Socket重新登陆**/
	private static final long	DELAY_LOGINTIMEOUT		= 1*60*1000;
	
	/**ID: 检测Socket长时间TCP断开状态**/
	private static final int ID_CHECKSOCKETDISCONN		= 3;
	
	/**长时间断开Socket检测时长**/
	private static final long DELAY_CHECKSOCKETDISCONN 	=  2*60*1000;
	
	/**ID: 刷新黑名单状态后，允许重连**/
	private static final int ID_RESTOREBLACK			= 4;
	
	/**ID: 登陆超时关闭Socket，重新登陆***/
	private static final int ID_LOGINTIMEOUT			= 5;
	
	/**ID: 间隔重连Socket**/
	private static final int ID_RECONNECTSOCKET			= 6;
	
	/**ID: 断开Socket连接****/
	private static final int ID_DISCONNECTSOCKET		= 7;
	
	/**黑名单恢复前的等待时长**/
	private static final long DELAY_RESTOREBLACKTIME 	= 60*1000;
	
	/**连续6次ping成功后退出弱网状态**/
	private static final int COUNT_WEAKPING = 6;
	
	/**PING线程POLL出来的HANDLER的ID***/
	private static final int ID_PING = 1;
	
	/**Ack超时检测ID**/
	private static final int ID_ACKTIMEOUT = 2;
	
	/**Ack超时检测等待时间***/
	private static final long DELATY_WAITACKTIME = 20*1000;
	
	/**Ping两次的时长间隔***/
	private static final long PINGTIME_NORMALNET		= 30*1000;
	/**
	 * Ping interval used right after login and after networkWeak. It stays in force until
	 * COUNT_WEAKPING matched ping replies switch it back to PINGTIME_NORMALNET.
	 */
	private static final long PINGTIME_WEAKNET		= 10*1000;
	
	/**
	 * Reconnect delays after a session closes, taken in turn by mCurConnectDelayTimeIndex: ten 3 s
	 * waits, then one 30 s wait, then the index wraps. For example, the 11th close in a row
	 * without a successful login waits 30 s, and the 12th waits 3 s again.
	 */
	private static final List<Long>	PINGDELAYTIME = new ArrayList<Long>();
	
	static {
		PINGDELAYTIME.add(3000l);
		PINGDELAYTIME.add(3000l);
		PINGDELAYTIME.add(3000l);
		PINGDELAYTIME.add(3000l);
		PINGDELAYTIME.add(3000l);
		PINGDELAYTIME.add(3000l);
		PINGDELAYTIME.add(3000l);
		PINGDELAYTIME.add(3000l);
		PINGDELAYTIME.add(3000l);
		PINGDELAYTIME.add(3000l);
		PINGDELAYTIME.add(30000l);
	}
	
	/**Ping变更时长标识**/
	private long		mPingDelayTime = PINGTIME_NORMALNET;

	private Context		mAppContext;							//Application Context
	
	/**弱提醒次数**/
	private int		mPingWeakCount = 0;							
	
	/**Socket连接参数获取接口***/
	private WeakReference<ISocketInfoObtain> 		mSocketInfoObtain;
	
	/**Socket状态回调接口**/
	private WeakReference<ISocketManagerCallback> 	mSocketManagerCallback;		
	
	/**
	 * How long after changeSocketConnectState(false) the connection is actually released. It is 30
	 * minutes unless setDisconnectDelayTime changes it.
	 */
	private long			mDisconnectDelayTime = DELAY_DISCONNECT;
	private SocketState 	mSocketState 		= SocketState.STATE_UNINIT;		//内部状态
	private SocketConnector	mSocketConnector;		//Socket连接器
	private ExecutorService	mCallbackExecutor;		// the connector's callback thread, which MINA does not shut down
	private IoSession 		mSession;				//Socket会话
	/**
	 * While false, connectSocket does nothing and sessionCloseProcess schedules no reconnect.
	 */
	private boolean 		mConnectState = true; 	//用户上层设置的状态	
	private Handler			mPingHander;				//Ping的Handler
	/**
	 * While set, sendMessage reports new messages as failed at once instead of queuing them. It is
	 * cleared by startUpSocket and by a connect attempt that finds a network.
	 */
	private boolean			mIsLongDisconnect;		//是否长时间断开
	/**
	 * Set by a login reply with stat 3 or a disconnect with reason 2 or 3. connectSocket refuses
	 * to connect until the ID_RESTOREBLACK timer clears it.
	 */
	private boolean			mIsBlackState = false; //是否处于黑名单状态
	/**消息发送进程**/
	private SocketRequestBaseEntity mCurMsg;								//当前的发送的消息
	/**
	 * Invariant: whenever mCurMsg is non-null it is the entry at index 0. ACKs and ping replies
	 * remove index 0, and priority inserts go behind it.
	 */
	private List<SocketRequestBaseEntity> mMsgList = new ArrayList<SocketRequestBaseEntity>(100);	//待发送的消息列表
	
	/**AlarmManager相关变量**/
	private boolean			mNeedWakeUp = false;								//设备休眠后是否需要唤醒进程
	private AlarmManager 	mAlarmManager;
	private PendingIntent 	mPendingIntent;
	private PingInnerReceiver mPingInnerReceiver;
	
	/**当前登陆循环***/
	private int				mCurConnectDelayTimeIndex = 0;
	
	/**
	 * All app callbacks run on this one thread, in the order they were queued, and never on the
	 * handler or MINA threads.
	 */
	private ExecutorService mNotifyExecutors = Executors.newSingleThreadExecutor();
	
	/**
	 * Same as the full constructor without alarm wake-ups, so pings are timed on the handler
	 * thread instead.
	 */
	public SocketManager(Context context, ISocketInfoObtain socketInfoObtain, ISocketManagerCallback callback) {
		this(context, false, socketInfoObtain, callback);
	}
	
	/**
	 * Builds the alarm PendingIntent once and starts the handler thread right away, so mPingHander
	 * exists before any other method can use it.
	 */
	public SocketManager(Context context, boolean needWakeUp, ISocketInfoObtain socketInfoObtain, ISocketManagerCallback callback) {
		this.mAppContext = context.getApplicationContext();
		this.mSocketInfoObtain = new WeakReference<ISocketInfoObtain>(socketInfoObtain);
		this.mSocketManagerCallback = new WeakReference<ISocketManagerCallback>(callback);
		this.mNeedWakeUp = needWakeUp;
		this.mAlarmManager = (AlarmManager) mAppContext.getSystemService(Context.ALARM_SERVICE);
		this.mPingInnerReceiver = new PingInnerReceiver();
		Intent pingintent = new Intent(mAppContext, SocketPingReceiver.class);
		pingintent.setAction("com.obdarex.qlove.pingreceiver");
		// A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent every time.
		// That lets sendPingCmd and releaseSocketResources cancel an alarm set earlier.
		this.mPendingIntent = PendingIntent.getBroadcast(mAppContext, 1, pingintent, PendingIntent.FLAG_UPDATE_CURRENT);
		new InnerThread("SocketInnerThread").start();
	}
	
	@Override
	public synchronized void startUpSocket() {
		// Only a stopped manager starts, so a repeated call while running does nothing.
		if (mSocketState != SocketState.STATE_UNINIT) 
			return;
		
		DebugUtil.LogW("启动Socket通道");
		mSocketState = SocketState.STATE_INIT;
		mIsLongDisconnect = false;
		
		/**注册PING广播接收者**/
		if (mNeedWakeUp) 
			SocketPingReceiver.registerPingBroadcast(mAppContext, mPingInnerReceiver);
		
		/**注册网络监测广播**/
		NetworkMonitorReceiver.registerReceiver(mAppContext);
		NetworkMonitorReceiver.registerCallback(this);
		
		// After shutDownSocket quit the old looper, mPingHander is null. Starting a new thread
		// sets it again before the blacklist check and connectSocket use it.
		if (mPingHander == null) {
			new InnerThread("SocketInnerThread").start();
			// A blacklist wait's restore timer was lost with the old thread.
			if (mIsBlackState)
				mPingHander.sendEmptyMessageDelayed(ID_RESTOREBLACK, DELAY_RESTOREBLACKTIME);
		}
		
		connectSocket();
	}

	@Override
	public void setDisconnectDelayTime(long delayTime) {
		this.mDisconnectDelayTime = delayTime;
	}
	
	/**
	 * Queued messages are dropped here without any msgSended failure callback, unlike in
	 * socketLongDisconnProcess.
	 */
	@Override
	public synchronized void shutDownSocket() {
		if (mSocketState == SocketState.STATE_UNINIT) 
			return;
		
		DebugUtil.LogW("关闭Socket通道");
		// Setting UNINIT first makes releaseSocketResources keep that state. It also makes the
		// sessionClosed that follows schedule no reconnect.
		mSocketState = SocketState.STATE_UNINIT;
		
		/**注销PING广播接收者**/
		if (mNeedWakeUp)
			SocketPingReceiver.unRegisterPingBroadcast(mAppContext, mPingInnerReceiver);
		
		/**注销网络广播**/
		NetworkMonitorReceiver.unRegisterReceiver(mAppContext);
		NetworkMonitorReceiver.unRegisterCallback(this);
		
		releaseSocketResources();
		
		if (mPingHander != null) {
			// Quitting the looper makes the handler thread unusable. startUpSocket creates a new
			// one when it finds none.
			mPingHander.getLooper().quit();
			mPingHander = null;
		}
		
		mCurMsg = null;
		mMsgList.clear();
	}

	@Override
	public synchronized void changeSocketConnectState(boolean connectState) {
		DebugUtil.LogV("changeSocketConnectState aft setting : " + connectState);
		DebugUtil.LogV("changeSocketConnectState pre setting : " + mConnectState);
		if (mConnectState != connectState) {
			mConnectState = connectState;
			/**移出延时关闭HANDLE**/
			mPingHander.removeMessages(ID_DISCONNECTSOCKET);
			if (mConnectState) {
				// Only INIT connects here. LOGINING and LOGINED already have a connection, and
				// UNINIT and TOKENINVALID must go through startUpSocket or refreshToken.
				if (mSocketState == SocketState.STATE_INIT) 
					connectSocket();
			}
			else {
				mPingHander.sendEmptyMessageDelayed(ID_DISCONNECTSOCKET, mDisconnectDelayTime);
			}
		}
	}
	
	@Override
	public synchronized boolean isSocketConnected() {
		return (mSocketState == SocketState.STATE_LOGINED );
	}
	
	@Override
	public synchronized void refreshToken() {
		DebugUtil.LogW("refreshToken mSocketState : " + mSocketState);
		if (mSocketState == SocketState.STATE_UNINIT) 
			return;
		
		DebugUtil.LogW("refreshToken mConnectState : " + mConnectState);
		if (mConnectState) { 
			DebugUtil.LogW("由于Token失效，重新更新Token后连接");
			mSocketState = SocketState.STATE_INIT;
			releaseSocketResources();
			connectSocket();
		}
	}

	@Override
	public synchronized void sendMessage(int routingKey, String msg) {
		sendMessage(routingKey, msg, false, false);
	}
	
	@Override
	public synchronized void sendMessage(int routingKey, String msg, boolean bFilter, boolean bFirst) {
		if (TextUtils.isEmpty(msg) || mSocketState == SocketState.STATE_UNINIT) 
			return;
		
		SocketRequestDataEntity dataEntity = new SocketRequestDataEntity();
		dataEntity.setAckId(SocketAckGenerator.getInstance().generateNewAckId());
		dataEntity.setRoutingKey(routingKey);
		dataEntity.setFilter(bFilter);
		dataEntity.setMsg(msg);
		
		if (mIsLongDisconnect) {
			DebugUtil.LogW("长时间Socket无法连接，直接以发送失败处理");
			notifyMsgSendResult(false, dataEntity);
		}
		else {
			// bFirst makes the message next in line. It goes to index 0 when nothing is in flight,
			// otherwise to index 1 so the in-flight entry stays at index 0. Example: queue [A in
			// flight, B] plus a priority C gives [A, C, B].
			if (bFirst) {
				if (mCurMsg == null) 
					mMsgList.add(0, dataEntity);
				else 
					mMsgList.add(1, dataEntity);
			}
			else 
				mMsgList.add(dataEntity);
			// Sends at once only if logged in and nothing is waiting for an ACK. Otherwise the
			// message goes out after the next ACK, ping reply or login.
			judgeIfCanSendMsg();
		}
	}

	@Override
	public synchronized void networkWeak() {
		if (mSocketState == SocketState.STATE_LOGINED) {
			mPingDelayTime = PINGTIME_WEAKNET;
			mPingWeakCount = 0;
			sendPingMsg();
			sendPingCmd();
		}
	}
	
	/***************************其他辅助方法*******************************/
	/**释放Socket资源**/
	private synchronized void releaseSocketResources() {
		DebugUtil.LogW("releaseSocketResources");
		
		notifySocketStateChanged(SocketConnectState.SocketState_Disconnect);
		
		if (SocketState.STATE_UNINIT != mSocketState && SocketState.STATE_TOKENINVALID != mSocketState)
			mSocketState = SocketState.STATE_INIT;
		
		// Drops the in-flight marker and every entry flagged filter, such as pings. Unflagged data
		// messages stay queued and are sent again after the next login.
		resetCmdList();
		
		if (mAlarmManager != null && mPendingIntent != null) 
			mAlarmManager.cancel(mPendingIntent);
		
		if (mPingHander != null) {
			mPingHander.removeMessages(ID_PING);
			mPingHander.removeMessages(ID_ACKTIMEOUT);
			mPingHander.removeMessages(ID_CHECKSOCKETDISCONN);
			mPingHander.removeMessages(ID_LOGINTIMEOUT);
			if (!mIsBlackState)
				mPingHander.removeMessages(ID_RESTOREBLACK);
			mPingHander.removeMessages(ID_RECONNECTSOCKET);
			mPingHander.removeMessages(ID_DISCONNECTSOCKET);
		}
		
		// close(true) closes at once without flushing pending writes. Whether the sessionClosed it
		// raises is acted on is decided in sessionClosed.
		if (mSession != null) {
			mSession.close(true);
			mSession = null;
		}
		
		if (mSocketConnector != null) {
			mSocketConnector.dispose();
			mSocketConnector = null;	
		}
		
		mPingWeakCount = 0;
	}

	/**发起Socket连接***/
	private synchronized void connectSocket() {
		DebugUtil.LogW("connectSocket");
		
		if (mSocketState == SocketState.STATE_UNINIT || 
			mSocketState == SocketState.STATE_TOKENINVALID|| 
			!mConnectState || mIsBlackState) {
			return;
		}
		
		releaseSocketResources();
		
		if(NetworkUtils.isNetworkAvailable(mAppContext)) {
			mSocketState = SocketState.STATE_LOGINING;
			mIsLongDisconnect = false;
			mSocketConnector = new NioSocketConnector();
			// The codec is added before the executor filter, so decoding happens first and the
			// handler methods below then run on mCallbackExecutor.
			mSocketConnector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new SocketCodecFactory()));
			// The single-thread executor delivers callbacks in order, away from the I/O thread.
			// The last connector's thread ends once the events already handed to it have run;
			// any later event of that connector's session is one sessionClosed would ignore.
			if (mCallbackExecutor != null) {
				mCallbackExecutor.shutdown();
			}
			mCallbackExecutor = Executors.newSingleThreadExecutor();
			mSocketConnector.getFilterChain().addLast("threadPool", new ExecutorFilter(mCallbackExecutor));
			mSocketConnector.setHandler(this);
			String ip = null;
			String port = null;
			if (mSocketInfoObtain != null && mSocketInfoObtain.get() != null) {
				Map<String, String> params = mSocketInfoObtain.get().getSocketConnectParam();
				ip = params.get("key_ip").toString();
				port = params.get("key_port").toString();
			}		
			final String ipTmp = ip;
			final String portTmp = port;
			DebugUtil.LogW("connectSocket ip : " + ipTmp);
			DebugUtil.LogW("connectSocket port : " + portTmp);
			// Without both a host and a port, no connection thread is started.
			if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) 
				return;
			
			// Captured so the thread can tell whether its connector is still the current one when
			// it runs.
			final SocketConnector socketConnector  = mSocketConnector;
			new Thread(new Runnable() {
				public void run() {
					try {
						DebugUtil.LogW("socket connector connect out");
						
						// This runs on a new thread. If another connect or release replaced or
						// cleared mSocketConnector in the meantime, this attempt is dropped and
						// whatever replaced or cleared it decides what happens next.
						if (socketConnector == null || socketConnector != mSocketConnector) {
							return;
						}
						
						DebugUtil.LogW("socket connector connect in 1");
						socketConnector.setConnectTimeoutMillis(10*1000);
						ConnectFuture connectFuture = socketConnector.connect(new InetSocketAddress(ipTmp, Integer.valueOf(portTmp)));
						boolean bSuccess = false;
						try {
							// Waits at most 10 s, matching the connector timeout. An interrupt
							// counts as failure.
							connectFuture.await(10, TimeUnit.SECONDS);
							bSuccess = connectFuture.isConnected();
						} catch (InterruptedException e) {
							DebugUtil.LogV("connectSocket exception : " + e);
							e.printStackTrace();
						}
						if(!bSuccess) 
							DebugUtil.LogV("connectSocket timeout");
						
						DebugUtil.LogW("socket connector connect in 2");
						
						// A failed attempt starts another one right away, without a PINGDELAYTIME
						// delay. On success, the flow continues in sessionOpened.
						if (!bSuccess) {
							releaseSocketResources();
							connectSocket();
						}
					} catch(Exception e) {
						DebugUtil.LogE("conncectSocket exception : " + e);
					}
				}
			}).start();
		}
		else {
			DebugUtil.LogW("无网络检测是否长时间断开");
			// The state stays INIT, and the 2 minute check decides whether queued messages fail.
			sendCheckSocketDisConnCmd();
		}
	}
	
	/**Socket断开处理流程**/
	private synchronized void sessionCloseProcess() {
		// Release must come first because it clears ID_RECONNECTSOCKET, which is scheduled anew
		// below.
		releaseSocketResources();
		if (mSocketState != SocketState.STATE_UNINIT && mSocketState != SocketState.STATE_TOKENINVALID) {
			mSocketState = SocketState.STATE_INIT;
			if (NetworkUtils.isNetworkAvailable(mAppContext)) {
				//长连接断开后延时重连机制：
				long delayTime = PINGDELAYTIME.get(mCurConnectDelayTimeIndex);
				mCurConnectDelayTimeIndex = (mCurConnectDelayTimeIndex + 1) % PINGDELAYTIME.size();
				
				mPingHander.removeMessages(ID_RECONNECTSOCKET);
				// The index has already advanced, so while switched off no reconnect is scheduled,
				// but the table position still moves.
				if (mConnectState) {					
					DebugUtil.LogV("Delay time for reconnect socket");
					mPingHander.sendEmptyMessageDelayed(ID_RECONNECTSOCKET, delayTime);
				}
			}
			else {
				DebugUtil.LogW("无网络检测网络前检测是否长时间断开");
				sendCheckSocketDisConnCmd();
			}
		}
		else if (mSocketState == SocketState.STATE_TOKENINVALID) {
			DebugUtil.LogW("Token无效检测是否长时间断开");
			sendCheckSocketDisConnCmd();
		}
	}

	/**发送发包列表中先前消息***/
	private synchronized void judgeIfCanSendMsg() {
		// Only one request is in flight at a time. The queue head becomes mCurMsg and stays until
		// its ACK, ping reply, ACK timeout or a reset.
		if (mCurMsg == null && mSocketState == SocketState.STATE_LOGINED && mMsgList.size() > 0) {
			mCurMsg = mMsgList.get(0);
			if (mSession != null) 
				mSession.write(mCurMsg);
		}
	}
	
	/**通知用户在其他设备登陆**/
	private void notifyUserLoginOtherDevice(final String msg) {
		// Posts to mNotifyExecutors and reads the weak reference there, so a callback that has
		// been collected simply gets no notification. Exceptions from the app callback are logged
		// there.
		final WeakReference<ISocketManagerCallback> socketManagerCallback = mSocketManagerCallback;
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					if (socketManagerCallback != null && socketManagerCallback.get() != null) 
						socketManagerCallback.get().userLoginOtherDevice(msg);
				} catch(Exception e) {
					DebugUtil.LogE("notifyUserLoginOtherDevice : " + e);
				}
			}
		};
		mNotifyExecutors.execute(runnable);
	}

	/**Token过期提示**/
	private void notifyTokenInvalid(final String msg) {
		final WeakReference<ISocketManagerCallback> socketManagerCallback = mSocketManagerCallback;
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					if (socketManagerCallback != null && socketManagerCallback.get() != null) 
						socketManagerCallback.get().tokenInvalid(msg);
				} catch(Exception e) {
					DebugUtil.LogE("notifyTokenInvalid : " + e);
				}
			}
		};
		mNotifyExecutors.execute(runnable);
	}

	/**通知状态改变**/
	private void notifySocketStateChanged(final SocketConnectState socketConnectState) {
		final WeakReference<ISocketManagerCallback> socketManagerCallback = mSocketManagerCallback;
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					if (socketManagerCallback != null && socketManagerCallback.get() != null) 
						socketManagerCallback.get().socketStateChanged(socketConnectState);
				} catch(Exception e) {
					DebugUtil.LogE("notifySocketStateChanged : " + e);
				}
			}
		};
		mNotifyExecutors.execute(runnable);
	}

	/**推送消息状态通知**/
	private void notifyMsgSendResult(final boolean bSuccess, final SocketRequestDataEntity dataEntity) {
		final WeakReference<ISocketManagerCallback> socketManagerCallback = mSocketManagerCallback;
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					if (socketManagerCallback != null && socketManagerCallback.get() != null) 
						socketManagerCallback.get().msgSended(bSuccess, dataEntity.getRoutingKey(), dataEntity.getMsg());
				} catch(Exception e) {
					DebugUtil.LogE("notifyMsgSendResult : " + e);
				}
			}
		};
		mNotifyExecutors.execute(runnable);
	}

	/**消息到达通知**/
	private void notifyMsgReceived(final SocketResponseDataEntity dataEntity) {
		final WeakReference<ISocketManagerCallback> socketManagerCallback = mSocketManagerCallback;
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				if (socketManagerCallback != null && socketManagerCallback.get() != null) 
					socketManagerCallback.get().msgReceived(dataEntity.getRoutingKey(), dataEntity.getBytesMsg());
			}
		};
		mNotifyExecutors.execute(runnable);
	}
	
	/**确认长时间断开接收后处理**/
	private synchronized void socketLongDisconnProcess() {
		// Runs when the 2 minute check finds no login. Every data message left after resetCmdList
		// drops filtered entries is reported failed once, and the queue is emptied.
		mIsLongDisconnect = true;
		resetCmdList();
		if (mMsgList.size() > 0) {
			for (SocketRequestBaseEntity entity : mMsgList) {
				if (entity instanceof SocketRequestDataEntity) 
					notifyMsgSendResult(false, (SocketRequestDataEntity) entity);
			}
		}
		mMsgList.clear();
	}
	
	/**登陆握手包返回后处理**/
	private synchronized void loginedReceivedProcess(Object response) {
		// Handles the first reply while LOGINING. Stat 0 logs in, 1 marks the token invalid, and 3
		// starts the 60 s blacklist wait. Any other stat or a non-connect reply tears down and
		// reconnects at once.
		if ((response instanceof SocketResponseConnectRespEntity)) {
			mPingHander.removeMessages(ID_LOGINTIMEOUT);
			SocketResponseConnectRespEntity connectRespEntity = (SocketResponseConnectRespEntity) response;
			if (connectRespEntity.getStat() == 0) {
				DebugUtil.LogW("登陆成功");	
				
				/**一次成功后，重连延时重头计算**/
				mCurConnectDelayTimeIndex = 0;
				mPingDelayTime = connectRespEntity.getKeepLive() * 1000;
				if (mPingDelayTime == 0) 
					mPingDelayTime = DELAY_LOGINTIMEOUT;
				
				//弱提醒机制的时间
				mPingDelayTime = PINGTIME_WEAKNET;
				
				// The state must be LOGINED before sendPingCmd and judgeIfCanSendMsg, since both
				// do nothing in any other state.
				mSocketState = SocketState.STATE_LOGINED;
				
				notifySocketStateChanged(SocketConnectState.SocketState_Connected);
				
				sendPingCmd();
				
				judgeIfCanSendMsg();
			}
			else if (connectRespEntity.getStat() == 1) {//Token无效
				DebugUtil.LogW("Token无效");
				mSocketState = SocketState.STATE_TOKENINVALID;
				releaseSocketResources();
				notifyTokenInvalid(connectRespEntity.getStatMsg());
			}
			else if (connectRespEntity.getStat() == 3) {//进入黑名单
				DebugUtil.LogW("进入黑名单，失眠一分钟，重新连接");
				// The session is not released here. connectSocket refuses while the flag is set,
				// and ID_RESTOREBLACK clears it after 60 s and reconnects if no connector exists.
				mIsBlackState = true;
				mPingHander.removeMessages(ID_RESTOREBLACK);
				mPingHander.sendEmptyMessageDelayed(ID_RESTOREBLACK, DELAY_RESTOREBLACKTIME);
			}
			else {
				DebugUtil.LogW("登陆返回返回正常回包，按时连接无效 : " + connectRespEntity.getStat());
				releaseSocketResources();
				connectSocket();
			}
		} else {
			DebugUtil.LogW("登陆返回非正常回包");
			releaseSocketResources();
			connectSocket();
		}
	}
	
	/**普通消息接收后处理***/
	private synchronized void messageReceivedProcess(Object response) {
		// Dispatches on op type: 4 is a ping reply, 0 an ACK, 8 server data and 5 a disconnect.
		// Other types only trigger the send check at the end. Each cast relies on the decoder
		// having produced the entity class for that op type.
		if (response == null) 
			return;
		
		SocketResponseBaseEntity responseEntity = (SocketResponseBaseEntity) response;
		if (responseEntity.getOpType() == 4) {//Ping心跳回包
			// A ping reply counts only while our ping (op type 3) is in flight, and it frees the
			// head slot. The ACK timer stays pending, but when it fires, msg.obj no longer equals
			// mCurMsg, so it does nothing.
			if (mCurMsg != null && mCurMsg.getOpType() == 3) {
				DebugUtil.LogW("发送的Ping包收到对应的回包");
				mCurMsg = null;
				mMsgList.remove(0);
				{//连接出现弱的情况
					// Counting stops at 6. For example, after networkWeak, the 6th matched reply
					// sets the interval to 30 s and reschedules the next ping with it.
					if (mPingDelayTime == PINGTIME_WEAKNET && mPingWeakCount < COUNT_WEAKPING) {
						mPingWeakCount++;
						if (mPingWeakCount >= COUNT_WEAKPING) {
							DebugUtil.LogV("Ping time switch to normal");
							mPingDelayTime = PINGTIME_NORMALNET;
							sendPingCmd();
						}
					}
				}
			}
			else {
				DebugUtil.LogW("发送的Ping包收到的回包不对应");
			}
		}
		else if (responseEntity.getOpType() == 0) {//Ack回包
			// The ACK timer is cancelled before the ack id is compared.
			mPingHander.removeMessages(ID_ACKTIMEOUT);
			SocketResponseACKEntity responseACKEntity = (SocketResponseACKEntity) responseEntity; 
			// Example: a data message sent with ack id 7 completes only on an ACK carrying 7. It
			// is then reported sent and removed from the queue head.
			if (mCurMsg instanceof SocketRequestDataEntity && 
				((SocketRequestDataEntity)mCurMsg).getAckId() == responseACKEntity.getAckId()) {
				DebugUtil.LogW("发送的ACK回包对应上了，消息发送成功");
				notifyMsgSendResult(true, (SocketRequestDataEntity) mCurMsg);
				mCurMsg = null;
				if (mMsgList.size() > 0)
					mMsgList.remove(0);
			}
			else {
				DebugUtil.LogW("发送的ACK回包对应不上");
			}	
		}
		else if (responseEntity.getOpType() == 8) {//业务消息
			SocketResponseDataEntity dataEntity = (SocketResponseDataEntity) responseEntity;
			// Server data is acknowledged with its own ack id before it is passed to the app.
			sendAckMsg(dataEntity.getAckId());
			notifyMsgReceived(dataEntity);
		}
		else if (responseEntity.getOpType() == 5) {//断开回包
			SocketResponseDisconnectEntity disconnectEntity = (SocketResponseDisconnectEntity) responseEntity;	
			// Reasons 4 and 1 set TOKENINVALID and release, so nothing reconnects until
			// refreshToken. Reasons 2 and 3 start the 60 s blacklist wait without releasing here.
			switch(disconnectEntity.getReason()) {
			case 4: {//异地登陆
				DebugUtil.LogV("同一个账号在另一台设备登陆，当台设备被踢下线");
				mSocketState = SocketState.STATE_TOKENINVALID;
				releaseSocketResources();
				notifyUserLoginOtherDevice(disconnectEntity.getMsg());
				break;
			}
			case 2: {//同一个设备重连，则进入黑名单
				DebugUtil.LogW("收到Disconnect协议, 同一台设备重复连接");
				mIsBlackState = true;
				mPingHander.removeMessages(ID_RESTOREBLACK);
				mPingHander.sendEmptyMessageDelayed(ID_RESTOREBLACK, DELAY_RESTOREBLACKTIME);
				break;
			}
			case 3: {//失眠协议
				DebugUtil.LogW("收到Disconnect协议, 睡眠一分钟，重新连接");
				mIsBlackState = true;
				mPingHander.removeMessages(ID_RESTOREBLACK);
				mPingHander.sendEmptyMessageDelayed(ID_RESTOREBLACK, DELAY_RESTOREBLACKTIME);
				break;
			}
			case 1:{//Token无效
				DebugUtil.LogW("收到Disconnect协议, Token无效");
				mSocketState = SocketState.STATE_TOKENINVALID;
				releaseSocketResources();
				notifyTokenInvalid(disconnectEntity.getMsg());
				break;
			}
			default :{
				DebugUtil.LogW("收到Disconnect协议, 无法处理 : " + disconnectEntity.getReason());
				DebugUtil.LogW("收到Disconnect协议, 无法处理 : " + disconnectEntity.getMsg());
				break;
			}
			}
		}
		// Runs after every reply, so the next queued message goes out as soon as the slot frees.
		judgeIfCanSendMsg();
	}
		
	/**重置网络链接****/
	private synchronized void resetCmdList() {
		// Clearing mCurMsg keeps the index 0 rule. A surviving former in-flight entry stays at the
		// head and is sent again.
		mCurMsg = null;
		if (mMsgList.size() > 0) {
			List<SocketRequestBaseEntity> delMsgs = new ArrayList<SocketRequestBaseEntity>(mMsgList.size());
			for (SocketRequestBaseEntity socketRequestBaseEntity : mMsgList) {
				if (socketRequestBaseEntity.bFilter()) {
					delMsgs.add(socketRequestBaseEntity);
				}
			}
			if (delMsgs.size() > 0) 
				mMsgList.removeAll(delMsgs);
		}
	}
		
	/**发送用户信息**/
	private synchronized void sendUserLoginMsg() {
		// Builds the login request from getSocketLoginParam on every session open, so a refreshed
		// token is picked up. Network types other than the four listed are sent as an empty
		// string, and key_syncver is parsed as an int only when present. The request is written
		// directly, not through mMsgList, so it never waits for the in-flight slot.
		resetCmdList();
		if (mSocketInfoObtain != null && mSocketInfoObtain.get() != null) {
			Map<String, String> loginParam = mSocketInfoObtain.get().getSocketLoginParam();
			
			SocketRequestConnectEntity loginMsgEntity = new SocketRequestConnectEntity();
			loginMsgEntity.setToken(loginParam.get("key_token"));
			loginMsgEntity.setDevId(loginParam.get("key_deviceId"));
			loginMsgEntity.setDeviceType(loginParam.get("key_devtype"));
			
			final String SYNC_VERSION = loginParam.get("key_syncver");
			String networkStr = "";
			switch(NetworkUtils.getFullNetworkType(mAppContext)) {
			case NetworkType_Wifi:
				networkStr = "WIFI";
				break;
			case NetworkType_2G:
				networkStr = "GPRS";
				break;
			case NetworkType_3G:
				networkStr = "3G";
				break;
			case NetworkType_4G:
				networkStr = "4G";
				break;
			}
			loginMsgEntity.setNetworkType(networkStr);
			if (!TextUtils.isEmpty(SYNC_VERSION)) 
				loginMsgEntity.setSyncVer(Integer.valueOf(SYNC_VERSION));
			
			if (mSession != null) 
				mSession.write(loginMsgEntity);
		}
	}
	
	/**发送ACK回包**/
	private void sendAckMsg(int ackId) {
		// Written straight to the session, bypassing the queue, and only while logged in.
		SocketRequestAckEntity ackEntity = new SocketRequestAckEntity();
		ackEntity.setAckId(ackId);
		if (mSocketState == SocketState.STATE_LOGINED && mSession != null)
			mSession.write(ackEntity);
	}
	
	/**发送ping心跳包**/
	private void sendPingMsg() {
		// A ping goes out only when nothing is in flight. It takes the head slot and is flagged
		// filter, so any reset drops it rather than resending it. If a data message is waiting for
		// its ACK, the tick sends nothing and the caller's sendPingCmd just schedules the next
		// one.
		SocketRequestPingEntity pingEntity = new SocketRequestPingEntity(); 
		pingEntity.setFilter(true);
		if (mSocketState == SocketState.STATE_LOGINED && mSession != null && mCurMsg == null) {
			DebugUtil.LogV("心跳发送");
			mCurMsg = pingEntity;
			mMsgList.add(0, mCurMsg);
			mSession.write(pingEntity);
		}
	}
	
	/**网络状态改变:-1表示没有网络**/
	@Override
	public synchronized void onNetworkChanged(int networkType) {
		DebugUtil.LogW("onNetworkChanged networkType:" + networkType);
		// Ignored while stopped or token-invalid. Otherwise a pending reconnect is cancelled
		// first. A reported loss of network is confirmed with isNetworkAvailable before teardown.
		// A new network makes a logged-in session ping at once, makes INIT reconnect at once, and
		// lets a login in progress continue.
		if (mSocketState == SocketState.STATE_UNINIT ||  
			mSocketState == SocketState.STATE_TOKENINVALID) {
		}
		else {
			mPingHander.removeMessages(ID_RECONNECTSOCKET);
			if (-1 == networkType) {
				DebugUtil.LogW("断开网络");
				if (!NetworkUtils.isNetworkAvailable(mAppContext)) {
					releaseSocketResources();
					mSocketState = SocketState.STATE_INIT;
					DebugUtil.LogW("系统通知无网络，准备发送Socket长时间断开检测");
					sendCheckSocketDisConnCmd(); //　系统检测网络通知前检测Socket是否长时间断开			
				}
			}
			else { 
				DebugUtil.LogW("断开网络后重连:" + mSocketState);
				if (mSocketState != SocketState.STATE_LOGINING) {
					if (mSocketState == SocketState.STATE_LOGINED) {
						sendPingMsg();
						sendPingCmd();
					}
					else {
						releaseSocketResources();
						connectSocket();
					}
				}
			}
		}
	}
	
	/********************************IOHandler回调************************************/
	@Override
	public void sessionCreated(IoSession session) throws Exception {
		super.sessionCreated(session);
		DebugUtil.LogW("sessionCreated");
	}

	@Override
	public void sessionOpened(IoSession session) throws Exception {
		// Runs on the callback executor once TCP is up. The session is stored before the login is
		// written, and the 60 s login timer starts; the long-disconnect check is cancelled because
		// the link is back.
		super.sessionOpened(session);
		DebugUtil.LogW("sessionOpened");
		notifySocketStateChanged(SocketConnectState.SocketState_Connecting);
		
		synchronized(this) {
			mPingHander.removeMessages(ID_CHECKSOCKETDISCONN);
			mSession = session;			
			sendUserLoginMsg();
			sendLoginTimeoutCmd();
		}
	}

	@Override
	public void sessionClosed(IoSession session) throws Exception {
		super.sessionClosed(session);
		DebugUtil.LogW("sessionClosed");
		// When mSocketConnector is null, as it is after releaseSocketResources, the close is
		// processed. That is how a release of a live session, for example on ACK or login timeout,
		// leads to a delayed reconnect.
		synchronized(this) {
			// A close from a connector that has since been replaced is ignored.
			if (mSocketConnector != null && session.getService() != mSocketConnector)
				return;
			sessionCloseProcess();
		}
	}

	@Override
	public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
		super.sessionIdle(session, status);
		DebugUtil.LogW("sessionIdle");
	}

	@Override
	public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
		super.exceptionCaught(session, cause);
		DebugUtil.LogW("exceptionCaught : " + cause);
		if (cause != null)
			cause.printStackTrace();
	}

	@Override
	public void inputClosed(IoSession session) throws Exception {
		super.inputClosed(session);
		DebugUtil.LogW("inputClosed");
	}

	@Override
	public void messageReceived(IoSession session, Object message) throws Exception {
		super.messageReceived(session, message);
		DebugUtil.LogW("messageReceived : " + message);

		// Any incoming message reschedules the next ping, so pings go out only after a quiet
		// interval.
		synchronized (this) {
			if (mSocketState == SocketState.STATE_LOGINING) {
				loginedReceivedProcess(message);
				sendPingCmd();
			}
			else {
				messageReceivedProcess(message);
				sendPingCmd();
			}	
		}
	}

	@Override
	public void messageSent(IoSession session, Object message) throws Exception {
		super.messageSent(session, message);
		if (DebugUtil.bDebug && message instanceof SocketRequestBaseEntity) {
			SocketRequestBaseEntity requestBaseEntity = (SocketRequestBaseEntity) message;
			DebugUtil.LogW("messageSent(" + requestBaseEntity.getOpType() + ") : " + requestBaseEntity.getSendStr());
		}
		// Each write that completes pushes the next ping back. For a ping or data request, it also
		// restarts the 20 s ACK timer.
		sendPingCmd();
		judgeIfNeedSendAckTimeoutCmd(message);
	}
	
	/*****************************计时器相关方法*********************************/
	
	/**发送Ack超时检测***/
	private synchronized void judgeIfNeedSendAckTimeoutCmd(Object message) {
		// Only one ACK timer exists at a time. Its message carries the sent request, so the
		// handler can tell whether that same request is still in flight when it fires.
		if ( (message instanceof SocketRequestPingEntity || message instanceof SocketRequestDataEntity)
			&& mSession != null && mPingHander != null) {
			mPingHander.removeMessages(ID_ACKTIMEOUT);
			Message msg = mPingHander.obtainMessage(ID_ACKTIMEOUT);
			msg.obj = message;
			mPingHander.sendMessageDelayed(msg, DELATY_WAITACKTIME);
		}
	}
	
	/**发送登陆超时检测**/
	private synchronized void sendLoginTimeoutCmd() {
		// Fires after 60 s unless a login reply removes it. The handler then releases the session,
		// and sessionClosed takes it from there.
		if (mSession != null && mPingHander != null) {
			mPingHander.removeMessages(ID_LOGINTIMEOUT);
			Message msg = mPingHander.obtainMessage(ID_LOGINTIMEOUT);
			mPingHander.sendMessageDelayed(msg, DELAY_LOGINTIMEOUT);
		}
	}
	
	/**发送下次Ping命令***/
	private synchronized void sendPingCmd() {
		// Schedules and never sends: with wake-up it sets an RTC_WAKEUP alarm that can wake the
		// device, otherwise a delayed ID_PING on the handler thread. Either way it replaces any
		// earlier schedule, so the next ping comes mPingDelayTime after the latest call.
		if (mSocketState == SocketState.STATE_LOGINED) {
			if (mNeedWakeUp) {
				if (mAlarmManager != null && mPendingIntent != null) {
					mAlarmManager.cancel(mPendingIntent);
					long next_time = System.currentTimeMillis() + mPingDelayTime;
					mAlarmManager.set(AlarmManager.RTC_WAKEUP, next_time, mPendingIntent);
				}
			}
			else {
				if (mSession != null && mPingHander != null) {
					mPingHander.removeMessages(ID_PING);
					mPingHander.sendEmptyMessageDelayed(ID_PING, mPingDelayTime);
				}
			}
		}
	}
	
	/**发送Socket长时间断开检测Handler***/
	private synchronized void sendCheckSocketDisConnCmd() {
		// Adds the 2 minute check only if none is pending. releaseSocketResources and
		// sessionOpened remove it.
		if (mPingHander!= null && !mPingHander.hasMessages(ID_CHECKSOCKETDISCONN)) 
			mPingHander.sendEmptyMessageDelayed(ID_CHECKSOCKETDISCONN, DELAY_CHECKSOCKETDISCONN);
	}
	
	/************************内部接收器******************************/
	/**Ping接收广播**/
	private class PingInnerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			DebugUtil.LogV("PingInnerReceiver");
			synchronized (SocketManager.this) {
				sendPingMsg();
				sendPingCmd();
			}
		}
	}
	
	/**线程***/
	private class InnerThread extends HandlerThread {
		public InnerThread(String name) {
			super(name);
		}

		@Override
		public synchronized void start() {
			// getLooper blocks until the thread's looper is ready, so mPingHander is set by the
			// time start returns.
			super.start();
			mPingHander = new InnerHandler(getLooper());
		}
	}
	
	/**内部HANDLE**/
	private class InnerHandler extends Handler {
		public InnerHandler(Looper looper) {
			super(looper);
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case ID_PING: {
				synchronized(SocketManager.this) {
					sendPingMsg();
					sendPingCmd();
				}
				break;
			}
			case ID_ACKTIMEOUT: {
				synchronized(SocketManager.this) {
					// Acts only if the timer's request is still in flight at the queue head. A
					// timed-out ping is dropped, a data message stays queued for resending after
					// the reconnect, and the session is released.
					if (msg.obj == mCurMsg && mCurMsg != null && mMsgList.get(0) == mCurMsg) {
						DebugUtil.LogE("Ack超时");
						if (mCurMsg.getOpType() == 3) {
							mMsgList.remove(0);
						}
						mCurMsg = null;
						releaseSocketResources();
					}
					else if (mMsgList.size() > 0 && mMsgList.get(0) != mCurMsg){
						DebugUtil.LogE("act timeout but cmdentity not same");
					}
				}
				break;
			}
			case ID_CHECKSOCKETDISCONN: {
				synchronized(SocketManager.this) {
					// Long disconnect is declared for any other state after 2 minutes, that is
					// INIT, LOGINING or TOKENINVALID.
					if (mSocketState == SocketState.STATE_UNINIT || mSocketState == SocketState.STATE_LOGINED) {
						DebugUtil.LogW("socket长时间断开检测失败");
					}
					else {
						DebugUtil.LogW("socket长时间断开检测成功");
						socketLongDisconnProcess();
					}
				}
				break;
			}
			case ID_RESTOREBLACK: {
				synchronized(SocketManager.this) {
					mIsBlackState = false;
					// Reconnects only when no connector exists. Otherwise the flag is cleared and
					// the current connection is left alone.
					if (mSocketConnector == null) {
						DebugUtil.LogV("从黑名单恢复，Socket重新连接");
						releaseSocketResources();
						connectSocket();
					}
					else {
						DebugUtil.LogV("进入黑名单状态了，当前应该是不能连接状态，但是Socket不为空，状态错误");
					}
				}
				break;
			}
			case ID_LOGINTIMEOUT: {
				DebugUtil.LogV("登陆超时");
				releaseSocketResources();
				break;
			}
			case ID_RECONNECTSOCKET: {
				DebugUtil.LogV("间隔重连");
				releaseSocketResources();
				connectSocket();
				break;
			}
			case ID_DISCONNECTSOCKET: {
				DebugUtil.LogV("定时关闭");
				synchronized(SocketManager.this) {
					// Checked again here, so the release happens only if the caller is still
					// switched off when the timer fires.
					if (!mConnectState) {
						releaseSocketResources();
					}
				}
			}
			default: {
				break;
			}
			}
		}
	}
}
