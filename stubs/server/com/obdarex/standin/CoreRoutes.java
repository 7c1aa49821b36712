/*
 * Registers the core's HTTP routes on the server and keeps per-uid profile and config objects,
 * which the routes share and create on first use. config/commons points the app back at this
 * server's address and the socket listener's port. user/joinin checks the SMS code and maps a
 * fresh random token to the user. msg/v2/get pages through the socket listener's messages by their
 * pos, keeping only those whose to_id or source is the caller. Every other route returns
 * VoipRoutes.tokenError when the request has no user.
 */
package com.obdarex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The stand-in server's endpoints for the core (com.obdarex.core): the server config
 * (config/commons, naming this server and its socket listener), the core's own login
 * (user/joinin; user/sendsms is VoipRoutes'), the message pull, user profiles, the login user's
 * config and QR code. Starts the socket listener.
 */
public class CoreRoutes {
    public final SocketListener socket;
    /** Profile fields and config the voip user does not hold, per uid. */
    final Map<Long, JsonObject> profiles = new ConcurrentHashMap<>();
    final Map<Long, JsonObject> configs = new ConcurrentHashMap<>();

    private CoreRoutes(StandInServer s) throws java.io.IOException {
        socket = new SocketListener(s);
    }

    static void register(final StandInServer s) throws java.io.IOException {
        final CoreRoutes c = new CoreRoutes(s);
        s.core = c;
        s.route("config/commons", r -> {
            String http = "http://" + s.address();
            JsonObject d = new JsonObject();
            d.addProperty("apiServerUrl", http);
            d.addProperty("uploadServerUrl", http + "/upload");
            d.addProperty("downloadServerUrl", http);
            d.addProperty("chatServerUrl", s.address().substring(0, s.address().lastIndexOf(':')));
            d.addProperty("chatServerPort", String.valueOf(c.socket.port()));
            d.addProperty("chatServerPorts", String.valueOf(c.socket.port()));
            s.resources.addUpgradeFields(d, Integer.parseInt(r.get("versionCode").isEmpty() ? "0" : r.get("versionCode")));
            return StandInServer.ok(d);
        });
        s.route("user/joinin", r -> {
            String mobile = r.get("mobile");
            if (!VoipRoutes.checkCode(s, mobile, r.get("smscode"))) {
                return StandInServer.error(VoipRoutes.WRONG_CODE, "wrong code");
            }
            StandInServer.User user = s.user(mobile);
            String token = StandInServer.randomKey(16);
            s.usersByToken.put(token, user);
            JsonObject d = new JsonObject();
            d.addProperty("uid", user.id);
            d.addProperty("masterGID", 0);
            d.addProperty("token", token);
            d.addProperty("new", user.nickname.isEmpty());
            d.addProperty("familyQloveSize", 0);
            d.addProperty("nonFamilyQloveSize", 0);
            return StandInServer.ok(d);
        });
        s.route("msg/v2/get", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            long after = Long.parseLong(r.get("timestamp").isEmpty() ? "0" : r.get("timestamp"));
            int limit = Integer.parseInt(r.get("limit"));
            JsonArray msgs = new JsonArray();
            long last = after;
            for (JsonObject m : c.socket.messages) {
                long pos = m.get("pos").getAsLong();
                boolean mine = m.get("to_id").getAsLong() == r.user.id || m.get("source").getAsLong() == r.user.id;
                if (pos > after && mine && msgs.size() < limit) {
                    msgs.add(m);
                    last = pos;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("lastpos", last);
            res.addProperty("limit", limit);
            res.add("msgs", msgs);
            JsonObject d = new JsonObject();
            d.add("res", res);
            return StandInServer.ok(d);
        });
        s.route("user/batch/info", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonArray list = new JsonArray();
            for (String item : r.get("uids").split(",")) {
                String[] uidTime = item.split("_");
                StandInServer.User u = s.usersById.get(Long.parseLong(uidTime[0]));
                JsonObject p = u == null ? null : c.profile(u);
                if (p != null && (uidTime.length < 2 || p.get("updateDt").getAsLong() > Long.parseLong(uidTime[1]))) {
                    list.add(p);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return StandInServer.ok(d);
        });
        s.route("user/update", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonObject p = c.profile(r.user);
            for (String key : new String[]{"area", "province", "city", "district", "birthday", "gender", "worldAvatar", "worldName"}) {
                if (r.params.containsKey(key)) {
                    p.addProperty(key, r.get(key));
                }
            }
            if (r.params.containsKey("name")) {
                r.user.nickname = r.get("name");
            }
            if (r.params.containsKey("avatar")) {
                r.user.avatar = r.get("avatar");
                p.addProperty("avatarType", Integer.parseInt(r.get("type")));
            }
            p.addProperty("updateDt", System.currentTimeMillis());
            return StandInServer.ok(new JsonObject());
        });
        s.route("user/mobile/update", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            String mobile = r.get("mobile");
            if (!VoipRoutes.checkCode(s, mobile, r.get("smscode"))) {
                return StandInServer.error(VoipRoutes.WRONG_CODE, "wrong code");
            }
            synchronized (s) {
                if (s.usersByMobile.containsKey(mobile)) {
                    return StandInServer.error(VoipRoutes.MOBILE_FORMAT, "mobile in use");
                }
                s.usersByMobile.remove(r.user.mobile);
                r.user.mobile = mobile;
                s.usersByMobile.put(mobile, r.user);
            }
            c.profile(r.user).addProperty("updateDt", System.currentTimeMillis());
            return StandInServer.ok(new JsonObject());
        });
        s.route("user/config/get", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonObject d = new JsonObject();
            d.addProperty("userConfig", c.config(r.user).toString());
            return StandInServer.ok(d);
        });
        s.route("user/config/update", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonObject cfg = c.config(r.user);
            for (String key : new String[]{"isNeedCheck", "notShowDetails", "cfg1", "cfg2"}) {
                if (r.params.containsKey(key)) {
                    cfg.addProperty(key, Integer.parseInt(r.get(key)));
                }
            }
            cfg.addProperty("updateTime", System.currentTimeMillis() / 1000);
            return StandInServer.ok(new JsonObject());
        });
        // The login user's QR code: a PNG of a QR code naming the user.
        s.route("user/qr_code", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            BitMatrix m = new QRCodeWriter().encode("qcall://user/" + r.user.id, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            r.answer = png.toByteArray();
            r.answerType = "image/png";
            return StandInServer.ok(new JsonObject());
        });
    }

    JsonObject profile(StandInServer.User u) {
        JsonObject p = profiles.computeIfAbsent(u.id, id -> {
            JsonObject o = new JsonObject();
            o.addProperty("updateDt", System.currentTimeMillis());
            return o;
        });
        p.addProperty("uid", u.id);
        p.addProperty("name", u.nickname);
        p.addProperty("avatar", u.avatar);
        p.addProperty("mobile", u.mobile);
        p.addProperty("type", u.type);
        return p;
    }

    JsonObject config(StandInServer.User u) {
        return configs.computeIfAbsent(u.id, id -> {
            JsonObject c = new JsonObject();
            c.addProperty("uid", id);
            c.addProperty("createTime", System.currentTimeMillis() / 1000);
            return c;
        });
    }
}
