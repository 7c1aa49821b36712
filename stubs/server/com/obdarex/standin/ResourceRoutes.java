package com.obdarex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints for resource packs, the app upgrade and the network report:
 * resource/incrementResourceCategories (the categories changed after the client's lastAccessTime),
 * the files of the published resources and upgrade packages (GET of their path, from the Range
 * offset the client asks for), and u (the ping/traceroute report, kept as posted). Categories,
 * resources and packages are published in memory; addUpgradeFields fills the upgrade fields of a
 * config/commons answer.
 */
public class ResourceRoutes {
    private final StandInServer s;
    /** Per category id: {"category": {...}, "resources": [...]} as the increment endpoint sends it. */
    private final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    /** The last stamp handed out; every change gets a higher one (the categories' updateTime). */
    private long stamp;
    private JsonObject upgrade;
    /** The "data" field of each report posted to u, oldest first. */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    private ResourceRoutes(StandInServer s) {
        this.s = s;
    }

    static void register(final StandInServer s) {
        final ResourceRoutes res = new ResourceRoutes(s);
        s.resources = res;
        s.route("resource/incrementResourceCategories", r -> {
            long since = r.get("lastAccessTime").isEmpty() ? 0 : Long.parseLong(r.get("lastAccessTime"));
            JsonObject data = new JsonObject();
            JsonArray results = new JsonArray();
            synchronized (res) {
                for (JsonObject entry : res.categories.values()) {
                    if (entry.getAsJsonObject("category").get("updateTime").getAsLong() > since) {
                        results.add(entry.deepCopy());
                    }
                }
                data.addProperty("lastAccessTime", res.stamp);
            }
            data.add("resourceCategoryResults", results);
            JsonObject d = new JsonObject();
            d.add("data", data);
            return StandInServer.ok(d);
        });
        s.route("u", r -> {
            res.reports.add(r.get("data"));
            return StandInServer.ok(new JsonObject());
        });
    }

    private synchronized long nextStamp() {
        stamp = Math.max(System.currentTimeMillis(), stamp + 1);
        return stamp;
    }

    /** A new, empty top-level category of the given type; returns its id. */
    public synchronized long addCategory(int type, String name) {
        JsonObject category = item(s.nextId(), name, type);
        category.addProperty("pid", 0);
        JsonObject entry = new JsonObject();
        entry.add("category", category);
        entry.add("resources", new JsonArray());
        categories.put(category.get("id").getAsLong(), entry);
        touch(entry);
        return category.get("id").getAsLong();
    }

    /**
     * A resource in the category with its small image, served at /i/{id}.png; returns that path
     * (the url the resource names).
     */
    public synchronized String addResource(long categoryId, String name, byte[] smallImage) {
        JsonObject entry = categories.get(categoryId);
        int type = entry.getAsJsonObject("category").get("type").getAsInt();
        JsonObject resource = item(s.nextId(), name, type);
        resource.addProperty("pid", categoryId);
        String path = "/i/" + resource.get("id").getAsLong() + ".png";
        JsonObject small = item(s.nextId(), name, type);
        small.addProperty("url", path);
        resource.addProperty("smallResId", small.get("id").getAsLong());
        resource.add("smallResource", small);
        entry.getAsJsonArray("resources").add(resource);
        s.route(path.substring(1), file(smallImage, "image/png"));
        touch(entry);
        return path;
    }

    private JsonObject item(long id, String name, int type) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("type", type);
        item.addProperty("status", 1);
        item.addProperty("orderId", categories.size() + 1);
        item.addProperty("createTime", stamp);
        return item;
    }

    private void touch(JsonObject entry) {
        entry.getAsJsonObject("category").addProperty("updateTime", nextStamp());
    }

    /**
     * Publishes an app package: its file is served at /apk/qcall_{appVersion}.apk, and clients
     * below versionCode are offered it (policy 1 optional, 2 forced).
     */
    public synchronized void publishUpgrade(int versionCode, String appVersion, String info, int policy, byte[] apk) throws Exception {
        String path = "apk/qcall_" + appVersion + ".apk";
        s.route(path, file(apk, "application/vnd.android.package-archive"));
        upgrade = new JsonObject();
        upgrade.addProperty("upgradePolicy", policy);
        upgrade.addProperty("upgradeInfo", info);
        upgrade.addProperty("appVersion", appVersion);
        upgrade.addProperty("versionCode", versionCode);
        upgrade.addProperty("fullPackageUrl", "http://" + s.address() + "/" + path);
        upgrade.addProperty("fullPackageSize", apk.length);
        upgrade.addProperty("fullMd5", md5(apk));
        upgrade.addProperty("deltaPackageUrl", "");
        upgrade.addProperty("deltaMd5", "");
        upgrade.addProperty("marketingChannelId", "");
    }

    /**
     * The upgrade fields of a config/commons answer for a client at versionCode: the published
     * package with upgradeFlag 1 when it is newer, else upgradeFlag 0.
     */
    public synchronized void addUpgradeFields(JsonObject d, int versionCode) {
        boolean newer = upgrade != null && upgrade.get("versionCode").getAsInt() > versionCode;
        if (newer) {
            for (Map.Entry<String, com.google.gson.JsonElement> field : upgrade.entrySet()) {
                d.add(field.getKey(), field.getValue());
            }
        }
        d.addProperty("upgradeFlag", newer ? 1 : 0);
    }

    /** A file answer, from the offset of a "Range: bytes=N-" header when there is one. */
    private static StandInServer.Handler file(final byte[] bytes, final String type) {
        return r -> {
            String range = r.headers == null ? null : r.headers.getFirst("Range");
            int from = 0;
            // Only the N of a "bytes=N-" header is read; any end offset is ignored, and the tail
            // goes out with status 200 and no Content-Range header, where an HTTP server serving a
            // range answers 206 with Content-Range.
            if (range != null && range.startsWith("bytes=") && range.indexOf('-') > 6) {
                from = (int) Math.min(bytes.length, Long.parseLong(range.substring(6, range.indexOf('-'))));
            }
            r.answer = Arrays.copyOfRange(bytes, from, bytes.length);
            r.answerType = type;
            return StandInServer.ok(new JsonObject());
        };
    }

    static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }
}
