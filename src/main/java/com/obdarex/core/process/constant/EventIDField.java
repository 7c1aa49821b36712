/*
 * Defines the integer ids carried by response events so listeners can choose which events to
 * handle, grouped by feature into nested classes. Each group adds small offsets to a private base,
 * mostly one base per 0x1000 block (0x2000 user, 0x6000 upload, 0xF000 feed). Every field is a
 * compile-time constant, so it can serve as a switch label and its value is copied into the
 * classes that read it, which then need recompiling when a value changes. LoginUser and Box share
 * the 0x8000 base with offsets that do not overlap; checked across every group here, no two public
 * ids have the same value.
 */
package com.obdarex.core.process.constant;

/**
 * 事件ID，用于上层选择监听对应的事件
 * 和Request同步请求的ID 区分开
 * 
 * WARNING!!!!:  ONLY use for Reponse
 */
public class EventIDField {

    /*
     * 内部事件，外部请不要去监听
     */
    public static class PublicEventIDField {
        /**
         * With a base of 0 the two ids here are 0x0002 and 0x0003, below every other group's base,
         * the lowest of which is 0x1000.
         */
        private static final int PUBLIC_BASEEVENTID = 0x0000; // 触发条件的事件 只在内部使用 比如 logout时
        public static final int EVENTID_LOGOUT = PUBLIC_BASEEVENTID + 0x0002; // 强制退出
        /**
         * Written as a literal rather than base plus offset; with the base at 0 it is the same
         * 0x0003, but it would not follow a change to the base.
         */
        public static final int EVENTID_DATACHANGE = 0x0003;    // 推送数据变化
    }

    /**
     * 用户事件
     */
    public static class UserEventIDField {
        /**
         * User block: offsets 1, 7, 9 and 0xA give 0x2001, 0x2007, 0x2009 and 0x200A.
         */
        private static final int USER_BASEEVENTID = 0x2000;
        public static final int EVENTID_USERINFOUPDATED = (USER_BASEEVENTID + 1);                 // userinfo info updated
        /**
         * Offsets in this group are not declared in order, so check every field before choosing a
         * new one.
         */
        public static final int EVENTID_LOGINUSER_UPDATEINFO = (USER_BASEEVENTID + 9);            // ---> 更新登陆用户信息是回调
        public static final int EVENTID_USERUPDATEMOBILE = (USER_BASEEVENTID + 7);                // 更新手机号成功事件
        public static final int EVENTID_GROUPUSERINFOUPDATED = (USER_BASEEVENTID + 0xA);          //---> 只更新群用户信息
    }

    /**
     * 消息事件
     */
    public static class MessageEventIDField {
        /**
         * Message block: 0x3001, 0x3005 and 0x3006; offsets 2 to 4 are unused.
         */
        private static final int MESSAGE_BASEEVENTID = 0x3000;
        public static final int EVENTID_PUSHMSG = (MESSAGE_BASEEVENTID + 1);                 // 有新消息推送过来
        public static final int EVENTID_SENDNOTSUCCESSEDMSGUPDATED = (MESSAGE_BASEEVENTID + 5);//发送结果未定的消息的信息有更新
        public static final int EVENTID_NOTEXISTEDMSGUPDTED = (MESSAGE_BASEEVENTID + 6);        //不存在消息的信息更新
    }

    /**
     * 相册相关事件
     */
    public static class AlbumEventIDField {
        /**
         * Album block: 0x4001, then 0x4004 through 0x4007.
         */
        private static final int Album_BASEEVENTID = 0x4000;
        public static final int EVENTID_ADDTAG = (Album_BASEEVENTID + 0x1);                     //打标签成功事件
        public static final int EVENTID_ALBUMIMGTAGSUPDATED = (Album_BASEEVENTID + 0x4);        //相册照片标签更新
        public static final int EVENTID_ALBUMGETPHOTOS = (Album_BASEEVENTID + 0x5);            // 获取相册照片
        public static final int EVENTID_ALBUMDELTAG = (Album_BASEEVENTID + 0x6);
        public static final int EVENTID_ALBUMMODIFYTAG = (Album_BASEEVENTID + 0x7);
    }

