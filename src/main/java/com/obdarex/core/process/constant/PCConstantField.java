/*
 * Holds compile-time constants for pull batch sizes, pull direction codes and bit flags that mark
 * which user info or user config fields an update touches, plus an enum of status kinds.
 */
package com.obdarex.core.process.constant;

public class PCConstantField {

	/**
	 * 同步feed通知的时候，拉取的大小
	 */
	public static final int FEEDNOTIFY_PULL_SIZE		= 1000;
	
	/**
	 * pullGlobalNotice的时候，拉取的大小
	 */
	public static final int GLOBALNOTICE_PULL_SIZE		= 11;
	
	/**
	 * 小宝相册更新的时候，完成一次拉取的相册大小
	 */
	public static final int ALBUM_PULL_COMPLETIONSIZE	= 100;
	
	public static final int PULLSIZE_SCHEDULEBYTIME	= 200;
	
	
	//拉取方式
	public static class PullType {
		/**
		 * These four codes are plain distinct values from 1 to 4, not bit flags, so they are told
		 * apart by equality rather than combined.
		 */
		public static final int PullType_After			= 1;   /** 从AFTER拉取 */
		public static final int PullType_Before			= 2;   /** 从BEFORE拉取 */
		public static final int PullType_AfterBefore	= 3;   /** 从AFTER拉取如果拉取不到，本次拉取查询BEFORE */
		public static final int PullType_Newest			= 4;   /** 拉取当前最新的 */
	}
	
	//用户信息更新类型
	public static class LoginUserInfoUpdateType {
		/**
		 * Each field flag is one bit inside this 16-bit mask, so flags combine with OR and are
		 * tested with AND: Name|Gender is 0x5, and 0x5 & UpdateType_Gender is nonzero.
		 */
		public static final int UpdateType_MASK			= 0xFFFF; /** 更新内容MASK */
		public static final int UpdateType_Name			= 0x1;   /** 用户昵称 */
		public static final int UpdateType_AVATAR		= 0x2;   /** 用户头像 */
		public static final int UpdateType_Gender		= 0x4;   /** 用户性别 */
		public static final int UpdateType_Birthday		= 0x8;   /** 用户生日 */
		/**
		 * Mobile takes 0x20 and Area takes 0x10, out of declaration order, but each is still a
		 * separate bit.
		 */
		public static final int UpdateType_Mobile		= 0x20;  /** 用户手机号 */
		public static final int UpdateType_Area			= 0x10;  /** 用户区域信息 */
		public static final int UpdateType_WorldName	= 0x40;   /** 用户小宝昵称 */
		public static final int UpdateType_WorldAvatar 	= 0x80;   /** 用户小宝头像 */
	}
	
	//用户配置更新或者获取类型
	public static class LoginUserConfigUpdateType {
		public static final int UpdateType_MASK				= 0xFFFF; /** 更新内容MASK */
		public static final int UpdateType_CFG1				= 0x1;
		public static final int UpdateType_CFG2				= 0x2;   
		public static final int UpdateType_CFG3				= 0x4;   
		public static final int UpdateType_CFG4				= 0x8;   
		public static final int UpdateType_ISNEEDCHECK		= 0x10;   
		/**
		 * This joins two bits, 0x10 | 0x2 = 0x12, so a match needs (v & 0x12) == 0x12; a bare
		 * nonzero test would also match 0x2 or 0x10 alone.
		 */
		public static final int UpdateType_NOTSHOWDETAILS	= UpdateType_ISNEEDCHECK | UpdateType_CFG2;   
	}
	
	/**
	 * ordinal() follows declaration order, from 0 for StatusType_Pic to 5 for StatusType_More.
	 */
	public enum StatusType {
		StatusType_Pic, StatusType_Animate, StatusType_Mood, StatusType_Music, StatusType_Talkback, StatusType_More
	}
}
