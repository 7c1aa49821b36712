package com.obdarex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's endpoints for the core's QLove area and its files: uploads (multipart part
 * {@code file1}, stored and then served under the returned path, which is what downloads fetch);
 * device bind requests (a device asks, the user lists and confirms) and unbinding, with the
 * socket's app notices and push messages; a bound device's contacts (by mobile or user code,
 * favourites, changes, deletes), big events, music, temp password, location, remark, system and
 * info entries; user codes and relation confirms; the Agora keys and call push-notify. State is in
 * memory, per user and device. Over the socket: a device's settings (it reports them, t=21; a user
 * syncs, t=20, or changes one, t=22: relayed to the device, the other users get the new settings)
 * and control (t=24 relayed to the device, its t=25 reply back to the user); app notices t=4 (bind,
 * unbind, device changed 6001, device info 3030, system notice 5003).
 */
public class QLoveRoutes {
    /** Server code for an upload without content. */
    public static final int EMPTY_FILE = 40001;
    /** Server code for an unknown device, user, user code, entry or request. */
    public static final int NO_SUCH = 20101;
    /** Socket code: the device has no session (a settings sync still carries the stored settings). */
    public static final int OFFLINE = 3;
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Stored files by their download path ("/p/…"). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Pending bind requests (device uid → the device's entry) per user. */
    public final Map<Long, Map<Long, JsonObject>> bindRequests = new ConcurrentHashMap<>();
    /** Bound devices per user. */
    public final Map<Long, Map<Long, JsonObject>> devices = new ConcurrentHashMap<>();
    /** Each device's contacts and big events (guid → entry) and its temp password. */
    public final Map<Long, Map<String, JsonObject>> contacts = new ConcurrentHashMap<>();
    public final Map<Long, Map<String, JsonObject>> bigEvents = new ConcurrentHashMap<>();
    public final Map<Long, JsonObject> tempPwds = new ConcurrentHashMap<>();
    /** Each device's music collection by "source mid". */
    public final Map<Long, Map<String, JsonObject>> music = new ConcurrentHashMap<>();
    /** Push messages to each user (bind requests, unbinding), by msgId. */
    public final Map<Long, Map<Long, JsonObject>> pushMessages = new ConcurrentHashMap<>();
    /** Relation requests (uid confirms) to each user, by confirmId; times in seconds. */
    public final Map<Long, Map<Long, JsonObject>> confirms = new ConcurrentHashMap<>();
    /** Agora keys by "kind uid channel". */
    final Map<String, String> keys = new ConcurrentHashMap<>();
    /** Call invitations pushed to each callee. */
    public final Map<Long, List<JsonObject>> calls = new ConcurrentHashMap<>();
    /** Each device's settings by key, as it reported them and users changed them. */
    public final Map<Long, JsonObject> settings = new ConcurrentHashMap<>();

    private static final Map<StandInServer, QLoveRoutes> BY_SERVER = new ConcurrentHashMap<>();

    /** The QLove state of a server. */
    public static QLoveRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    static void register(final StandInServer s) {
        final QLoveRoutes q = new QLoveRoutes();
        BY_SERVER.put(s, q);
        upload(s, q, "upload/upload.do", "p");
        upload(s, q, "upload/vupload.do", "v");
        upload(s, q, "upload/video/upload.do", "vd");
        upload(s, q, "upload/aupload.do", "a");
        upload(s, q, "upload/tupload.do", "v");
        // A device (by its bound number) asks the user of `mobile` to bind it.
        s.route("device/bind/apply", r -> {
            StandInServer.User device = s.usersByMobile.get(r.get("deviceMobile"));
            StandInServer.User user = s.usersByMobile.get(r.get("mobile"));
            if (device == null || user == null || !s.boundMobiles.contains(device.mobile)) {
                return StandInServer.error(NO_SUCH, "no such device or user");
            }
            JsonObject d = new JsonObject();
            d.addProperty("uid", device.id);
            d.addProperty("name", device.nickname);
            d.addProperty("userCode", "Q" + device.id);
            d.addProperty("devID", "device-" + device.mobile);
            d.addProperty("qMobile", device.mobile);
            d.addProperty("guid", "g" + device.id);
            d.addProperty("familyType", Integer.parseInt(r.get("familyType").isEmpty() ? "0" : r.get("familyType")));
            q.bindRequests.computeIfAbsent(user.id, id -> new ConcurrentHashMap<>()).put(device.id, d);
            notifyApp(s, user.id, 3001, device.id);
            q.push(s, user.id, device.id, 1, "bind request from " + device.mobile);
            return StandInServer.ok(new JsonObject());
        });
        s.route("user/bind/findNotify", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonArray receive = new JsonArray();
            for (JsonObject d : q.bindRequests.getOrDefault(r.user.id, new ConcurrentHashMap<>()).values()) {
                receive.add(d);
            }
            JsonObject d = new JsonObject();
            d.add("receive", receive);
            d.add("admin", new JsonArray());
            d.add("contact", new JsonArray());
            return StandInServer.ok(d);
        });
        // status 1 accepts the device, any other value refuses it; either way the request is answered.
        s.route("user/bind/confirm", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            Map<Long, JsonObject> pending = q.bindRequests.get(r.user.id);
            JsonObject d = pending == null ? null : pending.remove(Long.parseLong(r.get("uid")));
            if (d == null) {
                return StandInServer.error(NO_SUCH, "no such bind request");
            }
            if ("1".equals(r.get("status"))) {
                q.devices.computeIfAbsent(r.user.id, id -> new ConcurrentHashMap<>()).put(d.get("uid").getAsLong(), d);
            }
            return StandInServer.ok(d);
        });
        // The user unbinds a device; the device's sessions are told (app notify 3003).
        s.route("user/unbind", r -> q.device(r, "uid", dev -> {
            q.devices.get(r.user.id).remove(dev);
            notifyApp(s, dev, 3003, r.user.id);
            q.push(s, dev, r.user.id, 2, "unbound by " + r.user.mobile);
            return StandInServer.ok(new JsonObject());
        }));
        // Push messages after lastAccessTime whose read flag is isRead.
        s.route("groupUser/qlove/getPushMsgList", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonArray d = new JsonArray();
            for (JsonObject m : q.pushMessages.getOrDefault(r.user.id, new ConcurrentHashMap<>()).values()) {
                if (m.get("createTime").getAsLong() > Long.parseLong(r.get("lastAccessTime")) && m.get("isRead").getAsString().equals(r.get("isRead"))) {
                    d.add(m);
                }
            }
            return StandInServer.ok(d);
        });
        s.route("groupUser/qlove/readPushMsg", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            Map<Long, JsonObject> mine = q.pushMessages.getOrDefault(r.user.id, new ConcurrentHashMap<>());
            for (String id : form(r.body).getOrDefault("ids", new ArrayList<>())) {
                JsonObject m = mine.get(Long.parseLong(id));
                if (m != null) {
                    m.addProperty("isRead", 1);
                    m.addProperty("updateTime", System.currentTimeMillis());
                }
            }
            return StandInServer.ok(new JsonObject());
        });
        // A user code names a user ("U" + uid) or a device ("Q" + uid).
        s.route("user/bind/findUserInfoByUserCode", r -> {
            StandInServer.User u = byCode(s, r.get("userCode"));
            if (r.user == null || u == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(NO_SUCH, "no such user code");
            }
            JsonObject d = new JsonObject();
            d.add("userInfo", info(u, r.get("userCode")));
            return StandInServer.ok(d);
        });
        // The user asks the holder of the user code to confirm a relation to tarUid.
        s.route("groupUser/qlove/userCodeAddUid", r -> {
            StandInServer.User holder = byCode(s, r.get("userCode"));
            if (r.user == null || holder == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(NO_SUCH, "no such user code");
            }
            JsonObject c = new JsonObject();
            c.addProperty("confirmId", s.nextId());
            c.addProperty("fromUid", r.user.id);
            c.addProperty("toUid", holder.id);
            c.addProperty("tarUid", Long.parseLong(r.get("tarUid")));
            c.addProperty("content", r.user.mobile + " asks to add " + r.get("tarUid"));
            c.addProperty("status", 0);
            c.addProperty("createTime", System.currentTimeMillis() / 1000);
            c.addProperty("updateTime", System.currentTimeMillis() / 1000);
            q.confirms.computeIfAbsent(holder.id, id -> new ConcurrentHashMap<>()).put(c.get("confirmId").getAsLong(), c);
            return StandInServer.ok(new JsonObject());
        });
        s.route("contacts/qlove/uidConfirm/getList", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : q.confirms.getOrDefault(r.user.id, new ConcurrentHashMap<>()).values()) {
                if (c.get("updateTime").getAsLong() > Long.parseLong(r.get("lastAccessTime"))) {
                    list.add(c);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("lastAccessTime", System.currentTimeMillis() / 1000);
            d.add("confirms", list);
            return StandInServer.ok(d);
        });
        // op is the answer (e.g. 1 agree, 2 refuse); the asker gets a push message of it.
        s.route("contacts/qlove/uidOperation", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonObject c = q.confirms.getOrDefault(r.user.id, new ConcurrentHashMap<>()).get(Long.parseLong(r.get("id")));
            if (c == null) {
                return StandInServer.error(NO_SUCH, "no such confirm");
            }
            c.addProperty("status", Integer.parseInt(r.get("op")));
            c.addProperty("familyType", r.get("familyType"));
            c.addProperty("updateTime", System.currentTimeMillis() / 1000);
            q.push(s, c.get("fromUid").getAsLong(), r.user.id, 3, "confirm " + c.get("confirmId") + ": " + r.get("op"));
            return StandInServer.ok(new JsonObject());
        });
        // Type 2 asks for a bound device's entry (uid), any other type for the user's own.
        s.route("user/info", r -> {
            if ("2".equals(r.get("type"))) {
                return q.device(r, "uid", dev -> StandInServer.ok(q.devices.get(r.user.id).get(dev)));
            }
            return r.user == null ? VoipRoutes.tokenError() : StandInServer.ok(info(r.user, "U" + r.user.id));
        });
        s.route("user/contacts_info", r -> {
            StandInServer.User u = byCode(s, r.get("userCode"));
            if (r.user == null || u == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(NO_SUCH, "no such user code");
            }
            return StandInServer.ok(info(u, r.get("userCode")));
        });
        s.route("user/sys", r -> q.device(r, "uid", dev -> StandInServer.ok(q.devices.get(r.user.id).get(dev))));
        s.route("contacts/getList", r -> q.device(r, "qloveUid", dev -> {
            JsonObject d = new JsonObject();
            d.addProperty("lastAccessTime", System.currentTimeMillis());
            d.add("contacts", list(q.contacts, dev));
            return StandInServer.ok(d);
        }));
        s.route("groupUser/qlove/mobileAdd", r -> q.device(r, "qloveUid", dev -> {
            StandInServer.User target = s.usersByMobile.get(r.get("mobile"));
            JsonArray added = new JsonArray();
            added.add(q.contact(s, dev, target == null ? 0 : target.id, r, 0));
            JsonObject d = new JsonObject();
            d.add("contacts", added);
            return StandInServer.ok(d);
        }));
        s.route("groupUser/qlove/uidAdd", r -> q.device(r, "qloveUid", dev -> {
            StandInServer.User target = byCode(s, r.get("userCode"));
            if (target == null) {
                return StandInServer.error(NO_SUCH, "no such user code");
            }
            q.contact(s, dev, target.id, r, 0).addProperty("tarMobile", target.mobile);
            return StandInServer.ok(new JsonObject());
        }));
        // A favourite is a contact of type 1 at a position.
        s.route("contacts/favorite/add", r -> q.device(r, "qloveUid", dev -> {
            StandInServer.User target = s.usersByMobile.get(r.get("mobile"));
            q.contact(s, dev, target == null ? 0 : target.id, r, 1).addProperty("position", Integer.parseInt(r.get("position")));
            return StandInServer.ok(new JsonObject());
        }));
        s.route("groupUser/qlove/modify", r -> q.device(r, "qloveUid", dev -> q.update(dev, r, "nickname", "avatar", "familyType")));
        s.route("contacts/favorite/update", r -> q.device(r, "qloveUid", dev -> q.update(dev, r, "avatar", "position", "type")));
        s.route("contacts/delete/batch", r -> q.device(r, "qloveUid", dev -> {
            for (String guid : form(r.body).getOrDefault("guids", new ArrayList<>())) {
                q.contacts.getOrDefault(dev, new ConcurrentHashMap<>()).remove(guid);
            }
            return StandInServer.ok(new JsonObject());
        }));
        s.route("contacts/delete", r -> q.device(r, "qloveUid", dev -> remove(q.contacts, dev, r.get("guid"))));
        s.route("bigEvent/getList", r -> q.device(r, "qloveUid", dev -> {
            JsonObject d = new JsonObject();
            d.addProperty("lastAccessTime", System.currentTimeMillis());
            d.add("bigEvents", list(q.bigEvents, dev));
            return StandInServer.ok(d);
        }));
        s.route("bigEvent/add", r -> q.device(r, "qloveUid", dev -> {
            JsonObject e = new JsonObject();
            e.addProperty("id", s.nextId());
            e.addProperty("guid", "e" + e.get("id").getAsLong());
            e.addProperty("qloveUid", dev);
            e.addProperty("status", 0);
            event(e, r);
            q.bigEvents.computeIfAbsent(dev, id -> new ConcurrentHashMap<>()).put(e.get("guid").getAsString(), e);
            JsonObject d = new JsonObject();
            d.addProperty("id", e.get("id").getAsLong());
            return StandInServer.ok(d);
        }));
        s.route("bigEvent/modify", r -> q.device(r, "qloveUid", dev -> {
            JsonObject e = q.bigEvents.getOrDefault(dev, new ConcurrentHashMap<>()).get(r.get("guid"));
            if (e == null) {
                return StandInServer.error(NO_SUCH, "no such big event");
            }
            event(e, r);
            return StandInServer.ok(new JsonObject());
        }));
        s.route("bigEvent/delete", r -> q.device(r, "qloveUid", dev -> remove(q.bigEvents, dev, r.get("guid"))));
        s.route("music/findMusicCollection", r -> q.device(r, "qloveUid", dev -> {
            JsonObject d = new JsonObject();
            d.addProperty("lastAccessTime", System.currentTimeMillis());
            d.add("content", list(q.music, dev));
            return StandInServer.ok(d);
        }));
        // The lists come as repeated form keys, one item per index.
        s.route("music/addMusicCollection", r -> q.device(r, "qloveUid", dev -> {
            Map<String, List<String>> form = form(r.body);
            List<String> mids = form.getOrDefault("mid", new ArrayList<>());
            for (int i = 0; i < mids.size(); i++) {
                JsonObject m = new JsonObject();
                for (String key : new String[]{"musicId", "mid", "name", "source", "artist", "image"}) {
                    List<String> values = form.getOrDefault(key, new ArrayList<>());
                    m.addProperty(key, i < values.size() ? values.get(i) : "");
                }
                q.music.computeIfAbsent(dev, id -> new ConcurrentHashMap<>()).put(m.get("source").getAsString() + " " + mids.get(i), m);
            }
            return StandInServer.ok(new JsonObject());
        }));
        s.route("music/deleteMusicCollection", r -> q.device(r, "qloveUid", dev -> remove(q.music, dev, r.get("source") + " " + r.get("mid"))));
        s.route("user/temp_pwd", r -> q.device(r, "uid", dev -> {
            JsonObject d = new JsonObject();
            d.addProperty("uid", dev);
            d.addProperty("pwd", String.format("%06d", Math.abs(StandInServer.randomKey(4).hashCode()) % 1000000));
            d.addProperty("deadline", System.currentTimeMillis() + 10 * 60 * 1000);
            q.tempPwds.put(dev, d);
            return StandInServer.ok(d);
        }));
        s.route("qlove/settings/update_location", r -> q.device(r, "uid", dev -> {
            JsonObject d = q.devices.get(r.user.id).get(dev);
            d.addProperty("areaId", r.get("id"));
            d.addProperty("area", r.get("name"));
            q.tell(s, r.user.id, dev, 3030);
            return StandInServer.ok(new JsonObject());
        }));
        s.route("contacts/remark/update", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            for (JsonObject d : q.devices.getOrDefault(r.user.id, new ConcurrentHashMap<>()).values()) {
                if (d.get("guid").getAsString().equals(r.get("guid"))) {
                    d.addProperty("remark", r.get("remark"));
                    return StandInServer.ok(new JsonObject());
                }
            }
            return StandInServer.error(NO_SUCH, "no such device");
        });
        s.route("agora/media/channelKey", r -> q.key(r, "media " + r.get("uid") + " " + r.get("channel")));
        s.route("agora/media/recordingKey", r -> q.key(r, "recording " + r.get("uid") + " " + r.get("channel")));
        s.route("agora/signal/key", r -> q.key(r, "signal " + r.get("uid")));
        s.route("agora/pushNotify", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            long callee = Long.parseLong(r.get("callee_uId"));
            if (!s.usersById.containsKey(callee)) {
                return StandInServer.error(NO_SUCH, "no such user");
            }
            JsonObject call = new JsonObject();
            call.addProperty("caller", Long.parseLong(r.get("caller_uId")));
            call.addProperty("channel", r.get("channel"));
            call.addProperty("isVideo", r.get("isVideo"));
            q.calls.computeIfAbsent(callee, id -> new CopyOnWriteArrayList<>()).add(call);
            return StandInServer.ok(new JsonObject());
        });
        more(s, q);
        socket(s, q, s.core.socket);
    }

    /** The device's profile, contact batches and positions, family types, user info, system notices. */
    private static void more(final StandInServer s, final QLoveRoutes q) {
        // A user renames the device or sets its avatar or area; its other users and the device are told (6001).
        s.route("user/updateProfile", r -> q.device(r, "uid", dev -> {
            for (long u : q.binders(dev)) {
                for (String key : new String[]{"name", "avatar", "area"}) {
                    if (r.params.containsKey(key)) {
                        q.devices.get(u).get(dev).addProperty(key, r.get(key));
                    }
                }
            }
            StandInServer.User device = s.usersById.get(dev);
            device.nickname = r.params.containsKey("name") ? r.get("name") : device.nickname;
            device.avatar = r.params.containsKey("avatar") ? r.get("avatar") : device.avatar;
            s.core.profile(device).addProperty("updateDt", System.currentTimeMillis());
            q.tell(s, r.user.id, dev, 6001);
            return StandInServer.ok(new JsonObject());
        }));
        // The QLove devices' contact entries naming the caller (uid: the device), changed after lastAccessTime.
        s.route("contacts/getQloveList", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonArray list = new JsonArray();
            for (Map<String, JsonObject> book : q.contacts.values()) {
                for (JsonObject c : book.values()) {
                    if (c.get("tarUid").getAsLong() == r.user.id && c.get("updateTime").getAsLong() > Long.parseLong(r.get("lastAccessTime").isEmpty() ? "0" : r.get("lastAccessTime"))) {
                        list.add(c);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("lastAccessTime", System.currentTimeMillis());
            d.add("contacts", list);
            return StandInServer.ok(d);
        });
        s.route("contacts/uidsAdd", r -> q.device(r, "qloveUid", dev -> {
            List<StandInServer.User> users = new ArrayList<>();
            for (String uid : form(r.body).getOrDefault("uids", new ArrayList<>())) {
                users.add(s.usersById.get(Long.parseLong(uid)));
            }
            if (users.contains(null)) {
                return StandInServer.error(NO_SUCH, "no such user");
            }
            for (StandInServer.User u : users) {
                JsonObject c = q.contact(s, dev, u.id, r, 0);
                c.addProperty("tarMobile", u.mobile);
                c.addProperty("tarNickname", u.nickname);
            }
            return StandInServer.ok(new JsonObject());
        }));
        // The lists come as repeated form keys, one contact per index; batchAdd adds favourites at positions.
        s.route("groupUser/qlove/mobilesAdd", r -> q.device(r, "qloveUid", dev -> q.addAll(s, dev, r, 0)));
        s.route("contacts/favorite/batchAdd", r -> q.device(r, "qloveUid", dev -> q.addAll(s, dev, r, 1)));
        s.route("contacts/favorite/batchUpdate", r -> q.device(r, "qloveUid", dev -> {
            Map<String, List<String>> form = form(r.body);
            List<String> guids = form.getOrDefault("guids", new ArrayList<>());
            Map<String, JsonObject> mine = q.contacts.getOrDefault(dev, new ConcurrentHashMap<>());
            if (!mine.keySet().containsAll(guids)) {
                return StandInServer.error(NO_SUCH, "no such contact");
            }
            for (int i = 0; i < guids.size(); i++) {
                mine.get(guids.get(i)).addProperty("position", Integer.parseInt(at(form, "positions", i)));
                mine.get(guids.get(i)).addProperty("updateTime", System.currentTimeMillis());
            }
            return StandInServer.ok(new JsonObject());
        }));
        // The favourite guid takes nGuid's place, nGuid takes guid's.
        s.route("groupUser/qlove/modifyPosition", r -> q.device(r, "qloveUid", dev -> {
            Map<String, JsonObject> mine = q.contacts.getOrDefault(dev, new ConcurrentHashMap<>());
            JsonObject a = mine.get(r.get("guid")), b = mine.get(r.get("nGuid"));
            if (a == null || b == null) {
                return StandInServer.error(NO_SUCH, "no such contact");
            }
            JsonElement position = a.get("position");
            a.add("position", b.get("position"));
            b.add("position", position);
            return StandInServer.ok(new JsonObject());
        }));
        // A normal (type 0) contact by guid alone, in the phone book of the caller or of a device it has bound.
        s.route("contacts/normal/delete", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            List<Long> books = new ArrayList<>(q.devices.getOrDefault(r.user.id, new ConcurrentHashMap<>()).keySet());
            books.add(r.user.id);
            for (long book : books) {
                JsonObject c = q.contacts.getOrDefault(book, new ConcurrentHashMap<>()).get(r.get("guid"));
                if (c != null && c.get("type").getAsInt() == 0) {
                    return remove(q.contacts, book, r.get("guid"));
                }
            }
            return StandInServer.error(NO_SUCH, "no such contact");
        });
        s.route("user/bind/findByFamilyType", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonArray list = new JsonArray();
            for (JsonObject d : q.devices.getOrDefault(r.user.id, new ConcurrentHashMap<>()).values()) {
                if (d.get("familyType").getAsString().equals(r.get("familyType"))) {
                    list.add(d);
                }
            }
            JsonObject d = new JsonObject();
            d.add("contact", list);
            return StandInServer.ok(d);
        });
        s.route("groupUser/qlove/getUserInfoByUid", r -> {
            StandInServer.User u = s.usersById.get(Long.parseLong(r.get("uid").isEmpty() ? "0" : r.get("uid")));
            if (r.user == null || u == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(NO_SUCH, "no such user");
            }
            JsonObject d = new JsonObject();
            d.addProperty("uid", u.id);
            d.addProperty("nickName", u.nickname);
            d.addProperty("avatar", u.avatar);
            return StandInServer.ok(d);
        });
        // An operator's system notice (text) to a user's sessions: app notice 5003, the text in Base64.
        s.route("system/notice", r -> {
            StandInServer.User to = s.usersById.get(Long.parseLong(r.get("uid")));
            if (to == null) {
                return StandInServer.error(NO_SUCH, "no such user");
            }
            notifyApp(s, to.id, to.id, 5003, 0, Base64.getEncoder().encodeToString(r.get("text").getBytes(StandardCharsets.UTF_8)));
            return StandInServer.ok(new JsonObject());
        });
    }

    /** Socket settings and control between the users and their devices (message uid: the device). */
    private static void socket(final StandInServer s, final QLoveRoutes q, final SocketListener socket) {
        // A user syncs: the stored settings, with OFFLINE when the device has no session.
        socket.on(20, (from, m) -> {
            JsonObject reply = q.reply(from, m, socket);
            if (reply.get("c").getAsInt() != NO_SUCH) {
                reply.add("d", q.settings.computeIfAbsent(m.get("uid").getAsLong(), k -> new JsonObject()).deepCopy());
            }
            reply.addProperty("t", 21);
            from.sendData(reply);
        });
        // A device reports its settings; its users get them.
        socket.on(21, (from, m) -> {
            if (s.boundMobiles.contains(from.user.mobile) && m.has("d")) {
                q.settings.put(from.user.id, m.getAsJsonObject("d").deepCopy());
                q.sync(socket, from.user.id, 0);
            }
        });
        // A user changes one setting: the device gets the change, the user the settings (t=23), the other users a sync.
        socket.on(22, (from, m) -> {
            long dev = m.get("uid").getAsLong();
            JsonObject reply = q.reply(from, m, socket);
            if (reply.get("c").getAsInt() == 0) {
                JsonObject relay = m.deepCopy();
                relay.addProperty("uid", from.user.id);
                socket.push(dev, 22, relay);
                reply.add("d", q.apply(dev, m.getAsJsonObject("d")));
                q.sync(socket, dev, from.user.id);
            }
            reply.addProperty("t", 23);
            from.sendData(reply);
        });
        // Control goes to the device (uid: the asking user); refused at once when it cannot.
        socket.on(24, (from, m) -> {
            JsonObject reply = q.reply(from, m, socket);
            if (reply.get("c").getAsInt() == 0) {
                JsonObject relay = m.deepCopy();
                relay.addProperty("uid", from.user.id);
                socket.push(m.get("uid").getAsLong(), 24, relay);
            } else {
                reply.addProperty("t", 25);
                from.sendData(reply);
            }
        });
        // The device's control reply (uid: the user) goes back to that user (uid: the device).
        socket.on(25, (from, m) -> {
            long to = m.get("uid").getAsLong();
            if (q.binders(from.user.id).contains(to)) {
                JsonObject relay = m.deepCopy();
                relay.addProperty("uid", from.user.id);
                socket.push(to, 25, relay);
            }
        });
    }

    /** Pushes an app notification (socket t=4, d.msg) of the ctype to the user's sessions. */
    static void notifyApp(StandInServer s, long uid, int ctype, long from) throws java.io.IOException {
        notifyApp(s, uid, uid, ctype, from, null);
    }

    /** The same to user {@code to}, the message's uid naming whom it is about (a device for 6001), with data when not null. */
    static void notifyApp(StandInServer s, long to, long about, int ctype, long from, String data) throws java.io.IOException {
        JsonObject msg = new JsonObject();
        msg.addProperty("ctype", ctype);
        msg.addProperty("cdate", System.currentTimeMillis());
        msg.addProperty("from", from);
        if (data != null) {
            msg.addProperty("data", data);
        }
        JsonObject d = new JsonObject();
        d.add("msg", msg);
        JsonObject m = new JsonObject();
        m.addProperty("uid", about);
        m.add("d", d);
        s.core.socket.push(to, 4, m);
    }

    /** The users who have the device bound. */
    List<Long> binders(long dev) {
        List<Long> users = new ArrayList<>();
        for (Map.Entry<Long, Map<Long, JsonObject>> e : devices.entrySet()) {
            if (e.getValue().containsKey(dev)) {
                users.add(e.getKey());
            }
        }
        return users;
    }

    /** The app notice of the ctype about the device (message uid) to its users but the one acting, and to the device. */
    private void tell(StandInServer s, long actor, long dev, int ctype) throws java.io.IOException {
        for (long u : binders(dev)) {
            if (u != actor) {
                notifyApp(s, u, dev, ctype, actor, null);
            }
        }
        notifyApp(s, dev, dev, ctype, actor, null);
    }

    /** The reply to a user's socket request about the device "uid": code NO_SUCH when not bound, OFFLINE when it has no session. */
    private JsonObject reply(SocketListener.Session from, JsonObject m, SocketListener socket) {
        long dev = m.get("uid").getAsLong();
        int code = !binders(dev).contains(from.user.id) ? NO_SUCH : socket.sessionsOf(dev).isEmpty() ? OFFLINE : 0;
        JsonObject reply = new JsonObject();
        reply.addProperty("uid", dev);
        reply.add("rid", m.get("rid"));
        reply.addProperty("c", code);
        reply.addProperty("m", code == 0 ? "ok" : code == OFFLINE ? "device offline" : "no such device");
        return reply;
    }

    /** Sends the device's settings (t=21) to its users but one. */
    private void sync(SocketListener socket, long dev, long except) throws java.io.IOException {
        for (long u : binders(dev)) {
            if (u != except) {
                JsonObject m = new JsonObject();
                m.addProperty("uid", dev);
                m.addProperty("c", 0);
                m.add("d", settings.get(dev).deepCopy());
                socket.push(u, 21, m);
            }
        }
    }

    /** Applies one change (key, value; object_key for an entry of the keyed lists); the settings after it. */
    private JsonObject apply(long dev, JsonObject change) {
        JsonObject st = settings.computeIfAbsent(dev, k -> new JsonObject());
        synchronized (st) {
            String key = change.get("key").getAsString();
            if (change.has("object_key")) {
                if (!st.has(key)) {
                    st.add(key, new JsonObject());
                }
                st.getAsJsonObject(key).add(change.get("object_key").getAsString(), change.get("value"));
            } else if (change.has("value")) {
                st.add(key, change.get("value"));
            }
            return st.deepCopy();
        }
    }

    /** Adds the contacts of the form's index-aligned lists (mobiles, nicknames, avatars, familyTypes, positions). */
    private JsonObject addAll(StandInServer s, long dev, StandInServer.Request r, int type) throws java.io.UnsupportedEncodingException {
        Map<String, List<String>> form = form(r.body);
        List<String> mobiles = form.getOrDefault("mobiles", new ArrayList<>());
        for (int i = 0; i < mobiles.size(); i++) {
            StandInServer.User target = s.usersByMobile.get(mobiles.get(i));
            JsonObject c = contact(s, dev, target == null ? 0 : target.id, r, type);
            c.addProperty("tarMobile", mobiles.get(i));
            c.addProperty("tarNickname", at(form, "nicknames", i));
            c.addProperty("avatar", at(form, "avatars", i));
            c.addProperty("familyType", at(form, "familyTypes", i));
            if (type == 1) {
                c.addProperty("position", Integer.parseInt(at(form, "positions", i)));
            }
        }
        return StandInServer.ok(new JsonObject());
    }

    private static String at(Map<String, List<String>> form, String key, int i) {
        List<String> values = form.getOrDefault(key, new ArrayList<>());
        return i < values.size() ? values.get(i) : "";
    }

    private static JsonObject info(StandInServer.User u, String code) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", u.id);
        info.addProperty("name", u.nickname);
        info.addProperty("userCode", code);
        info.addProperty("qMobile", u.mobile);
        return info;
    }

    private static StandInServer.User byCode(StandInServer s, String code) {
        boolean device = code.startsWith("Q");
        if (code.length() < 2 || !(device || code.startsWith("U")) || !code.substring(1).matches("\\d+")) {
            return null;
        }
        StandInServer.User u = s.usersById.get(Long.parseLong(code.substring(1)));
        return u == null || device != s.boundMobiles.contains(u.mobile) ? null : u;
    }

    private void push(StandInServer s, long to, long from, int category, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", s.nextId());
        m.addProperty("toUid", to);
        m.addProperty("fromUid", from);
        m.addProperty("categoryType", category);
        m.addProperty("content", content);
        m.addProperty("isRead", 0);
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("updateTime", System.currentTimeMillis());
        pushMessages.computeIfAbsent(to, id -> new ConcurrentHashMap<>()).put(m.get("msgId").getAsLong(), m);
    }

    interface DeviceHandler {
        JsonObject handle(long device) throws Exception;
    }

    /** Runs the handler for the device named by the parameter when the user has it bound. */
    private JsonObject device(StandInServer.Request r, String param, DeviceHandler handler) throws Exception {
        if (r.user == null) {
            return VoipRoutes.tokenError();
        }
        long dev = Long.parseLong(r.get(param).isEmpty() ? "0" : r.get(param));
        if (!devices.getOrDefault(r.user.id, new ConcurrentHashMap<>()).containsKey(dev)) {
            return StandInServer.error(NO_SUCH, "no such device");
        }
        return handler.handle(dev);
    }

    /** A new contact of the device from the request's mobile, nickname, avatar and familyType. */
    private JsonObject contact(StandInServer s, long dev, long tarUid, StandInServer.Request r, int type) {
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextId());
        c.addProperty("guid", "c" + c.get("id").getAsLong());
        c.addProperty("uid", dev);
        c.addProperty("tarUid", tarUid);
        c.addProperty("tarMobile", r.get("mobile"));
        c.addProperty("tarNickname", r.get("nickname"));
        c.addProperty("avatar", r.get("avatar"));
        c.addProperty("familyType", r.get("familyType"));
        c.addProperty("type", type);
        c.addProperty("status", 0);
        c.addProperty("createTime", System.currentTimeMillis());
        c.addProperty("updateTime", System.currentTimeMillis());
        contacts.computeIfAbsent(dev, id -> new ConcurrentHashMap<>()).put(c.get("guid").getAsString(), c);
        return c;
    }

    /** Sets the given request fields on the device's contact named by guid (the key "nickname" is stored as tarNickname). */
    private JsonObject update(long dev, StandInServer.Request r, String... keys) {
        JsonObject c = contacts.getOrDefault(dev, new ConcurrentHashMap<>()).get(r.get("guid"));
        if (c == null) {
            return StandInServer.error(NO_SUCH, "no such contact");
        }
        for (String key : keys) {
            c.addProperty("nickname".equals(key) ? "tarNickname" : key, r.get(key));
        }
        c.addProperty("updateTime", System.currentTimeMillis());
        return StandInServer.ok(new JsonObject());
    }

    private static Map<String, List<String>> form(byte[] body) throws java.io.UnsupportedEncodingException {
        Map<String, List<String>> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), k -> new ArrayList<>()).add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static JsonArray list(Map<Long, Map<String, JsonObject>> of, long dev) {
        JsonArray a = new JsonArray();
        for (JsonObject o : of.getOrDefault(dev, new ConcurrentHashMap<>()).values()) {
            a.add(o);
        }
        return a;
    }

    private static JsonObject remove(Map<Long, Map<String, JsonObject>> of, long dev, String guid) {
        Map<String, JsonObject> m = of.get(dev);
        if (m == null || m.remove(guid) == null) {
            return StandInServer.error(NO_SUCH, "no such entry");
        }
        return StandInServer.ok(new JsonObject());
    }

    private static void event(JsonObject e, StandInServer.Request r) {
        e.addProperty("content", r.get("content"));
        e.addProperty("date", Long.parseLong(r.get("date")));
        e.addProperty("type", Integer.parseInt(r.get("type")));
        e.addProperty("contentType", Integer.parseInt(r.get("contentType")));
    }

    /** One key per kind, uid and channel. */
    private JsonObject key(StandInServer.Request r, String name) {
        if (r.user == null) {
            return VoipRoutes.tokenError();
        }
        // Agora keys are normally signed with the project's app certificate. Here the key is a
        // random 16-character string that stays the same for each kind, uid and channel.
        return StandInServer.ok(keys.computeIfAbsent(name, n -> StandInServer.randomKey(16)));
    }

    /** Stores the multipart part file1 and serves it under /prefix/uid_n.ext; the answer's d.u names it. */
    private static void upload(final StandInServer s, final QLoveRoutes q, String path, final String prefix) {
        s.route(path, r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            String boundary = body.substring(0, Math.max(0, body.indexOf("\r\n")));
            for (String part : body.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(head < 0 ? "" : part.substring(0, head));
                Matcher file = FILENAME.matcher(head < 0 ? "" : part.substring(0, head));
                if (!name.find() || !"file1".equals(name.group(1)) || !file.find()) {
                    continue;
                }
                byte[] data = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (data.length == 0) {
                    return StandInServer.error(EMPTY_FILE, "empty file");
                }
                String fileName = file.group(1);
                String url = "/" + prefix + "/" + r.user.id + "_" + s.nextId() + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                q.files.put(url, data);
                s.route(url.substring(1), get -> {
                    get.answer = data;
                    get.answerType = "application/octet-stream";
                    return StandInServer.ok(new JsonObject());
                });
                JsonObject d = new JsonObject();
                d.addProperty("u", url);
                return StandInServer.ok(d);
            }
            return StandInServer.error(EMPTY_FILE, "no part file1");
        });
    }
}