    /**
     * 下载类型事件，广播出去
     */
    public static class DownloadEventIDField {
        /**
         * Download block: its single id works out to 0x5002, which is 20482.
         */
        private static final int DOQNLOAD_BASEEVENTID = 0x5000;
        public static final int EVENTID_RESOURCE_DOWNLOADFINISH = (DOQNLOAD_BASEEVENTID + 2);                    // 下载全部完成
    }

    /**
     * 上传类型事件
     */
    public static class UploadEventIDField {
        /**
         * Upload block. UploadProcessCenter sends the progress id, 0x6001 (24577), for each
         * progress report and the finish id, 0x6002 (24578), once per finished or failed upload.
         */
        private static final int UPLOAD_BASEEVENTID = 0x6000;
        public static final int EVENTID_RESOURCE_UPLOAD_PROGRESS = (UPLOAD_BASEEVENTID + 1);            // 上传进度
        public static final int EVENTID_RESOURCE_UPLOAD_FINISH = (UPLOAD_BASEEVENTID + 2);                // 上传结束
    }

    /**
     * Collect ids are 0xC001, 0xC002 and 0xC003.
     */
    public static class CollectEventIDField {
        /**
         * This base, 0xC000, is a block of its own, apart from WORLD_BASEEVENTID, so collect
         * events do not share values with the world events.
         */
        private static final int Collect_BASEEVENTID = 0xC000;
        public static final int EVENTID_COLLECT_ADD = (Collect_BASEEVENTID + 0x1);
        public static final int EVENTID_COLLECT_DEL = (Collect_BASEEVENTID + 0x2);
        public static final int EVENTID_COLLECT_UPDATED = (Collect_BASEEVENTID + 0x3);
    }

    /**
     * 登陆用户的事件
     * 警告只有APP登陆用户的个人信息才在里面处理
     */
    public static class LoginUserEventIDField {
        /**
         * Shares the 0x8000 base with BoxEventIDField. Ids here are 0x8003, 0x8005 and 0x8006
         * while Box uses 0x8001, so a new id in either group must avoid the offsets taken by both.
         */
        private static final int LOGINUSER_BASEEVENTID = 0x8000;
        public static final int EVENTID_LOGINUSER_CONFIGUPDATED = (LOGINUSER_BASEEVENTID + 3);        //登陆用户个人配置
        public static final int EVENTID_LOGINUSER_UPDATECONFIG = (LOGINUSER_BASEEVENTID + 5);         //登陆用户修改个人设置的结果
        public static final int EVENTID_LOGINUSER_QRCODE = (LOGINUSER_BASEEVENTID + 6);        //登陆用户的的二维码更新
    }

    /**
     * 课程表事件
     */
    public static class BoxEventIDField {
        /**
         * Same base as LoginUserEventIDField; only offset 1 is used here, giving 0x8001.
         */
        private static final int BOX_BASEEVENTID = 0x8000;
        public static final int EVENTID_BOXMONTHSCHEDULEUPDATED = (BOX_BASEEVENTID + 1);            // 月课程表
    }

    /**
     * Unread block: 0xE001 and 0xE003, with offset 2 unused.
     */
    public static class UnReadEventIDField {
        private static final int UNREAD_BASEEVENTID = 0xE000;
        public static final int EVENTID_UNREADUPDATED = (UNREAD_BASEEVENTID + 0x1);                    //未读信息更新事件
        public static final int EVENTID_UNREADUPDATEDBYTOTYPEANDTOID = (UNREAD_BASEEVENTID + 0x3);        // 按ToType和ToId的未读信息更新事件
    }

    /*
     * 动态-Feed
     */
    public static class FeedEventIDField {
        /**
         * Feed offsets run without a gap from 0x1 to 0x18, so the ids cover 0xF001 to 0xF018 even
         * though they are declared out of order; the next free value is 0xF019.
         */
        private static final int FEED_BASEEVENTID = 0xF000;
        public static final int EVENTID_FEEDPULLDATA = (FEED_BASEEVENTID + 0x2);                    //更新Feed 传入的FeedList isNew为true
        public static final int EVENTID_FEEDPULLDATAMORE = (FEED_BASEEVENTID + 0x3);            //更新Feed 传入的FeedList isNew为false
        public static final int EVENTID_FEEDDELETE = (FEED_BASEEVENTID + 0x6);                 //Feed被删除
        public static final int EVENTID_FEEDPRAISE = (FEED_BASEEVENTID + 0x7);                //点赞返回通知
        public static final int EVENTID_FEEDGETDETAIL = (FEED_BASEEVENTID + 0x4);                    //动态详情
        public static final int EVENTID_FEEDPUBLISH = (FEED_BASEEVENTID + 0x1);                //发布动态通知

