/*
 * Turns pushed chat messages and direct requests into status-bar notifications through one lazily
 * created shared instance. The constructor registers the instance as a response callback with the
 * core processor. Pushes therefore reach requestResponse, which filters them, builds title and
 * text from user settings and the local UserStore, and may pass them to updateP2PfflineChatMsg.
 * Posting work runs as Runnables on a one-thread executor, so notices are built in submission
 * order, off the caller's thread. enterChat and exitChat record the open conversation, and the
 * posting paths stay silent for it. updateSettingPlaySound adds sound, vibration and a short
 * screen wake for every posting path.
 */
package com.obdarex.qcall.voip.groupNotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.db.entity.JyGroup;
import com.obdarex.core.process.db.entity.JyGroupUser;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponsePushMsgEntity;
import com.obdarex.core.process.interfaces.IRequestProcessCallback;
import com.obdarex.qcall.R;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.voip.bean.PhizItem;
import com.obdarex.qcall.voip.bean.PhizProcessCenter;
import com.obdarex.qcall.voip.bean.QLoveListGetInstance;
import com.obdarex.qcall.voip.utils.CoreDisplayHelper;
import com.obdarex.qcall.voip.utils.DebugUtil;
import com.obdarex.qcall.voip.utils.NotificationUtils;
import com.obdarex.qcall.voip.utils.SoundUtils;
import com.obdarex.qcall.voip.utils.Utils;
import com.obdarex.sdk.utils.PropertyHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 
 * @ClassName: JyNotificationManager
 * @Description: 通知管理类
 * 
 */
public class JyNotificationManager implements IRequestProcessCallback {

	private static String TAG = JyNotificationManager.class.getSimpleName();

	/**
	 * Created by getInstance and set back to null by unInstance; a later getInstance builds and
	 * registers a new instance.
	 */
	private static JyNotificationManager sInstance = null;

	private Context mAppContext;

	/**
	 * One worker thread runs the notification tasks one at a time, in the order submitted;
	 * mOnLineGid and mLastNotiTime are written only from these tasks.
	 */
	private ExecutorService mProcessExecutors = Executors.newFixedThreadPool(1);

	NotificationManager mNotificationManager;

	// 声明一个最后消息展示的时间，防止通知响铃+震动在短时间内重复执行
	private AtomicLong mLastNotiTime;
	/**
	 * 当前聊天的会话类型
	 */
	private AtomicInteger mCurToType;
	/**
	 * 当前聊天的群组id
	 */
	private AtomicLong mCurGid;
	/**
	 * 当前聊天对象id
	 */
	private AtomicLong mCurToId;

	/**
	 * 上线透传消息通知群组id
	 */
	private long mOnLineGid;

	/**
	 * -1 means not yet looked up; needSmallIcon returns false only when this is 1.
	 */
	private int mRomType = -1;

	private JyNotificationManager() {
		mCurToType = new AtomicInteger(0);
		mCurGid = new AtomicLong(-1);
		mCurToId = new AtomicLong(0);
		mLastNotiTime = new AtomicLong(0);
		mAppContext = MyApplication.getApplicationInstance();

		mNotificationManager = (NotificationManager) mAppContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// From here on, responses for this code are delivered to requestResponse.
		LoginUserManager.getInstance().getCorePC().registerViewResponse(12289, this);
	}

	/**
	 * 获得唯一实例
	 * 
	 * @return
	 * @MethodName getInstance
	 * @Description
	 */
	public static JyNotificationManager getInstance() {
		// The inner test stops a thread that waited on the lock from building a second instance.
		if (null == sInstance) {
			synchronized (JyNotificationManager.class) {
				if (null == sInstance) {
					sInstance = new JyNotificationManager();
				}
			}
		}
		return sInstance;
	}

	/**
	 * 释放实例
	 * 
	 * @MethodName unInstance
	 * @Description
	 */
	public static void unInstance() {
		synchronized (JyNotificationManager.class) {
			if (null != sInstance) {
				sInstance.mNotificationManager.cancelAll();
			}
			sInstance = null;
		}
	}

	/**
	 * 
	 * @MethodName clearAllNotifycation
	 * @Description 清空所有的提醒
	 */
	public void clearAllNotifycation() {

		// Queued behind any pending posting task, so a notice queued earlier is also cleared;
		// resetting mOnLineGid makes clearGroupOnLineNotification do nothing until a new group
		// notice is posted.
		Runnable clearAllNotificationTask = new Runnable() {
			@Override
			public void run() {
				mNotificationManager.cancelAll();
				mOnLineGid = 0;
			}
		};
		mProcessExecutors.execute(clearAllNotificationTask);
	}

