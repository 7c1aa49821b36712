package com.obdarex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's endpoints for the core's feeds (feed/news, feed/comment, feed/praise):
 * feeds are kept per group, with their comments and each user's praise count; a pull answers
 * for the asking user (is_praise, is_comment) what earlier publishes stored.
 */
public class FeedRoutes {
    /** One stored feed. */
    static class Feed {
        long id, gid, uid, time, topic;
        boolean top;
        String news, address, atUids;
        final List<JsonObject> comments = new ArrayList<>();
        final Map<Long, Long> praises = new LinkedHashMap<>();
        /** Each member's answer to the feed's schedule: 1 agree, 2 refuse. */
        final Map<Long, Integer> answers = new HashMap<>();
        boolean scheduleDeleted;
        /** Each voter's chosen vote options (order ids). */
        final Map<Long, Set<Long>> votes = new HashMap<>();
        /** A shared copy: the group it was shared from, the first feed shared and its group, when. */
        long shareFrom, shareSourceGid, shareSourceId, shareTime;

        /** The feed's vote item (type 7), or null. */
        JsonObject vote(JsonObject news) {
            for (JsonElement e : news.getAsJsonArray("cont")) {
                if (e.getAsJsonObject().get("type").getAsInt() == 7) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    final List<Feed> feeds = new ArrayList<>();
    /** Topics, as the operators post them, oldest first. */
    final Map<Long, JsonObject> topics = new LinkedHashMap<>();
    /** Reports of feeds or users, as sent. */
    final List<Map<String, String>> reports = new ArrayList<>();
    /** Notices to feed authors of others' comments (type 1) and praises (type 2), oldest first. */
    final List<JsonObject> notices = new ArrayList<>();
    /** Each user's favourites (msg/favor), oldest first. */
    final Map<Long, List<JsonObject>> favors = new LinkedHashMap<>();
    private long clock;
    /** The world pages: groups shown in public (as the service's operators list them), each user's follows, how often each word was searched. */
    final Map<Long, JsonObject> publicGroups = new LinkedHashMap<>();
    final Map<Long, Set<Long>> follows = new HashMap<>();
    final Map<String, Integer> searched = new HashMap<>();
    private static final Map<StandInServer, FeedRoutes> OF = new ConcurrentHashMap<>();

    /** The feed routes of a server (a test lists public groups through it). */
    public static FeedRoutes of(StandInServer s) {
        return OF.get(s);
    }

    /** Posts a topic (the newest is today's). */
    public synchronized void topic(long id, String name, String description) {
        JsonObject t = new JsonObject();
        t.addProperty("topic_id", id);
        t.addProperty("topic_name", name);
        t.addProperty("description", description);
        t.addProperty("img_url", "");
        t.addProperty("insert_time", now());
        topics.put(id, t);
    }

    /** Topics: today's (the newest), the history (newest first, 20 a page), a topic's posts (newest first, before time unless 0). */
    private void topics(final StandInServer s) {
        s.route("feed/topic/today", r -> {
            synchronized (this) {
                JsonObject today = null;
                for (JsonObject t : topics.values()) {
                    today = t;
                }
                return today == null ? StandInServer.error(80007, "no topic today") : StandInServer.ok(today);
            }
        });
        s.route("feed/topic/history", r -> {
            JsonArray page = new JsonArray();
            synchronized (this) {
                List<JsonObject> all = new ArrayList<>(topics.values());
                int first = (Math.max(1, Integer.parseInt(r.get("page").isEmpty() ? "1" : r.get("page"))) - 1) * 20;
                for (int i = all.size() - 1 - first; i >= 0 && page.size() < 20; i--) {
                    page.add(all.get(i));
                }
            }
            return StandInServer.ok(page);
        });
        s.route("feed/topic/list", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            long topic = Long.parseLong(r.get("topicId"));
            long time = Long.parseLong(r.get("time"));
            JsonArray res = new JsonArray();
            synchronized (this) {
                for (int i = feeds.size() - 1; i >= 0 && res.size() < 20; i--) {
                    Feed feed = feeds.get(i);
                    if (feed.topic == topic && (time == 0 || feed.time < time)) {
                        res.add(json(s, feed, r.user.id));
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("res", res);
            return StandInServer.ok(d);
        });
    }

    /** Lists a group on the world pages, under a tag (the operators' category, its id and name) for the top lists. */
    public synchronized void publicGroup(long gid, String name, String description, int tag, String tagName) {
        JsonObject g = new JsonObject();
        g.addProperty("gid", gid);
        g.addProperty("name", name);
        g.addProperty("avatar", "");
        g.addProperty("description", description);
        g.addProperty("tag_id", tag);
        g.addProperty("tag_name", tagName);
        publicGroups.put(gid, g);
    }

    /** Distinct, increasing times, so paging by time never skips a feed. */
    synchronized long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    static void register(final StandInServer s) {
        final FeedRoutes f = new FeedRoutes();
        OF.put(s, f);
        f.favors(s);
        f.world(s);
        f.topics(s);
        f.more(s);
        // The schedules (feed items of type 6) of a group's feeds starting in the month of time.
        s.route("feed/schedule/findByMonth", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(Long.parseLong(r.get("time")));
            month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
            month.set(Calendar.MILLISECOND, 0);
            long from = month.getTimeInMillis();
            month.add(Calendar.MONTH, 1);
            JsonArray res = new JsonArray();
            synchronized (f) {
                for (Feed feed : f.feeds) {
                    if (feed.gid != Long.parseLong(r.get("gid")) || feed.scheduleDeleted) {
                        continue;
                    }
                    for (JsonElement e : JsonParser.parseString(feed.news).getAsJsonObject().getAsJsonArray("cont")) {
                        JsonObject item = e.getAsJsonObject();
                        long start = item.has("start_time") ? item.get("start_time").getAsLong() : 0;
                        if (item.get("type").getAsInt() == 6 && start >= from && start < month.getTimeInMillis()) {
                            JsonObject sc = new JsonObject();
                            sc.addProperty("news_id", feed.id);
                            sc.addProperty("gid", feed.gid);
                            sc.addProperty("uid", feed.uid);
                            sc.add("title", item.get("title"));
                            sc.addProperty("start_time", start);
                            res.add(sc);
                        }
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("res", res);
            return StandInServer.ok(d);
        });
        // A topic post (feed/topic/add) is a feed naming its topic.
        StandInServer.Handler add = r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonObject d = new JsonObject();
            JsonArray ids = new JsonArray();
            for (String gid : all(r, "gid")) {
                Feed feed = new Feed();
                feed.id = s.nextId();
                feed.gid = Long.parseLong(gid);
                feed.uid = r.user.id;
                feed.time = f.now();
                JsonObject news = JsonParser.parseString(r.get("news_json")).getAsJsonObject();
                JsonObject vote = feed.vote(news);
                if (vote != null) {
                    vote.addProperty("id", feed.id);
                    int order = 0;
                    for (JsonElement option : vote.getAsJsonArray("options")) {
                        option.getAsJsonObject().addProperty("order_id", ++order);
                        option.getAsJsonObject().addProperty("result", 0);
                    }
                }
                feed.news = news.toString();
                feed.address = r.get("address");
                feed.atUids = r.get("at_uids");
                feed.topic = r.get("topicId").isEmpty() ? 0 : Long.parseLong(r.get("topicId"));
                synchronized (f) {
                    f.feeds.add(feed);
                }
                JsonObject id = new JsonObject();
                id.addProperty("gid", feed.gid);
                id.addProperty("news_id", feed.id);
                id.addProperty("insert_time", feed.time);
                ids.add(id);
                d.addProperty("gid", feed.gid);
                d.add("res", f.json(s, feed, r.user.id));
            }
            d.add("res_list", ids);
            return StandInServer.ok(d);
        };
        s.route("feed/news/add", add);
        s.route("feed/topic/add", add);
        s.route("feed/news/pull", r -> f.page(s, r, false, 0));
        s.route("feed/news/getPrev", r -> f.page(s, r, true, 0));
        s.route("feed/news/userpull", r -> f.page(s, r, r.get("time").matches("[1-9].*"), Long.parseLong(r.get("touid"))));
        // The asker's notices in a group: newer than timestamp when given (oldest first), or with pullType 2 the page before it (newest first).
        s.route("feed/notify/get", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            long since = r.get("timestamp").isEmpty() ? 0 : Long.parseLong(r.get("timestamp"));
            boolean older = "2".equals(r.get("pullType"));
            JsonArray list = new JsonArray();
            synchronized (f) {
                for (int i = 0; i < f.notices.size(); i++) {
                    JsonObject n = f.notices.get(older ? f.notices.size() - 1 - i : i);
                    long time = n.get("create_time").getAsLong();
                    if (n.get("to_uid").getAsLong() == r.user.id && n.get("gid").getAsString().equals(r.get("gid"))
                            && (older ? time < since : time > since) && list.size() < Integer.parseInt(r.get("size"))) {
                        list.add(n);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return StandInServer.ok(d);
        });
        // type 1 pins a feed to its group's top list, any other type unpins it.
        s.route("feed/news/up", r -> {
            Feed feed = f.find(r);
            if (r.user == null || feed == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80001, "no such feed");
            }
            feed.top = "1".equals(r.get("type"));
            return StandInServer.ok(new JsonObject());
        });
        s.route("feed/report", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            synchronized (f) {
                f.reports.add(new HashMap<>(r.params));
            }
            return StandInServer.ok(new JsonObject());
        });
        StandInServer.Handler detail = r -> {
            Feed feed = f.find(r);
            if (r.user == null || feed == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80001, "no such feed");
            }
            JsonObject d = new JsonObject();
            d.addProperty("gid", feed.gid);
            d.addProperty("public_discuss", true);
            synchronized (f) {
                d.add("res", f.json(s, feed, r.user.id));
                d.add("comments", f.comments(feed));
                JsonArray praises = new JsonArray();
                for (Map.Entry<Long, Long> p : feed.praises.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uid", p.getKey());
                    item.addProperty("nums", p.getValue());
                    praises.add(item);
                }
                d.add("praises", praises);
            }
            return StandInServer.ok(d);
        };
        s.route("feed/news/detail", detail);
        s.route("feed/topic/detail", detail);
        StandInServer.Handler delete = r -> {
            Feed feed = f.find(r);
            if (r.user == null || feed == null || feed.uid != r.user.id) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80002, "not your feed");
            }
            synchronized (f) {
                f.feeds.remove(feed);
            }
            return StandInServer.ok(new JsonObject());
        };
        s.route("feed/news/delete", delete);
        s.route("feed/topic/delete", delete);
        s.route("feed/comment/add", r -> {
            Feed feed = f.find(r);
            if (r.user == null || feed == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80001, "no such feed");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId());
            c.addProperty("type", Integer.parseInt(r.get("type")));
            c.addProperty("uid", r.user.id);
            c.addProperty("nick", r.user.nickname);
            c.addProperty("cont", r.get("cont"));
            c.addProperty("reply_uid", r.get("reply_uid").isEmpty() ? 0 : Long.parseLong(r.get("reply_uid")));
            c.addProperty("at_uids", r.get("at_uids"));
            c.addProperty("img_size", r.get("img_size"));
            c.addProperty("time", f.now());
            synchronized (f) {
                feed.comments.add(c);
                f.notice(feed, r.user.id, 1, r.get("cont"));
            }
            JsonObject d = new JsonObject();
            d.add("comment_id", c.get("id"));
            d.add("create_time", c.get("time"));
            return StandInServer.ok(d);
        });
        s.route("feed/comment/delete", r -> {
            Feed feed = f.find(r);
            if (r.user == null || feed == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80001, "no such feed");
            }
            synchronized (f) {
                for (JsonObject c : feed.comments) {
                    if (c.get("id").getAsString().equals(r.get("comment_id")) && (c.get("uid").getAsLong() == r.user.id || feed.uid == r.user.id)) {
                        feed.comments.remove(c);
                        return StandInServer.ok(new JsonObject());
                    }
                }
            }
            return StandInServer.error(80003, "no such comment of yours");
        });
        // A voter selects (is_select 1) or drops an option; the answer holds every option's count.
        s.route("feed/vote/update", r -> {
            Feed feed = f.find(r);
            if (r.user == null || feed == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80001, "no such feed");
            }
            JsonObject res = new JsonObject();
            synchronized (f) {
                Set<Long> mine = feed.votes.computeIfAbsent(r.user.id, k -> new LinkedHashSet<>());
                long order = Long.parseLong(r.get("order_id"));
                if ("1".equals(r.get("is_select"))) {
                    mine.add(order);
                } else {
                    mine.remove(order);
                }
                JsonObject news = JsonParser.parseString(feed.news).getAsJsonObject();
                for (JsonElement e : feed.vote(news).getAsJsonArray("options")) {
                    JsonObject option = e.getAsJsonObject();
                    int n = 0;
                    for (Set<Long> chosen : feed.votes.values()) {
                        n += chosen.contains(option.get("order_id").getAsLong()) ? 1 : 0;
                    }
                    option.addProperty("result", n);
                    res.addProperty(option.get("order_id").getAsString(), String.valueOf(n));
                }
                feed.news = news.toString();
            }
            JsonObject d = new JsonObject();
            d.add("res", res);
            return StandInServer.ok(d);
        });
        s.route("feed/schedule/choose", r -> {
            Feed feed = f.find(r);
            if (r.user == null || feed == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80001, "no such feed");
            }
            JsonObject res = new JsonObject();
            synchronized (f) {
                feed.answers.put(r.user.id, Integer.parseInt(r.get("type")));
                res.addProperty("agree", Collections.frequency(feed.answers.values(), 1));
                res.addProperty("refuse", Collections.frequency(feed.answers.values(), 2));
            }
            JsonObject d = new JsonObject();
            d.add("res", res);
            return StandInServer.ok(d);
        });
        // The author takes the feed's schedule off the group's calendar.
        s.route("feed/schedule/delete", r -> {
            Feed feed = f.find(r);
            if (r.user == null || feed == null || feed.uid != r.user.id) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80002, "not your feed");
            }
            feed.scheduleDeleted = true;
            return StandInServer.ok(new JsonObject());
        });
        s.route("feed/vote/addOption", r -> {
            Feed feed = f.find(r);
            if (r.user == null || feed == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80001, "no such feed");
            }
            JsonObject d = new JsonObject();
            synchronized (f) {
                JsonObject news = JsonParser.parseString(feed.news).getAsJsonObject();
                JsonArray options = feed.vote(news).getAsJsonArray("options");
                JsonObject option = new JsonObject();
                option.addProperty("title", r.get("title"));
                option.addProperty("order_id", options.size() + 1);
                option.addProperty("result", 0);
                options.add(option);
                feed.news = news.toString();
                d.add("orderId", option.get("order_id"));
            }
            return StandInServer.ok(d);
        });
        s.route("feed/praise/add", r -> {
            Feed feed = f.find(r);
            if (r.user == null || feed == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80001, "no such feed");
            }
            JsonObject d = new JsonObject();
            synchronized (f) {
                Long mine = feed.praises.get(r.user.id);
                feed.praises.put(r.user.id, (mine == null ? 0 : mine) + Long.parseLong(r.get("praise_nums")));
                f.notice(feed, r.user.id, 2, r.get("praise_nums"));
                d.addProperty("praise_nums", total(feed));
            }
            return StandInServer.ok(d);
        });
    }

    /** Sharing, the unread counts, every group's notices, schedule and vote reminders, the album's photo feed. */
    private void more(final StandInServer s) {
        // The asker posts a copy of a feed to gid, naming where it came from (the first source when it was a share itself).
        s.route("feed/news/share", r -> {
            Feed from = find(r);
            if (r.user == null || from == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80001, "no such feed");
            }
            Feed feed = post(s, Long.parseLong(r.get("gid")), r.user.id, from.news);
            synchronized (this) {
                feed.shareFrom = from.gid;
                feed.shareSourceGid = from.shareTime > 0 ? from.shareSourceGid : from.gid;
                feed.shareSourceId = from.shareTime > 0 ? from.shareSourceId : from.id;
                feed.shareTime = feed.time;
            }
            JsonObject d = new JsonObject();
            d.addProperty("news_id", feed.id);
            return StandInServer.ok(d);
        });
        // Who agreed to and who refused a feed's schedule.
        s.route("feed/schedule/view", r -> {
            Feed feed = find(r);
            if (r.user == null || feed == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(80001, "no such feed");
            }
            JsonObject d = new JsonObject();
            d.add("agree", new JsonArray());
            d.add("refuse", new JsonArray());
            synchronized (this) {
                feed.answers.forEach((uid, answer) -> d.getAsJsonArray(answer == 1 ? "agree" : "refuse").add(uid));
            }
            return StandInServer.ok(d);
        });
        // Per gid since its time: others' feeds and the asker's notices, the group's newest feed; featured_hash changes with the featured page.
        s.route("feed/unread", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            List<String> gids = all(r, "gid"), times = all(r, "time");
            JsonArray list = new JsonArray();
            JsonObject d = new JsonObject();
            synchronized (this) {
                for (int i = 0; i < gids.size(); i++) {
                    long gid = Long.parseLong(gids.get(i)), since = Long.parseLong(times.get(i)), last = 0;
                    int news = 0, notify = 0;
                    for (Feed feed : feeds) {
                        if (feed.gid == gid) {
                            last = Math.max(last, feed.time);
                            news += feed.uid != r.user.id && feed.time > since ? 1 : 0;
                        }
                    }
                    for (JsonObject n : notices) {
                        notify += n.get("gid").getAsLong() == gid && n.get("to_uid").getAsLong() == r.user.id
                                && n.get("create_time").getAsLong() > since ? 1 : 0;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("gid", gid);
                    o.addProperty("news_count", news);
                    o.addProperty("notify_count", notify);
                    o.addProperty("updateTime", last);
                    list.add(o);
                }
                StringBuilder hash = new StringBuilder();
                page(featured(), "1").forEach(feed -> hash.append(feed.id).append(','));
                d.addProperty("featured_hash", Integer.toHexString(hash.toString().hashCode()));
            }
            d.add("list", list);
            return StandInServer.ok(d);
        });
        // The asker's notices of every group, the newest ten of each, newest first.
        s.route("feed/notify/getAll", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonArray list = new JsonArray();
            Map<String, Integer> perGroup = new HashMap<>();
            synchronized (this) {
                for (int i = notices.size() - 1; i >= 0; i--) {
                    JsonObject n = notices.get(i);
                    if (n.get("to_uid").getAsLong() == r.user.id && perGroup.merge(n.get("gid").getAsString(), 1, Integer::sum) <= 10) {
                        list.add(n);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return StandInServer.ok(d);
        });
        // Reminders in a group: others' schedules still to come that the asker has not answered, others' votes the asker has not voted in.
        s.route("feed/notify/findScheAndVote", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonArray schedules = new JsonArray(), votes = new JsonArray();
            synchronized (this) {
                for (Feed feed : feeds) {
                    if (feed.gid != Long.parseLong(r.get("gid")) || feed.uid == r.user.id) {
                        continue;
                    }
                    JsonObject n = new JsonObject();
                    n.addProperty("gid", feed.gid);
                    n.addProperty("news_id", feed.id);
                    n.addProperty("create_time", feed.time);
                    for (JsonElement e : JsonParser.parseString(feed.news).getAsJsonObject().getAsJsonArray("cont")) {
                        JsonObject item = e.getAsJsonObject();
                        int type = item.get("type").getAsInt();
                        if (type == 6 && !feed.scheduleDeleted && !feed.answers.containsKey(r.user.id)
                                && item.has("start_time") && item.get("start_time").getAsLong() > System.currentTimeMillis()) {
                            schedules.add(n);
                        } else if (type == 7 && feed.votes.getOrDefault(r.user.id, Collections.<Long>emptySet()).isEmpty()) {
                            votes.add(n);
                        }
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("schedule_list", schedules);
            d.add("vote_list", votes);
            return StandInServer.ok(d);
        });
        // Album photos (img_id) published as a feed of the group; its news_json holds their image items.
        s.route("feed/news/addImgNews", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            if (all(r, "img_id").isEmpty()) {
                return StandInServer.error(80008, "no photos");
            }
            Feed feed = post(s, Long.parseLong(r.get("gid")), r.user.id, r.get("news_json"));
            JsonObject d = new JsonObject();
            d.addProperty("gid", feed.gid);
            d.add("res", json(s, feed, r.user.id));
            return StandInServer.ok(d);
        });
    }

    /** Favourites: add, delete (the owner's own), pull (the newest with pulltype 3, else those before time). */
    private void favors(final StandInServer s) {
        s.route("msg/favor/v2/add", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonObject fav = new JsonObject();
            fav.addProperty("favid", s.nextId());
            fav.addProperty("mtype", Integer.parseInt(r.get("mtype")));
            fav.addProperty("time", now());
            fav.addProperty("extra", r.get("extra"));
            fav.addProperty("is_del", 0);
            synchronized (this) {
                mine(r).add(fav);
            }
            JsonObject d = new JsonObject();
            d.add("res", fav);
            return StandInServer.ok(d);
        });
        s.route("msg/favor/v2/del", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            synchronized (this) {
                boolean gone = mine(r).removeIf(fav -> fav.get("favid").getAsString().equals(r.get("favid")));
                return gone ? StandInServer.ok(new JsonObject()) : StandInServer.error(80004, "no such favourite");
            }
        });
        s.route("msg/favor/v2/pull", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            boolean head = "3".equals(r.get("pulltype"));
            long time = Long.parseLong(r.get("time"));
            JsonArray page = new JsonArray();
            synchronized (this) {
                List<JsonObject> all = mine(r);
                for (int i = all.size() - 1; i >= 0 && page.size() < Integer.parseInt(r.get("size")); i--) {
                    if (head || all.get(i).get("time").getAsLong() < time) {
                        page.add(all.get(i));
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("favors", page);
            return StandInServer.ok(d);
        });
    }

    /** World: search (counted for the hot words), follow and unfollow, the follow list and feed, the recommendation. */
    private void world(final StandInServer s) {
        s.route("world/search", r -> {
            JsonArray results = new JsonArray();
            synchronized (this) {
                searched.merge(r.get("q"), 1, Integer::sum);
                for (long gid : publicGroups.keySet()) {
                    if (publicGroups.get(gid).get("name").getAsString().contains(r.get("q"))) {
                        results.add(group(gid));
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("results", results);
            d.addProperty("total", results.size());
            return StandInServer.ok(d);
        });
        s.route("world/hotwords", r -> {
            JsonArray words = new JsonArray();
            synchronized (this) {
                List<String> all = new ArrayList<>(searched.keySet());
                all.sort((a, b) -> searched.get(b) - searched.get(a));
                for (String word : all.subList(0, Math.min(10, all.size()))) {
                    JsonObject w = new JsonObject();
                    w.addProperty("name", word);
                    words.add(w);
                }
            }
            return StandInServer.ok(words);
        });
        // A tag's top list (c1; 0: every tag), the most followed first, with the tags in use.
        s.route("world/toplist", r -> {
            long tag = r.get("c1").isEmpty() ? 0 : Long.parseLong(r.get("c1"));
            JsonArray list = new JsonArray();
            Map<Long, JsonObject> tags = new LinkedHashMap<>();
            synchronized (this) {
                for (long gid : popular()) {
                    JsonObject g = publicGroups.get(gid);
                    JsonObject t = new JsonObject();
                    t.add("id", g.get("tag_id"));
                    t.add("name", g.get("tag_name"));
                    tags.put(g.get("tag_id").getAsLong(), t);
                    if (tag == 0 || tag == g.get("tag_id").getAsLong()) {
                        list.add(group(gid));
                    }
                }
            }
            JsonArray tagList = new JsonArray();
            tags.values().forEach(tagList::add);
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.add("tags", tagList);
            return StandInServer.ok(d);
        });
        // The asker's notices of others' comments and praises on feeds in public groups, newest first, newer than timestamp when given.
        s.route("feed/world/notify", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            long since = r.get("timestamp").isEmpty() ? 0 : Long.parseLong(r.get("timestamp"));
            JsonArray list = new JsonArray();
            synchronized (this) {
                for (int i = notices.size() - 1; i >= 0; i--) {
                    JsonObject n = notices.get(i);
                    if (n.get("to_uid").getAsLong() == r.user.id && publicGroups.containsKey(n.get("gid").getAsLong())
                            && n.get("create_time").getAsLong() > since) {
                        JsonObject o = n.deepCopy();
                        o.add("createTime", n.get("create_time"));
                        list.add(o);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return StandInServer.ok(d);
        });
        s.route("feed/featured", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            JsonArray res = new JsonArray();
            synchronized (this) {
                for (Feed feed : page(featured(), r.get("page"))) {
                    res.add(worldJson(s, feed, r.user.id));
                }
            }
            JsonObject d = new JsonObject();
            d.add("res", res);
            return StandInServer.ok(d);
        });
        // The groups of a recommendation (rid 1, the one the world home lists: the most followed).
        s.route("feed/recommendGroups", r -> {
            JsonArray groups = new JsonArray();
            synchronized (this) {
                for (long gid : page("1".equals(r.get("rid")) ? popular() : new ArrayList<Long>(), r.get("page"))) {
                    groups.add(group(gid));
                }
            }
            JsonObject d = new JsonObject();
            d.add("groups", groups);
            d.addProperty("url", "");
            return StandInServer.ok(d);
        });
        // POST with a gid follows the group, GET (no gid) lists the follows.
        s.route("world/follow", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            synchronized (this) {
                Set<Long> mine = followsOf(r.user.id);
                if (r.params.containsKey("gid")) {
                    long gid = Long.parseLong(r.get("gid"));
                    if (!publicGroups.containsKey(gid)) {
                        return StandInServer.error(80005, "no such public group");
                    }
                    mine.add(gid);
                    return StandInServer.ok(group(gid));
                }
                JsonArray list = new JsonArray();
                for (long gid : mine) {
                    list.add(group(gid));
                }
                return StandInServer.ok(list);
            }
        });
        s.route("world/follow/delete", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            synchronized (this) {
                return followsOf(r.user.id).remove(Long.parseLong(r.get("gid"))) ? StandInServer.ok(new JsonObject())
                        : StandInServer.error(80006, "not followed");
            }
        });
        // The followed groups' feeds, newest first: the newest page at time 0, else those before time.
        s.route("feed/news/follows", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            long time = Long.parseLong(r.get("time"));
            JsonArray res = new JsonArray();
            synchronized (this) {
                Set<Long> mine = followsOf(r.user.id);
                for (int i = feeds.size() - 1; i >= 0 && res.size() < Integer.parseInt(r.get("size")); i--) {
                    Feed feed = feeds.get(i);
                    if (mine.contains(feed.gid) && (time == 0 || feed.time < time)) {
                        res.add(worldJson(s, feed, r.user.id));
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("res", res);
            return StandInServer.ok(d);
        });
        // One recommendation: the public groups, the most followed first.
        s.route("feed/world/home", r -> {
            JsonArray groups = new JsonArray();
            synchronized (this) {
                for (long gid : popular()) {
                    groups.add(group(gid));
                }
            }
            JsonObject recommend = new JsonObject();
            recommend.addProperty("type", 1);
            recommend.addProperty("rid", 1);
            recommend.addProperty("name", "popular");
            recommend.add("groups", groups);
            JsonArray list = new JsonArray();
            list.add(recommend);
            JsonObject d = new JsonObject();
            d.add("recommend", list);
            return StandInServer.ok(d);
        });
    }

    /** The public groups, the most followed first. */
    private List<Long> popular() {
        List<Long> gids = new ArrayList<>(publicGroups.keySet());
        gids.sort((a, b) -> followers(b) - followers(a));
        return gids;
    }

    /** The featured feeds: those of public groups, the most praised first, then the newest. */
    private List<Feed> featured() {
        List<Feed> list = new ArrayList<>();
        for (int i = feeds.size() - 1; i >= 0; i--) {
            if (publicGroups.containsKey(feeds.get(i).gid)) {
                list.add(feeds.get(i));
            }
        }
        list.sort((a, b) -> Long.compare(total(b), total(a)));
        return list;
    }

    /** Ten a page from page 1. */
    private static <T> List<T> page(List<T> all, String page) {
        int first = (Math.max(1, page.isEmpty() ? 1 : Integer.parseInt(page)) - 1) * 10;
        return all.subList(Math.min(first, all.size()), Math.min(first + 10, all.size()));
    }

    /** A feed the asker posts to a group. */
    private Feed post(StandInServer s, long gid, long uid, String news) {
        Feed feed = new Feed();
        feed.id = s.nextId();
        feed.gid = gid;
        feed.uid = uid;
        feed.time = now();
        feed.news = news;
        synchronized (this) {
            feeds.add(feed);
        }
        return feed;
    }

    private Set<Long> followsOf(long uid) {
        Set<Long> set = follows.get(uid);
        if (set == null) {
            follows.put(uid, set = new LinkedHashSet<>());
        }
        return set;
    }

    private int followers(long gid) {
        int n = 0;
        for (Set<Long> set : follows.values()) {
            n += set.contains(gid) ? 1 : 0;
        }
        return n;
    }

    /** A public group as the world pages carry it, its size the number of followers. */
    private JsonObject group(long gid) {
        JsonObject g = publicGroups.get(gid).deepCopy();
        g.addProperty("size", followers(gid));
        return g;
    }

    private List<JsonObject> mine(StandInServer.Request r) {
        List<JsonObject> list = favors.get(r.user.id);
        if (list == null) {
            favors.put(r.user.id, list = new ArrayList<>());
        }
        return list;
    }

    private void notice(Feed feed, long from, int type, String content) {
        if (from != feed.uid) {
            JsonObject n = new JsonObject();
            n.addProperty("gid", feed.gid);
            n.addProperty("news_id", feed.id);
            n.addProperty("uid", from);
            n.addProperty("to_uid", feed.uid);
            n.addProperty("type", type);
            n.addProperty("content", content);
            n.addProperty("create_time", now());
            n.addProperty("id", notices.size() + 1);
            notices.add(n);
        }
    }

    /**
     * A page of a group's feeds (of one user when {@code uid} is set), newest first: newer than
     * {@code time} (the newest when 0), or with {@code older} those before it.
     */
    private JsonObject page(StandInServer s, StandInServer.Request r, boolean older, long uid) {
        if (r.user == null) {
            return VoipRoutes.tokenError();
        }
        long gid = Long.parseLong(r.get("gid"));
        long time = Long.parseLong(r.get("time"));
        int size = Integer.parseInt(r.get("size"));
        JsonArray res = new JsonArray();
        synchronized (this) {
            for (int i = feeds.size() - 1; i >= 0 && res.size() < size; i--) {
                Feed feed = feeds.get(i);
                boolean inPage = older ? feed.time < time : feed.time > time;
                if (feed.gid == gid && (uid == 0 || feed.uid == uid) && inPage) {
                    res.add(json(s, feed, r.user.id));
                }
            }
        }
        JsonArray top = new JsonArray();
        synchronized (this) {
            for (Feed feed : feeds) {
                if (feed.gid == gid && feed.top) {
                    top.add(json(s, feed, r.user.id));
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("gid", gid);
        d.add("res", res);
        d.add("top", top);
        return StandInServer.ok(d);
    }

    private synchronized Feed find(StandInServer.Request r) {
        for (Feed feed : feeds) {
            if (String.valueOf(feed.id).equals(r.get("news_id").isEmpty() ? r.get("newsId") : r.get("news_id"))) {
                return feed;
            }
        }
        return null;
    }

    /** A public group's feed as the world pages list it: with its group's name. */
    private JsonObject worldJson(StandInServer s, Feed feed, long asker) {
        JsonObject o = json(s, feed, asker);
        o.add("group_name", publicGroups.get(feed.gid).get("name"));
        return o;
    }

    /** A feed as the lists carry it: its items and comments in the "cont" string, the asker's own praise and comment flags. */
    private synchronized JsonObject json(StandInServer s, Feed feed, long asker) {
        JsonObject o = new JsonObject();
        o.addProperty("news_id", feed.id);
        o.addProperty("gid", feed.gid);
        o.addProperty("uid", feed.uid);
        StandInServer.User author = s.usersById.get(feed.uid);
        o.addProperty("nick", author == null ? "" : author.nickname);
        o.addProperty("insert_time", feed.time);
        o.addProperty("up_status", feed.top ? 1 : 0);
        o.addProperty("topic_id", feed.topic);
        o.addProperty("topic_name", feed.topic == 0 ? "" : topics.get(feed.topic).get("topic_name").getAsString());
        o.addProperty("address", feed.address);
        o.addProperty("at_uids", feed.atUids);
        o.addProperty("comment_nums", feed.comments.size());
        o.addProperty("praise_nums", total(feed));
        o.addProperty("is_praise", feed.praises.containsKey(asker) ? 1 : 0);
        boolean commented = false;
        for (JsonObject c : feed.comments) {
            commented |= c.get("uid").getAsLong() == asker;
        }
        o.addProperty("is_comment", commented ? 1 : 0);
        JsonArray voted = new JsonArray();
        for (long order : feed.votes.getOrDefault(asker, new LinkedHashSet<Long>())) {
            voted.add(order);
        }
        o.add("user_vote_result", voted);
        o.addProperty("schedule_agree_nums", Collections.frequency(feed.answers.values(), 1));
        o.addProperty("schedule_refuse_nums", Collections.frequency(feed.answers.values(), 2));
        o.addProperty("user_schedule_result", feed.answers.getOrDefault(asker, 0));
        if (feed.shareTime > 0) {
            o.addProperty("share_from_gid", feed.shareFrom);
            JsonObject from = publicGroups.get(feed.shareFrom);
            o.addProperty("share_from_gname", from == null ? "" : from.get("name").getAsString());
            o.addProperty("share_source_gid", feed.shareSourceGid);
            o.addProperty("share_source_news_id", feed.shareSourceId);
            o.addProperty("share_time", feed.shareTime);
        }
        JsonObject cont = JsonParser.parseString(feed.news).getAsJsonObject();
        cont.add("comments", comments(feed));
        o.addProperty("cont", cont.toString());
        return o;
    }

    private JsonArray comments(Feed feed) {
        JsonArray a = new JsonArray();
        for (JsonObject c : feed.comments) {
            a.add(c.deepCopy());
        }
        return a;
    }

    private static long total(Feed feed) {
        long n = 0;
        for (long v : feed.praises.values()) {
            n += v;
        }
        return n;
    }

    /** Every value of a repeated form key (the core sends a list that way). */
    static List<String> all(StandInServer.Request r, String key) throws Exception {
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