        /**
         * Offsets from here on pass 0xF: 0x10 is 16, so this id is 0xF010 (61456), still inside
         * the 0xF000 block.
         */
        public static final int EVENTID_FEEDNOTIFYGET = (FEED_BASEEVENTID + 0x10);    //获取动态提醒列表

        public static final int EVENTID_FEEDNOTIFY_UNREAD = (FEED_BASEEVENTID + 0x12);    //获取未读提醒数据

        /**
         * Declared after +0x12 but numbered 0xF011, between EVENTID_FEEDNOTIFYGET and
         * EVENTID_FEEDNOTIFY_UNREAD.
         */
        public static final int EVENTID_FEEDNOTIFY_READ = (FEED_BASEEVENTID + 0x11);        //标记动态提醒已读返回通知

        public static final int EVENTID_FEED_SHARE = FEED_BASEEVENTID + 0x13;   // 分享返回接口

        public static final int EVENTID_FEED_NOREAD = FEED_BASEEVENTID + 0x14;  //该动态不感兴趣

        public static final int EVENTID_FEED_NOTICEALL = FEED_BASEEVENTID + 0x15;  //通知全家阅读动态

        public static final int EVENTID_FEED_NOTICEALLMORE = FEED_BASEEVENTID + 0x16;  //分页获取通知全家阅读的人员列表

        public static final int EVENTID_FEED_REPORT = FEED_BASEEVENTID + 0x17;  //动态举报

        public static final int EVENTID_FEED_TOP = FEED_BASEEVENTID + 0x18;  //动态置顶接口

        /**
         * Fills offset 0x5 (0xF005), one of the low gaps left by the fields above.
         */
        public static final int EVENTID_FEEDUSERLIST = (FEED_BASEEVENTID + 0x5);        //返回点赞用户列表
        public static final int EVENTID_FEEDCOMMENT = (FEED_BASEEVENTID + 0x8);            //发表评论接口回调

        public static final int EVENTID_FEEDCOMMENTDELETE = (FEED_BASEEVENTID + 0x9);                //删除评论接口回调

        public static final int EVENTID_FEEDSCHEDULECHOOSE = (FEED_BASEEVENTID + 0xB);                //课程表 报名/请假接口回调
        public static final int EVENTID_FEEDSCHEDULEUIDSUPDATED = (FEED_BASEEVENTID + 0xA);        //课程表--动态接口回调 忽略该课程
        public static final int EVENTID_FEEDSVOTECHOOSE = (FEED_BASEEVENTID + 0xC);            // SVOTE 提交投票 && 撤回投票
        public static final int EVENTID_FEEDSVOTEADDOPTION = (FEED_BASEEVENTID + 0xD);                //SVOTE 增加自己的选项
        public static final int EVENTID_FEEDSENDINGUPDATED = (FEED_BASEEVENTID + 0xE);                // 动态的发送过程的变化（进度、成功、失败）
        public static final int EVENTID_FEEDSCHEDULEDELETE = (FEED_BASEEVENTID + 0xF);        //删除课程表动态
    }
    /**
     * Topic ids run 0xB001 to 0xB005; the lowercase 0xb000 is the same value as 0xB000.
     */
    public static class TopicEventIDField{
        private static final int TOPIC_BASEEVENTID = 0xb000;
        public static final int EVENTID_TOPICTODAY = TOPIC_BASEEVENTID + 1;
        public static final int EVENTID_TOPICHISTORYLIST = TOPIC_BASEEVENTID + 2;
        public static final int EVENTID_TOPICFEEDLIST = TOPIC_BASEEVENTID + 3;
        public static final int EVENTID_TOPICDETAIL = TOPIC_BASEEVENTID + 4;
        public static final int EVENTID_TOPICDELETE= TOPIC_BASEEVENTID + 5;
    }

