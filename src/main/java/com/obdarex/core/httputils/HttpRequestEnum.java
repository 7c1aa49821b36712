/*
 * Maps each server endpoint the client calls to an enum constant wrapping its own HttpRequestItem,
 * built from a relative path plus, optionally, a boolean flag and a response entity class. While
 * the enum is initialised, the constructor stamps each item with its constant's ordinal as a
 * request id, and getItemByIndex turns such an id back into the constant. That ties every id to
 * declaration order. Callers then read the path, the boolean exposed by isPost and the response
 * entity through three accessors, each of which only delegates to the wrapped item. Several paths
 * appear under more than one constant, so the constant, not the path, identifies a request.
 */
package com.obdarex.core.httputils;

import com.obdarex.core.login.ServerHttpResponseJoinEntity;
import com.obdarex.core.login.ServerHttpResponseLoginUserDrawingEntity;
import com.obdarex.core.login.ServerHttpResponseSendSmsEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseAgoraGetChannelKeyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseAgoraGetRecordingKeyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseAgoraGetSignalingKeyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseAgoraPushNotifyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseAllNoticeMoreEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseCollectAddEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseCollectPullEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseConfigCommonsEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedAllNoticeEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedCommentEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedDeleteEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedDetailEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedNoReadEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedNotifyGetEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedPraiseEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedPublishEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedPullDataEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedPullDataMoreEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedScheVoteGetEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedShareEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedUserListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumCreateEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumPhotoAddEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumPhotoDeleteEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumPhotoListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumPhotoMoveEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumTagAddEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumTagListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupCreateGroupEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupDropOutEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupFindGroupUsersEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupFindGroupsEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupFindUserInviteEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupGetGroupExtraEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupGetGroupInfoEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupInviteConfirmEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupInviteMobilesEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupInviteQLoveEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupQLoveFindGroupsEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupTagListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseInviteCodeExchangeEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseInviteCodeGenEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseInviteWeChatEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseLoginUserGetConfigEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseLoginUserGetInfoEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseMsgGetNewestEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponsePhotoFeedPublishEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveBigEventAddEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveBigEventGetListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveBindFindByFamilyTypeEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveBindFindNotifyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveBindFindUserInfoByUserCodeEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveConfigCommonsEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveConfirmEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveContactsGetListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveInfoEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveMobileAddEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveMusicPullListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveSysEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveTempPwdEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQloveGetUserInfoByUidEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQloveReadPushMsgEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseScheduleChooseEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseScheduleFindByMonthEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseScheduleViewEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseTopicDetailEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseTopicFeedListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseTopicHistoryEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseTopicTodayEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseUpdateMobileEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseUserBatchInfoEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseUserQrCodeEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseVoteAddOptionEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseVoteChooseEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldAddFollowEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldFeaturedPullDataEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldFollowListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldFollowPullDataEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldNotifyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldRecommendGroupsPullDataEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldRecommendPullDataEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldSearchHotwordsEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldSearchResultEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldTopListsEntity;
import com.obdarex.core.resource.http.ServerHttpResponseResourceListIncrementEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

/**
 * The declaration order below is the request id space, counting from 0 at
 * HTTPREQUESTCODE_CONFIG_COMMONS, 1 at HTTPREQUESTCODE_SENDSMS and 2 at HTTPREQUESTCODE_JOIN.
 * Inserting, removing or moving a constant renumbers every constant after it; one added before
 * HTTPREQUESTCODE_SENDSMS would turn its id from 1 into 2. Any id kept from before such a change
 * would then resolve to a different constant.
 */
public enum HttpRequestEnum {
    // Common interfaces
    HTTPREQUESTCODE_CONFIG_COMMONS(new HttpRequestItem("/config/commons", ServerHttpResponseConfigCommonsEntity.class)),

