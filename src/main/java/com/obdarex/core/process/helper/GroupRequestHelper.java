/*
 * Builds group-related requests: each static helper wraps a fixed numeric request code in a
 * RequestEntity and packs its arguments into an Android Bundle under string keys such as key_gid.
 * Most helpers then hand the entity straight to the core object obtained from the LoginUserManager
 * singleton via doRequest. makeGroupInviteUidRequest and makeGroupCreateGroupRequest instead
 * return the built entity without sending it, so their callers must dispatch it. The helpers keep
 * no state between calls, and any result arrives through whatever doRequest triggers, not through
 * a return value.
 */
package com.obdarex.core.process.helper;

import android.os.Bundle;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.entity.RequestEntity;

/**
 * 建群或加群相关
 *
 */
public class GroupRequestHelper {

    /**
     * Sends only the request code, because setRequestParam is not called here;
     * makeGroupFindInviteAuditRequest, makeGroupOpenTags and makeGroupGroupUserInfoByUid follow
     * the same pattern.
     */
    public static void makeGroupGetGroupsRequest(){// 请求用户拥有群
        RequestEntity reqEntity = new RequestEntity(65537);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Requests the member list of one group; the group id travels as a long under key_gid, the key
     * that every gid-taking helper in this class uses.
     */
    public static void makeGroupGetGroupUsersRequest(long gid){ // 请求群组成员信息
        RequestEntity reqEntity = new RequestEntity(65551);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Asks for one group's information by id; key_gid is the only parameter, so the request code
     * alone distinguishes it from the member-list and extra-info requests.
     */
    public static void makeGroupGetGroupByGidRequest(long gid){ // 根据gid 请求群信息
        RequestEntity reqEntity = new RequestEntity(65550);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Same Bundle layout as the two requests above, sent under a different code to fetch the
     * group's extended information.
     */
    public static void makeGroupGetGroupExtraByGidRequest(long gid){ // 根据gid 请求群扩展信息
        RequestEntity reqEntity = new RequestEntity(65568);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Asks to leave the group given by gid; the entity is dispatched at once and nothing is
     * returned, so success or failure has to be observed elsewhere.
     */
    public static void makeGroupDropoutRequest(long gid){ // 请求退出群
        RequestEntity reqEntity = new RequestEntity(65546);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Builds but does not send the invite-by-uid request: the caller receives the entity and must
     * pass it to doRequest itself, otherwise no request is made.
     */
    public static RequestEntity makeGroupInviteUidRequest(long gid, long uid){ // 请求好友加入群
        RequestEntity reqEntity = new RequestEntity(65541);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_uid", uid);
        reqEntity.setRequestParam(mRequestParam);
        return reqEntity;
    }

    /**
     * Invites by phone number instead of uid; mobile and remark are stored as strings without
     * checks, so null or empty values reach the request unchanged.
     */
    public static void makeGroupInviteMobileRequest(long gid, String mobile, String remark){ // 请求好友加入群
        RequestEntity reqEntity = new RequestEntity(65539);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putString("key_mobile", mobile);
        mRequestParam.putString("key_remark", remark);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Like the uid invite, this returns the entity unsent. All seven arguments go into the Bundle
     * as given, and the int flags verifyType, verify, groupTagId and publicDiscuss are passed
     * through without range checks.
     */
    public static RequestEntity makeGroupCreateGroupRequest(String name,
                                                  String avatar, int verifyType, int verify, String desc, int groupTagId, int publicDiscuss){

        RequestEntity reqEntity = new RequestEntity(65538);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putString("key_name", name);
        mRequestParam.putString("key_avatar", avatar);
        mRequestParam.putInt("key_group_verifytype", verifyType);
        mRequestParam.putInt("key_verify", verify);
        mRequestParam.putString("key_description", desc);
        mRequestParam.putInt("key_group_tagid", groupTagId);
        mRequestParam.putInt("key_publicdiscuss", publicDiscuss);
        reqEntity.setRequestParam(mRequestParam);
        return reqEntity;
    }

    /**
     * Removes a member: the target user goes under key_touid, distinct from the key_uid used by
     * the member-info, appoint, grant and revoke requests.
     */
    public static void makeRejectGroupUserRequest(long gid, long toUid){ // 踢某人出群
        RequestEntity reqEntity = new RequestEntity(65560);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_touid", toUid);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Fetches one member's information within a group, keyed by both key_gid and key_uid.
     */
    public static void makegetGroupUserInfoRequest(long gid, long uid){ // 取群成员信息
        RequestEntity reqEntity = new RequestEntity(65562);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_uid", uid);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Invites several users at once; besides the target gid it carries key_extragid and the whole
     * uids array under key_uids, so an empty or null array is forwarded as is.
     */
    public static void makeGroupInviteUidsRequest(long gid, long extralGid, long[] uids){
        RequestEntity reqEntity = new RequestEntity(65543);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_extragid", extralGid);
        mRequestParam.putLongArray("key_uids", uids);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Carries no parameters, so the request code is its only content.
     */
    public static void makeGroupFindInviteAuditRequest(){
        RequestEntity reqEntity = new RequestEntity(65556);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Uses the same nickname, avatar, avatar-type, verification-text and public-flag keys as
     * makeApplyPublicGroupRequst and makeWeChatInviteConfirmRequest, plus key_uid and key_confirm
     * for the answer itself.
     */
    public static void makeGroupInviteConfirmRequest(long gid, long uid, String nickName,
                                                    int publicbirthday, int publicmobile, int confirm, int avatarType, String avatar, String verifyContent){
        RequestEntity reqEntity = new RequestEntity(65557);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_uid", uid);
        mRequestParam.putString("key_nickname", nickName);
        mRequestParam.putInt("key_publicbirthday", publicbirthday);
        mRequestParam.putInt("key_publicmobile", publicmobile);
        mRequestParam.putInt("key_confirm", confirm);
        mRequestParam.putInt("key_avatartype", avatarType);
        mRequestParam.putString("key_avatar", avatar);
        mRequestParam.putString("key_verifycontent", verifyContent);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Records an audit decision; pid, gid and toUid are longs and status is an int, all passed
     * through unchecked, with the target again under key_touid.
     */
    public static void makeGroupAuditRequest(long pid, long gid, long toUid, int status) {
        RequestEntity reqEntity = new RequestEntity(65564);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_pid", pid);
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_touid", toUid);
        mRequestParam.putInt("key_status", status);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * The Bundle layout is identical to makegetGroupUserInfoRequest and to the grant and revoke
     * requests below, so only the request code tells them apart.
     */
    public static void makeGroupMasterAppoint(long gid, long uid) {
        RequestEntity reqEntity = new RequestEntity(65563);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_uid", uid);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Sends only its request code; no Bundle is set.
     */
    public static void makeGroupOpenTags(){
        RequestEntity requestEntity = new RequestEntity(65565);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    /**
     * Likewise sends only the request code with no Bundle set.
     */
    public static void makeGroupGroupUserInfoByUid(){
        RequestEntity requestEntity = new RequestEntity(65566);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    /**
     * Applies to a public group with the user's profile choices; the keys match those of
     * makeGroupInviteConfirmRequest except that no uid or confirm value is sent.
     */
    public static void makeApplyPublicGroupRequst(long gid, int publicBirthday,
            int publicMobile, String nickName, String avatar, int avatarType, String verifyContent){
        RequestEntity requestEntity = new RequestEntity(65567);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putInt("key_publicbirthday", publicBirthday);
        mRequestParam.putInt("key_publicmobile", publicMobile);
        mRequestParam.putString("key_nickname", nickName);
        mRequestParam.putString("key_avatar", avatar);
        mRequestParam.putInt("key_avatartype", avatarType);
        mRequestParam.putString("key_verifycontent", verifyContent);
        requestEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    /**
     * The user code is sent under key_content, the generic string slot also used by the other
     * QLove and invite-code helpers.
     */
    public static void makeInviteQLoveRequst(long gid, String userCode){
        RequestEntity requestEntity = new RequestEntity(65569);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putString("key_content", userCode);

        requestEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    /**
     * Key names here differ from the other confirm helpers: qloveUid goes under key_remark and
     * verifyContent under key_content rather than key_verifycontent, so code reading this Bundle
     * must use those keys.
     */
    public static void makeQLoveConfirmRequst(long gid, long uid, String qloveUid,
                                              String nickName, int publicBirthday, int publicMobile,
                                              String avatar, int avatarType, int confirm, String verifyContent){
        RequestEntity requestEntity = new RequestEntity(65570);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_uid", uid);
        mRequestParam.putString("key_remark", qloveUid);
        mRequestParam.putString("key_nickname", nickName);
        mRequestParam.putInt("key_publicbirthday", publicBirthday);
        mRequestParam.putInt("key_publicmobile", publicMobile);
        mRequestParam.putString("key_avatar", avatar);
        mRequestParam.putInt("key_avatartype", avatarType);
        mRequestParam.putInt("key_confirm", confirm);
        mRequestParam.putString("key_content", verifyContent);
        requestEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    /**
     * Sends the gid together with the QLove identifier in key_content.
     */
    public static void makeQLoveQuitGroupRequst(long gid, String qloveUid){
        RequestEntity requestEntity = new RequestEntity(65571);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putString("key_content", qloveUid);
        requestEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    /**
     * Lists groups for a QLove identifier; no gid is sent, only key_content.
     */
    public static void makeGetQLoveGroupListsRequst(String qloveUid){
        RequestEntity requestEntity = new RequestEntity(65572);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putString("key_content", qloveUid);
        requestEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    /**
     * The type argument is stored under key_avatartype alongside key_gid, so whatever reads this
     * request finds it under that key.
     */
    public static void makeInviteCodeGenRequst(int type, long gid){
        RequestEntity requestEntity = new RequestEntity(65573);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putInt("key_avatartype", type);
        mRequestParam.putLong("key_gid", gid);
        requestEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    /**
     * Redeems a code passed as a string under key_content; no format check is done here.
     */
    public static void makeInviteExchangeRequst(String code){
        RequestEntity requestEntity = new RequestEntity(65574);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putString("key_content", code);
        requestEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    /**
     * Same keys as makeApplyPublicGroupRequst plus key_uid, which is added last.
     */
    public static void makeWeChatInviteConfirmRequest(long gid, int publicBirthday,
                                                      int publicMobile, String nickName, String avatar, int avatarType, String verifyContent, long uid){
        RequestEntity requestEntity = new RequestEntity(65575);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putInt("key_publicbirthday", publicBirthday);
        mRequestParam.putInt("key_publicmobile", publicMobile);
        mRequestParam.putString("key_nickname", nickName);
        mRequestParam.putString("key_avatar", avatar);
        mRequestParam.putInt("key_avatartype", avatarType);
        mRequestParam.putString("key_verifycontent", verifyContent);
        mRequestParam.putLong("key_uid", uid);
        requestEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    /**
     * Grant and revoke share key_gid and key_uid and differ only in their request codes.
     */
    public static void makeGroupGrantRequst(long gid, long uid){
        RequestEntity requestEntity = new RequestEntity(65576);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_uid", uid);
        requestEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }

    public static void makeGroupRevokeRequst(long gid, long uid){
        RequestEntity requestEntity = new RequestEntity(65577);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_uid", uid);
        requestEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(requestEntity);
    }
}
