/*
 * Wraps a single user profile with id, nickname, avatar, isAdd and type.
 */
package com.obdarex.qcall.bean;

public class UserInfoBean {

    public UserBean user;

    public static class UserBean {
        public int id;
        public String nickname;
        public String avatar;
        public int isAdd;
        public int type;
    }
}
