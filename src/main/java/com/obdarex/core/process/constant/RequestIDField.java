/*
 * Gives each request kind a distinct int ID by grouping kinds into nested classes, each with a
 * private base value and public IDs formed as base plus a small offset. The bases sit in separate
 * 0x10000-wide blocks: group 0x10000, user 0x20000, message 0x30000, album 0x40000, download
 * 0x50000, upload 0x60000, login user 0x90000, collect 0xA0000 and unread 0x100000. All offsets
 * shown stay below 0x10000, so id >>> 16 yields the block. For example, REQID_MSG_PULLMSG is
 * 0x30002, which gives 3.
 */
package com.obdarex.core.process.constant;

public class RequestIDField {
	
	/**
	 * 群组相关
	 *
	 */
	public static class GroupReqIDField {
		/**
		 * The base is private, so only the derived IDs leave this class. Offsets skip 6, 9, 11–13,
		 * 16–19, 22 and 23. For example, REQID_INVITEUIDS is 0x10000 + 7 = 0x10007. A new ID must
		 * use an offset not already taken here.
		 */
		private static final int GROUP_BASEREQID			= 0x10000;
		public static final int REQID_GETGROUPS				= GROUP_BASEREQID + 1;
		public static final int REQID_CREATEGROUP			= GROUP_BASEREQID + 2;
		public static final int REQID_INVITEMOBILE			= GROUP_BASEREQID + 3;
		public static final int REQID_INVITEMOBILES			= GROUP_BASEREQID + 4;
		public static final int REQID_INVITEUSEID			= GROUP_BASEREQID + 5;
		public static final int REQID_INVITEUIDS			= GROUP_BASEREQID + 7;
		public static final int REQID_CONFIGGROUP			= GROUP_BASEREQID + 8;
		public static final int REQID_DROPOUT				= GROUP_BASEREQID + 10;
		public static final int REQID_GETGROUPBYGID			= GROUP_BASEREQID + 14;
		public static final int REQID_GETGROUPUSERSBYGID	= GROUP_BASEREQID + 15;
		/**
		 * Declared before offset 20; only uniqueness of the sums matters, not declaration order.
		 */
		public static final int REQID_INVITECONFIRM			= GROUP_BASEREQID + 21;
		public static final int REQID_INVITEFINDLIST		= GROUP_BASEREQID + 20;
		public static final int REQID_REJECT_GROUPUSER		= GROUP_BASEREQID + 24;
		public static final int REQID_BATCHIGNORE			= GROUP_BASEREQID + 25;
		public static final int REQID_GROUPGETGROUPUSERINFO	= GROUP_BASEREQID + 26;
		public static final int REQID_GROUPMASTERAPPOINT	= GROUP_BASEREQID + 27;
		public static final int REQID_GROUPAUDIT			= GROUP_BASEREQID + 28;
		public static final int REQID_GROUPTAGS				= GROUP_BASEREQID + 29;
		public static final int REQID_MYGROUPUSERINFO		= GROUP_BASEREQID + 30;
		public static final int REQID_APPLY_PUBLICGROUP		= GROUP_BASEREQID + 31;
		public static final int REQID_GROUP_EXTRA			= GROUP_BASEREQID + 32;
		public static final int REQID_INVITE_QLOVE			= GROUP_BASEREQID + 33;
		public static final int REQID_QLOVE_CONFIRM			= GROUP_BASEREQID + 34;
		public static final int REQID_QLOVE_QUITGROUP		= GROUP_BASEREQID + 35;
		public static final int REQID_QLOVE_GETGROUPS		= GROUP_BASEREQID + 36;
		public static final int REQID_INVITECODE_GEN		= GROUP_BASEREQID + 37;
		public static final int REQID_INVITE_EXCHANGE		= GROUP_BASEREQID + 38;
		public static final int REQID_WECHAT_INVITECONFIRM	= GROUP_BASEREQID + 39;
		public static final int REQID_GROUP_GRANT			= GROUP_BASEREQID + 40;
		public static final int REQID_GROUP_REVOKE			= GROUP_BASEREQID + 41;
	}
	