	/**
	 * 
	 * @MethodName clearGroupOnLineNotification
	 * @Description 清除这个群组的上线离线消息通知
	 * @param gid
	 */
	public void clearGroupOnLineNotification(final long gid) {
		// All group offline notices share one ID, so only one shows at a time and mOnLineGid names
		// its group; after group 5 then group 7 are posted, clearing 5 does nothing and clearing 7
		// cancels it.
		if(gid == mOnLineGid)
		{
			Runnable clearNotification = new Runnable() {
				@Override
				public void run() {
					mNotificationManager
							.cancel(NotificationUtils
									.getGroupOfflineChatRequestCode());
					mOnLineGid = 0;
				}
			};
			mProcessExecutors.execute(clearNotification);			
		}
	}

	/** 清除p2p上线透传消息 */
	public void clearP2POnLineNotification() {
		// The P2P notice also uses one fixed ID, so this removes whichever P2P notice is showing.
		Runnable clearNotification = new Runnable() {
			@Override
			public void run() {
				mNotificationManager.cancel(NotificationUtils
						.getP2POfflineChatRequestCode());
			}
		};
		mProcessExecutors.execute(clearNotification);
	}

	/**
	 * 设置聊天对象
	 * 
	 * @MethodName enterChat
	 * @Description
	 * @param type
	 * @param gid
	 * @param toId
	 */
	public void enterChat(int type, long gid, long toId) {
		mCurToType.set(type);
		mCurGid.set(gid);
		mCurToId.set(toId);
	}

	/**
	 * 退出群聊或者个人聊天
	 * 
	 * @MethodName exitChat
	 * @Description
	 */
	public void exitChat() {
		// Zero in all three fields marks that no conversation is open.
		mCurToType.set(0);
		mCurGid.set(0);
		mCurToId.set(0);
	}

