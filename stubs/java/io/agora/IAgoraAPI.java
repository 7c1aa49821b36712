/*
 * Declares only the ICallBack interface, whose methods are the events that signalling reports to
 * the object passed to it: reconnects, login and logout, channel membership and queries,
 * invitations, messages, attributes, logs and errors.
 */
package io.agora;

/**
 * Stand-in for Agora signalling's IAgoraAPI: only its callback interface, with the callbacks the
 * app implements (AgoraManager). AgoraAPIOnlySignal says which of them the stand-in delivers.
 */
public interface IAgoraAPI {

    interface ICallBack {
        void onReconnecting(int nretry);

        void onReconnected(int fd);

        void onLoginSuccess(int uid, int fd);

        void onLogout(int ecode);

        void onLoginFailed(int ecode);

        void onChannelJoined(String channelID);

        void onChannelJoinFailed(String channelID, int ecode);

        void onChannelLeaved(String channelID, int ecode);

        void onChannelUserJoined(String account, int uid);

        void onChannelUserLeaved(String account, int uid);

        void onChannelUserList(String[] accounts, int[] uids);

        void onChannelQueryUserNumResult(String channelID, int ecode, int num);

        void onChannelQueryUserIsIn(String channelID, String account, int isIn);

        void onChannelAttrUpdated(String channelID, String name, String value, String type);

        void onInviteReceived(String channelID, String account, int uid, String extra);

        void onInviteReceivedByPeer(String channelID, String account, int uid);

        void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra);

        void onInviteRefusedByPeer(String channelID, String account, int uid, String extra);

        void onInviteFailed(String channelID, String account, int uid, int ecode, String extra);

        void onInviteEndByPeer(String channelID, String account, int uid, String extra);

        void onInviteEndByMyself(String channelID, String account, int uid);

        void onInviteMsg(String channelID, String account, int uid, String msgType, String msgData, String extra);

        void onMessageSendError(String messageID, int ecode);

        void onMessageSendProgress(String account, String messageID, String type, String info);

        void onMessageSendSuccess(String messageID);

        void onMessageAppReceived(String msg);

        void onMessageInstantReceive(String account, int uid, String msg);

        void onMessageChannelReceive(String channelID, String account, int uid, String msg);

        void onMsg(String from, String t, String msg);

        void onDbg(String a, byte[] b);

        void onBCCall_result(String reason, String jsonRet, String callID);

        void onLog(String txt);

        void onInvokeRet(String callID, String err, String resp);

        void onUserAttrResult(String account, String name, String value);

        void onUserAttrAllResult(String account, String value);

        void onError(String name, int ecode, String desc);

        void onQueryUserStatusResult(String name, String status);
    }
}
