/*
 * Callbacks covering login state, channel membership and queries, channel attributes, call
 * invitations and errors. FloatWindowService implements it and reacts only to logout, channel
 * join, join failure, leaving, and invites refused or ended by the peer.
 */
package com.obdarex.qcall.voip;

public interface ICallStateCallBack {
    void onReconnecting(int nretry);

    void onReconnected(int fd);

    void onLoginSuccess(int uid, int fd);

    void onLogout(int ecode);

    void onLoginFailed(int ecode);

    /**
     * FloatWindowService takes this as the cue to join through its worker once a channel key
     * exists.
     */
    void onChannelJoined(String channelID);

    void onChannelJoinFailed(String channelID, int ecode);

    void onChannelLeaved(String channelID, int ecode);

    void onChannelUserJoined(String account, int uid);

    void onChannelUserLeaved(String account, int uid);

    void onChannelUserList(String[] accounts, int[] uids);

    void onChannelQueryUserNumResult(String channelID, int ecode, int num);

    void onChannelAttrUpdated(String channelID, String name, String value, String uid);

    void onInviteReceived(String channelID, String account, int uid, String extra);

    void onInviteReceivedByPeer(String channelID, String account, int uid);

    void onInviteAcceptedByPeer(String channelID, String account, int uid);

    void onInviteRefusedByPeer(String channelID, String account, int uid, String extra);

    void onInviteFailed(String channelID, String account, int uid, int ecode);

    void onInviteEndByPeer(String channelID, String account, int uid);

    void onInviteEndByMyself(String channelID, String account, int uid);

    /**
     * A general error with a code and a message; FloatWindowService ignores it.
     */
    void onError(String s, int ecode, String msg);
}