	/**
	 * 增加一个群离线消息
	 * 
	 * @MethodName updateGroupOfflineChatMsg
	 * @Description
	 * @param totype
	 * @param toId
	 * @param gid
	 * @param content
	 */
	public void updateGroupOfflineChatMsg(int totype,
			final long toId, final long gid, final String content) {
		if (!LoginUserManager.getInstance().isUserValid()) {
			DebugUtil.LogE(TAG, "updateOfflineChatMsg user is not valid");
			return;
		}
		// Checked on the caller thread before queuing, and only the gid decides here.
		if (mCurGid.get() == gid) {
			return;
		}
		Runnable toShowOfflineMsgNotificationTask = new Runnable() {

			@Override
			public void run() {
				UserStore userStore = UserStore.getInstance(
						MyApplication.getApplicationInstance(),
						LoginUserManager.getInstance().getLoginUid());
				JyGroup group = userStore.getGroupStore().getGroupByGid(gid);
				JyGroupUser groupUser = userStore.getGroupStore().getGroupUsersByGidAndUid(
						gid, LoginUserManager.getInstance().getLoginUid());
				// No notice when the group is not in the local store.
				if (group == null) {
					return;
				}
				// && binds before ||, so the notice is skipped when the group is muted (noDisturb
				// 1) or the user's member record has chatNotify other than 1; noDisturb 0 with
				// chatNotify 0 skips, while a missing member record still posts.
				if (1 == group.getNoDisturb() || null != groupUser
						&& groupUser.getChatNotify() != 1) {
					return;
				}

				String tickerContent = content;
				String groupName = group.getName();
				String contentTile = MyApplication.getApplicationInstance().getResources().getString(R.string.app_name);
				NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
						MyApplication.getApplicationInstance());
				// Title is the app name and the text appends the group name in brackets: "hello"
				// in group "Team" shows as "hello[Team]".
				mBuilder.setContentTitle(contentTile)
						.setContentText(content + "[" + groupName + "]");

				updateSettingPlaySound(mBuilder);
				mBuilder.setTicker(tickerContent)
						.setWhen(System.currentTimeMillis())
						.setOngoing(false)
						.setLargeIcon(
								BitmapFactory.decodeResource(MyApplication
										.getApplicationInstance().getResources(), R.drawable.ui_icon));
				// Stays after a tap; clearGroupOnLineNotification, clearAllNotifycation or
				// unInstance remove it.
				mBuilder.setAutoCancel(false);
				mNotificationManager.notify(NotificationUtils.getGroupOfflineChatRequestCode(),
						mBuilder.setSmallIcon(R.mipmap.notify_icon).build());
				// Recorded after posting so clearGroupOnLineNotification can tell which group the
				// shared ID now belongs to.
				mOnLineGid = gid;
			}
		};
		mProcessExecutors.execute(toShowOfflineMsgNotificationTask);

	}

	/**
	 * Skipped without a valid login or when both gid and uid match the open chat; the task appends
	 * the stored group's name in brackets and uses the caller's title as given.
	 */
	public void updateP2PfflineChatMsg(int totype,
			final long gid, final long uid, final String content, final String title) {
		if (!LoginUserManager.getInstance().isUserValid()) {
			DebugUtil.LogE(TAG, "updateOfflineChatMsg user is not valid");
			return;
		}
		if (mCurGid.get() == gid && mCurToId.get() == uid) {
			return;
		}
		Runnable toShowOfflineMsgNotificationTask = new Runnable() {

			@Override
			public void run() {
				UserStore userStore = UserStore.getInstance(
						MyApplication.getApplicationInstance(),
						LoginUserManager.getInstance().getLoginUid());
				JyGroup group = userStore.getGroupStore().getGroupByGid(gid);
				JyGroupUser groupUser = userStore.getGroupStore().getGroupUsersByGidAndUid(
						gid, uid);
				JyUser jyUser = userStore.getUserInfoStore().getUserInfoByUid(
						uid);

				String groupName = null;
				String contentTile = title;
				if (groupUser != null) {
					groupUser.setUser(jyUser);
					CoreDisplayHelper.getDisplayGroupUserName(groupUser);
				} else if (jyUser != null) {
					jyUser.getName();
				}

				StringBuilder contentBuilder = new StringBuilder();
				contentBuilder.append(content);
				if (group != null) {
					groupName = group.getName();
					contentBuilder.append("[").append(groupName).append("]");
				}
				NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
						MyApplication.getApplicationInstance());

				
				mBuilder.setContentTitle(contentTile).setContentText(
						contentBuilder.toString());

				updateSettingPlaySound(mBuilder);
				// Fixed ID, so each new P2P notice replaces the previous one.
				mNotificationManager.notify(NotificationUtils.getP2POfflineChatRequestCode(),
						mBuilder.setSmallIcon(R.mipmap.notify_icon).build());
			}
		};
		mProcessExecutors.execute(toShowOfflineMsgNotificationTask);

	}


	/**
	 * 判断是否需要设置小图标
	 * @MethodName needSmallIcon
	 * @Description
	 * @return
	 */
	private boolean needSmallIcon()
	{
		// Defaults to true; the ROM lookup runs lazily while mRomType is still -1.
		boolean result = true;
		if (mRomType == -1) {
			initRomType();				
		}		
		if(mRomType == 1)
		{
			result = false;
		}
		return result;
	}
	
	
	/**
	 * 初始化rom类型
	 * @MethodName initRomType
	 * @Description
	 */
	private void initRomType()
	{
		
	}

	@Override
	public void requestResponse(ResponseEntity responseEntity) {
		// Only a pushed ResponsePushMsgEntity with at least one message goes on, and only its
		// first message is read.
		if(!(responseEntity instanceof ResponsePushMsgEntity))
		{
			return;
		}
		ResponsePushMsgEntity response = (ResponsePushMsgEntity)responseEntity;
		if(!response.isPush())
		{
			return;
		}
		if(response.getMessages() == null || response.getMessages().size() <= 0)
		{
			return;
		}
		final JyMessage msg = response.getMessages().get(0);
		// Drops a null message, message type 10, the user's own messages, and messages for the
		// open conversation, which must match type, gid and peer together.
		if(msg == null || msg.getMsgType() == 10 || msg.getCreatorUid() == LoginUserManager.getInstance().getLoginUid() ||
				(msg.getToType() == (mCurToType.get()) && mCurGid.get() == msg.getGid() && msg.getToId() == mCurToId.get()) )
		{
			return;
		}
		 // Both strings are built here on the calling thread, before the branch on type.
		 String content = getNotifyContent(msg);
		 String title = getNotifyTitle(msg);
		
		if(msg.getToType() == 1 || msg.getToType() == 2)
		{
			// 单聊、群聊消息不在此处提示
		}
		else if (msg.getMsgType() == 14) {
			
			// The part before the first underscore is parsed as an int: "4_x" gives 4, and a
			// non-numeric prefix makes parseInt throw NumberFormatException.
			String string[] = msg.getMsgContent().split("_");
            int type = Integer.parseInt(string[0]);
			if (type != 6
					&& type != 3
					&& type != 7) {
				
				// 判断是否在联系人列表中
				boolean isContact = QLoveListGetInstance.getInstance().isAdminAndContact(msg.getToId());
				Log.d("KevinTest", "iscontacts =" + isContact);
			}
		} else {
			// Other messages go to the P2P notice, with the message's toId used as the peer uid.
			updateP2PfflineChatMsg(msg.getToType(), msg.getGid(),
					msg.getToId(), content, title);
		}
		
		
	}


	private String getNotifyTitle(JyMessage msg) {
		String title = "";
		// Boolean.valueOf is true only for "true" in any case, so any other stored value counts as
		// off; a missing key defaults to "true".
		boolean isCheck = Boolean.valueOf(PropertyHelper.getInstance(
				MyApplication.getApplicationInstance(), LoginUserManager.getInstance().getLoginUid())
				.getKeyValue("setting_tongzhi_type", "true"));
		UserStore userStore = UserStore.getInstance(MyApplication.getApplicationInstance(), LoginUserManager.getInstance().getLoginUid());
		// Off: the app name hides the sender. On: the remark, or the name when the remark is
		// empty, of the stored user with the message's toId; an empty string if that user is not
		// stored.
		if (!isCheck)
			title = MyApplication.getApplicationInstance().getResources().getString(R.string.app_name);
		else {
			if (userStore != null) {
				Log.e("notiTest", "getNotifyTitle getToId = " + msg.getToId() +  " getCreatorUid = " + msg.getCreatorUid() + " getMsgContent = " + msg.getMsgContent());
				JyUser jyUser = userStore.getUserInfoStore().getUserInfoByUid(msg.getToId());
				if (jyUser != null) {
					if (!TextUtils.isEmpty(jyUser.getRemark()))
						title = jyUser.getRemark();
					else {
						title = jyUser.getName();
					}
				}
			}
		}
		return title;
	}

	private String getNotifyContent(JyMessage msg) {
		String content = null;
		int resId = 0;
		boolean isCheck = Boolean.valueOf(PropertyHelper.getInstance(
				MyApplication.getApplicationInstance(), LoginUserManager.getInstance().getLoginUid())
				.getKeyValue("setting_tongzhi_type", "true"));
		UserStore userStore = UserStore.getInstance(MyApplication.getApplicationInstance(), LoginUserManager.getInstance().getLoginUid());
		// With the preference off, every message shows one generic new-message text in place of
		// its content.
		if (!isCheck){
			content = Utils.getString(R.string.notification_message_newmessage);
	     } else {
		   // Otherwise the message type picks a resource string, so type 4 gives
		   // notification_message_sound; type 1 with btype 0, type 5 and type 12 with a card set
		   // the text directly.
		   if (msg.getMsgType() == 2) {
			 resId = R.string.notification_message_image;
		   } else if (msg.getMsgType() == 3) {
			 resId = R.string.notification_message_handwrite;
		   } else if (msg.getMsgType() == 4) {
			 resId = R.string.notification_message_sound;
		   } else if (msg.getMsgType() == 5) {
			 // The content is looked up as a sticker ID and shown as ": [gifName]"; if it is not
			 // found, content stays null.
			 PhizItem phizItem = PhizProcessCenter.getInstance().getUserFaceById(msg.getMsgContent());
			 if(phizItem != null){
			 content = ": " + "[" + phizItem.getGifName() + "]";
			 }
		   } else if (msg.getMsgType() == 6) {
		     resId = R.string.notification_message_greetingcard;
		   } else if (msg.getMsgType() == 7) {
			 resId = R.string.notification_message_location;
		   } else if (msg.getMsgType() == 8) {
              resId = R.string.notification_message_share;
		   } else if (msg.getMsgType() == 9) {
			 resId = R.string.notification_message_albumtag;
		   } else if (msg.getMsgType() == 1) {
			 if (msg.getBtype() == 0) {
			  // Plain text goes through formatStringToLimitSize with a limit of 20; a nonzero
			  // btype uses notification_message_burn_text.
			  content = Utils.formatStringToLimitSize(msg.getMsgContent(), 20);
			 } else {
				 //阅后即焚消息
			 resId = R.string.notification_message_burn_text;
			 }
		  } else if (msg.getMsgType() == 12) {
			 if (msg.getWordCard() != null) {
				 //名片消息标题
		     content = msg.getWordCard().getTitle();
			 } else {
					resId = R.string.notification_message_worldcard;
			 }
		  } else if (msg.getMsgType() == 11) {
			 resId = R.string.notification_message_smallvideo;
		  } else {
			 resId = R.string.notification_message_unknow;
		  }
	     // resId stays 0 only where the text was set directly, and that text is kept.
	     if (resId != 0)
		  content = Utils.getString(resId);
		  if (userStore != null && (msg.getToType() != 1
				&& msg.getToType() != 2)) {
				content = content + "";
		  }
	   }
		return content;
		
	}


	/**
	 * @MethodName updateSettingPlaySound
	 * @Description 设置是否有声音或震动
	 */
	private void updateSettingPlaySound(NotificationCompat.Builder mBuilder) {
		// Runs only inside executor tasks; the ring and vibrate preferences both default to
		// "true".
		boolean isCheckXiangLing = Boolean
				.valueOf(PropertyHelper.getInstance(MyApplication.getApplicationInstance(), LoginUserManager.getInstance().getLoginUid())
						.getKeyValue("setting_xiangling_type", "true"));
		boolean isCheckZhenDong = Boolean
				.valueOf(PropertyHelper.getInstance(MyApplication.getApplicationInstance(), LoginUserManager.getInstance().getLoginUid())
						.getKeyValue("setting_zendong_type", "true"));
		long now = System.currentTimeMillis();
		// 距上次通知不足5秒时，不再设置声音和震动
		if ((now - mLastNotiTime.get()) < 5000) {
		} else {
			// Both on: default vibration plus the app's own sound; ring only: sound; vibrate only:
			// vibration; neither: default lights.
			if (isCheckXiangLing && isCheckZhenDong) {
				mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
				SoundUtils.openSound();
				// The sound is an android.resource URI built from the package name and the raw
				// resource ID.
				mBuilder.setSound(Uri.parse("android.resource://"
						+ MyApplication.getApplicationInstance().getPackageName() + "/"
						+ R.raw.youtalk_received));
			} else if (isCheckXiangLing) {
				SoundUtils.openSound();
				mBuilder.setSound(Uri.parse("android.resource://"
						+ MyApplication.getApplicationInstance().getPackageName() + "/"
						+ R.raw.youtalk_received));
			} else if (isCheckZhenDong) {
				mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
			} else {
				mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
			}
		}
		PowerManager pm = (PowerManager) MyApplication.getApplicationInstance().getSystemService(
				Context.POWER_SERVICE);
		// ACQUIRE_CAUSES_WAKEUP turns the screen on, the 1000 ms timeout releases the lock with no
		// release call, and ON_AFTER_RELEASE keeps the screen lit a little longer.
		PowerManager.WakeLock wl = pm.newWakeLock(
				(PowerManager.FULL_WAKE_LOCK
						| PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE),
				"SimpleTimer");
		wl.acquire(1000);
		mLastNotiTime.set(now);
	}
	
	/**
	 * @MethodName updateGroupAdminChangeMsg 显示群管理权限变更通知
	 */
	public void updateGroupAdminChangeMsg(final String title, final String content) {
		// Posts without checking login or the open chat, and the notice is cancelled on tap.
		Runnable toShowMsgNotificationTask = new Runnable() {

			@Override
			public void run() {
				String tickerContent = content;
				String contentTile = title;

				NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
						MyApplication.getApplicationInstance());

			
				mBuilder.setContentTitle(contentTile).setContentText(
						"" + content);

					updateSettingPlaySound(mBuilder);

				mBuilder.setTicker(tickerContent)
						.setWhen(System.currentTimeMillis())
						.setOngoing(false)
						.setLargeIcon(
								BitmapFactory.decodeResource(MyApplication
										.getApplicationInstance().getResources(), R.drawable.ui_icon))
						.setSmallIcon(R.mipmap.notify_icon);
				mBuilder.setAutoCancel(true);

				// The ID is the content's hashCode, so the same text replaces its earlier notice
				// while different texts stack; a null content throws here on the executor thread.
				int noticeName = content.hashCode();

				mNotificationManager.notify(
						noticeName, mBuilder.build());
			}
		};
		mProcessExecutors.execute(toShowMsgNotificationTask);
	}

}