	/**
	 * 消息相关
	 *
	 */
	public static class MessageReqIDField {
		/**
		 * Offsets jump from 3 to 12. REQID_MSG_SETMSGDEL is 0x30000 + 12 = 0x3000C.
		 */
		private static final int MESSAGE_BASEREQID			= 0x30000;
		public static final int REQID_MSG_SENDMSG			= MESSAGE_BASEREQID + 1;
		public static final int REQID_MSG_PULLMSG			= MESSAGE_BASEREQID + 2;
		public static final int REQID_MSG_MSGZHUANFA		= MESSAGE_BASEREQID + 3;
		public static final int REQID_MSG_SETMSGDEL			= MESSAGE_BASEREQID + 12;
		public static final int REQID_MSG_SETMSGREAD		= MESSAGE_BASEREQID + 13;
		public static final int REQID_MSG_UPDATEBURNTIME	= MESSAGE_BASEREQID + 14;
		public static final int REQID_MSG_UPDATEVOIPMSGSTATUS= MESSAGE_BASEREQID + 15;
	}
	
	/**
	 * 相册相关
	 *
	 */
	public static class AlbumReqIDField {
		/**
		 * Only offsets 2, 13 and 14 are used, giving 0x40002, 0x4000D and 0x4000E.
		 */
		private static final int ALBUM_BASEREQID			= 0x40000;
		public static final int REQID_ALBUMGETIMG			= ALBUM_BASEREQID + 2;
		public static final int REQID_ALBUMGETALBUMTAGBYIMGSEQ = ALBUM_BASEREQID + 13; 
		public static final int REQID_ALBUMPULLALBUMSBYIMGSEQ = ALBUM_BASEREQID + 14; 
	}
	
	/**
	 * 下载相关
	 *
	 */
	public static class DownloadReqIDField {
		/**
		 * Start and stop become 0x50001 and 0x50002.
		 */
		private static final int DOWNLOAD_BASEREQID			= 0x50000;
		public static final int REQID_DOWN_START				= DOWNLOAD_BASEREQID + 1;
		public static final int REQID_DOWN_STOP				= DOWNLOAD_BASEREQID + 2;
	}
	
	/**
	 * 上传相关
	 *
	 */
	public static class UploadReqIDField {
		private static final int UPLOAD_BASEREQID			= 0x60000;
		public static final int REQID_UPLOADRESOURCE		= UPLOAD_BASEREQID + 1;
	}
	
	/**
	 * 当前登陆用户相关
	 *
	 */
	public static class LoginUserReqIDField {
		/**
		 * Declared in descending offset order 6, 4, 3, giving 0x90006, 0x90004 and 0x90003.
		 */
		private static final int LoginUser_BASEREQID			= 0x90000;
		public static final int REQID_USER_GETQRCODE			= LoginUser_BASEREQID + 6;
		public static final int REQID_UPDATEYUSERCONFIG			= LoginUser_BASEREQID + 4;
		public static final int REQID_GETUSERCONFIG				= LoginUser_BASEREQID + 3;
	}
	
	
	public static class CollectReqIDField {
		/**
		 * Yields 0xA0001 to 0xA0003 for add, delete and pull.
		 */
		private static final int Collect_BASEREQID			= 0xA0000;
		public static final int REQID_COLLECTADD			= Collect_BASEREQID + 1;
		public static final int REQID_COLLECTDEL			= Collect_BASEREQID + 2;
		public static final int REQID_COLLECTPULL			= Collect_BASEREQID + 3;
	}
	
	/**
	 * 未读消息
	 */
	public static class UnReadReqIDField {
		/**
		 * This base is 16 × 0x10000, not the block after 0xA0000. Its IDs 0x100001 to 0x100005
		 * still stay clear of every other block.
		 */
		private static final int UnRead_BASEREQID			= 0x100000;
		public static final int REQID_INITUNREAD			= UnRead_BASEREQID + 1;
		public static final int REQID_SETNOTSEE				= UnRead_BASEREQID + 2;
		public static final int REQID_SWITCHCHAT			= UnRead_BASEREQID + 3;
		public static final int REQID_GETLASTREADSEQ		= UnRead_BASEREQID + 4;
		public static final int REQID_PLACED_TOP			= UnRead_BASEREQID + 5;
	}
	
	/**
	 * 用户
	 */
	public static class UserReqIDField {
		/**
		 * This block lies between group and message in value although it is declared last. Its IDs
		 * are 0x20004, 0x20006 and 0x20008.
		 */
		private static final int USER_BASEREQID				= 0x20000;
		public static final int REQID_USER_UPDATEMOBILE		= USER_BASEREQID + 4;
		public static final int REQID_LOGINUSERUPDATEINFO	= USER_BASEREQID + 6;
		public static final int REQID_GETUSERINFO			= USER_BASEREQID + 8;
	}
}
