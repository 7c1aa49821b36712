package com.obdarex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's group endpoints (group/*, used by the core's GroupProcessCenter) with real
 * per-group state: groups and their members (master 1 owner, 2 admin, 0 member; status 2 left),
 * invitations, audits (a join that waits for a manager) and invite codes. Lists answer with what
 * changed after the caller's lastAccessTime; members hear of changes as app notices (socket t=4).
 * Also the group album (feed/album/*, feed/photo/*): a group's albums and their photos, for its
 * members; an album is changed by its maker or a manager; a photo's tags by their maker or a manager.
 * QLove devices (user code "Q" + uid) join groups too: a member invites one, a user who has bound it
 * (QLoveRoutes) answers for it, finds its groups and takes it out again. The group categories
 * (group/tags) are the ones the service's operators set with {@link #category}.
 */
public class GroupRoutes {
    static final int NOT_MEMBER = 30001, NO_RIGHT = 30002, NOT_FOUND = 30003, CODE_EXPIRED = 30004, ALREADY = 30005;
    static final long CODE_LIFE = 7 * 24 * 3600 * 1000L;

    static class Member {
        long uid;
        int master, status = 1, publicBirthday, publicMobile, feedNotify = 1, chatNotify = 1, avatarType;
        String nickname = "", avatar = "";
        long createDt, updateDt;
    }

    static class Group {
        long gid, createDt, updateDt;
        String name, avatar = "", description = "", cover = "";
        int avatarType, verifyType, verify, publicDiscuss, max = 500, displayNickname = 1, noDisturb, isApply;
        /** The category the group is listed under (c1), -1 for none. */
        int tag = -1;
        final Map<Long, Member> members = new ConcurrentHashMap<>();
    }

    static class Album {
        long id, gid, uid;
        String title;
    }

    /** A photo; its album_id moves, its time orders the list (newest first). */
    static class Photo {
        long id, albumId, time;
        String url, size;
    }

    /** A tag on an album photo: its value is the client's JSON (x, y, cont, angle). */
    static class Tag {
        long id, uid, photoId, time;
        String value;
    }

    /** An invitation (uid invited toUid, a user or a QLove device; status 0 open, 1 waits for audit, 2 declined, 3 joined) or an audit (toUid asks to join). */
    static class Ticket {
        long pid, gid, uid, toUid, updateDt;
        int status;
        boolean qlove;
        String content = "";
    }

    final Map<Long, Group> groups = new ConcurrentHashMap<>();
    final List<Ticket> invites = new ArrayList<>();
    final List<Ticket> audits = new ArrayList<>();
    final Map<String, long[]> codes = new ConcurrentHashMap<>();
    final Map<Long, Album> albums = new java.util.LinkedHashMap<>();
    final List<Photo> photos = new ArrayList<>();
    final Map<Long, Tag> tags = new java.util.LinkedHashMap<>();
    final Map<Integer, String> categories = new java.util.LinkedHashMap<>();
    private static final Map<StandInServer, GroupRoutes> BY_SERVER = new ConcurrentHashMap<>();
    private final StandInServer s;
    private long clock;

    private GroupRoutes(StandInServer s) {
        this.s = s;
    }

    /** A strictly rising time stamp, so "changed after" never misses a change in the same millisecond. */
    synchronized long tick() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    /** The service's operators add a group category (listed by group/tags, chosen at create as c1). */
    public static void category(StandInServer s, int id, String name) {
        GroupRoutes g = BY_SERVER.get(s);
        synchronized (g) {
            g.categories.put(id, name);
        }
    }

    static void register(final StandInServer s) {
        final GroupRoutes g = new GroupRoutes(s);
        BY_SERVER.put(s, g);
        s.route("group/v2/create", r -> g.locked(r, () -> {
            int tag = r.get("c1").isEmpty() ? -1 : g.num(r, "c1");
            if (tag != -1 && !g.categories.containsKey(tag)) {
                return StandInServer.error(NOT_FOUND, "no such category");
            }
            Group group = new Group();
            group.tag = tag;
            group.gid = s.nextId();
            group.name = r.get("name");
            group.avatar = r.get("avatar");
            group.verifyType = g.num(r, "verifyType");
            group.verify = g.num(r, "verify");
            group.description = r.get("description");
            group.publicDiscuss = g.num(r, "publicDiscuss");
            group.createDt = group.updateDt = g.tick();
            g.groups.put(group.gid, group);
            g.join(group, r.user.id, 1);
            JsonObject d = new JsonObject();
            d.addProperty("gid", group.gid);
            return StandInServer.ok(d);
        }));
        s.route("group/findGroups", r -> g.locked(r, () -> {
            long after = g.lng(r, "lastAccessTime");
            JsonArray list = new JsonArray();
            for (Group group : g.groups.values()) {
                Member m = group.members.get(r.user.id);
                if (m != null && Math.max(m.updateDt, group.updateDt) > after) {
                    JsonObject o = m.status == 1 ? g.json(group) : new JsonObject();
                    o.addProperty("gid", group.gid);
                    o.addProperty("status", m.status);
                    list.add(o);
                }
            }
            return g.list(list, "lastAccessTime");
        }));
        StandInServer.Handler info = r -> g.locked(r, () -> {
            Group group = g.groups.get(g.lng(r, "gid"));
            if (group == null) {
                return StandInServer.error(NOT_FOUND, "no such group");
            }
            JsonObject d = new JsonObject();
            d.add("data", g.json(group));
            return StandInServer.ok(d);
        });
        s.route("group/getGroupInfo", info);
        s.route("group/getGroupExtra", info);
        s.route("group/findGroupUsers", r -> g.locked(r, () -> {
            Group group = g.groups.get(g.lng(r, "gid"));
            if (group == null || !group.members.containsKey(r.user.id)) {
                return StandInServer.error(NOT_MEMBER, "not a member");
            }
            long after = g.lng(r, "lastAccessTime");
            JsonArray list = new JsonArray();
            for (Member m : group.members.values()) {
                if (m.updateDt > after) {
                    list.add(g.json(group.gid, m));
                }
            }
            return g.list(list, "lastAccessTime");
        }));
        s.route("group/config", r -> g.locked(r, () -> {
            Group group = g.groups.get(g.lng(r, "gid"));
            Member me = group == null ? null : group.members.get(r.user.id);
            if (me == null || me.status != 1) {
                return StandInServer.error(NOT_MEMBER, "not a member");
            }
            int type = g.num(r, "type");
            boolean mine = type == 4 || (type >= 9 && type <= 13);
            if (!mine && me.master == 0) {
                return StandInServer.error(NO_RIGHT, "only the group's managers change it");
            }
            switch (type) {
                case 1: group.displayNickname = g.num(r, "displayNickname"); break;
                case 2: group.avatar = r.get("avatar"); group.avatarType = g.num(r, "avatarType"); break;
                case 3: group.max = g.num(r, "max"); break;
                case 4: me.nickname = r.get("nickname"); break;
                case 5: group.noDisturb = g.num(r, "noDisturb"); break;
                case 7: group.name = r.get("name"); break;
                case 8: group.verify = g.num(r, "verify"); break;
                case 9: me.publicBirthday = g.num(r, "publicBirthday"); break;
                case 10: me.publicMobile = g.num(r, "publicMobile"); break;
                case 11: me.feedNotify = g.num(r, "feedNotify"); break;
                case 12: me.chatNotify = g.num(r, "chatNotify"); break;
                case 13: me.avatar = r.get("userAvatar"); me.avatarType = g.num(r, "userAvatarType"); break;
                case 15: group.description = r.get("description"); break;
                case 16: group.publicDiscuss = g.num(r, "publicDiscuss"); break;
                case 18: group.cover = r.get("cover"); break;
                case 19: group.isApply = g.num(r, "isApply"); break;
                default: return StandInServer.error(NOT_FOUND, "no such setting");
            }
            if (mine) {
                me.updateDt = g.tick();
            } else {
                group.updateDt = g.tick();
            }
            g.notice(group, r.user.id, mine ? 2007 : 2006, "");
            return StandInServer.ok(new JsonObject());
        }));
        s.route("group/quitGroup", r -> g.locked(r, () -> {
            Group group = g.groups.get(g.lng(r, "gid"));
            Member me = group == null ? null : group.members.get(r.user.id);
            if (me == null || me.status != 1) {
                return StandInServer.error(NOT_MEMBER, "not a member");
            }
            g.leave(group, me);
            if (me.master == 1) {
                // The owner's place goes to the longest-standing member left.
                Member next = null;
                for (Member m : group.members.values()) {
                    if (m.status == 1 && (next == null || m.createDt < next.createDt)) {
                        next = m;
                    }
                }
                if (next != null) {
                    next.master = 1;
                    next.updateDt = g.tick();
                }
            }
            me.master = 0;
            g.notice(group, 0, 2005, "");
            return StandInServer.ok(new JsonObject());
        }));
        s.route("group/rejectGroupUser", r -> g.locked(r, () -> {
            Group group = g.groups.get(g.lng(r, "gid"));
            Member me = group == null ? null : group.members.get(r.user.id);
            Member target = group == null ? null : group.members.get(g.lng(r, "toUid"));
            if (me == null || me.status != 1 || target == null || target.status != 1) {
                return StandInServer.error(NOT_MEMBER, "not a member");
            }
            // Managers remove members; only the owner removes an admin; nobody removes the owner.
            if (me.master == 0 || target.master == 1 || (target.master == 2 && me.master != 1)) {
                return StandInServer.error(NO_RIGHT, "no right to remove this member");
            }
            g.leave(group, target);
            target.master = 0;
            g.notice(group, r.user.id, 2007, "");
            g.push(target.uid, 2011, group.gid, r.user.id, String.valueOf(target.uid));
            return StandInServer.ok(new JsonObject());
        }));
        s.route("group/admin/grant", r -> g.appoint(r, 2, 2018));
        s.route("group/admin/revoke", r -> g.appoint(r, 0, 2019));
        s.route("group/master/appoint", r -> g.appoint(r, 1, 2007));
        s.route("group/invite/uid", r -> g.locked(r, () -> g.invite(r, g.lng(r, "gid"), g.lng(r, "uid"))));
        s.route("group/invite/uids", r -> g.locked(r, () -> {
            for (String uid : g.all(r, "uids")) {
                JsonObject answer = g.invite(r, g.lng(r, "gid"), Long.parseLong(uid));
                if (answer.get("c").getAsInt() != 0) {
                    return answer;
                }
            }
            return StandInServer.ok(new JsonObject());
        }));
        s.route("group/user/findUserInvites", r -> g.locked(r, () -> {
            long inviteLat = g.lng(r, "inviteLat"), auditLat = g.lng(r, "auditLat");
            JsonArray inv = new JsonArray(), aud = new JsonArray();
            JsonArray qlove = new JsonArray();
            for (Ticket t : g.invites) {
                if (g.mine(t, r.user.id) && t.updateDt > inviteLat) {
                    (t.qlove ? qlove : inv).add(g.json(t));
                }
            }
            for (Ticket t : g.audits) {
                Member m = g.groups.get(t.gid).members.get(r.user.id);
                if (m != null && m.status == 1 && m.master != 0 && t.updateDt > auditLat) {
                    aud.add(g.json(t));
                }
            }
            JsonObject d = new JsonObject();
            long now = g.tick();
            d.addProperty("inviteLat", now);
            d.addProperty("auditLat", now);
            d.add("invites", inv);
            d.add("qloveInvites", qlove);
            d.add("audits", aud);
            return StandInServer.ok(d);
        }));
        s.route("group/user/confirm", r -> g.locked(r, () -> g.confirm(r, r.user.id, false)));
        // Open invitations of the listed groups to the caller (or a device the caller binds) are declined; the caller's sessions refresh their list.
        s.route("group/user/batchIgnore", r -> g.locked(r, () -> {
            List<String> gids = g.all(r, "gids");
            long now = g.tick();
            for (Ticket t : g.invites) {
                if (g.mine(t, r.user.id) && t.status == 0 && gids.contains(String.valueOf(t.gid))) {
                    t.status = 2;
                    t.updateDt = now;
                }
            }
            g.push(r.user.id, 2017, 0, r.user.id, "");
            return StandInServer.ok(new JsonObject());
        }));
        s.route("group/tags", r -> g.locked(r, () -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, String> c : g.categories.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.getKey());
                o.addProperty("name", c.getValue());
                list.add(o);
            }
            return StandInServer.ok(list);
        }));
        s.route("group/invite/weixin", r -> g.locked(r, () -> {
            Group group = g.groups.get(g.lng(r, "gid"));
            Member inviter = group == null ? null : group.members.get(g.lng(r, "uid"));
            if (inviter == null || inviter.status != 1) {
                return StandInServer.error(NOT_FOUND, "no such invitation");
            }
            return g.status(g.enter(group, inviter.uid, r.user.id, r));
        }));
        s.route("group/invite/apply", r -> g.locked(r, () -> {
            Group group = g.groups.get(g.lng(r, "gid"));
            if (group == null) {
                return StandInServer.error(NOT_FOUND, "no such group");
            }
            g.enter(group, r.user.id, r.user.id, r);
            return StandInServer.ok(new JsonObject());
        }));
        s.route("group/audit", r -> g.locked(r, () -> {
            Ticket audit = null;
            for (Ticket t : g.audits) {
                if (t.pid == g.lng(r, "pid")) {
                    audit = t;
                }
            }
            Group group = audit == null ? null : g.groups.get(audit.gid);
            Member me = group == null ? null : group.members.get(r.user.id);
            if (audit == null || audit.status != 0) {
                return StandInServer.error(NOT_FOUND, "no open audit");
            }
            if (me == null || me.status != 1 || me.master == 0) {
                return StandInServer.error(NO_RIGHT, "only the group's managers audit");
            }
            audit.status = g.num(r, "status") == 1 ? 1 : 2;
            audit.updateDt = g.tick();
            for (Ticket t : g.invites) {
                if (t.gid == audit.gid && t.toUid == audit.toUid && t.status == 1) {
                    t.status = audit.status == 1 ? 3 : 2;
                    t.updateDt = audit.updateDt;
                }
            }
            if (audit.status == 1) {
                g.join(group, audit.toUid, 0);
                g.push(audit.toUid, 2004, group.gid, r.user.id, "");
                g.notice(group, audit.toUid, 2007, "");
            }
            return StandInServer.ok(new JsonObject());
        }));
        s.route("group/invite/code/gen", r -> g.locked(r, () -> {
            Group group = g.groups.get(g.lng(r, "gid"));
            Member me = group == null ? null : group.members.get(r.user.id);
            if (me == null || me.status != 1) {
                return StandInServer.error(NOT_MEMBER, "not a member");
            }
            String code = StandInServer.randomKey(4);
            long deadline = System.currentTimeMillis() + CODE_LIFE;
            g.codes.put(code, new long[]{group.gid, r.user.id, deadline});
            JsonObject d = new JsonObject();
            d.addProperty("url", "http://" + s.address() + "/group/invite/exchange?code=" + code);
            d.addProperty("deadline", deadline);
            return StandInServer.ok(d);
        }));
        s.route("group/invite/exchange", r -> g.locked(r, () -> {
            long[] code = g.codes.get(r.get("code"));
            if (code == null) {
                return StandInServer.error(NOT_FOUND, "no such code");
            }
            Group group = g.groups.get(code[0]);
            if (code[2] < System.currentTimeMillis() || group.members.get(code[1]).status != 1) {
                return StandInServer.error(CODE_EXPIRED, "code expired");
            }
            JsonObject d = new JsonObject();
            d.addProperty("gid", group.gid);
            d.addProperty("groupName", group.name);
            d.addProperty("avatarType", group.avatarType);
            d.addProperty("avatar", group.avatar);
            d.addProperty("inviteUserName", s.usersById.get(code[1]).nickname);
            d.addProperty("uid", code[1]);
            return StandInServer.ok(d);
        }));
        registerAlbum(s, g);
        registerTags(s, g);
        registerQLove(s, g);
        // Invitations by mobile number: a number the service does not know yet gets its user (it logs in with it later).
        s.route("group/invite/mobile", r -> g.locked(r, () -> g.inviteMobile(r, r.get("mobile"))));
        s.route("group/invite/mobiles", r -> g.locked(r, () -> {
            JsonObject result = new JsonObject();
            List<String> mobiles = g.all(r, "mobiles");
            for (int i = 0; i < mobiles.size(); i++) {
                JsonObject answer = g.inviteMobile(r, mobiles.get(i));
                if (answer.get("c").getAsInt() == NOT_MEMBER) {
                    return answer;
                }
                result.addProperty(String.valueOf(i), answer.get("c").getAsInt() == 0 ? 1 : 0);
            }
            JsonObject d = new JsonObject();
            d.add("data", result);
            return StandInServer.ok(d);
        }));
    }

    static void registerAlbum(final StandInServer s, final GroupRoutes g) {
        s.route("feed/album/add", r -> g.inGroup(r, group -> {
            Album a = new Album();
            a.id = s.nextId();
            a.gid = group.gid;
            a.uid = r.user.id;
            a.title = r.get("title");
            g.albums.put(a.id, a);
            JsonObject d = new JsonObject();
            d.addProperty("album_id", a.id);
            return StandInServer.ok(d);
        }));
        s.route("feed/album/list", r -> g.inGroup(r, group -> {
            JsonArray list = new JsonArray();
            for (Album a : g.albums.values()) {
                if (a.gid == group.gid) {
                    JsonObject o = new JsonObject();
                    o.addProperty("album_id", a.id);
                    o.addProperty("title", a.title);
                    o.addProperty("uid", a.uid);
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("gid", group.gid);
            d.add("list", list);
            return StandInServer.ok(d);
        }));
        s.route("feed/album/update", r -> g.inAlbum(r, "album_id", true, a -> {
            a.title = r.get("title");
            return StandInServer.ok(new JsonObject());
        }));
        s.route("feed/album/del", r -> g.inAlbum(r, "album_id", true, a -> {
            g.albums.remove(a.id);
            g.photos.removeIf(p -> p.albumId == a.id);
            return StandInServer.ok(new JsonObject());
        }));
        s.route("feed/photo/add", r -> g.inAlbum(r, "album_id", false, a -> {
            Photo p = new Photo();
            p.id = s.nextId();
            p.albumId = a.id;
            p.time = g.tick();
            p.url = r.get("photo_url");
            p.size = r.get("size");
            g.photos.add(p);
            JsonObject d = new JsonObject();
            d.addProperty("photo_id", p.id);
            return StandInServer.ok(d);
        }));
        // A page of "size" photos, newest first: older than "time" (type 0) or newer (type 1); time 0 starts at the newest.
        s.route("feed/photo/list", r -> g.inAlbum(r, "album_id", false, a -> {
            long time = g.lng(r, "time"), size = g.lng(r, "size");
            boolean newer = g.lng(r, "type") == 1;
            JsonArray list = new JsonArray();
            for (int i = g.photos.size() - 1; i >= 0 && (size <= 0 || list.size() < size); i--) {
                Photo p = g.photos.get(i);
                if (p.albumId == a.id && (time == 0 || (newer ? p.time > time : p.time < time))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("photo_id", p.id);
                    o.addProperty("album_id", p.albumId);
                    o.addProperty("photo_url", p.url);
                    o.addProperty("size", p.size);
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return StandInServer.ok(d);
        }));
        s.route("feed/photo/del", r -> g.inAlbum(r, "album_id", true, a -> g.photos(r, a, null)));
        s.route("feed/photo/move", r -> g.inAlbum(r, "album_id", true, a -> g.inAlbum(r, "to_album_id", true, to -> g.photos(r, a, to))));
    }

    static void registerTags(final StandInServer s, final GroupRoutes g) {
        s.route("feed/imgtag/add", r -> g.inGroup(r, group -> {
            Photo p = g.photo(group, g.lng(r, "imgid"));
            if (p == null) {
                return StandInServer.error(NOT_FOUND, "no such photo");
            }
            Tag tag = new Tag();
            tag.id = s.nextId();
            tag.uid = r.user.id;
            tag.photoId = p.id;
            tag.time = System.currentTimeMillis();
            tag.value = r.get("tag");
            g.tags.put(tag.id, tag);
            JsonObject d = new JsonObject();
            d.addProperty("tagid", tag.id);
            return StandInServer.ok(d);
        }));
        s.route("feed/imgtag/update", r -> g.inTag(r, tag -> tag.value = r.get("tag")));
        s.route("feed/imgtag/delete", r -> g.inTag(r, tag -> g.tags.remove(tag.id)));
        s.route("feed/imgtag/get", r -> g.inGroup(r, group -> {
            Photo p = g.photo(group, g.lng(r, "imgid"));
            JsonArray list = new JsonArray();
            for (Tag tag : g.tags.values()) {
                if (p != null && tag.photoId == p.id) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", tag.id);
                    o.addProperty("uid", tag.uid);
                    o.addProperty("tag", tag.value);
                    o.addProperty("createTime", tag.time);
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("tags", list);
            return StandInServer.ok(d);
        }));
    }

    static void registerQLove(final StandInServer s, final GroupRoutes g) {
        // A member invites a device by its user code; the users who bind it (but the inviter) hear of it.
        s.route("group/invite/qlove", r -> g.inGroup(r, group -> {
            StandInServer.User dev = g.device(r.get("userCode"));
            if (dev == null || g.binders(dev.id).isEmpty()) {
                return StandInServer.error(NOT_FOUND, "no such device");
            }
            Member in = group.members.get(dev.id);
            if (in != null && in.status == 1) {
                return StandInServer.error(ALREADY, "already a member");
            }
            Ticket t = new Ticket();
            t.gid = group.gid;
            t.uid = r.user.id;
            t.toUid = dev.id;
            t.qlove = true;
            t.updateDt = g.tick();
            g.invites.add(t);
            for (long binder : g.binders(dev.id)) {
                if (binder != r.user.id) {
                    g.push(binder, 2013, group.gid, r.user.id, String.valueOf(dev.id));
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("isMyQlove", g.binds(r.user.id, dev.id));
            d.addProperty("qloveUid", dev.id);
            d.addProperty("qloveName", dev.nickname);
            d.addProperty("qloveMobile", dev.mobile);
            d.addProperty("qloveAvatar", dev.avatar);
            return StandInServer.ok(d);
        }));
        s.route("group/qlove/confirm", r -> g.binder(r, dev -> g.confirm(r, dev, true)));
        s.route("group/qlove/quitGroup", r -> g.binder(r, dev -> {
            Group group = g.groups.get(g.lng(r, "gid"));
            Member m = group == null ? null : group.members.get(dev);
            if (m == null || m.status != 1) {
                return StandInServer.error(NOT_MEMBER, "not a member");
            }
            g.leave(group, m);
            g.notice(group, dev, 2005, "");
            return StandInServer.ok(new JsonObject());
        }));
        s.route("group/qlove/findGroups", r -> g.binder(r, dev -> {
            long after = g.lng(r, "lastAccessTime");
            JsonArray list = new JsonArray();
            for (Group group : g.groups.values()) {
                Member m = group.members.get(dev);
                if (m != null && m.status == 1 && Math.max(m.updateDt, group.updateDt) > after) {
                    list.add(g.json(group));
                }
            }
            return g.list(list, "lastAccessTime");
        }));
    }

    interface DeviceWork {
        JsonObject run(long device) throws Exception;
    }

    /** Work on the request's device (qloveUid), for a user who binds it. */
    JsonObject binder(StandInServer.Request r, DeviceWork work) throws Exception {
        return locked(r, () -> {
            long dev = lng(r, "qloveUid");
            if (!binds(r.user.id, dev)) {
                return StandInServer.error(NO_RIGHT, "only a user who binds the device answers for it");
            }
            return work.run(dev);
        });
    }

    /** The device a user code names ("Q" + its uid), or null. */
    StandInServer.User device(String code) {
        StandInServer.User u = code.matches("Q\\d+") ? s.usersById.get(Long.parseLong(code.substring(1))) : null;
        return u != null && s.boundMobiles.contains(u.mobile) ? u : null;
    }

    boolean binds(long uid, long device) {
        Map<Long, JsonObject> mine = QLoveRoutes.of(s).devices.get(uid);
        return mine != null && mine.containsKey(device);
    }

    List<Long> binders(long device) {
        List<Long> users = new ArrayList<>();
        for (Map.Entry<Long, Map<Long, JsonObject>> e : QLoveRoutes.of(s).devices.entrySet()) {
            if (e.getValue().containsKey(device)) {
                users.add(e.getKey());
            }
        }
        return users;
    }

    interface TagWork {
        void run(Tag tag);
    }

    /** A change of a tag of the request's group, by its maker or a manager. */
    JsonObject inTag(StandInServer.Request r, TagWork work) throws Exception {
        return inGroup(r, group -> {
            Tag tag = tags.get(lng(r, "tagid"));
            if (tag == null || photo(group, tag.photoId) == null) {
                return StandInServer.error(NOT_FOUND, "no such tag");
            }
            if (tag.uid != r.user.id && group.members.get(r.user.id).master == 0) {
                return StandInServer.error(NO_RIGHT, "only its maker or a manager changes a tag");
            }
            work.run(tag);
            return StandInServer.ok(new JsonObject());
        });
    }

    /** A photo in one of the group's albums, or null. */
    Photo photo(Group group, long id) {
        for (Photo p : photos) {
            Album a = albums.get(p.albumId);
            if (p.id == id && a != null && a.gid == group.gid) {
                return p;
            }
        }
        return null;
    }

    /** Deletes (to null) or moves the listed photos of an album; answers the ids it touched. */
    JsonObject photos(StandInServer.Request r, Album from, Album to) throws IOException {
        JsonArray done = new JsonArray();
        List<String> ids = all(r, "photo_id");
        for (Photo p : new ArrayList<>(photos)) {
            if (p.albumId == from.id && ids.contains(String.valueOf(p.id))) {
                if (to == null) {
                    photos.remove(p);
                } else {
                    p.albumId = to.id;
                }
                done.add(p.id);
            }
        }
        JsonObject d = new JsonObject();
        d.add("photo_id", done);
        return StandInServer.ok(d);
    }

    interface GroupWork {
        JsonObject run(Group group) throws Exception;
    }

    interface AlbumWork {
        JsonObject run(Album album) throws Exception;
    }

    /** Work of a member of the request's group. */
    JsonObject inGroup(StandInServer.Request r, GroupWork work) throws Exception {
        return locked(r, () -> {
            Group group = groups.get(lng(r, "gid"));
            Member me = group == null ? null : group.members.get(r.user.id);
            if (me == null || me.status != 1) {
                return StandInServer.error(NOT_MEMBER, "not a member");
            }
            return work.run(group);
        });
    }

    /** Work on an album of the request's group; a change is its maker's or a manager's. */
    JsonObject inAlbum(StandInServer.Request r, String key, boolean change, AlbumWork work) throws Exception {
        return inGroup(r, group -> {
            Album a = albums.get(lng(r, key));
            if (a == null || a.gid != group.gid) {
                return StandInServer.error(NOT_FOUND, "no such album");
            }
            if (change && a.uid != r.user.id && group.members.get(r.user.id).master == 0) {
                return StandInServer.error(NO_RIGHT, "only its maker or a manager changes an album");
            }
            return work.run(a);
        });
    }

    interface Work {
        JsonObject run() throws Exception;
    }

    /** Runs a logged-in caller's work on the shared state, one request at a time. */
    JsonObject locked(StandInServer.Request r, Work work) throws Exception {
        if (r.user == null) {
            return VoipRoutes.tokenError();
        }
        synchronized (this) {
            return work.run();
        }
    }

    /** The owner sets another member's rank (2 admin, 0 member, 1 owner: hands the group over). */
    JsonObject appoint(StandInServer.Request r, int master, int ctype) throws Exception {
        return locked(r, () -> {
            Group group = groups.get(lng(r, "gid"));
            Member me = group == null ? null : group.members.get(r.user.id);
            Member target = group == null ? null : group.members.get(lng(r, "uid"));
            if (me == null || me.status != 1 || target == null || target.status != 1) {
                return StandInServer.error(NOT_MEMBER, "not a member");
            }
            if (me.master != 1 || target == me) {
                return StandInServer.error(NO_RIGHT, "only the owner appoints");
            }
            target.master = master;
            target.updateDt = tick();
            if (master == 1) {
                me.master = 0;
                me.updateDt = target.updateDt;
            }
            notice(group, r.user.id, ctype, String.valueOf(target.uid));
            return StandInServer.ok(new JsonObject());
        });
    }

    JsonObject inviteMobile(StandInServer.Request r, String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            return StandInServer.error(VoipRoutes.MOBILE_FORMAT, "mobile format");
        }
        return invite(r, lng(r, "gid"), s.user(mobile).id);
    }

    JsonObject invite(StandInServer.Request r, long gid, long toUid) {
        Group group = groups.get(gid);
        Member me = group == null ? null : group.members.get(r.user.id);
        if (me == null || me.status != 1) {
            return StandInServer.error(NOT_MEMBER, "not a member");
        }
        Member target = group.members.get(toUid);
        if ((target != null && target.status == 1) || !s.usersById.containsKey(toUid)) {
            return StandInServer.error(ALREADY, "already a member or no such user");
        }
        Ticket t = new Ticket();
        t.gid = gid;
        t.uid = r.user.id;
        t.toUid = toUid;
        t.updateDt = tick();
        invites.add(t);
        push(toUid, 2000, gid, r.user.id, "");
        return StandInServer.ok(new JsonObject());
    }

    /** The caller answers an open invitation of the request's gid and inviter (uid) to joiner: the caller or a device the caller binds. */
    JsonObject confirm(StandInServer.Request r, long joiner, boolean qlove) {
        Ticket invite = null;
        for (Ticket t : invites) {
            if (t.qlove == qlove && t.gid == lng(r, "gid") && t.uid == lng(r, "uid") && t.toUid == joiner && t.status == 0) {
                invite = t;
            }
        }
        if (invite == null) {
            return StandInServer.error(NOT_FOUND, "no open invitation");
        }
        invite.status = num(r, "confirm") == 1 ? enter(groups.get(invite.gid), invite.uid, joiner, r) : 2;
        invite.updateDt = tick();
        return status(invite.status);
    }

    /** An invitation the user answers: one to the user, or one to a device the user binds. */
    boolean mine(Ticket t, long uid) {
        return t.qlove ? binds(uid, t.toUid) : t.toUid == uid;
    }

    /**
     * The joiner (the caller or a device) joins on an invitation by inviter (or applies, inviter =
     * joiner). A group that verifies joins (verify 1) lets in at once only those a manager invited;
     * the others wait for a manager's audit. Returns the invite status: 3 joined, 1 waits for audit,
     * 4 already in. The request's nickname and public flags are the joiner's in the group.
     */
    int enter(Group group, long inviter, long joiner, StandInServer.Request r) {
        Member in = group.members.get(joiner);
        if (in != null && in.status == 1) {
            return 4;
        }
        Member by = group.members.get(inviter);
        if (group.verify == 1 && (by == null || by.master == 0 || inviter == joiner)) {
            Ticket a = new Ticket();
            a.pid = s.nextId();
            a.gid = group.gid;
            a.uid = inviter;
            a.toUid = joiner;
            a.content = r.get("content");
            a.updateDt = tick();
            audits.add(a);
            for (Member m : group.members.values()) {
                if (m.status == 1 && m.master != 0) {
                    push(m.uid, 2001, group.gid, joiner, "");
                }
            }
            return 1;
        }
        Member m = join(group, joiner, 0);
        m.nickname = r.get("nickname");
        m.publicBirthday = num(r, "publicBirthday");
        m.publicMobile = num(r, "publicMobile");
        notice(group, joiner, 2007, "");
        push(joiner, 2004, group.gid, inviter, "");
        return 3;
    }

    Member join(Group group, long uid, int master) {
        Member m = group.members.get(uid);
        if (m == null) {
            m = new Member();
            m.uid = uid;
            group.members.put(uid, m);
        }
        m.master = master;
        m.status = 1;
        m.createDt = m.updateDt = tick();
        return m;
    }

    void leave(Group group, Member m) {
        m.status = 2;
        m.updateDt = tick();
    }

    JsonObject status(int inviteStatus) {
        JsonObject d = new JsonObject();
        d.addProperty("inviteStatus", inviteStatus);
        return StandInServer.ok(d);
    }

    /** Tells the group's members (but the one who acted) that something changed. */
    void notice(Group group, long from, int ctype, String data) {
        for (Member m : group.members.values()) {
            if (m.uid != from && (m.status == 1 || ctype == 2005)) {
                push(m.uid, ctype, group.gid, from, data);
            }
        }
    }

    void push(long uid, int ctype, long gid, long from, String data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("ctype", ctype);
        msg.addProperty("gid", gid);
        msg.addProperty("from", from);
        msg.addProperty("data", data);
        msg.addProperty("cdate", System.currentTimeMillis());
        JsonObject d = new JsonObject();
        d.add("msg", msg);
        JsonObject push = new JsonObject();
        push.addProperty("t", 4);
        push.add("d", d);
        for (SocketListener.Session session : s.core.socket.sessionsOf(uid)) {
            try {
                session.sendData(push);
            } catch (IOException e) {
                s.log("notice to " + uid + " lost: " + e);
            }
        }
    }

    JsonObject json(Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("gid", g.gid);
        o.addProperty("name", g.name);
        o.addProperty("avatar", g.avatar);
        o.addProperty("avatarType", g.avatarType);
        int size = 0;
        for (Member m : g.members.values()) {
            size += m.status == 1 ? 1 : 0;
        }
        o.addProperty("size", size);
        o.addProperty("max", g.max);
        o.addProperty("displayNickname", g.displayNickname);
        o.addProperty("noDisturb", g.noDisturb);
        o.addProperty("verify", g.verify);
        o.addProperty("verifyType", g.verifyType);
        o.addProperty("createDt", g.createDt);
        o.addProperty("updateDt", g.updateDt);
        o.addProperty("description", g.description);
        o.addProperty("publicDiscuss", g.publicDiscuss);
        o.addProperty("cover", g.cover);
        o.addProperty("isApply", g.isApply);
        o.addProperty("status", 1);
        return o;
    }

    JsonObject json(long gid, Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("gid", gid);
        o.addProperty("uid", m.uid);
        o.addProperty("master", m.master);
        StandInServer.User u = s.usersById.get(m.uid);
        o.addProperty("nickname", m.nickname.isEmpty() && u != null ? u.nickname : m.nickname);
        o.addProperty("avatar", m.avatar);
        o.addProperty("avatarType", m.avatarType);
        o.addProperty("publicBirthday", m.publicBirthday);
        o.addProperty("publicMobile", m.publicMobile);
        o.addProperty("feedNotify", m.feedNotify);
        o.addProperty("chatNotify", m.chatNotify);
        o.addProperty("createDt", m.createDt);
        o.addProperty("updateDt", m.updateDt);
        o.addProperty("status", m.status);
        return o;
    }

    JsonObject json(Ticket t) {
        Group g = groups.get(t.gid);
        JsonObject o = new JsonObject();
        o.addProperty("pid", t.pid);
        o.addProperty("gid", t.gid);
        o.addProperty("uid", t.uid);
        o.addProperty("toUid", t.toUid);
        o.addProperty("status", t.status);
        o.addProperty("groupName", g.name);
        o.addProperty("size", json(g).get("size").getAsInt());
        o.addProperty("avatar", g.avatar);
        o.addProperty("avatarType", g.avatarType);
        o.addProperty("verify", g.verify);
        o.addProperty("verifyType", g.verifyType);
        StandInServer.User by = s.usersById.get(t.uid), to = s.usersById.get(t.toUid);
        o.addProperty("inviteUserName", by == null ? "" : by.nickname);
        o.addProperty("userName", to == null ? "" : to.nickname);
        o.addProperty("content", t.content);
        if (to != null && s.boundMobiles.contains(to.mobile)) {
            o.addProperty("qloveName", to.nickname);
            o.addProperty("qloveNickname", to.nickname);
            o.addProperty("qloveAvatar", to.avatar);
            o.addProperty("qloveMobile", to.mobile);
            o.addProperty("userCode", "Q" + to.id);
        }
        o.addProperty("createDt", t.updateDt);
        o.addProperty("updateDt", t.updateDt);
        return o;
    }

    JsonObject list(JsonArray data, String timeKey) {
        JsonObject d = new JsonObject();
        d.add("data", data);
        d.addProperty(timeKey, tick());
        return StandInServer.ok(d);
    }

    long lng(StandInServer.Request r, String key) {
        String v = r.get(key);
        return v.isEmpty() ? 0 : Long.parseLong(v);
    }

    int num(StandInServer.Request r, String key) {
        return (int) lng(r, key);
    }

    /** Every value of a key sent more than once (a list in the form). */
    List<String> all(StandInServer.Request r, String key) throws IOException {
        List<String> values = new ArrayList<>();
        for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }
}
