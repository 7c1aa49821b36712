package com.obdarex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The stand-in server's endpoints for the app's own Retrofit service (RetrofitService). */
class VoipRoutes {
    static final int TOKEN_ERROR = 20033;
    static final int MOBILE_FORMAT = 20223;
    static final int WRONG_CODE = 20231;

    static void register(final StandInServer s) {
        s.route("voip/checkMobileInit", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("isInit", s.boundMobiles.contains(r.get("mobile")));
            return StandInServer.ok(d);
        });
        s.route("user/sendsms", r -> {
            String mobile = r.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return StandInServer.error(MOBILE_FORMAT, "mobile format");
            }
            String code = StandInServer.smsCode();
            s.smsCodes.put(mobile, code);
            s.log("SMS to " + mobile + ": " + code);
            return StandInServer.ok(new JsonObject());
        });
        // A device binds a number: the number is initialised and its user created.
        s.route("user/modify_mobile", r -> {
            String mobile = r.get("mobile");
            if (!checkCode(s, mobile, r.get("smscode"))) {
                return StandInServer.error(WRONG_CODE, "wrong code");
            }
            s.boundMobiles.add(mobile);
            s.user(mobile);
            return StandInServer.ok(new JsonObject());
        });
        s.route("voip/mobileLogin", r -> {
            String mobile = r.get("mobile");
            if (!checkCode(s, mobile, r.get("captcha"))) {
                return StandInServer.error(WRONG_CODE, "wrong code");
            }
            return StandInServer.ok(login(s, s.user(mobile)));
        });
        s.route("voip/userInfo", r -> {
            if (r.user == null) {
                return tokenError();
            }
            JsonObject d = new JsonObject();
            d.add("user", voipUser(r.user));
            return StandInServer.ok(d);
        });
        s.route("voip/contactList", r -> {
            if (r.user == null) {
                return tokenError();
            }
            JsonArray list = new JsonArray();
            for (StandInServer.Contact c : r.user.contacts.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("tVoipDevid", c.target.id);
                o.addProperty("tNickname", c.target.nickname);
                o.addProperty("tAvatar", c.target.avatar);
                o.addProperty("tMobile", c.target.mobile);
                o.addProperty("remark", c.remark);
                o.addProperty("type", c.target.type);
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("contactsList", list);
            return StandInServer.ok(d);
        });
        s.route("voip/deviceSearch", r -> {
            if (r.user == null) {
                return tokenError();
            }
            JsonArray list = new JsonArray();
            StandInServer.User found = s.usersByMobile.get(r.get("mobile"));
            if (found != null) {
                JsonObject o = voipUser(found);
                o.addProperty("id", String.valueOf(found.id));
                o.addProperty("isAdd", String.valueOf(isContact(r.user, found) ? 1 : 0));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("deviceList", list);
            return StandInServer.ok(d);
        });
        s.route("voip/contactAdd", r -> {
            if (r.user == null) {
                return tokenError();
            }
            StandInServer.User target = s.usersById.get(Long.parseLong(r.get("contactId")));
            if (target == null) {
                return StandInServer.error(404, "no such user");
            }
            if (!isContact(r.user, target)) {
                StandInServer.Contact c = new StandInServer.Contact();
                c.id = s.nextId();
                c.target = target;
                r.user.contacts.put(c.id, c);
            }
            return StandInServer.ok(new JsonObject());
        });
    }

    static JsonObject tokenError() {
        return StandInServer.error(TOKEN_ERROR, "token");
    }

    static boolean checkCode(StandInServer s, String mobile, String code) {
        String sent = s.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        s.smsCodes.remove(mobile);
        return true;
    }

    static boolean isContact(StandInServer.User user, StandInServer.User target) {
        for (StandInServer.Contact c : user.contacts.values()) {
            if (c.target == target) {
                return true;
            }
        }
        return false;
    }

    static JsonObject login(StandInServer s, StandInServer.User user) {
        String token = StandInServer.randomKey(16);
        s.usersByToken.put(token, user);
        JsonObject u = new JsonObject();
        u.addProperty("token", token);
        u.addProperty("tokenExpiresIn", 7 * 24 * 3600);
        u.addProperty("refreshToken", StandInServer.randomKey(16));
        u.addProperty("refreshExpiresIn", 30 * 24 * 3600);
        JsonObject d = new JsonObject();
        d.add("user", u);
        d.add("voip_user", voipUser(user));
        return d;
    }

    static JsonObject voipUser(StandInServer.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("nickname", user.nickname);
        o.addProperty("avatar", user.avatar);
        o.addProperty("isAdd", 0);
        o.addProperty("type", user.type);
        return o;
    }
}
