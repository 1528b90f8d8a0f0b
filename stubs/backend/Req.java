/*
 * Stands in for the app's backend: one request to the stand-in server (query, body, path
 * parameters, the signed-in user) and the helpers that shape its answer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final Store store;
    final String method;
    final String path;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final JsonElement body;
    final String[] params;
    final Store.User user;
    /** "http://host:port" as the app called it, for image URLs on this server. */
    final String base;

    Req(Store store, String method, String path, String rawQuery, JsonElement body, String[] params,
            Store.User user, String base) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.body = body;
        this.params = params;
        this.user = user;
        this.base = base;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
    }

    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    String q(String name, String def) {
        String v = q(name);
        return v == null || v.isEmpty() ? def : v;
    }

    int qi(String name, int def) {
        String v = q(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean qb(String name) {
        return "true".equals(q(name));
    }

    List<String> qs(String name) {
        return query.getOrDefault(name, List.of());
    }

    long p(int i) {
        try {
            return Long.parseLong(params[i]);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(404, "not found: " + params[i]);
        }
    }

    JsonObject obj() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    String str(String name) {
        JsonElement e = obj().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    Long num(String name) {
        JsonElement e = obj().get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsLong();
    }

    Store.User me() {
        if (user == null) {
            throw new Backend.Fail(401, "ログインしてください");
        }
        return user;
    }

    /** {"data": data, "meta": meta}, the shape every typed response of the app reads. */
    JsonObject envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? new JsonObject() : data);
        o.add("meta", meta());
        return o;
    }

    /** The meta block: server time and the payment context of an unpaid user. */
    JsonObject meta() {
        JsonObject m = new JsonObject();
        m.addProperty("app_version", "1.0.0");
        m.addProperty("server_time", now());
        JsonObject pay = store.data.getAsJsonObject("payment_context").deepCopy();
        int limit = pay.get("favorite_limit").getAsInt();
        pay.addProperty("favorite_remaining", Math.max(0, limit - (user == null ? 0 : user.favorites.size())));
        m.add("payment_context", pay);
        for (String k : new String[] {"display_ad_context", "ab_testing_context", "version_context",
                "receipt_reward_context", "point_context", "coupon_context", "beacon_context", "flyer_context",
                "review_context", "image_context"}) {
            m.add(k, JsonNull.INSTANCE);
        }
        // The privacy policy in force: its version from the data, its page on this server's web path.
        JsonObject term = store.data.getAsJsonObject("term_context").deepCopy();
        term.addProperty("privacy_policy_url", base + "/web/privacy_policy");
        m.add("term_context", term);
        return m;
    }

    static String now() {
        return OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** An image on this server. */
    String image(String kind, Object id) {
        return base + "/images/" + kind + "/" + id + ".png";
    }

    /** One page (page, per from the query) of items; the headers give the total count and whether more follow. */
    <T> List<T> page(List<T> all, int defaultPer, Backend.Res res) {
        int per = Math.max(1, qi("per", defaultPer));
        int page = Math.max(1, qi("page", 1));
        int from = Math.min(all.size(), (page - 1) * per);
        int to = Math.min(all.size(), from + per);
        res.headers.put("X-Page-Total-Count", String.valueOf(all.size()));
        res.headers.put("X-Page-Current", String.valueOf(page));
        res.headers.put("X-Page-Has-Next", String.valueOf(to < all.size()));
        return all.subList(from, to);
    }

    /** A paged answer: data built by fill from the items of this page. */
    <T> Backend.Res paged(List<T> all, int defaultPer, java.util.function.Function<List<T>, JsonElement> fill) {
        Backend.Res res = Backend.Res.ok(null);
        res.body = envelope(fill.apply(page(all, defaultPer, res)));
        return res;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonArray strings(Iterable<String> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