    // Login interfaces
    HTTPREQUESTCODE_SENDSMS(new HttpRequestItem("/user/sendsms",ServerHttpResponseSendSmsEntity.class)),
    /**
     * Uses the path-and-class form with no boolean, so the flag read by isPost is whatever
     * HttpRequestItem sets when none is passed, not an explicit choice made here.
     */
    HTTPREQUESTCODE_JOIN(new HttpRequestItem("/user/joinin", ServerHttpResponseJoinEntity.class)),
    HTTPREQUESTCODE_USERDRAWING(new HttpRequestItem("/user/drawing", ServerHttpResponseLoginUserDrawingEntity.class)),
    /**
     * Path only, with no flag and no response class; this constant's getHttpResponseEntity result
     * depends entirely on how HttpRequestItem handles a missing class.
     */
    HTTPREQUESTCODE_LOGINUSERUPDATEINFO(new HttpRequestItem("/user/update")),
    HTTPREQUESTCODE_LOGINUSERUPDATECONFIG(new HttpRequestItem("/user/config/update")),
    HTTPREQUESTCODE_LOGINUSERGETINFO(new HttpRequestItem("/user/get", ServerHttpResponseLoginUserGetInfoEntity.class)),
    HTTPREQUESTCODE_LOGINUSERGETCONFIG(new HttpRequestItem("/user/config/get", ServerHttpResponseLoginUserGetConfigEntity.class)),
    /**
     * One of the few entries that pass the boolean without a response class, and it passes false;
     * compare HTTPREQUESTCODE_QLOVE_BIGEVENT_BATCH_DELETE, which passes true in the same form.
     */
    HTTPREQUESTCODE_LOGINOUT(new HttpRequestItem("/user/logout",false)),
    HTTPREQUESTCODE_UPDATE_MOBILE(new HttpRequestItem("/user/mobile/update", ServerHttpResponseUpdateMobileEntity.class)),
    HTTPREQUESTCODE_USERBATCHINFO(new HttpRequestItem("/user/batch/info", ServerHttpResponseUserBatchInfoEntity.class)),
    /**
     * The path string carries its own version segment, so moving to another server version means
     * editing this literal; no version is added elsewhere in this enum.
     */
    HTTPREQUESTCODE_MSGGETMSG(new HttpRequestItem("/msg/v2/get",ServerHttpResponseMsgGetNewestEntity.class)),
    HTTPREQUESTCODE_PUSH(new HttpRequestItem("/user/registerPushDeviceToken")),

    // Favorites interfaces
    HTTPREQUESTCODE_COLLECTADD(new HttpRequestItem("/msg/favor/v2/add",ServerHttpResponseCollectAddEntity.class)),
    /**
     * Unlike the add and pull entries beside it, which share the same v2 prefix, delete supplies
     * no response class.
     */
    HTTPREQUESTCODE_COLLECTDEL(new HttpRequestItem("/msg/favor/v2/del")),
    HTTPREQUESTCODE_COLLECTPULL(new HttpRequestItem("/msg/favor/v2/pull",ServerHttpResponseCollectPullEntity.class)),

    // Resource interfaces
    HTTPREQUESTCODE_RESOURCELIST(new HttpRequestItem("/resource/incrementResourceCategories", false,ServerHttpResponseResourceListIncrementEntity.class)),