    /**
     * 群相册相关
     */
    public static class GroupAlbumEventIDField {
        /**
         * Group album ids cover 0x7001 to 0x700D without gaps, declared in mixed order (offset 6
         * before 5, 8 before 7).
         */
        private static final int GROUPALBUM_BASEEVENTID = 0x7000;

        public static final int EVENTID_GROUPALBUMCREATE = (GROUPALBUM_BASEEVENTID + 1);                //创建专辑的回调
        public static final int EVENTID_GROUPALBUMLIST = (GROUPALBUM_BASEEVENTID + 2);                            //获取{ 群组/孩子 }成员和专辑列表
        public static final int EVENTID_GROUPALBUMUPDATE = (GROUPALBUM_BASEEVENTID + 3);                            //修改群组相册信息的更新 [群组修改相册名 群组删除相册通知]
        public static final int EVENTID_GROUPALBUMDELETE = (GROUPALBUM_BASEEVENTID + 4);                            //删除专辑的回调
        public static final int EVENTID_GROUPALBUMPHOTOLIST = (GROUPALBUM_BASEEVENTID + 6);             //相册照片
        public static final int EVENTID_GROUPALBUMPHOTOADD = (GROUPALBUM_BASEEVENTID + 5);                         // 增加照片的回调
        public static final int EVENTID_GROUPALBUMPHOTOMOVE = (GROUPALBUM_BASEEVENTID + 8);                        //相册之间的照片迁移
        public static final int EVENTID_GROUPALBUMPHOTODELETE = (GROUPALBUM_BASEEVENTID + 7);                        //相册之间的照片删除
        public static final int EVENTID_GROUPALBUMTAGADD = (GROUPALBUM_BASEEVENTID + 9);                        //增加图片标签
        public static final int EVENTID_GROUPALBUMTAGMODIFY = (GROUPALBUM_BASEEVENTID + 0xA);                        //修改图片标签
        public static final int EVENTID_GROUPALBUMTAGDEL = (GROUPALBUM_BASEEVENTID + 0xB);                        // 删除图片标签
        public static final int EVENTID_GROUPALBUMTAGLIST = (GROUPALBUM_BASEEVENTID + 0xC);                        // 获取标签列表
        public static final int EVENTID_GROUPALBUMPUBLISHFEED = (GROUPALBUM_BASEEVENTID + 0xD);            //相册发布动态

    }

    /**
     * World ids cover 0x9001 to 0x900B without gaps; the first one declared is offset 0x7.
     */
    public static class WorldEventIDField {
        /**
         * The 0x9000 block is used by the world events alone; CollectEventIDField has its own base.
         */
        private static final int WORLD_BASEEVENTID = 0x9000;
        /**
         * Offset 7 gives 0x9007 (36871).
         */
        public static final int EVENTID_WORLDNOTIFY = (WORLD_BASEEVENTID + 0x7);            //world 通知
        public static final int EVENTID_WORLDSEARCH = (WORLD_BASEEVENTID + 0x1);            //world 搜索
        public static final int EVENTID_WORLDFOLLOW = (WORLD_BASEEVENTID + 0x2);            //world 关注
        public static final int EVENTID_WORLDFOLLOWDELETE = (WORLD_BASEEVENTID + 0x3);        //world 取消已关注
        public static final int EVENTID_WORLDFOLLOWLIST = (WORLD_BASEEVENTID + 0x4);        //world 关注列表
        public static final int EVENTID_WORLDHOTWORDS = (WORLD_BASEEVENTID + 0x5);            //world 热门话题
        public static final int EVENTID_WORLDTOPLIST = (WORLD_BASEEVENTID + 0x6);            //world筛选列表主动拉取
        public static final int EVENTID_WORDFEATUREDPULLDATA = (WORLD_BASEEVENTID + 0x8);    //精选列表
        public static final int EVENTID_WORDFOLLOWPULLDATA = (WORLD_BASEEVENTID + 0x9);        //关注列表
        public static final int EVENTID_WORDRECOMMENDPULLDATA = (WORLD_BASEEVENTID + 0xA);    //推荐列表
        public static final int EVENTID_WORDRECOMMENDGROUPSPULLDATA = (WORLD_BASEEVENTID + 0xB);    //推荐圈子列表
    }

