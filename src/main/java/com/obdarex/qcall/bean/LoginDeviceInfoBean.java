/*
 * Adds setters to QueryAccountBean and to its nested user and token beans, writing straight into
 * the inherited fields. Those fields must stay visible to subclasses in the parent classes. A
 * caller fills a LoginDeviceInfoBean.UserBean and a TokenBean, then passes them to setUser and
 * setToken and sets the code.
 */
package com.obdarex.qcall.bean;

/**
 * 设备账号数据，结构同 QueryAccountBean，另有 setter 用于组装后广播给设置应用。
 */
public class LoginDeviceInfoBean extends QueryAccountBean {

    /**
     * Takes the nested subclass, so a plain QueryAccountBean.UserBean cannot be passed in here.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class UserBean extends QueryAccountBean.UserBean {
        public void setId(int id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setIs_new(boolean is_new) {
            this.is_new = is_new;
        }
    }

    /**
     * Nested setter subclass. Its instances are what setToken accepts.
     */
    public static class TokenBean extends QueryAccountBean.TokenBean {
        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public void setRe_expires_in(int re_expires_in) {
            this.re_expires_in = re_expires_in;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }
}