    //Group interfaces
    HTTPREQUESTCODE_LOGINUSERQCODE(new HttpRequestItem("/user/qr_code",false, ServerHttpResponseUserQrCodeEntity.class)),
    /**
     * This and the next three group lookups pass false explicitly along with a response class, the
     * same form used by most list and fetch entries further down.
     */
    HTTPREQUESTCODE_FINDGROUPS(new HttpRequestItem("/group/findGroups", false, ServerHttpResponseGroupFindGroupsEntity.class)),
    HTTPREQUESTCODE_GROUPGETGROUPINFO(new HttpRequestItem("/group/getGroupInfo", false, ServerHttpResponseGroupGetGroupInfoEntity.class)),
    HTTPREQUESTCODE_GROUPGETGROUPEXTRA(new HttpRequestItem("/group/getGroupExtra",false,ServerHttpResponseGroupGetGroupExtraEntity.class)),
    HTTPREQUESTCODE_GROUPFINDGROUPUSERS(new HttpRequestItem("/group/findGroupUsers", false, ServerHttpResponseGroupFindGroupUsersEntity.class)),
    /**
     * Singular and plural invite paths are separate constants: this one has no response class,
     * while the plural one on the next line maps to its own invite-mobiles entity.
     */
    HTTPREQUESTCODE_GROUPINVITEMOBILE(new HttpRequestItem("/group/invite/mobile")),
    HTTPREQUESTCODE_GROUPINVITEMOBILES(new HttpRequestItem("/group/invite/mobiles", ServerHttpResponseGroupInviteMobilesEntity.class)),
    HTTPREQUESTCODE_GROUPINVITEUSERID(new HttpRequestItem("/group/invite/uid")),
    HTTPREQUESTCODE_GROUPINVITEUIDS(new HttpRequestItem("/group/invite/uids")),
    HTTPREQUESTCODE_GROUPINVITECODE(new HttpRequestItem("/group/invite/code")),
    HTTPREQUESTCODE_GROUPCONFIGGROUP(new HttpRequestItem("/group/config")),
    HTTPREQUESTCODE_GROUPCREATEGROUP(new HttpRequestItem("/group/v2/create", ServerHttpResponseGroupCreateGroupEntity.class)),
    HTTPREQUESTCODE_GROUPDROPOUT(new HttpRequestItem("/group/quitGroup", ServerHttpResponseGroupDropOutEntity.class)),
    HTTPREQUESTCODE_REJECT_GROUPUSER(new HttpRequestItem("/group/rejectGroupUser")),
    HTTPREQUESTCODE_BATCHIGNORE(new HttpRequestItem("/group/user/batchIgnore")),
    /**
     * Passes true together with a response class; entries like this are the ones where the flag
     * and the entity class are both stated rather than left to the item's defaults.
     */
    HTTPREQUESTCODE_INVITECONFIRMINVITE(new HttpRequestItem("/group/user/confirm", true, ServerHttpResponseGroupInviteConfirmEntity.class)),
    HTTPREQUESTCODE_GROUPMASTERAPPOINT(new HttpRequestItem("/group/master/appoint")),
    HTTPREQUESTCODE_GROUPFINDUSERINVITES(new HttpRequestItem("/group/user/findUserInvites", false, ServerHttpResponseGroupFindUserInviteEntity.class)),
    HTTPREQUESTCODE_GROUPAUDIT(new HttpRequestItem("/group/audit")),
    HTTPREQUESTCODE_GROUPOPENTAGS(new HttpRequestItem("/group/tags", false, ServerHttpResponseGroupTagListEntity.class)),
    HTTPREQUESTCODE_APPLYPUBLICGROUP(new HttpRequestItem("/group/invite/apply")),
    /**
     * The qlove group entries pair an invite that passes true and has an entity with confirm and
     * quit entries that have neither, then a find entry that passes false.
     */
    HTTPREQUESTCODE_GROUP_INVITE_QLOVE(new HttpRequestItem("/group/invite/qlove", true, ServerHttpResponseGroupInviteQLoveEntity.class)),
    HTTPREQUESTCODE_GROUP_QLOVE_CONFIRM(new HttpRequestItem("/group/qlove/confirm")),
    HTTPREQUESTCODE_GROUP_QLOVE_QUITGROUP(new HttpRequestItem("/group/qlove/quitGroup")),
    HTTPREQUESTCODE_GROUP_QLOVE_FINDGROUPS(new HttpRequestItem("/group/qlove/findGroups",false,ServerHttpResponseGroupQLoveFindGroupsEntity.class)),
    /**
     * Generating a code passes true while exchanging one on the next line passes false, even
     * though both return their own entity class.
     */
    HTTPREQUESTCODE_INVITECODEGEN(new HttpRequestItem("/group/invite/code/gen",true, ServerHttpResponseInviteCodeGenEntity.class)),
    HTTPREQUESTCODE_INVITECODEEXCHANGE(new HttpRequestItem("/group/invite/exchange",false, ServerHttpResponseInviteCodeExchangeEntity.class)),
    /**
     * Passes true with its own confirm entity; it sits under the invite prefix like the other
     * group invite paths.
     */
    HTTPREQUESTCODE_WECHAT_INVITECONFIRM(new HttpRequestItem("/group/invite/weixin",true,ServerHttpResponseInviteWeChatEntity.class)),
    HTTPREQUESTCODE_GROUP_ADMINGRANT(new HttpRequestItem("/group/admin/grant")),
    HTTPREQUESTCODE_GROUP_ADMINREVOKE(new HttpRequestItem("/group/admin/revoke")),


