package com.obdarex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's endpoints for the profile and contact screens: avatar upload (stored and
 * served back under /download/), profile update, contact remark and delete, logout, user lookup
 * the test blog list (articles stored per server, none unless stored) and the usage notes page.
 */
public class ProfileRoutes {
    static final int NICKNAME_TAKEN = 20401;
    static final int PAGE_SIZE = 20;

    private static final Map<StandInServer, ProfileRoutes> STATE = new ConcurrentHashMap<>();

    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final List<JsonObject> articles = new ArrayList<>();

    static void register(final StandInServer s) {
        final ProfileRoutes state = new ProfileRoutes();
        STATE.put(s, state);
        s.context("/download/", exchange -> {
            byte[] file = state.files.get(exchange.getRequestURI().getPath().substring("/download/".length()));
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) {
                    out.write(file);
                }
            }
        });
        // article/list/{page}/json: page 1 is the first page of the stored articles.
        s.context("/article/list/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            int page = Integer.parseInt(parts[3]);
            JsonArray datas = new JsonArray();
            synchronized (state.articles) {
                for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(state.articles.size(), page * PAGE_SIZE); i++) {
                    datas.add(state.articles.get(i));
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("curPage", page);
            d.add("datas", datas);
            byte[] bytes = StandInServer.ok(d).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // The usage notes that the login screen links to: a plain page in their place.
        s.route("m10.html", r -> {
            r.answer = ("<html><head><title>使用说明</title></head>"
                    + "<body><p>This page stands in for the usage notes.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            r.answerType = "text/html; charset=utf-8";
            return StandInServer.ok(new JsonObject());
        });
        // Multipart upload (part "file1"): the file is kept and its download address returned as u.
        s.route("upload.do", r -> {
            String name = state.store(r.body);
            if (name == null) {
                return StandInServer.error(400, "no file");
            }
            JsonObject d = new JsonObject();
            d.addProperty("u", "http://" + s.address() + "/download/" + name);
            return StandInServer.ok(d);
        });
        s.route("voip/updateUserInfo", r -> {
            if (r.user == null) {
                return VoipRoutes.tokenError();
            }
            String nickname = r.get("nickname");
            synchronized (s) {
                for (StandInServer.User other : s.usersById.values()) {
                    if (other != r.user && !nickname.isEmpty() && nickname.equals(other.nickname)) {
                        return StandInServer.error(NICKNAME_TAKEN, "nickname taken");
                    }
                }
                if (!nickname.isEmpty()) {
                    r.user.nickname = nickname;
                }
                if (!r.get("avatar").isEmpty()) {
                    r.user.avatar = r.get("avatar");
                }
            }
            JsonObject d = new JsonObject();
            d.add("voip_user", VoipRoutes.voipUser(r.user));
            return StandInServer.ok(d);
        });
        s.route("voip/contactEdit", r -> {
            StandInServer.Contact c = contact(r);
            if (c == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(404, "no such contact");
            }
            c.remark = r.get("remark");
            return StandInServer.ok(new JsonObject());
        });
        s.route("voip/contactDelete", r -> {
            StandInServer.Contact c = contact(r);
            if (c == null) {
                return r.user == null ? VoipRoutes.tokenError() : StandInServer.error(404, "no such contact");
            }
            r.user.contacts.remove(c.id);
            return StandInServer.ok(new JsonObject());
        });
        // Ends the session the token names; an unknown token has nothing to end.
        s.route("voip/logout", r -> {
            if (r.token != null) {
                s.usersByToken.remove(r.token);
            }
            return StandInServer.ok(new JsonObject());
        });
    }

    /** Stores an article for the blog list (nothing in the app posts one). */
    public static void addArticle(StandInServer s, String title, String author) {
        JsonObject a = new JsonObject();
        a.addProperty("title", title);
        a.addProperty("author", author);
        List<JsonObject> articles = STATE.get(s).articles;
        synchronized (articles) {
            articles.add(a);
        }
    }

    /** The caller's contact whose target is the user named by contactId, or null. */
    private static StandInServer.Contact contact(StandInServer.Request r) {
        if (r.user == null) {
            return null;
        }
        for (StandInServer.Contact c : r.user.contacts.values()) {
            if (String.valueOf(c.target.id).equals(r.get("contactId"))) {
                return c;
            }
        }
        return null;
    }

    /** Keeps the first part of a multipart body under a fresh name (keeping its extension). */
    String store(byte[] body) {
        // ISO-8859-1 maps each byte to one char, so string indexes are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        int start = text.indexOf("\r\n\r\n");
        if (eol <= 0 || start < 0) {
            return null;
        }
        int end = text.indexOf("\r\n" + text.substring(0, eol), start);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(text.substring(0, start));
        String name = StandInServer.randomKey(8) + (m.find() && m.group(1) != null ? m.group(1) : "");
        byte[] file = new byte[(end < 0 ? body.length : end) - start - 4];
        System.arraycopy(body, start + 4, file, 0, file.length);
        files.put(name, file);
        return name;
    }
}