    /**
     * 群相关事件
     */
    public static class GroupEventIDField {
        /**
         * Group block: the highest id is +0x29 = 0x1029 (4137); offsets 3, 0xA, 0xC, 0xE to 0x11
         * and 0x14 to 0x16 are unused.
         */
        private static final int GROUP_BASEEVENTID = 0x1000;
        public static final int EVENTID_GROUPLISTUPDATED = (GROUP_BASEEVENTID + 0x1);     // group list updated
        public static final int EVENTID_GROUPUSERSUPDATED = (GROUP_BASEEVENTID + 0x2);    // group user is updated
        public static final int EVENTID_INVITEMOBILE = (GROUP_BASEEVENTID + 0x4);         // invite mobile
        public static final int EVENTID_INVITEUID = (GROUP_BASEEVENTID + 0x5);            // invite uid
        public static final int EVENTID_INVITECODE = (GROUP_BASEEVENTID + 0x6);            // invite code
        public static final int EVENTID_CREATEGROUP = (GROUP_BASEEVENTID + 0x7);         // 创建群组
        public static final int EVENTID_GROUPUPDATED = (GROUP_BASEEVENTID + 0x8);         // group updated
        public static final int EVENTID_CONFIGGROUP = (GROUP_BASEEVENTID + 0x9);          // config Group whatever
        public static final int EVENTID_GROUPDROPOUT = (GROUP_BASEEVENTID + 0xB);         // exits GROUP
        public static final int EVENTID_GROUPINVITEMOBILES = (GROUP_BASEEVENTID + 0xD);   // invite mobiles
        /**
         * Offset 0x13 is declared before 0x12, giving 0x1013 here and 0x1012 on the next line.
         */
        public static final int EVENTID_INVITECONFIRMINVITE = (GROUP_BASEEVENTID + 0x13);  // invite openmsg of invite(confirmshare)
        public static final int EVENTID_INVITEFINDINVITELIST = (GROUP_BASEEVENTID + 0x12);// invite usercode::findInviteList
        public static final int EVENTID_REJECT_GROUPUSER = (GROUP_BASEEVENTID + 0x18);    // REJECT GROUPUSER(ADMIN) 管理员确认
        public static final int EVENTID_BATCHIGNORE = (GROUP_BASEEVENTID + 0x19);    // BATCHIGNORE(ADMIN) 管理员忽略
        /**
         * 0x17 gives 0x1017, declared after 0x19 and before 0x1B.
         */
        public static final int EVENTID_GROUPLISTREFRESHED = (GROUP_BASEEVENTID + 0x17);    // group list refreshed by server push
        public static final int EVENTID_GROUPAUDIT = (GROUP_BASEEVENTID + 0x1B);    // GROUP AUDIT(ADMIN) 管理员确认
        public static final int EVENTID_GROUPMASTERAPPOINT = (GROUP_BASEEVENTID + 0x1A);    // 管理员确认 appoint master
        public static final int EVENTID_INVITEUIDS = (GROUP_BASEEVENTID + 0x1C);    // invite uids,批量邀请id
        public static final int EVENTID_OPENTAGS = (GROUP_BASEEVENTID + 0x1D);    // public group openTags
        public static final int EVENTID_REQID_MYGROUPUSERINFO = (GROUP_BASEEVENTID + 0x1E);    //我的资料信息
        public static final int EVENTID_APPLY_PUBLICGROUP = (GROUP_BASEEVENTID + 0x1F);
        /**
         * 0x20 gives 0x1020; the Qlove ids that follow continue from 0x1021 to 0x1024.
         */
        public static final int EVENTID_GROUP_EXTRA = (GROUP_BASEEVENTID + 0x20);    //组扩展字段

        // QLOVE
        public static final int EVENTID_INVITE_QLOVE = (GROUP_BASEEVENTID + 0x21); // invite Qlove
        public static final int EVENTID_QLOVE_CONFIRM = (GROUP_BASEEVENTID + 0x22); // Qlove confirm invite
        public static final int EVENTID_QLOVE_QUITGROUP = (GROUP_BASEEVENTID + 0x23); // Qlove quit group
        public static final int EVENTID_QLOVE_GETGROUPS = (GROUP_BASEEVENTID + 0x24); // Qlove get groups

        /**
         * Offset 0x25 gives 0x1025, right after the Qlove ids.
         */
        public static final int EVENTID_INVITECODE_GEN = (GROUP_BASEEVENTID + 0x25);