    //Feed interfaces
    HTTPREQUESTCODE_FEEDPUBLISH(new HttpRequestItem("/feed/news/add", ServerHttpResponseFeedPublishEntity.class)),
    /**
     * Pull and getPrev are separate constants with separate entity classes, so the first page and
     * older pages of the same feed are parsed into different response types.
     */
    HTTPREQUESTCODE_FEEDPULLDATA(new HttpRequestItem("/feed/news/pull", ServerHttpResponseFeedPullDataEntity.class)),
    HTTPREQUESTCODE_FEEDPULLDATAMORE(new HttpRequestItem("/feed/news/getPrev", ServerHttpResponseFeedPullDataMoreEntity.class)),
    HTTPREQUESTCODE_FEEDDETAIL(new HttpRequestItem("/feed/news/detail", ServerHttpResponseFeedDetailEntity.class)),
    HTTPREQUESTCODE_FEEDUSERLIST(new HttpRequestItem("/feed/news/userpull", ServerHttpResponseFeedUserListEntity.class)),
    HTTPREQUESTCODE_FEEDDELETE(new HttpRequestItem("/feed/news/delete", ServerHttpResponseFeedDeleteEntity.class)),
    HTTPREQUESTCODE_FEEDCOMMENT(new HttpRequestItem("/feed/comment/add", ServerHttpResponseFeedCommentEntity.class)),
    HTTPREQUESTCODE_FEEDPRAISE(new HttpRequestItem("/feed/praise/add",ServerHttpResponseFeedPraiseEntity.class)),
    HTTPREQUESTCODE_FEEDCOMMENTDELETE(new HttpRequestItem("/feed/comment/delete")),
    HTTPREQUESTCODE_FEEDVOTEUPDATE(new HttpRequestItem("/feed/vote/update", ServerHttpResponseVoteChooseEntity.class)),
    HTTPREQUESTCODE_FEEDVOTEADDOPTION(new HttpRequestItem("/feed/vote/addOption", ServerHttpResponseVoteAddOptionEntity.class)),
    HTTPREQUESTCODE_FEEDSCHEDULEVIEW(new HttpRequestItem("/feed/schedule/view", ServerHttpResponseScheduleViewEntity.class)),
    HTTPREQUESTCODE_FEEDSCHEDULECHOOSE(new HttpRequestItem("/feed/schedule/choose", ServerHttpResponseScheduleChooseEntity.class)),
    HTTPREQUESTCODE_FEEDSCHEDULEDELETE(new HttpRequestItem("/feed/schedule/delete")),
    /**
     * The path "/feed/notify/get" is declared again for HTTPREQUESTCODE_FEEDNOTICEALLMORE with a
     * different entity class. Both constants pass false, so only the chosen constant decides how a
     * response from this path is parsed.
     */
    HTTPREQUESTCODE_FEEDNOTIFYGET(new HttpRequestItem("/feed/notify/get", false, ServerHttpResponseFeedNotifyGetEntity.class)),
    HTTPREQUESTCODE_FEEDNOTIFYSCHEVOTEGET(new HttpRequestItem("/feed/notify/findScheAndVote", true, ServerHttpResponseFeedScheVoteGetEntity.class)),
    /**
     * Share and unread both pass true with an entity class, unlike the neighbouring notify
     * entries, which pass false.
     */
    HTTPREQUESTCODE_FEEDSHARE(new HttpRequestItem("/feed/news/share",true,ServerHttpResponseFeedShareEntity.class)),
    HTTPREQUESTCODE_FEEDNOREAD(new HttpRequestItem("/feed/unread",true,ServerHttpResponseFeedNoReadEntity.class)),
    HTTPREQUESTCODE_FEEDNOTICEALL(new HttpRequestItem("/feed/notify/getAll",false, ServerHttpResponseFeedAllNoticeEntity.class)),
    /**
     * Same path as HTTPREQUESTCODE_FEEDNOTIFYGET but mapped to
     * ServerHttpResponseAllNoticeMoreEntity, pairing with the getAll entry above for further pages
     * of notices.
     */
    HTTPREQUESTCODE_FEEDNOTICEALLMORE(new HttpRequestItem("/feed/notify/get",false, ServerHttpResponseAllNoticeMoreEntity.class)),
    HTTPREQUESTCODE_FEEDREPORT(new HttpRequestItem("/feed/report")),
    /**
     * Report and the "news/up" entry take only a path, so neither carries a response class.
     */
    HTTPREQUESTCODE_FEEDTOP(new HttpRequestItem("/feed/news/up")),


