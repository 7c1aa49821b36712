/*
 * Wraps a voip user profile whose id is an int, unlike the long id in LoginResultBean.
 */
package com.obdarex.qcall.bean;

public class UpdateUserInfoBean {

    public VoipUserBean voip_user;

    public static class VoipUserBean {
        public int id;
        public String nickname;
        public String avatar;
        public int isAdd;
        public int type;
    }
}
