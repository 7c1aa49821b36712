/*
 * Splits an account query reply into user details, a token part with access and refresh tokens and
 * their expiry values, and an integer code.
 */
package com.obdarex.qcall.bean;

public class QueryAccountBean {

    public UserBean user;
    public TokenBean token;
    public int code;


    public static class UserBean {
        public int id;
        public String mobile;
        public String nickname;
        public boolean is_new;
    }

    public static class TokenBean {
        public String access_token;
        public int expires_in;
        public int re_expires_in;
        public String refresh_token;
    }
}