    //topic interfaces
    HTTPREQUESTCODE_TOPICTODAY(new HttpRequestItem("/feed/topic/today", ServerHttpResponseTopicTodayEntity.class)),
    HTTPREQUESTCODE_TOPICDETAIL(new HttpRequestItem("/feed/topic/detail",ServerHttpResponseTopicDetailEntity.class)),
    HTTPREQUESTCODE_TOPICHISTORY(new HttpRequestItem("/feed/topic/history",ServerHttpResponseTopicHistoryEntity.class)),
    HTTPREQUESTCODE_TOPICLIST(new HttpRequestItem("/feed/topic/list", ServerHttpResponseTopicFeedListEntity.class)),
    /**
     * Reuses ServerHttpResponseFeedPublishEntity, the same class as HTTPREQUESTCODE_FEEDPUBLISH,
     * so a topic publish response is parsed exactly like a feed publish response.
     */
    HTTPREQUESTCODE_TOPICPUBLISH(new HttpRequestItem("/feed/topic/add",ServerHttpResponseFeedPublishEntity.class)),
    HTTPREQUESTCODE_TOPICDELETE(new HttpRequestItem("/feed/topic/delete")),


    //Album interfaces
    HTTPREQUESTCODE_GROUPALBUMCREATE(new HttpRequestItem("/feed/album/add",ServerHttpResponseGroupAlbumCreateEntity.class)),
    /**
     * Album and photo listings pass false explicitly, while album and photo changes further down
     * use the path-and-class or path-only forms.
     */
    HTTPREQUESTCODE_GROUPALBUMLIST(new HttpRequestItem("/feed/album/list",false, ServerHttpResponseGroupAlbumListEntity.class)),
    HTTPREQUESTCODE_GROUPALBUMUPDATE(new HttpRequestItem("/feed/album/update")),
    HTTPREQUESTCODE_GROUPALBUMDELETE(new HttpRequestItem("/feed/album/del")),
    HTTPREQUESTCODE_GROUPALBUMPHOTOADD(new HttpRequestItem("/feed/photo/add",ServerHttpResponseGroupAlbumPhotoAddEntity.class)),
    HTTPREQUESTCODE_GROUPALBUMPHOTOLIST(new HttpRequestItem("/feed/photo/list",false,ServerHttpResponseGroupAlbumPhotoListEntity.class)),
    HTTPREQUESTCODE_GROUPALBUMPHOTODELETE(new HttpRequestItem("/feed/photo/del",ServerHttpResponseGroupAlbumPhotoDeleteEntity.class)),
    HTTPREQUESTCODE_GROUPALBUMPHOTOMOVE(new HttpRequestItem("/feed/photo/move",ServerHttpResponseGroupAlbumPhotoMoveEntity.class)),
    HTTPREQUESTCODE_GROUPALBUMTAGADD(new HttpRequestItem("/feed/imgtag/add",ServerHttpResponseGroupAlbumTagAddEntity.class)),
    HTTPREQUESTCODE_GROUPALBUMTAGDEL(new HttpRequestItem("/feed/imgtag/delete")),
    HTTPREQUESTCODE_GROUPALBUMTAGMODIFY(new HttpRequestItem("/feed/imgtag/update")),
    HTTPREQUESTCODE_GROUPALBUMTAGLIST(new HttpRequestItem("/feed/imgtag/get",false,ServerHttpResponseGroupAlbumTagListEntity.class)),
    /**
     * Publishing a feed item from album photos maps to ServerHttpResponsePhotoFeedPublishEntity,
     * not the plain feed publish entity used by HTTPREQUESTCODE_FEEDPUBLISH.
     */
    HTTPREQUESTCODE_GROUPALBUMPUBLISHFEED(new HttpRequestItem("/feed/news/addImgNews",ServerHttpResponsePhotoFeedPublishEntity.class)),


    //Schedule
    HTTPREQUESTCODE_SCHEDULEFINDBYMONTH(new HttpRequestItem("/feed/schedule/findByMonth",ServerHttpResponseScheduleFindByMonthEntity.class)),

