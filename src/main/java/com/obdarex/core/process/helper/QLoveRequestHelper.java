/*
 * Builds QLove requests for binding, contacts, music, big events, push messages and settings, and
 * sends each one to the core request channel. Every method is static and follows the same steps.
 * It creates a RequestEntity from a fixed integer code, fills a new Bundle with the caller's
 * arguments under string keys, attaches the Bundle, and passes the entity to doRequest on
 * LoginUserManager.getInstance().getCorePC(). The class holds no state, so its methods impose no
 * call order of their own, and none returns a value. Whatever consumes a Bundle must read each key
 * with the same key string and value type used here.
 */
package com.obdarex.core.process.helper;

import android.os.Bundle;
import android.util.Log;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.socket.entity.QLoveCtrlEntity;
import com.obdarex.core.socket.entity.QLoveSettingEntity;

import java.util.ArrayList;

public class QLoveRequestHelper {

    // =========QLoveUserBind===========
    public static void makeQLoveBindFindNotifyRequest() {
        // Logs at error level under the "whyTest" tag before sending. The Bundle stays empty, so
        // the integer code alone distinguishes this request.
        Log.e("whyTest", "makeQLoveBindFindNotifyRequest");
        RequestEntity reqEntity = new RequestEntity(40961);
        Bundle mRequestParam = new Bundle();
        reqEntity.setRequestParam(mRequestParam);
        // The singleton and its CorePC are looked up on every call rather than cached, so the
        // request goes to whichever CorePC the login manager holds at that moment.
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 根据familyType指定关系查询
    public static void makeQLoveBindFindByFamilyTypeRequest(int familyType) {
        RequestEntity reqEntity = new RequestEntity(40996);
        Bundle mRequestParam = new Bundle();
        // Concatenating with an empty string turns the int into its decimal text. For example,
        // familyType 3 is stored as the String "3", so the receiver must read this key with
        // getString, not getInt.
        mRequestParam.putString("key_familyType", "" + familyType); // 指定关系
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 通过usercode查询用户信息
    public static void makeQLoveBindFindUserInfoByUserCodeRequest(String userCode) {
        RequestEntity reqEntity = new RequestEntity(40997);
        Bundle mRequestParam = new Bundle();
        // String concatenation turns a null userCode into the text "null" instead of a null entry.
        // The next method stores userCode unchanged, so there a null stays null.
        mRequestParam.putString("key_userCode", "" + userCode); // 添加usercode转化为uid
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 通过usercode给第三方uid对应的第三方talk发起关系请求
    public static void makeQLoveUserCodeAddUidRequest(long tarUid, String userCode) {
        RequestEntity reqEntity = new RequestEntity(40998);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putString("key_userCode", userCode); // 添加usercode
        mRequestParam.putLong("key_uid", tarUid); // 指定要添加的第三方talk对应的uid
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 获取关系确认列表
    public static void makeQLoveUidConfirmGetListRequest(int lastAccessTime) {
        RequestEntity reqEntity = new RequestEntity(40999);
        Bundle mRequestParam = new Bundle();
        // lastAccessTime is an int but is stored with putLong, which widens it (1700 becomes
        // 1700L). Readers must use getLong on "key_time"; Bundle.getInt would return its default
        // rather than this value.
        mRequestParam.putLong("key_time", lastAccessTime); // 上次更新时间
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 对帐号关系状态进行更改
    public static void makeQLoveUidOperationRequest(String confirmId, int op, String familyType) {
        // Shares code 41000 with the overload below. This form omits "msgId", so a reader of that
        // key gets the getLong default.
        RequestEntity reqEntity = new RequestEntity(41000);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putString("key_requestidentifyid", confirmId); // 转发申请操作方标识id
        mRequestParam.putInt("key_confirm", op);
        mRequestParam.putString("key_familyType", familyType); // 指定关系类型
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 可以用来同意,拒绝关系请求等操作
    public static void makeQLoveUidOperationRequest(String confirmId, long msgId, int op, String familyType) {
        RequestEntity reqEntity = new RequestEntity(41000);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putString("key_requestidentifyid", confirmId); // 转发申请操作方标识id
        mRequestParam.putInt("key_confirm", op);
        mRequestParam.putString("key_familyType", familyType); // 指定关系类型
        // Unlike the other keys, this one has no "key_" prefix, and the receiver must look it up
        // by exactly this name.
        mRequestParam.putLong("msgId", msgId);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 更改绑定状态
    public static void makeQLoveBindConfirmRequest(long uid, int status, String areaId) {
        // areaId is stored under "key_location_id", the same key the location update request uses
        // for its id.
        RequestEntity reqEntity = new RequestEntity(40962);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid);
        mRequestParam.putInt("key_status", status);
        mRequestParam.putString("key_location_id", areaId);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 绑定关系后,头像名称地点等更新同步信息.
    public static void makeQLoveBindUpdataProfileRequest(long uid, String name, String avatar, String mobile,
            String area) {
        RequestEntity reqEntity = new RequestEntity(40963);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid);
        mRequestParam.putString("key_name", name);
        mRequestParam.putString("key_avatar", avatar);
        mRequestParam.putString("key_mobile", mobile);
        // The area text travels under the generic "key_content" key rather than a location key.
        // For code 40963 the receiver must take the city from "key_content".
        mRequestParam.putString("key_content", area);// 城市名
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Sends both the display name and the id of a location for the given uid. Neither string is
     * checked, so a null is stored as a null entry.
     */
    public static void makeQLoveUpdataLocationRequest(long uid, String locationName, String locationId) {
        RequestEntity reqEntity = new RequestEntity(40983);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid);
        mRequestParam.putString("key_location_name", locationName);// 城市名
        mRequestParam.putString("key_location_id", locationId);// id
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Identifies the contact by guid alone, with no uid, and stores the new text under
     * "key_remark".
     */
    public static void makeQLoveUpdateRemarkNameRequest(String guid, String remark) {
        RequestEntity reqEntity = new RequestEntity(
                40989);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putString("key_qlove_guid", guid);
        mRequestParam.putString("key_remark", remark);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // type 未使用
    public static void makeQLoveUnbindRequest(int type, long uid) {
        // The status value is fixed in code, so callers choose only whom to unbind, through uid.
        RequestEntity reqEntity = new RequestEntity(40964);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putInt("key_status", 2); // 2解除关系
        mRequestParam.putLong("key_uid", uid); // uid 指定解除关系的对方
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // =========QLoveUserContacts===========
    // 联系人接口
    public static void makeQLoveContactGetListRequest(long qloveUid, long lastAccessTime) {
        // Uses code 41011 and sends both the account uid and a time. The QLove-list request below
        // uses 40966 and sends only a time.
        RequestEntity reqEntity = new RequestEntity(41011);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        mRequestParam.putLong("key_time", lastAccessTime);// 上次更新时间
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Has the same time-only shape as the confirmation list request, but lastAccessTime is already
     * a long here, so no widening happens.
     */
    public static void makeQLoveContactGetQLoveListRequest(long lastAccessTime) {
        RequestEntity reqEntity = new RequestEntity(40966);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_time", lastAccessTime); // 上次更新时间
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Adds one contact by phone number. None of the five strings is validated, so empty or null
     * values are forwarded as given.
     */
    public static void makeQLoveContactMobileAddRequest(long qloveUid, String mobile, String avatar, String nickname,
            String countryCode, String familyType) {
        RequestEntity reqEntity = new RequestEntity(40967);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        mRequestParam.putString("key_mobile", mobile); // 添加联系人手机号
        mRequestParam.putString("key_avatar", avatar); // 添加联系人头像
        mRequestParam.putString("key_nickname", nickname); // 添加联系人名字
        mRequestParam.putString("key_country", countryCode); // 添加联系人国家区号
        mRequestParam.putString("key_familyType", familyType); // 关系标记
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * This favorite add takes an int slot position instead of a country code and family type. It
     * uses code 40988 rather than the plain mobile add's 40967.
     */
    public static void makeQLoveContactFavoriteAdd(long qloveUid, String mobile, String avatar, String nickname,
            int position) {
        RequestEntity reqEntity = new RequestEntity(40988);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        mRequestParam.putString("key_mobile", mobile); // 添加联系人手机号
        mRequestParam.putString("key_avatar", avatar); // 添加联系人头像
        mRequestParam.putString("key_nickname", nickname); // 添加联系人名字
        mRequestParam.putInt("key_qlove_contact_position", position); // 联系人位置
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * The userCode travels under "key_content" here, not under "key_userCode" as in the bind
     * requests above. The two request families therefore carry the same kind of value under
     * different keys.
     */
    public static void makeQLoveContactUidAddRequest(long qloveUid, String userCode,
            String familyType, String avatar, String nickname) {
        RequestEntity reqEntity = new RequestEntity(40968);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        mRequestParam.putString("key_content", userCode); // 添加人usercode
        mRequestParam.putString("key_familyType", familyType); // 关系标记
        mRequestParam.putString("key_avatar", avatar); // 头像
        mRequestParam.putString("key_nickname", nickname); // 名字
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * The uids are stored as a long[]. An empty array still produces a request; nothing here
     * rejects it.
     */
    public static void makeQLoveContactUidsAddRequest(long qloveUid, long[] uids) {
        RequestEntity reqEntity = new RequestEntity(40969);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        mRequestParam.putLongArray("key_uids", uids);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * The four arrays are stored side by side with no length check, so any index pairing between
     * them depends on the caller keeping them aligned. The family key here is lowercase
     * "key_familytype", unlike "key_familyType" in the single-contact methods.
     */
    public static void makeQLoveContactMobilessAddRequest(long qloveUid, String[] mobiles, String[] nicknames,
            String[] tempFamilySet, String[] tempConutrySet) {
        RequestEntity reqEntity = new RequestEntity(40970);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        mRequestParam.putStringArray("key_mobiles", mobiles);
        mRequestParam.putStringArray("key_names", nicknames);
        mRequestParam.putStringArray("key_familytype", tempFamilySet);
        mRequestParam.putStringArray("key_countrys", tempConutrySet);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Edits the contact found by guid within the account uid. All three editable fields are
     * written every time, so passing null for one stores a null entry rather than leaving the key
     * out.
     */
    public static void makeQLoveContactModifyRequest(long uid, String guid, String familyType,
            String avatar, String nickname) {
        RequestEntity reqEntity = new RequestEntity(40971);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid); // uid 指定修改爱聊
        mRequestParam.putString("key_qlove_guid", guid);
        mRequestParam.putString("key_familyType", familyType); // 指定关系
        mRequestParam.putString("key_avatar", avatar);
        mRequestParam.putString("key_nickname", nickname);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Batch add uses bare keys ("mobiles", "nicknames", "positions") without the "key_" prefix.
     * The three arrays are not checked for equal length.
     */
    public static void makeQLoveContactBatchAdd(long uid, String[] mobiles, String[] nicknames, int[] positions) {
        RequestEntity reqEntity = new RequestEntity(40994);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid); // uid 指定修改爱聊
        mRequestParam.putStringArray("mobiles", mobiles);
        mRequestParam.putStringArray("nicknames", nicknames);
        mRequestParam.putIntArray("positions", positions);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * guids and positions are sent as two separate arrays with no length check. Any pairing
     * between them is left to the receiver of code 40995.
     */
    public static void makeQLoveContactBatchUpdate(long uid, String[] guids, int[] positions) {
        RequestEntity reqEntity = new RequestEntity(40995);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid); // uid 指定修改爱聊
        mRequestParam.putStringArray("guids", guids);
        mRequestParam.putIntArray("positions", positions);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Carries both a string guid and a long gid for the favorite being changed, along with its
     * slot position, a type int and a new avatar.
     */
    public static void makeQLoveContactFavoriteModifyRequest(long qloveUid,
            String guid, long gid,
            int pos, int type, String avatar) {
        RequestEntity reqEntity = new RequestEntity(40984);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        mRequestParam.putString("key_qlove_guid", guid); // 被修改的
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putInt("key_qlove_contact_position", pos);
        mRequestParam.putInt("key_type", type);
        mRequestParam.putString("key_avatar", avatar);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Sends two guids under different keys. Swapping the arguments swaps which contact is treated
     * as modified and which one is overwritten.
     */
    public static void makeQLoveContactModifyPositionRequest(long qloveUid,
            String guid, String nGuid) {
        RequestEntity reqEntity = new RequestEntity(
                41003);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        mRequestParam.putString("key_qlove_guid", guid); // 被修改的
        mRequestParam.putString("key_qlove_nguid", nGuid); // 修改后的要覆盖的联系人boxid

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * A single delete sends one guid string under code 40972. The batch form below uses code 40987
     * and a String[] under "key_qlove_guids".
     */
    public static void makeQLoveContactDeleteRequest(long uid, String guid) {
        RequestEntity reqEntity = new RequestEntity(40972);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid); // 指定爱聊
        mRequestParam.putString("key_qlove_guid", guid); // 删除指定guid
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 批量
    public static void makeQLoveContactsDeleteRequest(long uid, String[] guid) {
        // An empty array still sends a request under code 40987; nothing here skips it.
        RequestEntity reqEntity = new RequestEntity(40987);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid); // 指定爱聊
        mRequestParam.putStringArray("key_qlove_guids", guid); // 删除指定guid
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 拉取音乐
    public static void makeQLoveMusicPull(long qloveUid) {
        // The pull needs no time stamp, unlike the contact list requests, so each request carries
        // only the uid.
        RequestEntity reqEntity = new RequestEntity(40991);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 收藏音乐
    public static void makeQLoveMusicCollection(long qloveUid, long[] musicId, long[] mid,
            String[] name, String[] source, String[] artist, String[] image) {
        // The six arrays describing the tracks are sent side by side with no check that their
        // lengths match. Their keys have no "key_" prefix.
        RequestEntity reqEntity = new RequestEntity(40992);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        mRequestParam.putLongArray("musicId", musicId);
        mRequestParam.putLongArray("mid", mid);
        mRequestParam.putStringArray("name", name);
        mRequestParam.putStringArray("source", source);
        mRequestParam.putStringArray("artist", artist);
        mRequestParam.putStringArray("image", image);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);

    }

    // 删除音乐
    public static void makeQLoveMusicDelete(long qloveUid, long mid, String source) {
        // Removes one track identified by mid and source. It uses the same "mid" and "source" keys
        // the collection request fills with arrays, but stores them here as a single long and a
        // single String.
        RequestEntity reqEntity = new RequestEntity(40993);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前爱聊
        mRequestParam.putLong("mid", mid);
        mRequestParam.putString("source", source);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeQLoveContactDeleteNormalRequest(String guid) {
        // Unlike the other contact deletes, this one sends no uid, so the guid alone identifies
        // the entry for code 40990.
        RequestEntity reqEntity = new RequestEntity(40990);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putString("key_qlove_guid", guid); // 删除指定guid
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // ========BigEvent request=========
    public static void makeBigEventGetListRequest(long qloveUid) {
        // Fetches the big-event list for one uid without a time stamp, so the request does not
        // depend on any earlier fetch.
        RequestEntity reqEntity = new RequestEntity(40973);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前uid
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeBigEventAddRequest(long qloveUid, String content, long date, int type,
            int contentType) {
        // Parameter order differs from the modify request below: date comes before type and
        // contentType here, and last there. Both methods store these values under the same
        // "key_time", "key_btype" and "key_totype" keys.
        RequestEntity reqEntity = new RequestEntity(40975);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前uid
        mRequestParam.putString("key_content", content); // 大日子内容
        mRequestParam.putLong("key_time", date);
        mRequestParam.putInt("key_btype", type);
        mRequestParam.putInt("key_totype", contentType);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeBigEventModifyRequest(long qloveUid, String guid, String content,
            int type, int contentType, long date) {
        // Uses the same keys as the add request, plus the guid of the event to change.
        RequestEntity reqEntity = new RequestEntity(40976);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前uid
        mRequestParam.putString("key_qlove_guid", guid); // 修改哪个guid
        mRequestParam.putString("key_content", content);
        mRequestParam.putInt("key_btype", type);
        mRequestParam.putInt("key_totype", contentType);
        mRequestParam.putLong("key_time", date);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeBigEventDeleteRequest(long qloveUid, String guid) {
        RequestEntity reqEntity = new RequestEntity(40977);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前uid
        mRequestParam.putString("key_qlove_guid", guid); // 删除哪个guid
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // 批量
    public static void makeBigEventBatchDeleteRequest(long qloveUid, ArrayList<String> guids) {
        // Takes an ArrayList and stores it with putStringArrayList, whereas the contact batch
        // delete sends a String[]. A receiver of code 41001 must therefore read it with
        // getStringArrayList.
        RequestEntity reqEntity = new RequestEntity(41001);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qloveUid); // 当前uid
        mRequestParam.putStringArrayList("key_qlove_guids", guids); // 删除哪些guid
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Sends lastAccessTime as a long.
     */
    public static void makeQloveGetPushMsgListRequest(long lastAccessTime, int isRead) {
        RequestEntity reqEntity = new RequestEntity(41002);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_time", lastAccessTime);
        // isRead is an int rather than a boolean, and its value is passed through unchanged.
        mRequestParam.putInt("key_isRead", isRead);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeQloveReadPushMsgRequest(ArrayList<Long> ids) {
        RequestEntity reqEntity = new RequestEntity(41004);
        Bundle mRequestParam = new Bundle();
        // Copies the boxed Long list into a primitive long[] because putLongArray takes only
        // long[]; for ids [5, 9] this yields {5, 9}. An empty list gives a zero-length array. A
        // null list or a null element throws NullPointerException during the copy, before
        // doRequest is reached.
        long[] longs = new long[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            longs[i] = ids.get(i);
        }
        // The id array goes under "key_content", a key other methods use for strings, so for code
        // 41004 it must be read with getLongArray.
        mRequestParam.putLongArray("key_content", longs);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeQloveGetUserInfoByUidRequest(long uid) {
        RequestEntity reqEntity = new RequestEntity(41006);
        Bundle mRequestParam = new Bundle();
        // The uid goes under "key_tagtagid" rather than "key_uid", so code 41006 is read from a
        // different key than the other uid requests.
        mRequestParam.putLong("key_tagtagid", uid); // 当前uid
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // =========When idle request==========
    // 获取系统爱聊setting
    public static void makeGetQLoveSysRequest(long qUid) {
        // Has the same uid-only shape as the settings-info and temp-password requests; only the
        // integer code differs among the three.
        RequestEntity reqEntity = new RequestEntity(40978);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", qUid); // 当前家庭号
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * The account id arrives as a String under "key_content", and type goes under "key_status",
     * the key the bind and unbind requests use for their status.
     */
    public static void makeGetQLoveInfoRequest(int type, String uid) {
        RequestEntity reqEntity = new RequestEntity(40979);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putInt("key_status", type);
        mRequestParam.putString("key_content", uid); // 家庭号
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Sends both a numeric uid and a userCode string, so both identifiers reach the receiver of
     * code 40985.
     */
    public static void makeContactsGetQLoveInfoRequest(long uid, String usercode) {
        RequestEntity reqEntity = new RequestEntity(40985);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putString("key_content", usercode); // userCode
        mRequestParam.putLong("key_uid", uid); // uid
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeGetQLoveSettingsInfoRequest(long uid) {
        RequestEntity reqEntity = new RequestEntity(40980);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid); // 家庭号
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    // Temp pwd
    public static void makeGetQLoveTempPwdRequest(long uid) {
        RequestEntity reqEntity = new RequestEntity(40986);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid); // 家庭号
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * This method and the next both store their entity under "key_qlove_entity". Only the code,
     * 40981 versus 40982, tells the receiver whether to unpack a QLoveSettingEntity or a
     * QLoveCtrlEntity. putParcelable requires both types to implement Parcelable.
     */
    public static void makeGetQLoveUpdateSettingsRequest(QLoveSettingEntity qLoveSettingEntity, long uid) {
        RequestEntity reqEntity = new RequestEntity(40981);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid); // 家庭号
        mRequestParam.putParcelable("key_qlove_entity", qLoveSettingEntity);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeGetQLoveCtrlRequest(QLoveCtrlEntity qLoveCtrlEntity, long uid) {
        RequestEntity reqEntity = new RequestEntity(40982);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_uid", uid); // 家庭号
        mRequestParam.putParcelable("key_qlove_entity", qLoveCtrlEntity);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * Like the bind notify request, this sends an empty Bundle, so code 41005 alone selects the
     * action.
     */
    public static void makeGetQLoveConfigCommons() {
        RequestEntity reqEntity = new RequestEntity(41005);
        Bundle mRequestParam = new Bundle();
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

}
