/*
 * Every factory here builds a ResponseDataChangeNotifyEntity by one path: a nested helper picks a
 * DataChangeType, makeWithName or makeWithLong wraps a single value in a new Bundle, and make
 * attaches that Bundle as the request params. Factories with nothing to report pass null rather
 * than an empty Bundle. No state is shared between calls; each call returns a new entity.
 */
package com.obdarex.core.process.helper;

import android.os.Bundle;

import com.obdarex.core.process.constant.DataChangeType;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.process.entity.ResponseDataChangeNotifyEntity;

/**
 * Builds the data-change notices (event 3, ResponseDataChangeNotifyEntity) that the process
 * centres send to the views; what changed is the DataChangeType, details go in the Bundle keys the
 * entity reads (key_totype, key_toid, key_seq, key_msg, key_gid, key_uid, key_name).
 */
public class DataChangeNotifyHelper {

    /**
     * The one place an entity is created; the Bundle, possibly null, is attached as given, so
     * readers of a no-argument notice such as QLove bind or unbind get null params, not an empty
     * Bundle.
     */
    private static ResponseDataChangeNotifyEntity make(DataChangeType type, Bundle params) {
        ResponseDataChangeNotifyEntity entity = new ResponseDataChangeNotifyEntity(type);
        entity.setRequestParam(params);
        return entity;
    }

    /**
     * Puts the text under key_name in a new Bundle, so the group-kicked, admin grant and revoke,
     * and system-notice factories all deliver their single string under the same key; a null name
     * is stored as null.
     */
    private static ResponseDataChangeNotifyEntity makeWithName(DataChangeType type, String name) {
        Bundle params = new Bundle();
        params.putString("key_name", name);
        return make(type, params);
    }

    /**
     * Like makeWithName, but for one long under the caller's key; the feed factories pass key_gid
     * and the QLove sync factory passes key_uid.
     */
    private static ResponseDataChangeNotifyEntity makeWithLong(DataChangeType type, String key, long value) {
        Bundle params = new Bundle();
        params.putLong(key, value);
        return make(type, params);
    }

    public static class MsgDataChangeNotifyHelper {
        /**
         * A message's send state changed; carries the message and its conversation.
         */
        public static ResponseDataChangeNotifyEntity makeNotifyMsgDelChangeResponseEntity(JyMessage msg) {
            Bundle params = new Bundle();
            // On a null message the Bundle is still created but left empty, so the notice goes out
            // with no keys and readers get the Bundle getters' defaults, 0 for numbers and null
            // for the message.
            if (msg != null) {
                params.putInt("key_totype", msg.getToType());
                params.putLong("key_toid", msg.getToId());
                params.putLong("key_gid", msg.getGid());
                params.putLong("key_seq", msg.getMsgSeqLocal());
                // The whole message goes in as a Parcelable beside its separate fields, so a
                // reader can use either the keys or the full message.
                params.putParcelable("key_msg", msg);
            }
            return make(DataChangeType.DataChangeType_Msg_DelState, params);
        }

        public static ResponseDataChangeNotifyEntity makeNotifyPullNewMessageChangeResponseEntity() {
            // Passes null params: this notice only says that new messages were pulled, not which
            // ones.
            return make(DataChangeType.DataChangeType_Msg_PullNewMsgs, null);
        }
    }

    public static class GroupDataChangeNotifyHelper {
        public static ResponseDataChangeNotifyEntity makeNotifyGroupInviteAuditChangeResponseEntity() {
            return make(DataChangeType.DataChangeType_Group_InviteAudit, null);
        }

        public static ResponseDataChangeNotifyEntity makeNotifyGroupKickedChangeResponseEntity(String groupName) {
            return makeWithName(DataChangeType.DataChangeType_Group_Kicked, groupName);
        }
    }

    public static class GroupAdminChangeNotifyHelper {
        public static ResponseDataChangeNotifyEntity adminGrantChangeResponseEntity(String groupName) {
            return makeWithName(DataChangeType.DataChangeType_AdminGrant_Notify, groupName);
        }

        public static ResponseDataChangeNotifyEntity adminRevokeChangeResponseEntity(String groupName) {
            return makeWithName(DataChangeType.DataChangeType_AdminRevoke_Notify, groupName);
        }
    }

    public static class FeedDataChangeNotifyHelper {
        public static ResponseDataChangeNotifyEntity makeFeedNotifyChangeResponseEntity(long gid) {
            return makeWithLong(DataChangeType.DataChangeType_Feed_NotifyChange, "key_gid", gid);
        }

        public static ResponseDataChangeNotifyEntity makeFeedListChangeResponseEntity(long gid) {
            return makeWithLong(DataChangeType.DataChangeType_Feed_ListChange, "key_gid", gid);
        }
    }

    public static class QLoveSyncChangeNotifyHelper {
        public static ResponseDataChangeNotifyEntity makeQLoveBindResponseEntity() {
            return make(DataChangeType.DataChangeType_QLove_Bind, null);
        }

        public static ResponseDataChangeNotifyEntity makeQLoveUnBindResponseEntity() {
            return make(DataChangeType.DataChangeType_QLove_UnBind, null);
        }

        /**
         * The QLove device uid's data changed on the server (app notify 6001).
         */
        public static ResponseDataChangeNotifyEntity makeQLoveChangeResponseEntity(long uid) {
            return makeWithLong(DataChangeType.DataChangeType_QLove_SyncSuccess, "key_uid", uid);
        }
    }

    public static class SysNotiNotifyHelper {
        public static ResponseDataChangeNotifyEntity makeDeviceInfoChangeResponseEntity() {
            return make(DataChangeType.DeviceInfoChange_QLove_Notify, null);
        }

        /**
         * A QLove system notice; its text goes under key_name.
         */
        public static ResponseDataChangeNotifyEntity makeSysNotiResponseEntity(String data) {
            return makeWithName(DataChangeType.SysNoti_QLove_Notify, data);
        }
    }
}