    //World interfaces
    HTTPREQUESTCODE_WORLDSEARCH(new HttpRequestItem("/world/search",false,ServerHttpResponseWorldSearchResultEntity.class)),
    /**
     * The path "/world/follow" is shared with HTTPREQUESTCODE_WORLDFOLLOWLIST. This entry gives no
     * boolean and uses the add-follow entity, while the list entry passes false and uses the
     * follow-list entity.
     */
    HTTPREQUESTCODE_WORLDFOLLOW(new HttpRequestItem("/world/follow",ServerHttpResponseWorldAddFollowEntity.class)),
    HTTPREQUESTCODE_WORLDFOLLOWDELETE(new HttpRequestItem("/world/follow/delete")),
    /**
     * Same path as HTTPREQUESTCODE_WORLDFOLLOW; it is told apart only by its explicit false and
     * its own entity class.
     */
    HTTPREQUESTCODE_WORLDFOLLOWLIST(new HttpRequestItem("/world/follow",false, ServerHttpResponseWorldFollowListEntity.class)),
    HTTPREQUESTCODE_WORLDSEARCHHOTWORDS(new HttpRequestItem("/world/hotwords",false, ServerHttpResponseWorldSearchHotwordsEntity.class)),
    HTTPREQUESTCODE_WORLDTOPLIST(new HttpRequestItem("/world/toplist",false, ServerHttpResponseWorldTopListsEntity.class)),
    /**
     * Although listed under world, this and the next four paths sit under the feed prefix; all
     * pass false with their own entity classes.
     */
    HTTPREQUESTCODE_WORLDNOTIFY(new HttpRequestItem("/feed/world/notify",false,ServerHttpResponseWorldNotifyEntity.class)),
    HTTPREQUESTCODE_WORLDFEATUREDPULLDATA(new HttpRequestItem("/feed/featured",false,ServerHttpResponseWorldFeaturedPullDataEntity.class)),
    HTTPREQUESTCODE_WORLDFOLLOWPULLDATA(new HttpRequestItem("/feed/news/follows",false,ServerHttpResponseWorldFollowPullDataEntity.class)),
    HTTPREQUESTCODE_WORLDRECOMMENDPULLDATA(new HttpRequestItem("/feed/world/home",false,ServerHttpResponseWorldRecommendPullDataEntity.class)),
    HTTPREQUESTCODE_WORLDRECOMMENDGROUPSPULLDATA(new HttpRequestItem("/feed/recommendGroups",false,ServerHttpResponseWorldRecommendGroupsPullDataEntity.class)),


