/*
 * Splits a login reply into a user part, holding token and refresh-token strings with their expiry
 * numbers, and a voip user profile part.
 */
package com.obdarex.qcall.bean;

public class LoginResultBean {

    public UserBean user;
    public VoipUserBean voip_user;

    public static class UserBean {
        public String token;
        public long tokenExpiresIn;
        public String refreshToken;
        public long refreshExpiresIn;
    }

    public static class VoipUserBean {
        public long id;
        public String nickname;
        public String avatar;
        public int isAdd;
        public int type;
    }
}
