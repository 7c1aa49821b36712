/*
 * Bridges the app to a SocketManager connection and turns its callbacks into EventBus events. The
 * manager gets two hooks: one supplies login and connect parameters on demand from
 * LoginUserManager and HttpConfigManager. The other decodes sent and received packages with
 * SocketPackageDecoder and posts them on this object's own bus, while token expiry and being
 * logged in elsewhere go to DataEventBus instead. Outgoing commands go through doCmd, which
 * encodes the request and hands it to the manager with its routing key. release shuts the
 * connection and drops the singleton, so the next getInstance builds a fresh manager and a fresh
 * bus.
 */
package com.obdarex.core.socket;

import android.content.Context;
import android.util.Log;

import com.obdarex.core.httpconfig.HttpConfigManager;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.DataEventBus;
import com.obdarex.core.process.entity.ResponseCommonErrorEntity;
import com.obdarex.core.socket.entity.SocketConnectEntity;
import com.obdarex.core.socket.entity.SocketRequestBaseEntity;
import com.obdarex.core.socket.entity.SocketRequestResultBaseEntity;
import com.obdarex.core.socket.entity.SocketResponseBaseEntity;
import com.obdarex.core.socket.helper.QLoveUtils;
import com.obdarex.core.socket.interfaces.ISocketProcesser;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.socket.SocketConnectState;
import com.obdarex.socket.SocketManager;
import com.obdarex.socket.interfaces.ISocketInfoObtain;
import com.obdarex.socket.interfaces.ISocketManager;
import com.obdarex.socket.interfaces.ISocketManagerCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SocketClientManager implements ISocketProcesser {

	private static final String TAG = "SocketClientManager";

	private Context mContext = null;
	private ISocketManager mSocketManager;
	/**
	 * A private bus built per instance, separate from the default one; subscribers must register
	 * on the bus returned by getEventBus.
	 */
	private EventBus mNotifyEventBus = null;

	private static SocketClientManager mSocketClientManager  = null;

	private ISocketInfoObtain mSocketInfoObtainer = new ISocketInfoObtain() {
		@Override
		public Map<String, String> getSocketLoginParam() {
			Map<String, String> loginParam = new HashMap<String, String>();
			loginParam.put("key_token", LoginUserManager.getInstance().getLoginToken());
			loginParam.put("key_deviceId", LoginUserManager.getInstance().getLoginDevId());
			loginParam.put("key_devtype", "MOBILE");
			return loginParam;
		}

		@Override
		public Map<String, String> getSocketConnectParam() {
			Map<String, String> connParam = new HashMap<String, String>();
			try {
				// Uses the first entry of a comma-separated port list, so "9000,9001" gives
				// "9000"; if this throws, the map has no port but still gets the IP.
				connParam.put("key_port", HttpConfigManager.getInstance().getPort().split(",")[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			connParam.put("key_ip", HttpConfigManager.getInstance().getSocketIp());
			return connParam;
		}
	};

	private ISocketManagerCallback mSocketManagerCallback = new ISocketManagerCallback() {
		@Override
		public void socketStateChanged(SocketConnectState socketState) {
			if (socketState == SocketConnectState.SocketState_Connected) {
				DebugUtil.LogW(TAG, "已经连接上了");
				// 通知socket已连接
				getEventBus().postSticky(new SocketConnectEntity());
			}
		}

		@Override
		public void tokenInvalid(String msg) {
			DebugUtil.LogW(TAG, "token 失效，重新登录");
			DataEventBus.getEventBus().post(new ResponseCommonErrorEntity());
		}

		@Override
		public void userLoginOtherDevice(String msg) {
			DebugUtil.LogW(TAG, "账号被踢下线，用另一台设备登陆了");
			DataEventBus.getEventBus().post(new ResponseCommonErrorEntity());
		}

		@Override
		public void msgSended(boolean bSuccess, int routingKey, String msg) {
			DebugUtil.LogW(TAG, "msgSended");
			// The sent text is decoded back into its request entity so listeners can match the
			// result to what they asked for; a type the decoder does not know yields a null
			// request.
			SocketRequestBaseEntity requestBaseEntity = SocketPackageDecoder.decodeSendPackage(msg);
			SocketRequestResultBaseEntity requestResultEntity = new SocketRequestResultBaseEntity();
			requestResultEntity.setIsSuccess(bSuccess);
			requestResultEntity.setRequestEntity(requestBaseEntity);
			getEventBus().post(requestResultEntity);
		}

		@Override
		public void msgReceived(int routingKey, byte [] msg) {
			DebugUtil.LogW(TAG, "msgReceived");
			String t = new String(msg);
			Log.d("DebugTest", "t =" + t);

			SocketResponseBaseEntity responseBaseEntity = SocketPackageDecoder.decodeReceivePackage(msg);
			// Packages with unknown types, or that fail to decode, come back null and are dropped.
			if (responseBaseEntity != null) {
				getEventBus().post(responseBaseEntity);
			}
		}
	};

	private SocketClientManager(Context context) {
		mContext = context;
		mNotifyEventBus = EventBus.builder().build();
		// The manager is wired here, so its callbacks are in place from construction on.
		mSocketManager = new SocketManager(mContext, mSocketInfoObtainer, mSocketManagerCallback);
	}

	/**
	 * The context from the first call is kept; later contexts are ignored until release clears the
	 * instance.
	 */
	public static SocketClientManager getInstance(Context context) {
		synchronized (SocketClientManager.class) {
			if (mSocketClientManager == null) {
				mSocketClientManager = new SocketClientManager(context);
			}
		}
		return mSocketClientManager;
	}

	public synchronized void startUpSocket() {
		if (mSocketManager != null) {
			mSocketManager.startUpSocket();
		}
	}

	@Override
	public synchronized void doCmd(SocketRequestBaseEntity requestBaseEntity) {
		DebugUtil.LogW(TAG, "doCmd");
		if (mSocketManager != null) {
			// The routing key comes from QLoveUtils and the payload from SocketPackageEncoder.
			mSocketManager.sendMessage(QLoveUtils.getRoutingKey(requestBaseEntity), SocketPackageEncoder.encodeSocketRequestEntity(requestBaseEntity).getMsg());
		}
	}

	@Override
	public synchronized void tokenInvalided() {
		DebugUtil.LogW(TAG, "tokenInvalided");
		if (mSocketManager != null) {
			mSocketManager.refreshToken();
		}
	}

	@Override
	public synchronized void connectSocket() {
		DebugUtil.LogW(TAG, "connectSocket");
		if (mSocketManager != null) {
			// true requests a connection; disConnentSocket passes false to request a disconnect.
			mSocketManager.changeSocketConnectState(true);
		}
	}

	@Override
	public synchronized void disConnentSocket() {
		DebugUtil.LogW(TAG, "disConnentSocket");
		if (mSocketManager != null) {
			mSocketManager.changeSocketConnectState(false);
		}
	}

	@Override
	public void release() {
		if (mSocketManager != null) {
			mSocketManager.shutDownSocket();
			// After this, calls on the old instance do nothing because mSocketManager is null, and
			// subscribers on its bus receive no more events.
			mSocketClientManager = null;
			mSocketManager = null;
		}
	}

	public EventBus getEventBus() {
		return mNotifyEventBus;
	}
}