    //qlove interface
    HTTPREQUESTCODE_QLOVE_BIND_FINDNOTIFY(new HttpRequestItem("/user/bind/findNotify", true, ServerHttpResponseQLoveBindFindNotifyEntity.class)),
    /**
     * Repeats the "/config/commons" path of HTTPREQUESTCODE_CONFIG_COMMONS, but passes false and
     * parses into ServerHttpResponseQLoveConfigCommonsEntity, so each constant gets its own
     * response type from the same path.
     */
    HTTPREQUESTCODE_QLOVE_CONFIG_COMMONS(new HttpRequestItem("/config/commons", false, ServerHttpResponseQLoveConfigCommonsEntity.class)),
    HTTPREQUESTCODE_QLOVE_BIND_CONFIRM(new HttpRequestItem("/user/bind/confirm", ServerHttpResponseQLoveConfirmEntity.class)),
    HTTPREQUESTCODE_QLOVE_UPDATAPROFILE(new HttpRequestItem("/user/updateProfile")),
    HTTPREQUESTCODE_QLOVE_UNBIND(new HttpRequestItem("/user/unbind")),
    /**
     * This and the next entry use different paths but the same entity class, so both contact lists
     * arrive as ServerHttpResponseQLoveContactsGetListEntity.
     */
    HTTPREQUESTCODE_QLOVE_CONTACT_GETLIST(new HttpRequestItem("/contacts/getList", false, ServerHttpResponseQLoveContactsGetListEntity.class)),
    HTTPREQUESTCODE_QLOVE_CONTACT_GETQLOVELIST(new HttpRequestItem("/contacts/getQloveList", false, ServerHttpResponseQLoveContactsGetListEntity.class)),
    /**
     * Only the single mobile add passes true and has a response class; the uid, uids and mobiles
     * add entries that follow take only a path, and their prefixes alternate between
     * groupUser/qlove and contacts.
     */
    HTTPREQUESTCODE_QLOVE_CONTACT_MOBILE_ADD(new HttpRequestItem("/groupUser/qlove/mobileAdd", true, ServerHttpResponseQLoveMobileAddEntity.class)),
    HTTPREQUESTCODE_QLOVE_CONTACT_UID_ADD(new HttpRequestItem("/groupUser/qlove/uidAdd")),
    HTTPREQUESTCODE_QLOVE_CONTACT_UIDS_ADD(new HttpRequestItem("/contacts/uidsAdd")),
    HTTPREQUESTCODE_QLOVE_CONTACT_MOBILES_ADD(new HttpRequestItem("/groupUser/qlove/mobilesAdd")),
    HTTPREQUESTCODE_QLOVE_CONTACT_MODIFY(new HttpRequestItem("/groupUser/qlove/modify")),
    HTTPREQUESTCODE_QLOVE_CONTACT_DELETE(new HttpRequestItem("/contacts/delete")),
    HTTPREQUESTCODE_QLOVE_CONTACT_DELETE_BATCH(new HttpRequestItem("/contacts/delete/batch")),
    HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_MODIFY(new HttpRequestItem("/contacts/favorite/update")),
    /**
     * Favourite position changes go to the groupUser/qlove prefix while the other favourite
     * entries use the contacts prefix.
     */
    HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_POSITION(new HttpRequestItem("/groupUser/qlove/modifyPosition")),
    HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_ADD(new HttpRequestItem("/contacts/favorite/add")),
    HTTPREQUESTCODE_QLOVE_BIGEVENT_GETLIST(new HttpRequestItem("/bigEvent/getList", false, ServerHttpResponseQLoveBigEventGetListEntity.class)),
    HTTPREQUESTCODE_QLOVE_BIGEVENT_ADD(new HttpRequestItem("/bigEvent/add", ServerHttpResponseQLoveBigEventAddEntity.class)),
    HTTPREQUESTCODE_QLOVE_BIGEVENT_MODIFY(new HttpRequestItem("/bigEvent/modify")),
    HTTPREQUESTCODE_QLOVE_BIGEVENT_DELETE(new HttpRequestItem("/bigEvent/delete")),
    /**
     * Passes true with no response class, the counterpart of the logout entry that passes false in
     * the same form.
     */
    HTTPREQUESTCODE_QLOVE_BIGEVENT_BATCH_DELETE(new HttpRequestItem("/bigEvent/batchDelete", true)),
    HTTPREQUESTCODE_QLOVE_SYS(new HttpRequestItem("/user/sys", ServerHttpResponseQLoveSysEntity.class)),
    /**
     * This and the next entry share ServerHttpResponseQLoveInfoEntity, so a user's own info and a
     * contact's info are parsed into one type.
     */
    HTTPREQUESTCODE_QLOVE_INFO(new HttpRequestItem("/user/info", ServerHttpResponseQLoveInfoEntity.class)),
    HTTPREQUESTCODE_QLOVE_CONTACTS_INFO(new HttpRequestItem("/user/contacts_info", ServerHttpResponseQLoveInfoEntity.class)),
    HTTPREQUESTCODE_QLOVE_SETTINGS_LOCATION(new HttpRequestItem("/qlove/settings/update_location")),
    HTTPREQUESTCODE_QLOVE_TEMP_PWD(new HttpRequestItem("/user/temp_pwd", ServerHttpResponseQLoveTempPwdEntity.class)),
    HTTPREQUESTCODE_QLOVE_CONTACT_DELETE_NORMAL(new HttpRequestItem("/contacts/normal/delete")),
    /**
     * The music list passes false with an entity, while adding and deleting a collection take only
     * a path.
     */
    HTTPREQUESTCODE_QLOVE_MUSIC_PULL(new HttpRequestItem("/music/findMusicCollection", false, ServerHttpResponseQLoveMusicPullListEntity.class)),
    HTTPREQUESTCODE_QLOVE_MUSIC_COLLECTION(new HttpRequestItem("/music/addMusicCollection")),
    HTTPREQUESTCODE_QLOVE_MUSIC_DELETE(new HttpRequestItem("/music/deleteMusicCollection")),
    HTTPREQUESTCODE_QLOVE_BATCHADD(new HttpRequestItem("/contacts/favorite/batchAdd")),
    HTTPREQUESTCODE_QLOVE_BATCHUPDATE(new HttpRequestItem("/contacts/favorite/batchUpdate")),
    HTTPREQUESTCODE_QLOVE_REMARK_NAME(new HttpRequestItem("/contacts/remark/update")),
    /**
     * Both bind lookups pass true together with their own entity classes.
     */
    HTTPREQUESTCODE_QLOVE_BIND_FINDBYFAMILYTYPE(new HttpRequestItem("/user/bind/findByFamilyType", true, ServerHttpResponseQLoveBindFindByFamilyTypeEntity.class)),
    HTTPREQUESTCODE_QLOVE_BIND_FINDUSERINFOBYUSERCODE(new HttpRequestItem("/user/bind/findUserInfoByUserCode", true, ServerHttpResponseQLoveBindFindUserInfoByUserCodeEntity.class)),
    /**
     * From here to the end of the qlove block, the flag varies: the uid-confirm list and the push
     * message list pass false, while the others pass true.
     */
    HTTPREQUESTCODE_QLOVE_USERCODEADDUID(new HttpRequestItem("/groupUser/qlove/userCodeAddUid", true, ServerHttpResponseQloveUserCodeAddUidEntity.class)),
    HTTPREQUESTCODE_QLOVE_UIDCONFIRM_GETLIST(new HttpRequestItem("/contacts/qlove/uidConfirm/getList", false, ServerHttpResponseQloveUidConfirmGetListEntity.class)),
    HTTPREQUESTCODE_QLOVE_UIDOPERATION(new HttpRequestItem("/contacts/qlove/uidOperation", true, ServerHttpResponseQloveUidOperationEntity.class)),
    HTTPREQUESTCODE_QLOVE_GETPUSHMSGLIST(new HttpRequestItem("/groupUser/qlove/getPushMsgList", false, ServerHttpResponseQloveGetPushMsgListEntity.class)),
    HTTPREQUESTCODE_QLOVE_READPUSHMSG(new HttpRequestItem("/groupUser/qlove/readPushMsg", true, ServerHttpResponseQloveReadPushMsgEntity.class)),
    HTTPREQUESTCODE_QLOVE_GETUSERINFOBYUID(new HttpRequestItem("/groupUser/qlove/getUserInfoByUid", true, ServerHttpResponseQloveGetUserInfoByUidEntity.class)),