        public static final int EVENTID_INVITE_EXCHANGE = (GROUP_BASEEVENTID + 0x26); // 转换私人群操作

        public static final int EVENTID_WECHAT_INVITECONFIRM = (GROUP_BASEEVENTID + 0x27); // invite confirm openmsg of invite(confirmshare)
        public static final int EVENTID_GROUP_GRANT = (GROUP_BASEEVENTID + 0x28); // 赋予管理员操作
        /**
         * The last group id, 0x1029; a new one would take 0x102A or a free lower offset.
         */
        public static final int EVENTID_GROUP_REVOKE = (GROUP_BASEEVENTID + 0x29); //撤销管理员权限

    }

    /**
     * 好友事件(QLOVE)
     */
    public static class QLoveEventIDField {
        // QLove-Bind FriendModules
        private static final int QLove_BASEEVENTID = 0xA000;
        /**
         * QLove block 0xA000: the offsets used are 0x1 through 0x32 except 0xE, plus 0x53, so ids
         * run up to 0xA053.
         */
        public static final int EVENTID_BIND_FINDNOTIFY = QLove_BASEEVENTID + 1; // findNotify(find mobile)
        public static final int EVENTID_BIND_CONFIRM = QLove_BASEEVENTID + 2;  // confirm(confirm bind)
        public static final int EVENTID_UPDATAPROFILE = QLove_BASEEVENTID + 3;
        public static final int EVENTID_UNBIND = QLove_BASEEVENTID + 4;
        /**
         * 0x1f is 31, so this is 0xA01F; the music ids take 0xA01F through 0xA021.
         */
        public static final int EVENTID_MUSIC_PULL = QLove_BASEEVENTID + 0x1f;  // book resource pull
        public static final int EVENTID_MUSIC_COLLECTION = QLove_BASEEVENTID + 0x20;  // book resource collection
        public static final int EVENTID_MUSIC_DELETE = QLove_BASEEVENTID + 0x21;  // book resource delete

        public static final int EVENTID_BIND_FINDBYFAMILYTYPE = QLove_BASEEVENTID + 0x24; // find by familytype
        public static final int EVENTID_BIND_FINDUSERINFOBYUSERCODE = QLove_BASEEVENTID + 0x25; // find user info by user code

        // QLove-Info FriendModules
        public static final int EVENTID_QLOVE_INFO = QLove_BASEEVENTID + 0x13; // get user info
        /**
         * 0x12 gives 0xA012, declared after 0x13.
         */
        public static final int EVENTID_QLOVE_SYS = QLove_BASEEVENTID + 0x12; // bind sys code
        // QLove-Update FriendModules
        public static final int EVENTID_QLOVE_SETTINGSINFO = QLove_BASEEVENTID + 0x14; // query app ctrl settings info
        public static final int EVENTID_QLOVE_UPDATESETTINGS = QLove_BASEEVENTID + 0x15; // update ctrl settings
        public static final int EVENTID_QLOVE_CTRLSETTINGS = QLove_BASEEVENTID + 0x16; // query id ctrl settings
        public static final int EVENTID_QLOVE_SETTINGSLOCATION = QLove_BASEEVENTID + 0x17; // locate watch
        public static final int EVENTID_QLOVE_FAVORITE_MODIFY = QLove_BASEEVENTID + 0x18; // modify contact info
        // QLove-contacts
        public static final int EVENTID_QLOVE_CONTACTS_INFO = QLove_BASEEVENTID + 0x19;

        public static final int EVENTID_QLOVE_TEMP_PWD = QLove_BASEEVENTID + 0x1a;
        public static final int EVENTID_QLOVE_REMARK_NAME = QLove_BASEEVENTID + 0x1d;
        public static final int EVENTID_CONTACT_DELETE_NORMAL = QLove_BASEEVENTID + 0x1e;

        public static final int EVENTID_QLOVE_BATCHADD = QLove_BASEEVENTID + 0x22;
        public static final int EVENTID_QLOVE_BATCHUPDATE = QLove_BASEEVENTID + 0x23;

