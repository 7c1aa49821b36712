/*
 * Holds the numeric and string codes the rest of the program compares against: message kinds,
 * settings keys, socket protocol codes, notification subtypes, error codes, upload paths and list
 * row kinds, each family in its own static nested class. The primitive and String fields with
 * constant initializers are compile-time constants, so Java copies their values into the code that
 * reads them, and changing a value means recompiling those readers. The four collections at the
 * top are different: they are filled by the static block the first time the class is initialized.
 * Reading any one of them from elsewhere triggers that initialization first, so callers always see
 * them filled.
 */
package com.obdarex.core.constant;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServerConstant {

	/**
	 * Membership test for message kinds: the static block adds 1 to 12 and 14, the same numbers as
	 * TEXT through WORD_CARDS and VOIP in ServerMsgType. EMPTY (-1), MSG_READ (101) and the tag
	 * codes 102 and 103 are left out, so contains() is false for them. The field is final but the
	 * set is a mutable HashSet, so any code can still add or remove entries for every other user.
	 */
	public final static Set<Integer> MsgType = new HashSet<Integer>();

	/**
	 * Holds 9, 102 and 103, which equal ALBUMTAG, MSG_DELTAG and MSG_MODIFYTAG in ServerMsgType.
	 * Because 9 is also in MsgType, the two sets overlap, and a caller testing both gets true
	 * twice for value 9.
	 */
	public final static Set<Integer> MsgTagType = new HashSet<Integer>();
	/**
	 * Subset of MsgTagType without 9, so only MSG_DELTAG and MSG_MODIFYTAG pass. An album tag
	 * message (9) passes MsgTagType but fails this set.
	 */
	public final static Set<Integer> MsgTagConsoleType = new HashSet<Integer>();
	/**
	 * Maps a setting name string to the same number as the matching constant in
	 * ServerQLoveSettingType, for example "brightness" to 7. get() returns null for any name not
	 * put below, and unboxing that null into an int throws NullPointerException, so callers must
	 * check for null first.
	 */
	public final static Map<String, Integer> QLoveSettingsMap = new HashMap<String, Integer>();

	static {
		// Insertion order here has no effect. HashSet keeps no order, and adding the same number
		// twice would leave one entry.
		MsgType.add(1);
		MsgType.add(2);
		MsgType.add(3);
		MsgType.add(4);
		MsgType.add(5);
		MsgType.add(6);
		MsgType.add(7);
		MsgType.add(8);
		MsgType.add(9);
		MsgType.add(10);
		MsgType.add(11);
		MsgType.add(12);
		// 13 is skipped because ServerMsgType defines no constant with that value.
		MsgType.add(14);

		MsgTagType.add(9);
		MsgTagType.add(102);
		MsgTagType.add(103);

		MsgTagConsoleType.add(102);
		MsgTagConsoleType.add(103);
		
		// Only 16 of the 18 codes in ServerQLoveSettingType get a name here. TEL_FIREWALL_MODE
		// (16) and BELL_SOUND_VOLUME (19) have no key, so a lookup by any name never yields them.
		QLoveSettingsMap.put("favorite_apps", 2);
		QLoveSettingsMap.put("cellular_data_enabled", 3);
		QLoveSettingsMap.put("auto_datetime", 4);
		QLoveSettingsMap.put("hour_clock24", 5);
		QLoveSettingsMap.put("locations", 6);
		QLoveSettingsMap.put("brightness", 7);
		QLoveSettingsMap.put("auto_brightness", 8);
		QLoveSettingsMap.put("standby_mode_clock_enabled", 9);
		QLoveSettingsMap.put("tel_firewall_enabled", 10);
		QLoveSettingsMap.put("smart_tel_caller", 11);
		QLoveSettingsMap.put("tel_whitelist_enabled", 12);
		QLoveSettingsMap.put("sound_volume", 13);
		// The puts are not in numeric order (17 and 18 come before 14). That is harmless because
		// HashMap iteration order does not follow insertion order, and each key maps to one value.
		QLoveSettingsMap.put("media_sound_volume", 17);
		QLoveSettingsMap.put("notify_sound_volume", 18);
		QLoveSettingsMap.put("fixed_volume_level", 14);
		QLoveSettingsMap.put("screen_feedback_sound", 15);
	}

	/**
	 * Values 1 to 3 pick how a group invitation was passed on, and they are compared only against
	 * one another.
	 */
	public static class ServerGroupInvteExchangeType {
		public final static int InviteType_WeiXin = 1;
		public final static int InviteType_ErWeiMa = 2;
		public final static int InviteType_ShouJiHao = 3;
	}

	/**
	 * Setting codes start at 2; no constant here uses 1. The comments give the meaning of each
	 * code, and QLoveSettingsMap supplies the string key for most of them.
	 */
	public static class ServerQLoveSettingType {
		public static final int FAVORITE_APPS = 2;// 主页应用排序
		public static final int CELLULAR_DATA_ENABLED = 3;// 移动数据
		public static final int AUTO_DATETIME = 4;// 自动获取日期和时间
		public static final int HOUR_CLOCK24 = 5;// 24小时时间制度
		public static final int LOCATIONS = 6;// 定位服务
		public static final int BRIGHTNESS = 7;// 亮度
		public static final int AUTO_BRIGHTNESS = 8;// 自动调节亮度
		public static final int STANDBY_MODE_CLOCK_ENABLED = 9;// 待机时钟
		public static final int TEL_FIREWALL_ENABLED = 10;// 来电防火墙
		public static final int SMART_TEL_CALLER = 11;// 智慧来电提醒
		public static final int TEL_WHITELIST_ENABLED = 12;// 白名单状态
		public static final int SOUND_VOLUME = 13;// 系统声音
		public static final int FIXED_VOLUME_LEVEL = 14;// 固定音量
		public static final int SCREEN_FEEDBACK_SOUND = 15;// 触屏声音
		/**
		 * Absent from QLoveSettingsMap, so it can only be used by number.
		 */
		public static final int TEL_FIREWALL_MODE = 16;// 来电拦截模式
		public static final int MEDIA_SOUND_VOLUME = 17;// 媒体音量 
		public static final int NOTIFY_SOUND_VOLUME = 18;// 通知音量 
		/**
		 * Also absent from QLoveSettingsMap.
		 */
		public static final int BELL_SOUND_VOLUME = 19;// 铃声音量 
	}

	/**
	 * A separate numbering from ServerQLoveSettingType. SMART_TEL_CALLER is 1 here but 11 there,
	 * so the two families must not be mixed.
	 */
	public static class ServerQLoveTelFirewallType {
		public static final int SMART_TEL_CALLER = 1;
		public static final int TEL_WHITELIST_ENABLED = 2;
	}

	public static class ServerQLoveContactType {
		/**
		 * Equal to QLoveContactType.TYPE_MOBILE (3) further down. These are two names for the same
		 * wire value.
		 */
		public static final int MOBIBLE = 3;
	}

	/**
	 * Ten control actions numbered 1 to 10 with no gaps, grouped as time, wifi, bluetooth and
	 * cache operations.
	 */
	public static class ServerQLoveCtrlType {
		public static final int TIME_GAIN = 1;
		public static final int TIME_SETTING = 2;
		public static final int WIFI_GAIN = 3;
		public static final int WIFI_CONNECT = 4;
		public static final int WIFI_DISCONNECT = 5;
		public static final int WIFI_FORGET = 6;
		public static final int BLUETOOTH_GAIN = 7;
		public static final int BLUETOOTH_DISCONNECT = 8;
		public static final int BLUETOOTH_DISCOVER = 9;
		public static final int APPCACHE_CLEAR = 10;
	}

	/**
	 * Codes 1 to 4 cover chat messaging. The codes from 20 up come in request and response pairs.
	 */
	public static class ServerSocketProtocolCode {
		public static final int ProtocolCode_SendMsg = 1;
		public static final int ProtocolCode_SendMsgResult = 2;
		public static final int ProtocolCode_ReceiveMsg = 3;
		public static final int ProtocolCode_AppNotify = 4;

		/**
		 * In each pair the response is the request plus one: 20 and 21, 22 and 23, 24 and 25. A
		 * new pair should keep that pattern and stay clear of the values already used.
		 */
		public static final int ProtocolCode_QLoveSettings_Req = 20;
		public static final int ProtocolCode_QLoveSettings_Resp = 21;
		public static final int ProtocolCode_QLoveUpdateSettings_Req = 22;
		public static final int ProtocolCode_QLoveUpdateSettings_Resp = 23;
		public static final int ProtocolCode_QLoveCtrl_Req = 24;
		public static final int ProtocolCode_QLoveCtrl_Resp = 25;
	}

	/**
	 * The three sized variants use the number from their name as the value (100, 300, 650). ORIGIN
	 * is 0 and INVALID is -1, so neither can be mistaken for a size.
	 */
	public static class ServerImageThumnailType {
		public static final int ThumnailType_INVALID = -1;
		public static final int ThumnailType_ORIGIN = 0;
		public static final int ThumnailType_100 = 100;
		public static final int ThumnailType_300 = 300;
		public static final int ThumnailType_650 = 650;
	}

	public static class ServerUploadHttpReqPath {
		/**
		 * Every non-empty path starts with a slash.
		 */
		public static final String UPLOAD_IMAGE_PATH = "/upload.do";
		public static final String UPLOAD_SOUND_PATH = "/vupload.do";
		public static final String UPLOAD_AVATAR_PATH = "/aupload.do";
		public static final String UPLOAD_TALKBACK_PATH = "/tupload.do";
		public static final String UPLOAD_SPLICE_PATH = "";
		public static final String UPLOAD_VIDEO_PATH = "/video/upload.do";
	}

	public static class ServerImageFrom {
		public static final int Feed_Image = 1;
	}

	public static class ServerMsgType {
		/**
		 * 102 and 103 sit above the content codes 1 to 14 and also appear in MsgTagType. MSG_READ
		 * (101) sits in that same upper range but is in neither set.
		 */
		public final static int MSG_DELTAG = 102;
		public final static int MSG_MODIFYTAG = 103;

		/**
		 * -1 is outside every message set above, so an EMPTY message fails both MsgType and
		 * MsgTagType.
		 */
		public final static int EMPTY = -1;
		public final static int TEXT = 1;
		public final static int IMAGE = 2;
		public final static int HANDWRITE = 3;
		public final static int SOUND = 4;
		public final static int PHIZ = 5;
		public final static int GREETING_CARD = 6;
		public final static int LOCATION = 7;
		public final static int SHARE = 8;
		public final static int ALBUMTAG = 9;
		public final static int NOTIFICATION = 10;
		public final static int SMALL_VIDEO = 11;
		public final static int WORD_CARDS = 12;
		public final static int VOIP = 14;
		public final static int MSG_READ = 101;
	}

	public static class ServerMsgRead {
		public final static int NOREAD = 0;
		public final static int ISREAD = 1;

	}

	/**
	 * Only 0 and 3 are defined, so 1 and 2 have no meaning in this class.
	 */
	public static class ServerMsgBigType {
		public final static int NORMAL = 0;
		public final static int BURN = 3;

	}

	public static class ServerUserType {
		public final static int SERVERUSERTYPE_QINJIAN = 1;
		public final static int SERVERUSERTYPE_QLOVE = 2;
	}

	public static class ServerMsgToType {
		public final static int SERVERMSGTOTYPE_GROUP = 1;
		public final static int SERVERMSGTOTYPE_USER = 2;
		public final static int SERVERMSGTOTYPE_MASTER = 3;
		public final static int SERVERMSGTOTYPE_P2P = 4;
		public final static int SERVERMSGTOTYPE_FRIEND = 5;
	}

	/**
	 * The values are 1, 2 and 4 with no 3. They are not shared with ServerPullCollectMsgType,
	 * where "newest" is 3.
	 */
	public static class ServerPullMsgType {
		public final static int PULLMSGTYPE_AFTER = 1;
		public final static int PULLMSGTYPE_BEFORE = 2;
		public final static int PULLMSGTYPE_NEWEST = 4;
	}

	public static class ServerPullAlbumImgType {
		/**
		 * Same number as PULLMSGTYPE_BEFORE (2), but it belongs to album image pulls.
		 */
		public final static int PullAlbumImgType_Before = 2;
	}

	public static class ServerPullCollectMsgType {
		/**
		 * 3, unlike PULLMSGTYPE_NEWEST (4). Pick the constant from the family that matches the
		 * request.
		 */
		public final static int PullCollectType_Newest = 3;
	}

	public static class ServerAvatarType {
		public final static int AVATARTYPE_INVALID = 0;
		public final static int AVATARTYPE_CUSTOM = 1;
	}

	public static class ServerGenderType {
		public final static int GenderType_Men = 1;
	}

	/**
	 * Config keys have gaps at 6, 14 and 17, and values run up to 19.
	 */
	public static class ServerConfigGroupType {
		public final static int CONFIGGROUPTYPE_DISPLAYNICKNAME = 1;
		public final static int CONFIGGROUPTYPE_AVATAR = 2;
		public final static int CONFIGGROUPTYPE_SIZE = 3;
		public final static int CONFIGGROUPTYPE_NICKNAME = 4;
		public final static int CONFIGGROUPTYPE_NODISTURB = 5;
		public final static int CONFIGGROUPTYPE_NAME = 7;
		public final static int CONFIGGROUPTYPE_VERIFY = 8;
		public final static int CONFIGGROUPTYPE_PUBLICBIRTHDAY = 9;
		public final static int CONFIGGROUPTYPE_PUBLICMOBILE = 10;
		public final static int CONFIGGROUPTYPE_FEEDNOTIFY = 11;
		public final static int CONFIGGROUPTYPE_CHATNOTIFY = 12;
		public final static int CONFIGGROUPTYPE_USERAVATAR = 13;
		public final static int CONFIGGROUPTYPE_DESCRIPTION = 15;
		public final static int CONFIGGROUPTYPE_AGREECOMMENT = 16;
		public final static int CONFIGGROUPTYPE_COVER = 18;
		public final static int CONFIGGROUPTYPE_ISAPPLY = 19;
	}

	public static class QLoveNotifyConfirmType {

		public final static int TYPE_QLOVE_NOTIFY_CONFIRM_IGNORE = 0;// 忽略或者拒绝
		public final static int TYPE_QLOVE_NOTIFY_CONFIRM_AGREE = 1;// 同意

	}

	public static class QLoveBigEventType {
		public final static int TYPE_QLOVE_BIGEVENT_TEXT = 1;
		public final static int TYPE_QLOVE_BIGEVENT_IMAGE = 2;

	}

	/**
	 * TYPE_QINJIAN (1) and TYPE_QLOVE (2) match the numbers in ServerUserType. TYPE_MOBILE matches
	 * ServerQLoveContactType.MOBIBLE.
	 */
	public static class QLoveContactType {
		public final static int TYPE_ADMIN = 0;// 免审核也没有头像的管理员，做头像
		public final static int TYPE_QINJIAN = 1;// Q加好友
		public final static int TYPE_QLOVE = 2;// Q记
		public final static int TYPE_MOBILE = 3;// 手机号好友,占用
		public final static int TYPE_GROUP = 4;// 群，占用

	}

	public static class AppAllUserPushType {
		public final static int PUSH_OPEN_APP = 1;// 打开应用
		public final static int PUSH_OPEN_ACT = 2;// 打开Act活动
		public final static int PUSH_OPEN_URL = 3;// 打开指定url地址

	}

	public static class AppAllUserPushPageType {
		public final static int PUSH_PAGE_WORLD = 2;// 推送世界组件首页

	}

	public static class ServerWorldRecommendType {
		public final static int WorldRecommend_Unknow = -1;// 未知
		public final static int WorldRecommend_Subject = 1;// 话题
		public final static int WorldRecommend_Hot = 2;// 热门
		public final static int WorldRecommend_New = 3;// 最新
		public final static int WorldRecommend_WorldTopic = 4;// 精华话题 + 最新话题

	}

	/**
	 * Positive values name content kinds and the two share variants. Negative values name rows
	 * used to build lists and details: head, foot, comment, praise and world rows. All values in
	 * this class are distinct, so a single switch over them can tell every row apart.
	 */
	public static class ServerNewsItemType {

		/**
		 * 998 and 999 sit far above the content range 1 to 7, so they cannot collide with a future
		 * content kind added just after 7.
		 */
		public final static int News_Item_Schedule_Share = 999;
		public final static int News_Item_Vote_Share = 998;

		public final static int News_Item_Text = 1;
		public final static int News_Item_Image = 2;
		public final static int News_Item_TextCard = 3;
		public final static int News_Item_Music = 4;
		public final static int News_Item_Video = 5;
		public final static int News_Item_Vote = 7;
		/**
		 * Declared after Vote but numbered below it: Schedule is 6 and Vote is 7.
		 */
		public final static int News_Item_Schedule = 6;

		public final static int News_Item_Head = -1;
		public final static int News_Item_Foot = -2;
		public final static int Comment_Item_Text = -6;
		public final static int Comment_Item_Image = -5;
		public final static int Comment_Item_Sound = -3;
		public final static int Comment_Item_Anim = -4;
		
		public final static int Comment_Item_Empty = -8;
		public final static int Comment_Item_ImageTag = -9;
		public final static int Praise_Item = -7;
		public final static int News_Item_Foot_world = -10;
		public final static int News_Item_Activity_world = -11;
		public final static int News_Item_Group_world = -12;
		public final static int News_DETAIL_Foot = -13;
		public final static int News_DETAIL_Space = -200;

		/**
		 * Each value is -20 minus the matching ServerWorldRecommendType code. For example, Hot 2
		 * pairs with -22. No code here converts between the two, so any caller doing the
		 * conversion must keep that offset.
		 */
		public final static int News_Item_WorldRecommend_Subject = -21;
		public final static int News_Item_WorldRecommend_Hot = -22;
		public final static int News_Item_WorldRecommend_New = -23;
		public final static int News_Item_WorldRecommend_WorldTopic = -24;

		public final static int News_Item_WorldRecommend_Activity = -25;

		public final static int News_Item_Top = -14;
		public final static int News_Item_Topic = -15;

		/**
		 * -100 stands apart from all the other negative row codes, which run from -1 to -25 plus
		 * -200.
		 */
		public final static int Default_Item = -100;

	}

	/**
	 * Comment kinds 1 to 5. The comment row codes in ServerNewsItemType are numbered on their own
	 * and do not follow from these.
	 */
	public static class ServerFeedCommentType {
		public final static int CommentType_Text = 1;
		public final static int CommentType_Image = 2;
		public final static int CommentType_Emoji = 3;
		public final static int CommentType_Sound = 4;
		public final static int CommentType_ImageTag = 5;
	}

	public static class ServerFeedNotifyType {
		/**
		 * The negative values are separate from the positive notification kinds 1 to 6, so a sign
		 * test splits them.
		 */
		public final static int FeedNotify_NewVote = -1;
		public final static int FeedNotify_NewSchedule = -2;
		public final static int FeedNotify_Comment = 1;
		public final static int FeedNotify_Reply = 2;
		public final static int FeedNotify_Priase = 3;
		public final static int FeedNotify_Vote = 4;
		public final static int FeedNotify_AlbumTag = 5;
		public final static int FeedNotify_Schedule = 6;
	}

	/**
	 * 0 means no reminder, and 1 to 8 go from the shortest lead time to the longest.
	 */
	public static class ServerScheduleAlterType {
		public final static int AlterType_Empty = 0;// 无提醒
		public final static int AlterType_FiveMinute = 1;// 5分钟提醒
		public final static int AlterType_FifteenMinute = 2;// 15分钟提醒
		public final static int AlterType_ThrityMinute = 3;// 30分钟提醒
		public final static int AlterType_OneHour = 4;// 1小时提醒
		public final static int AlterType_TwoHour = 5;// 2小时提醒
		public final static int AlterType_OneDay = 6;// 1天提醒
		public final static int AlterType_TwoDay = 7;// 2天提醒
		public final static int AlterType_OneWeek = 8;// 1周提醒
	}

	/**
	 * 0 means no repeat, and 1 to 5 widen the interval step by step.
	 */
	public static class ServerScheduleRepeatType {
		public final static int RepeatType_Empty = 0;// 不重复
		public final static int RepeatType_EveryDay = 1;// 每天重复
		public final static int RepeatType_EveryWeek = 2;// 每周重复
		public final static int RepeatType_EveryTwoWeek = 3;// 每两周重复
		public final static int RepeatType_EveryMonth = 4;// 每个月重复
		public final static int RepeatType_EveryYear = 5;// 每年重复
	}

	public static class ServerScheduleChooseType {
		public final static int ScheduleChooseType_NoSel = 0;// 未选择
		public final static int ScheduleChooseType_Agree = 1;// 同意
		public final static int ScheduleChooseType_Refuse = 2;// 拒绝
	}

	public static class ServerNotifyMainType {
		public final static int MainGroup_P2P = 1;// 个人消息
		public final static int MainGroup_Group = 2;// 群组消息
		public final static int MainGroup_ALL = 3;// 全部消息
	}

	/**
	 * Declaration order is not numeric order: 2018, 2017 and 2016 come before 2010. Group and
	 * invite codes use the 2000s, user and binding codes the 3000s, and feed, comment and schedule
	 * codes 10001 and up, with 5003 and 6001 on their own. All values are distinct.
	 */
	public static class ServerNotifySubType {
		public final static int SubType_InviteMobile = 2000;// 手机号邀请
		public final static int SubType_InviteMobiles = 2001;// 多手机号邀请
		public final static int SubType_InviteQrCode = 2002;// 二维码
		public final static int SubType_InviteCode = 2003; // 邀请码
		public final static int SubType_InviteConfirm = 2004;// 邀请确认
		public final static int SubType_QuitGroup = 2005; // 退群
		public final static int SubType_GroupConigUpdate = 2006; // 群配置更新
		public final static int SubType_GroupUserChange = 2007; // 群成员更新
		public final static int SubType_AdminGrantNotify = 2018;// 群主授权管理员
		public final static int SubType_UserAuditNotify = 2017;// 群主审核会员加入
		public final static int SubType_GroupAppoint = 2016;// 群主变更
		public final static int SubType_CREATEGROUP = 2010;// 创建群成功
		public final static int SubType_AdminRevokeNotify = 2019;// 撤销管理员通知
		public final static int SubType_GroupUserRejectNotify = 2011;// 群主拒绝通知
		public final static int SubType_IviteIgnoreNotfy = 2013; // 忽略
		public final static int SubType_UserRejectNotify = 2012; // 用户拒绝邀请

		/**
		 * 3009 is declared ahead of 3000. Numeric order is 3000, 3001, 3003, 3009, 3030.
		 */
		public final static int SubType_UserInviteSuccess = 3009;// 邀请注册成功通知用户
		public final static int SubType_UserInfoUpdate = 3000;// 个人信息更新
		public final static int SubType_QLoveBind = 3001; // 绑定q记关系
		public final static int SubType_QLoveUnBind = 3003;// 解绑
		public final static int SubType_QloveInfoChange = 3030;// Q记信息变更
		public final static int SubType_Sync_QLoveSettings = 6001;// 同步Q记设置
		public final static int SubType_CommentAt = 10001;
		public final static int SubType_CommentReplyAt = 10002;
		public final static int SubType_Comment = 10003;
		public final static int SubType_CommentFeedNotify = 10005;
		public final static int SubType_FollowFeedHasNewComment = 10004;
		public final static int SubType_JoinMySchedule = 10006;// 加入日程
		public final static int SubType_RejectMySchedule = 10007;// 拒绝日程
		
		
		public final static int SubType_VoteMe = 10009;// 投票
		public final static int SubType_PublishFeed = 10010;// 发布动态
		public final static int SubType_PublishFeedAtMe = 10011;// 发布动态并@我
		
		public final static int SubType_UserSysNoti = 5003;// 系统通知
	}

	/**
	 * Same value (2) as ServerGroupStatusType.GroupStatusType_QuitGroup, but declared in a
	 * separate class.
	 */
	public static class ServerGroupUserInGroupStatusType {
		public final static int GroupUserStatusType_QuitGroup = 2;// 已经退群
	}

	public static class ServerGroupStatusType {
		public final static int GroupStatusType_QuitGroup = 2;// 已经退群
	}

	public static class ServerGroupInviteStatus {
		public final static int GroupInviteStatus_Invite = 0;// 未确认
		public final static int GroupInviteStatus_Confirm = 1;// 确认
		public final static int GroupInviteStatus_Ignore = 2;// 忽略
		public final static int GroupInviteStatus_InGroup = 3;// 已经入群
		public final static int GroupInviteStatus_Refuse = 4;// 用户拒绝
		/**
		 * The only negative status. The others run from 0 to 4.
		 */
		public final static int GroupInviteStatus_Delete = -1;// 删除
	}

	public static class ServerGroupAuditStatus {
		public final static int GroupAuditStatus_Init = 0;
		public final static int GroupAuditStatus_Approve = 1;
		public final static int GroupAuditStatus_Refuse = 2;
		/** 系统拒绝 */
		public final static int GroupAuditStatus_Refuse_System = 3;
	}

	public static class ServerGroupManagerType {
		public final static int GroupManager_Nomal = 0;// 普通用户
		public final static int GroupManager_HaremMaster = 1; // 群主
		public final static int GroupManager_Manager = 2; // 管理员
	}

	/**
	 * 0 to 2 here do not line up with ServerVetifyType, where 2 is Member and 4 is Open. Only
	 * Master equals 1 in both, so values cannot be passed from one family to the other.
	 */
	public static class ServerVetify {
		/**
		 * 服务器验证类型 ：无需验证
		 */
		public final static int Vetify_NoRequirement = 0;
		/**
		 * 服务器验证类型 ：需要验证群主审核
		 */
		public final static int Vetify_Master = 1;
		/**
		 * 服务器验证类型 ：需要验证任意群成员
		 */
		public final static int Vetify_Everybody = 2;
	}

	/**
	 * Values 1, 2 and 4, with no 3.
	 */
	public static class ServerVetifyType {
		public final static int Vetify_Type_Master = 1;
		public final static int Vetify_Type_Member = 2;
		public final static int Vetify_Type_Open = 4;
	}

	/**
	 * Feed notify levels run 1 to 3. Chat notify below uses 0 and 1, so a 0 read as a feed level
	 * matches none of these.
	 */
	public static class ServerGroupFeedNotifyType {
		public final static int GROUP_FEED_NOTIFY_FULL = 1;
		public final static int GROUP_FEED_NOTIFY_PART = 2;
		public final static int GROUP_FEED_NOTIFY_NO = 3;
	}

	public static class ServerGroupChatNotifyType {
		public final static int GROUP_CHAT_NOTIFY_NO = 0;
		public final static int GROUP_CHAT_NOTIFY_YES = 1;
	}

	/**
	 * Mixes local codes (999, 1000) with server codes of different sizes. All values in this class
	 * are distinct.
	 */
	public static class ServerErrorType {
		public static final int ERROR_NETERROR = 1000;
		public static final int ERROR_EXCEPTION = 999;
		public static final int ERROR_FEED_DELETE = 80015;
		public static final int ERROR_FEED_DELETED = 100004;
		public static final int ERROR_HTTP_FORCELOGIN = 20020;
		public static final int ERROR_HTTP_FORCELOGINTWO = 20033;
		public static final int ERROR_TOKEN_INVALID = 8;

		/**
		 * A connect response signals success with 1, while other server replies use 0. Checking a
		 * connect reply against SERVER_SUCCESS therefore fails on success.
		 */
		public final static int SERVER_CONNTECT_RESPONSE_SUCCESS = 1;
		public final static int SERVER_SUCCESS = 0;
		public final static int SERVER_QLOVE_UNLINE = 3;

		public final static int NEED_CAPTCHA = 20003;
		public final static int ERROR_MOBILE_IS_EXISITS = 20009;
		public final static int ERROR = 20004;

	}

	public static class FeedSendType {
		public final static int TYPE_FEED = 0;
		public final static int TYPE_COMMENT = 1;
	}

	public static class ReportComplaintType {
		public final static int TYPE_GUANGGAO = 1;
		public final static int TYPE_SEQING = 2;
		public final static int TYPE_BAOLI = 3;
		public final static int TYPE_FEIPANG = 4;
		public final static int TYPE_QIZHA = 5;
		public final static int TYPE_WEIFA = 6;
	}

	/**
	 * Both axes reuse 1 to 3, so a value alone does not say which axis it is for. The field that
	 * holds it must decide.
	 */
	public static class TextcardAlignType {
		public final static int Vertical_left = 1;
		public final static int Vertical_center = 2;
		public final static int Vertical_right = 3;

		public final static int Horizontal_top = 1;
		public final static int Horizontal_center = 2;
		public final static int Horizontal_bottom = 3;

	}

	public static class WorldGroupInviteType {
		public final static int TYPE_NOTIN = 0;
		public final static int TYPE_DOING = 1;
		public final static int TYPE_FORBID = 2;
		public final static int TYPE_HADIN = 3;
	}

	/**
	 * 0 to 4 name the feed views, and -1 is set apart for the notify view.
	 */
	public static class FeedFlowDisplayType {
		public final static int TYPE_GROUP_FEEDFLOW = 0;
		public final static int TYPE_USER_FEEDFLOW = 1;
		public final static int TYPE_WORLD_FEEDFLOW = 2;
		public final static int TYPE_DETAIL_FEEDFLOW = 3;
		public final static int TYPE_TOPIC_LIST = 4;
		public final static int TYPE_NOTIFY = -1;
	}

	public static class WorldActivityDisplayType {
		public final static int TYPE_FEED_DETAIL = 1;
		public final static int TYPE_FEED_FLOW = 2;
		public final static int TYPE_TOPIC = 3;

	}

	public static class QLoveNotifyType {
		public final static int TYPE_QLOVE_MANAGER_DEFAULT = 0;// 默认模式，需要上报默认的type=0，和sn
		public final static int TYPE_QLOVE_MANAGER_RECEIVE = 1;// 不需要详情地址的，例如有可能用在用户短信接收上，不含邀请信息等
		public final static int TYPE_QLOVE_MANAGER_ADMIN = 2;// 在默认模式上需要有详情url的，比如框框提示，比如邀请提示等
		public final static int TYPE_QLOVE_MANAGER_CONTACT = 3;// 手机被Q加入后通知，通过tag体现，不往通知中心显示，需要保存在后台并更新手机通讯录
		/**
		 * 99 stands far from 0 to 3, so adding new manager types after 3 will not reach it.
		 */
		public final static int TYPE_QLOVE_MANAGER_HELPER = 99;// 小助手，所有信息都往通知中心显示，不能通过tag控制，有两个小红点，需要保存在后台，状态为已读的，type=0,和1之外的type

	}

	/**
	 * Eight call outcomes numbered 0 to 7 with no gaps. Code that checks for "no call" must
	 * compare against 0, because 0 is NO_AVILIBLE rather than an unset value.
	 */
	public static class LocalVideoCallType {
		public final static int NO_AVILIBLE = 0;
		public final static int NO_RESPONSE = 1;
		public final static int REJECT_CALL = 2;
		public final static int HANGING_UP = 3;
		public final static int CANEL_CALL = 4;
		public final static int DID_NOT_CALL = 5;
		public final static int SELF_REJECT_CALL = 6;
		public final static int HANGING_UP_BY_PEER = 7;

	}
}