    //Agora interface
    HTTPREQUESTCODE_AGORA_GETCHANNELKEY(new HttpRequestItem("/agora/media/channelKey", true, ServerHttpResponseAgoraGetChannelKeyEntity.class)),
    HTTPREQUESTCODE_QLOVE_GETRECORDINGKEY(new HttpRequestItem("/agora/media/recordingKey", true, ServerHttpResponseAgoraGetRecordingKeyEntity.class)),
    HTTPREQUESTCODE_QLOVE_GETSIGNALINGKEY(new HttpRequestItem("/agora/signal/key", true, ServerHttpResponseAgoraGetSignalingKeyEntity.class)),
    /**
     * The semicolon ends the constant list; Java requires the field, constructor and methods to
     * follow it.
     */
    HTTPREQUESTCODE_QLOVE_PUSHNOTIFY(new HttpRequestItem("/agora/pushNotify", true, ServerHttpResponseAgoraPushNotifyEntity.class));

    /**
     * Set once per constant in the constructor and read by every accessor below; nothing shown
     * here replaces it afterwards.
     */
    private HttpRequestItem mItem;

    /**
     * Java runs this once per constant, in declaration order, while the enum class is initialised.
     * ordinal() is already valid here because the Enum base constructor has set it before this
     * body runs.
     */
    HttpRequestEnum(HttpRequestItem item) {
        this.mItem = item;
        // Each constant builds its own HttpRequestItem, so ids never collide. After
        // initialisation, item id 0 belongs to HTTPREQUESTCODE_CONFIG_COMMONS, 1 to
        // HTTPREQUESTCODE_SENDSMS and so on, which is what getItemByIndex relies on.
        item.setRequestId(ordinal());
    }

    /**
     * Inverse of the id set in the constructor: getItemByIndex(2) returns HTTPREQUESTCODE_JOIN.
     */
    public static HttpRequestEnum getItemByIndex(int index) {
        // values() returns a fresh copy of the constant array on every call. An index below 0 or
        // not less than its length throws ArrayIndexOutOfBoundsException, since no range check is
        // made here.
        return HttpRequestEnum.values()[index];
    }

    /**
     * Returns whatever HttpRequestItem.getRequestUrl gives for the stored path; every constant
     * supplies a path string starting with "/", such as "/user/sendsms" for
     * HTTPREQUESTCODE_SENDSMS.
     */
    public String getRequestUrl() {
        return mItem.getRequestUrl();
    }

    public boolean isPost() {
        // Reads the item's mIsPost field directly rather than through a getter, so it reports the
        // item's stored value: the explicit boolean where a constant passed one, otherwise
        // whatever HttpRequestItem sets when none is given.
        return mItem.mIsPost;
    }

    /**
     * Delegates to the wrapped item, so the result for constants declared without a response class
     * depends on HttpRequestItem alone.
     */
    public ServerHttpResponseBaseEntity getHttpResponseEntity() {
        return mItem.getHttpResponseEntity();
    }
}