        /**
         * These contact ids fill the low offsets 0x5 to 0xC, declared after higher ones.
         */
        public static final int EVENTID_CONTACT_GETQLOVELIST = QLove_BASEEVENTID + 0x6; // 非推送
        public static final int EVENTID_CONTACT_UIDS_ADD = QLove_BASEEVENTID + 0x9; //(添加联系人)
        public static final int EVENTID_CONTACT_DELETE = QLove_BASEEVENTID + 0xc; // (删除联系人)
        public static final int EVENTID_CONTACT_MODIFY = QLove_BASEEVENTID + 0xb; // (修改联系人)
        public static final int EVENTID_CONTACT_GETLIST = QLove_BASEEVENTID + 0x5; // (获取联系人)
        /**
         * 0x53 is 83, so this id is 0xA053 (41043), well past the other offsets; 0xA033 to 0xA052
         * stay free.
         */
        public static final int EVENTID_CONTACT_GETLIST_TEST = QLove_BASEEVENTID + 0x53;
        public static final int EVENTID_CONTACT_DELETE_BATCH = QLove_BASEEVENTID + 0x1b; // (批量删除联系人)
        public static final int EVENTID_CONTACT_FAVORITE_ADD = QLove_BASEEVENTID + 0x1c;
        public static final int EVENTID_CONTACT_MOBILE_ADD = QLove_BASEEVENTID + 0x7; // (添加联系人，传手机号)
        public static final int EVENTID_CONTACT_UID_ADD = QLove_BASEEVENTID + 0x8; //(添加联系人,通过uid)
        public static final int EVENTID_CONTACT_MOBILES_ADD = QLove_BASEEVENTID + 0xa; //(添加联系人,通过手机号)

        /**
         * Offsets 0xd, 0xf, 0x10 and 0x11 give 0xA00D, 0xA00F, 0xA010 and 0xA011; 0xE is skipped.
         */
        public static final int EVENTID_BIGEVENT_GETLIST = QLove_BASEEVENTID + 0xd;
        public static final int EVENTID_BIGEVENT_ADD = QLove_BASEEVENTID + 0xf;
        public static final int EVENTID_BIGEVENT_MODIFY = QLove_BASEEVENTID + 0x10;
        public static final int EVENTID_BIGEVENT_DELETE = QLove_BASEEVENTID + 0x11;
        public static final int EVENTID_BIGEVENT_BATCH_DELETE = QLove_BASEEVENTID + 0x29;

        /**
         * 0x2A, 0x2C and 0x2B give 0xA02A, 0xA02C and 0xA02B.
         */
        public static final int EVENTID_QLOVE_GETPUSHMSGLIST = QLove_BASEEVENTID + 0x2A; // (获取推送消息列表)
        public static final int EVENTID_QLOVE_READPUSHMSG = QLove_BASEEVENTID + 0x2C; // (阅读推送消息)
        public static final int EVENTID_QLOVE_FAVORITE_POSITION = QLove_BASEEVENTID + 0x2B; // 调整手表通讯录中常用联系人顺序

        // Qlove-Uid-Operation
        public static final int EVENTID_QLOVE_UIDCONFIRMGETLIST = QLove_BASEEVENTID + 0x27;
        public static final int EVENTID_QLOVE_UIDOPERATION = QLove_BASEEVENTID + 0x28;
        public static final int EVENTID_QLOVE_USERCODEADDUID = QLove_BASEEVENTID + 0x26; // addUid by user code
        /**
         * The three key ids and the push id take 0xA02F through 0xA032.
         */
        public static final int EVENTID_AGORA_GETCHANNELKEY = QLove_BASEEVENTID + 0x2f; // get channel key
        public static final int EVENTID_AGORA_GETRECORDINGKEY = QLove_BASEEVENTID + 0x30; // get recording key
        public static final int EVENTID_AGORA_GETSIGNALINGKEY = QLove_BASEEVENTID + 0x31; // get signaling key
        public static final int EVENTID_AGORA_PUSHNOTIFY = QLove_BASEEVENTID + 0x32; // push notify

        /**
         * 0x2d and 0x2e give 0xA02D and 0xA02E, filling the slots between 0xA02C and 0xA02F.
         */
        public static final int EVENTID_QLOVE_CONFUG_COMMONS = QLove_BASEEVENTID + 0x2d; // get app common config
        public static final int EVENTID_QLOVE_GETUSERINFOBYUID = QLove_BASEEVENTID + 0x2e; // get user info by uid
    }
}
