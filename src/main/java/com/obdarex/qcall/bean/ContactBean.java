package com.obdarex.qcall.bean;

import java.util.List;

/**
 * Contact list response; the field notes above describe each ContactsListBean entry.
 */
public class ContactBean {

    /**
     * tAvatar 好友头像
     * tNickname 好友昵称
     * type 好友类型（0:小Q端用户 1:手机团队成员(智能腕表..) 2.外国人聊天）
     * id 用户在qcall 内的用户id
     * tVoipDevid 用户在qcall内的设备id
     * tMobile 用户手机号（如绑定）
     * remark 好友备注
     **/

    public List<ContactsListBean> contactsList;

    /**
     * type uses the codes listed above: 0, 1 or 2.
     */
    public static class ContactsListBean {
        public String tAvatar;
        public String tNickname;
        public int id;
        public int tVoipDevid;
        public String tMobile;
        public String remark;
        public int type;
    }
}
