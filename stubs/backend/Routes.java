/*
 * Stands in for the app's backend: the /2.0/... paths the app's jobs call, each answered from
 * data.json and the state the stand-in keeps (sign-in, recipes and search, favorites, shopping list).
 */
package backend;

import static backend.Backend.open;
import static backend.Backend.user;
import static backend.Req.arr;
import static backend.Req.strings;
import static backend.Req.with;
import static backend.Store.b;
import static backend.Store.ids;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

final class Routes {
    private Routes() {
    }

    static void register() {
        signin();
        recipes();
        search();
        favorites();
        shopping();
        Home.register();
        Menus.register();
        Health.register();
        Shops.register();
        Features.register();
    }

    // ---- sign-in and the user ----

    /** GetLoginDto's data: the user and an unpaid payment state. */
    static JsonObject login(Req req, Store.User u, boolean exists) {
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("has_name", !u.name.isEmpty());
        user.addProperty("name", u.name);
        user.addProperty("has_image", false);
        user.addProperty("image_url", req.image("users", u.id));
        user.addProperty("email", u.email);
        user.addProperty("agree_to_use_email", u.agreeToUseEmail);
        user.addProperty("token", u.token);
        user.addProperty("link_line", false);
        user.addProperty("link_email", u.emailLinked);
        user.addProperty("link_docomo", false);
        user.addProperty("link_softbank", false);
        user.addProperty("link_au", false);
        user.addProperty("is_exist_user", exists);
        user.addProperty("created_at", u.createdAt);
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.add("payment_state", paymentState(u));
        o.addProperty("show_premium_campaign_popup", false);
        return o;
    }

    /** Nothing here makes a user premium: every user stays on the free plan. */
    static JsonObject paymentState(Store.User u) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", u.id);
        p.addProperty("current_state", "free");
        p.addProperty("past_state", "free");
        p.addProperty("platform", "android");
        p.addProperty("carrier", "");
        p.addProperty("purchased_at", "");
        p.addProperty("expires_at", "");
        p.addProperty("is_charged", false);
        p.addProperty("is_free_trial", false);
        p.addProperty("is_auto_renew", false);
        p.addProperty("premium_type", "free");
        p.addProperty("is_change_plan_enabled", false);
        return p;
    }

    private static void signin() {
        // The device's hashed id (else its whole description) names it: the same device gets its user back.
        open("POST", "/signin/anonymous", req -> {
            String device = req.str("device_id") != null ? req.str("device_id") : req.obj().toString();
            Store.User u = req.store.byDevice.get(device);
            boolean exists = u != null;
            if (u == null) {
                u = req.store.newUser();
                req.store.byDevice.put(device, u);
            }
            return Backend.Res.ok(new Req(req.store, req.method, req.path, null, req.body, req.params, u, req.base)
                    .envelope(login(req, u, exists)));
        });
        user("POST", "/pushtoken", req -> new JsonObject());
        user("GET", "/users/me/premium_state", req -> {
            JsonObject st = new JsonObject();
            st.add("payment_state", paymentState(req.me()));
            st.add("premium_trial_state", with("healthcare", new JsonPrimitive(false)));
            return with("premium_state", st);
        });
        user("GET", "/payment/me", req -> with("payment_state", paymentState(req.me())));
        // A purchase to restore or record is not checked against any store here: the state stays free.
        user("PUT", "/payment/me/restore", req -> login(req, req.me(), true));
        user("PUT", "/payment/me", req -> with("payment_state", paymentState(req.me())));
        user("POST", "/payment/logs", req -> new JsonObject());
        user("GET", "/users/me/agreements", req -> agreements(req.me()));
        user("POST", "/users/me/agreements", req -> {
            for (JsonElement e : req.obj().getAsJsonArray("agreements")) {
                req.me().agreements.add(e.getAsJsonObject().get("term_type").getAsInt());
            }
            return agreements(req.me());
        });
        user("PUT", "/users/me/agree_to_use_email", req -> {
            req.me().agreeToUseEmail = b(req.obj(), "agree_to_use_email");
            return new JsonObject();
        });
        user("PATCH", "/users/me/profile", req -> {
            String name = req.str("name");
            if (name == null || name.isBlank() || name.length() > 20) {
                throw new Backend.Fail(400, "ニックネームは1〜20文字で入力してください");
            }
            req.me().name = name.trim();
            return with("user", with("name", new JsonPrimitive(req.me().name)));
        });
        // E-mail: sign-up links an address and password to the calling user; sign-in trades them
        // for an access token, which /link/4 turns into that user's login.
        user("POST", "/auth/email/signup", req -> {
            String email = req.str("email");
            String password = req.str("password");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Backend.Fail(400, "メールアドレスが正しくありません");
            }
            if (password == null || password.length() < 8) {
                throw new Backend.Fail(400, "パスワードは8文字以上で入力してください");
            }
            if (req.store.byEmail.containsKey(email)) {
                throw new Backend.Fail(409, "このメールアドレスはすでに登録されています");
            }
            Store.User u = req.me();
            req.store.byEmail.remove(u.email);
            u.email = email;
            u.password = password;
            u.emailLinked = true;
            u.agreeToUseEmail = b(req.obj(), "agree_to_use_email");
            req.store.byEmail.put(email, u);
            return new JsonObject();
        });
        open("POST", "/auth/email/get_access_token", req -> {
            Store.User u = req.store.byEmail.get(req.str("email"));
            if (u == null || !u.password.equals(req.str("password"))) {
                throw new Backend.Fail(400, "メールアドレスまたはパスワードが違います");
            }
            String token = "email-" + UUID.randomUUID();
            req.store.accessTokens.put(token, u);
            return with("access_token", new JsonPrimitive(token));
        });
        user("POST", "/link/{provider}", req -> {
            Store.User u = req.store.accessTokens.remove(req.str("token"));
            if (req.p(0) != 4 || u == null) {
                // LINE, Twitter and the carriers' sign-in services are not rebuilt here.
                throw new Backend.Fail(400, "このログイン方法は利用できません");
            }
            return login(req, u, u != req.user);
        });
        user("DELETE", "/link/{provider}", req -> {
            Store.User u = req.me();
            if (req.p(0) == 4) {
                req.store.byEmail.remove(u.email);
                u.emailLinked = false;
                u.email = "";
                u.password = null;
            }
            return login(req, u, true);
        });
        user("POST", "/link/{provider}/statuses", req -> {
            // The app sends the access token that sign-in traded for the address; a uid names the address itself.
            Store.User holder = req.store.accessTokens.get(req.str("token"));
            String email = holder != null ? holder.email : req.str("uid");
            boolean linked = req.p(0) == 4 && email != null && req.store.byEmail.containsKey(email);
            return with("status", with("linked", new JsonPrimitive(linked)));
        });
        user("POST", "/auth/email/change_email", req -> {
            Store.User u = req.me();
            if (!u.emailLinked || !u.password.equals(req.str("password"))) {
                throw new Backend.Fail(400, "パスワードが違います");
            }
            String email = req.str("new_email");
            if (req.store.byEmail.containsKey(email)) {
                throw new Backend.Fail(409, "このメールアドレスはすでに登録されています");
            }
            req.store.byEmail.remove(u.email);
            u.email = email;
            req.store.byEmail.put(email, u);
            return new JsonObject();
        });
        user("POST", "/auth/email/change_password", req -> {
            Store.User u = req.me();
            if (!u.emailLinked || !u.password.equals(req.str("current_password"))) {
                throw new Backend.Fail(400, "パスワードが違います");
            }
            String password = req.str("new_password");
            if (password == null || password.length() < 8) {
                throw new Backend.Fail(400, "パスワードは8文字以上で入力してください");
            }
            u.password = password;
            return new JsonObject();
        });
        // No mail leaves this machine: the address must be known, nothing more happens.
        for (String path : new String[] {"/auth/email/forgot_password", "/auth/email/resend_confirmation_code",
                "/auth/email/resend_email_verification_code"}) {
            open("POST", path, req -> {
                String email = req.str("email") != null ? req.str("email") : req.str("new_email");
                if (email == null || !email.contains("@")) {
                    throw new Backend.Fail(400, "メールアドレスが正しくありません");
                }
                return new JsonObject();
            });
        }
    }

    private static JsonObject agreements(Store.User u) {
        JsonArray a = new JsonArray();
        for (int type : u.agreements) {
            JsonObject o = new JsonObject();
            o.addProperty("term_type", type);
            o.addProperty("version", "1");
            a.add(o);
        }
        return with("agreements", a);
    }

    // ---- recipes ----

    static JsonObject recipes(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("recipes", list);
        o.add("premium_conversion_property", JsonNull.INSTANCE);
        return o;
    }

    /** Recipe ids newest first (published_at, then id). */
    static List<Long> latest(Store store) {
        return store.recipes.values().stream()
                .sorted(Comparator.comparing((JsonObject r) -> s(r, "published_at")).reversed()
                        .thenComparing(r -> -r.get("id").getAsLong()))
                .map(r -> r.get("id").getAsLong()).collect(Collectors.toList());
    }

    /** Recipe ids most viewed first. */
    static List<Long> popular(Store store, boolean premiumFirst) {
        return store.recipes.values().stream()
                .sorted(Comparator.comparing((JsonObject r) -> premiumFirst && b(r, "premium") ? 0 : 1)
                        .thenComparing(r -> -r.get("views").getAsLong()))
                .map(r -> r.get("id").getAsLong()).collect(Collectors.toList());
    }

    /** Today's recommendation: a day-dependent choice among the free recipes, changing once a day. */
    static List<Long> daily(Store store, String date, int count) {
        List<Long> free = store.recipes.values().stream().filter(r -> !b(r, "premium"))
                .map(r -> r.get("id").getAsLong()).collect(Collectors.toList());
        int start = Math.floorMod(date.hashCode(), free.size());
        List<Long> out = new ArrayList<>();
        for (int i = 0; i < Math.min(count, free.size()); i++) {
            out.add(free.get((start + i * 7) % free.size()));
        }
        return new ArrayList<>(new LinkedHashSet<>(out));
    }

    private static void recipes() {
        open("GET", "/recipes/recommend", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("latest_opened_at", Req.today());
            o.add("recipes", req.store.recipeDtos(req, daily(req.store, Req.today(), 5)));
            return o;
        });
        open("GET", "/recipes/recommend/latest_opened_at", req -> with("latest_opened_at",
                new JsonPrimitive(Req.today())));
        open("GET", "/recipes/daily", req -> recipes(req.store.recipeDtos(req,
                daily(req.store, req.q("date", Req.today()), 5))));
        open("GET", "/recipes/premium", req -> {
            String category = req.q("category", "");
            List<Long> ids = req.store.recipes.values().stream().filter(r -> b(r, "premium"))
                    .filter(r -> category.isEmpty() || category.equals(s(r, "premium_category")))
                    .map(r -> r.get("id").getAsLong()).collect(Collectors.toList());
            JsonObject o = new JsonObject();
            o.add("recipes", req.store.recipeDtos(req, ids));
            o.addProperty("carousel_title", "プレミアム限定レシピ");
            return o;
        });
        open("GET", "/recipes/list", req -> recipes(req.store.recipeDtos(req,
                req.qs("recipe_ids[]").stream().map(Long::parseLong).collect(Collectors.toList()))));
        open("GET", "/recipes/{id}", req -> with("recipe", req.store.recipeDto(req, req.p(0))));
        open("GET", "/meal_menus/recipes/{id}", req -> with("recipe", req.store.recipeDto(req, req.p(0))));
        // Related recipes: those sharing the most tags and the category with this one.
        open("GET", "/recipes/{id}/relations", req -> {
            JsonObject me = req.store.recipe(req.p(0));
            Set<String> tags = new LinkedHashSet<>();
            me.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
            List<Long> ids = req.store.recipes.values().stream().filter(r -> r != me)
                    .map(r -> {
                        long score = 0;
                        for (JsonElement t : r.getAsJsonArray("tags")) {
                            score += tags.contains(t.getAsString()) ? 2 : 0;
                        }
                        score += r.get("category").equals(me.get("category")) ? 1 : 0;
                        return new long[] {score, r.get("id").getAsLong()};
                    })
                    .filter(x -> x[0] > 0).sorted((a, c) -> Long.compare(c[0], a[0])).limit(6)
                    .map(x -> x[1]).collect(Collectors.toList());
            return recipes(req.store.recipeDtos(req, ids));
        });
        user("POST", "/recipes/{id}/cooked", req -> {
            req.store.recipe(req.p(0));
            req.me().cooked.add(req.p(0));
            return new JsonObject();
        });
        user("DELETE", "/recipes/{id}/cooked", req -> {
            req.me().cooked.remove(req.p(0));
            return new JsonObject();
        });
        user("GET", "/users/me/cooked_list", req -> {
            List<Long> ids = new ArrayList<>(req.me().cooked);
            java.util.Collections.reverse(ids);
            return req.paged(ids, 20, page -> req.store.recipeDtos(req, page));
        });
    }

    // ---- search ----

    private static List<String> words(String q) {
        List<String> out = new ArrayList<>();
        if (q != null) {
            for (String w : q.trim().split("[\\s\u3000]+")) {
                if (!w.isEmpty()) {
                    out.add(w.toLowerCase(Locale.ROOT));
                }
            }
        }
        return out;
    }

    /** The text a keyword is looked for in: title, lead, description, tags, ingredients, category. */
    private static String haystack(Store store, JsonObject r) {
        StringBuilder sb = new StringBuilder();
        sb.append(s(r, "title")).append(' ').append(s(r, "lead")).append(' ').append(s(r, "description"));
        r.getAsJsonArray("tags").forEach(t -> sb.append(' ').append(t.getAsString()));
        r.getAsJsonArray("ingredients").forEach(i -> sb.append(' ').append(i.getAsJsonArray().get(0).getAsString()));
        sb.append(' ').append(store.categoryName(r.get("category").getAsLong()));
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    static boolean matches(Store store, JsonObject r, String q) {
        String text = haystack(store, r);
        return words(q).stream().allMatch(text::contains);
    }

    /**
     * The recipes a search finds: all words of q, none of exclude_q, within max_cooking_sec, with
     * every annotation; with contain_favorite=false, not the signed-in user's favorites.
     */
    static List<Long> searchIds(Req req) {
        Map<Long, Long> favorites = "false".equals(req.q("contain_favorite")) && req.user != null
                ? req.user.favorites : Map.of();
        List<String> include = words(req.q("q"));
        List<String> exclude = words(req.q("exclude_q"));
        int maxSec = req.qi("max_cooking_sec", 0);
        List<Long> kinds = req.qs("annotation_kind_ids[]").stream().map(Long::parseLong).collect(Collectors.toList());
        // The app's tags here are its categories: a tag_id lists the recipes of that category and
        // of the categories under it.
        String tag = req.q("tag_id");
        JsonObject category = tag == null ? null : req.store.find("categories", tag);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : req.store.recipes.values()) {
            String text = haystack(req.store, r);
            if (!include.stream().allMatch(text::contains) || exclude.stream().anyMatch(text::contains)) {
                continue;
            }
            if (maxSec > 0 && r.get("minutes").getAsInt() * 60 > maxSec) {
                continue;
            }
            if (!ids(r, "annotations").containsAll(kinds)) {
                continue;
            }
            if (favorites.containsKey(r.get("id").getAsLong())) {
                continue;
            }
            if (category != null && !inCategory(req.store, r, category)) {
                continue;
            }
            found.add(r);
        }
        Comparator<JsonObject> order;
        if ("popular".equals(req.q("sort_type"))) {
            order = Comparator.comparing((JsonObject r) -> -r.get("views").getAsLong());
        } else if ("latest".equals(req.q("sort_type")) || "new".equals(req.q("sort_type"))) {
            order = Comparator.comparing((JsonObject r) -> s(r, "published_at")).reversed();
        } else {
            // Recommendation: words found in the title first, then the most viewed.
            order = Comparator.comparing((JsonObject r) -> -include.stream()
                    .filter(w -> s(r, "title").toLowerCase(Locale.ROOT).contains(w)).count())
                    .thenComparing(r -> -r.get("views").getAsLong());
        }
        found.sort(order);
        return found.stream().map(r -> r.get("id").getAsLong()).collect(Collectors.toList());
    }

    private static void search() {
        open("GET", "/recipes", req -> {
            String q = req.q("q");
            if (q != null && !q.isBlank() && req.qi("page", 1) == 1) {
                req.store.searchCounts.merge(q.trim(), 1, Integer::sum);
            }
            List<Long> ids = q == null && req.q("tag_id") == null ? latest(req.store) : searchIds(req);
            return req.paged(ids, 20, page -> recipes(req.store.recipeDtos(req, page)));
        });
        open("GET", "/recipes/count", req -> with("recipes_count",
                new JsonPrimitive(searchIds(req).size())));
        open("GET", "/recipes/recommend/search", req -> {
            List<Long> ids = searchIds(req);
            JsonArray list = new JsonArray();
            for (long id : ids.subList(0, Math.min(10, ids.size()))) {
                JsonObject o = new JsonObject();
                o.add("recipe", req.store.recipeDto(req, id));
                o.addProperty("recommend_caption", s(req.store.recipe(id), "lead"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("recommend_caption", "「" + req.q("q", "") + "」のおすすめ");
            o.addProperty("recommend_search_recipes_pattern", 1);
            o.add("recipes_with_recommend_caption", list);
            return o;
        });
        open("GET", "/recipes/search/annotations", req -> {
            JsonObject o = new JsonObject();
            o.add("annotations", req.store.list("annotations"));
            JsonArray popular = new JsonArray();
            req.store.list("annotations").forEach(g -> popular.add(g.getAsJsonObject().getAsJsonArray("kinds").get(0)));
            o.add("popular_annotation_kinds", popular);
            return o;
        });
        // Related keywords: the other tags of the recipes the query finds, most frequent first.
        open("GET", "/recipes/search/related_keywords", req -> {
            List<String> q = words(req.q("q"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (long id : searchIds(req)) {
                for (JsonElement t : req.store.recipe(id).getAsJsonArray("tags")) {
                    String tag = t.getAsString();
                    if (!q.contains(tag.toLowerCase(Locale.ROOT))) {
                        counts.merge(tag, 1, Integer::sum);
                    }
                }
            }
            return with("related_keywords", strings(top(counts, 8)));
        });
        // Trends: the data's seasonal keywords, ahead of them what was searched most while running.
        open("GET", "/recipes/search/trends", req -> {
            JsonObject trends = req.store.data.getAsJsonObject("trends");
            List<String> keywords = new ArrayList<>(top(req.store.searchCounts, 5));
            trends.getAsJsonArray("keywords").forEach(k -> {
                if (!keywords.contains(k.getAsString())) {
                    keywords.add(k.getAsString());
                }
            });
            JsonObject tk = new JsonObject();
            tk.addProperty("updated_at", Req.now());
            tk.add("keywords", strings(keywords.subList(0, Math.min(10, keywords.size()))));
            JsonObject o = new JsonObject();
            o.add("trend_ingredients", trendIngredients(req));
            o.add("trend_keywords", tk);
            o.add("pr_words", with("keywords", trends.getAsJsonArray("pr_words")));
            return o;
        });
        // Suggestions: titles, tags and ingredients that start with (then contain) the typed text.
        open("GET", "/suggests", req -> {
            String q = req.q("q", "").trim().toLowerCase(Locale.ROOT);
            Set<String> starts = new LinkedHashSet<>();
            Set<String> contains = new LinkedHashSet<>();
            if (!q.isEmpty()) {
                for (JsonObject r : req.store.recipes.values()) {
                    List<String> names = new ArrayList<>();
                    r.getAsJsonArray("tags").forEach(t -> names.add(t.getAsString()));
                    r.getAsJsonArray("ingredients").forEach(i -> names.add(i.getAsJsonArray().get(0).getAsString()));
                    names.add(s(r, "title"));
                    for (String n : names) {
                        String low = n.toLowerCase(Locale.ROOT);
                        (low.startsWith(q) ? starts : low.contains(q) ? contains : new LinkedHashSet<String>()).add(n);
                    }
                }
            }
            starts.addAll(contains);
            return with("suggests", strings(new ArrayList<>(starts).subList(0, Math.min(10, starts.size()))));
        });
        open("GET", "/categories", req -> {
            // Food categories unless the scene ones are asked for.
            String type = req.q("type", "food");
            String parent = req.q("parent_id");
            int depth = req.qi("depth", 1);
            JsonArray tags = new JsonArray();
            for (JsonElement e : req.store.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                boolean top = c.get("parent").getAsLong() == 0;
                if (parent != null ? !c.get("parent").getAsString().equals(parent) : !top) {
                    continue;
                }
                if (!type.equals(s(c, "type"))) {
                    continue;
                }
                tags.add(category(req, c, depth, false));
            }
            return with("tags", tags);
        });
        open("GET", "/categories/{id}", req -> {
            JsonObject c = null;
            for (JsonElement e : req.store.list("categories")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("id").getAsString().equals(req.params[0]) || s(x, "alias").equals(req.params[0])) {
                    c = x;
                }
            }
            if (c == null) {
                throw new Backend.Fail(404, "カテゴリが見つかりません");
            }
            JsonObject o = new JsonObject();
            o.add("category", category(req, c, req.qi("depth", 1), req.qb("parents")));
            o.add("premium_conversion_property", JsonNull.INSTANCE);
            return o;
        });
        open("GET", "/categories/{id}/recommend_articles", req -> {
            JsonObject c = req.store.find("categories", req.params[0]);
            JsonArray articles = new JsonArray();
            for (JsonElement e : req.store.list("curations")) {
                JsonObject cu = e.getAsJsonObject();
                if (ids(cu, "recipe_ids").stream().anyMatch(id -> inCategory(req.store, req.store.recipe(id), c))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", cu.get("id").getAsLong());
                    a.addProperty("title", s(cu, "title"));
                    a.addProperty("image_url", req.image("curations", cu.get("id")));
                    a.addProperty("url", "delish://curations/" + cu.get("id").getAsLong());
                    articles.add(a);
                }
            }
            return with("recommend_articles", articles);
        });
    }

    static List<String> top(Map<String, Integer> counts, int n) {
        return counts.entrySet().stream().sorted((a, c) -> c.getValue() - a.getValue()).limit(n)
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    static JsonObject trendIngredients(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : req.store.data.getAsJsonObject("trends").getAsJsonArray("ingredients")) {
            JsonObject i = new JsonObject();
            i.addProperty("name", e.getAsString());
            i.addProperty("has_image_url", true);
            i.addProperty("image_url", req.image("ingredients", req.store.ingredientInfo(e.getAsString()).get(0)));
            list.add(i);
        }
        JsonObject o = new JsonObject();
        o.addProperty("month", Integer.parseInt(Req.today().substring(5, 7)));
        o.add("ingredients", list);
        return o;
    }

    /** A category is its own id or an ancestor of the recipe's category. */
    static boolean inCategory(Store store, JsonObject r, JsonObject c) {
        long id = r.get("category").getAsLong();
        long target = c.get("id").getAsLong();
        while (id != 0) {
            if (id == target) {
                return true;
            }
            id = store.find("categories", String.valueOf(id)).get("parent").getAsLong();
        }
        return false;
    }

    static JsonObject category(Req req, JsonObject c, int depth, boolean withParents) {
        JsonObject o = new JsonObject();
        long id = c.get("id").getAsLong();
        o.addProperty("id", id);
        o.addProperty("name", s(c, "name"));
        JsonArray children = new JsonArray();
        if (depth > 1) {
            for (JsonElement e : req.store.list("categories")) {
                if (e.getAsJsonObject().get("parent").getAsLong() == id) {
                    children.add(category(req, e.getAsJsonObject(), depth - 1, false));
                }
            }
        }
        o.add("children", children);
        JsonArray parents = new JsonArray();
        long p = c.get("parent").getAsLong();
        while (withParents && p != 0) {
            JsonObject pc = req.store.find("categories", String.valueOf(p));
            parents.add(category(req, pc, 1, false));
            p = pc.get("parent").getAsLong();
        }
        o.add("parents", parents);
        List<Long> ids = popular(req.store, false).stream()
                .filter(r -> inCategory(req.store, req.store.recipe(r), c)).collect(Collectors.toList());
        o.add("recipes", req.store.recipeDtos(req, ids.subList(0, Math.min(10, ids.size()))));
        o.addProperty("recipe_count", ids.size());
        o.addProperty("poster_url", req.image("categories", id));
        o.addProperty("is_premium", b(c, "premium"));
        return o;
    }

    // ---- favorites and groups ----

    private static List<Long> recipeIds(Req req) {
        return ids(req.obj(), "recipe_ids");
    }

    private static Store.Group group(Req req, long id) {
        Store.Group g = req.me().groups.get(id);
        if (g == null) {
            throw new Backend.Fail(404, "グループが見つかりません");
        }
        return g;
    }

    static JsonObject groupDto(Req req, Store.Group g, boolean details) {
        JsonObject o = new JsonObject();
        o.addProperty("group_id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("num", g.num);
        o.addProperty("recipe_count", g.recipeIds.size());
        List<Long> newest = new ArrayList<>(g.recipeIds);
        java.util.Collections.reverse(newest);
        o.add("recipes", details ? req.store.recipeDtos(req, newest.subList(0, Math.min(4, newest.size())))
                : new JsonArray());
        return o;
    }

    /** The user's favorites, newest first. */
    private static List<Long> favoritesNewest(Store.User u) {
        List<Long> ids = new ArrayList<>(u.favorites.keySet());
        java.util.Collections.reverse(ids);
        return ids;
    }

    /** Makes the recipe a favorite, within the free plan's limit. */
    private static void addFavorite(Req req, long recipeId) {
        Store.User u = req.me();
        req.store.recipe(recipeId);
        int limit = req.store.data.getAsJsonObject("payment_context").get("favorite_limit").getAsInt();
        if (!u.favorites.containsKey(recipeId) && u.favorites.size() >= limit) {
            throw new Backend.Fail(400, "お気に入りは" + limit + "件まで登録できます");
        }
        u.favorites.computeIfAbsent(recipeId, k -> req.store.newId());
    }

    private static void favorites() {
        user("POST", "/favorites", req -> {
            Store.User u = req.me();
            long recipeId = req.num("recipe_id");
            addFavorite(req, recipeId);
            JsonObject f = new JsonObject();
            f.addProperty("id", u.favorites.get(recipeId));
            f.addProperty("user_id", u.id);
            f.addProperty("recipe_id", recipeId);
            JsonObject o = new JsonObject();
            o.add("favorite", f);
            o.addProperty("login_appeal", !u.emailLinked && u.favorites.size() % 10 == 3);
            return o;
        });
        // PUT moves the recipes (made favorites where they are not) into the group, or out of
        // every group when no group_id is given.
        user("PUT", "/favorites", req -> {
            Store.User u = req.me();
            Long groupId = req.num("group_id");
            Store.Group g = groupId == null ? null : group(req, groupId);
            for (long id : recipeIds(req)) {
                addFavorite(req, id);
                u.groups.values().forEach(x -> x.recipeIds.remove(id));
                if (g != null) {
                    g.recipeIds.add(id);
                }
            }
            return new JsonObject();
        });
        // DELETE with a group takes the recipes out of that group; without one, out of the favorites.
        user("DELETE", "/favorites", req -> {
            Store.User u = req.me();
            Long groupId = req.num("group_id");
            for (long id : recipeIds(req)) {
                if (groupId != null) {
                    group(req, groupId).recipeIds.remove(id);
                } else {
                    u.favorites.remove(id);
                    u.groups.values().forEach(x -> x.recipeIds.remove(id));
                }
            }
            return new JsonObject();
        });
        user("GET", "/favorites", req -> {
            long groupId = req.qi("group_id", 0);
            List<Long> ids = groupId > 0 ? reversed(group(req, groupId).recipeIds) : favoritesNewest(req.me());
            return req.paged(ids, 20, page -> recipes(req.store.recipeDtos(req, page)));
        });
        user("GET", "/favorites/ungrouped", req -> {
            List<Long> ids = favoritesNewest(req.me()).stream()
                    .filter(id -> req.me().groups.values().stream().noneMatch(g -> g.recipeIds.contains(id)))
                    .collect(Collectors.toList());
            return req.paged(ids, 20, page -> recipes(req.store.recipeDtos(req, page)));
        });
        user("GET", "/favorites/search", req -> {
            long groupId = req.qi("group_id", 0);
            List<Long> ids = favoritesNewest(req.me()).stream()
                    .filter(id -> groupId <= 0 || group(req, groupId).recipeIds.contains(id))
                    .filter(id -> !req.qb("ungrouped")
                            || req.me().groups.values().stream().noneMatch(g -> g.recipeIds.contains(id)))
                    .filter(id -> matches(req.store, req.store.recipe(id), req.q("q", "")))
                    .collect(Collectors.toList());
            return req.paged(ids, 20, page -> recipes(req.store.recipeDtos(req, page)));
        });
        user("GET", "/favorites/groups", req -> {
            List<Store.Group> groups = new ArrayList<>(req.me().groups.values());
            groups.sort(Comparator.comparingInt(g -> g.num));
            // Group 0 comes first: every favorite of the user, the row the app reads as "all favorites".
            Store.Group all = new Store.Group();
            all.name = "すべてのお気に入り";
            all.recipeIds.addAll(req.me().favorites.keySet());
            groups.add(0, all);
            return with("favorite_groups", arr(groups.stream().map(g -> groupDto(req, g, req.qb("details")))
                    .collect(Collectors.toList())));
        });
        user("POST", "/favorites/groups", req -> {
            String name = req.str("name");
            if (name == null || name.isBlank()) {
                throw new Backend.Fail(400, "グループ名を入力してください");
            }
            Store.Group g = new Store.Group();
            g.id = req.store.newId();
            g.name = name.trim();
            g.num = req.me().groups.size() + 1;
            req.me().groups.put(g.id, g);
            return with("favorite_group", groupDto(req, g, true));
        });
        // PUT renames the group and, given num, moves it to that place in the order.
        user("PUT", "/favorites/groups/{group_id}", req -> {
            Store.Group g = group(req, req.p(0));
            String name = req.str("name");
            if (name != null && !name.isBlank()) {
                g.name = name.trim();
            }
            Long num = req.num("num");
            if (num != null) {
                List<Store.Group> order = new ArrayList<>(req.me().groups.values());
                order.sort(Comparator.comparingInt(x -> x.num));
                order.remove(g);
                order.add((int) Math.max(0, Math.min(order.size(), num - 1)), g);
                for (int i = 0; i < order.size(); i++) {
                    order.get(i).num = i + 1;
                }
            }
            return new JsonObject();
        });
        user("DELETE", "/favorites/groups/{group_id}", req -> {
            Store.Group g = group(req, req.p(0));
            req.me().groups.remove(g.id);
            List<Store.Group> order = new ArrayList<>(req.me().groups.values());
            order.sort(Comparator.comparingInt(x -> x.num));
            for (int i = 0; i < order.size(); i++) {
                order.get(i).num = i + 1;
            }
            return new JsonObject();
        });
        user("GET", "/users/me/favorite_restrictions", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("limit_count",
                    req.store.data.getAsJsonObject("payment_context").get("favorite_limit").getAsInt());
            r.addProperty("used_count", req.me().favorites.size());
            return with("favorite_restriction", r);
        });
    }

    static List<Long> reversed(List<Long> ids) {
        List<Long> out = new ArrayList<>(ids);
        java.util.Collections.reverse(out);
        return out;
    }

    // ---- shopping list ----

    /** Adds a recipe's ingredients, still to buy; an ingredient already listed gains the recipe and its amount. */
    private static void addRecipeToList(Req req, long recipeId) {
        JsonObject r = req.store.recipe(recipeId);
        for (JsonElement e : r.getAsJsonArray("ingredients")) {
            String name = e.getAsJsonArray().get(0).getAsString();
            String amount = e.getAsJsonArray().get(1).getAsString();
            JsonArray info = req.store.ingredientInfo(name);
            if (info.get(1).getAsLong() == 0) {
                continue; // water and the like are not bought
            }
            JsonObject item = req.me().shopping.stream()
                    .filter(i -> s(i, "ingredient_name").equals(name) && "delish".equals(s(i, "ingredient_type")))
                    .findFirst().orElse(null);
            if (item == null) {
                item = new JsonObject();
                item.addProperty("shopping_list_id", req.store.newId());
                item.addProperty("ingredient_id", info.get(0).getAsLong());
                item.addProperty("ingredient_type", "delish");
                item.addProperty("ingredient_name", name);
                item.addProperty("state", 1);
                item.addProperty("category_id", info.get(1).getAsLong());
                item.add("recipe_ids", new JsonArray());
                item.add("amounts", new JsonArray());
                req.me().shopping.add(item);
            }
            if (!ids(item, "recipe_ids").contains(recipeId)) {
                item.getAsJsonArray("recipe_ids").add(recipeId);
                item.getAsJsonArray("amounts").add(amount);
            }
        }
    }

    private static void removeRecipeFromList(Req req, long recipeId) {
        for (JsonObject item : new ArrayList<>(req.me().shopping)) {
            List<Long> ids = ids(item, "recipe_ids");
            int at = ids.indexOf(recipeId);
            if (at < 0) {
                continue;
            }
            item.getAsJsonArray("recipe_ids").remove(at);
            item.getAsJsonArray("amounts").remove(at);
            if (item.getAsJsonArray("recipe_ids").isEmpty()) {
                req.me().shopping.remove(item);
            }
        }
    }

    static JsonObject shoppingList(Req req) {
        Map<Long, JsonArray> byCategory = new LinkedHashMap<>();
        Set<Long> recipeIds = new LinkedHashSet<>();
        List<JsonObject> items = new ArrayList<>(req.me().shopping);
        items.sort(Comparator.comparingLong(i -> i.get("category_id").getAsLong()));
        for (JsonObject i : items) {
            JsonObject o = new JsonObject();
            o.addProperty("shopping_list_id", i.get("shopping_list_id").getAsLong());
            o.addProperty("ingredient_id", i.get("ingredient_id").getAsLong());
            o.addProperty("ingredient_type", s(i, "ingredient_type"));
            o.addProperty("ingredient_name", s(i, "ingredient_name"));
            o.addProperty("state", i.get("state").getAsInt());
            o.addProperty("gram", 0f);
            o.addProperty("unit", "");
            List<String> amounts = new ArrayList<>();
            i.getAsJsonArray("amounts").forEach(a -> amounts.add(a.getAsString()));
            o.addProperty("amount", String.join(" + ", amounts));
            List<Long> ids = ids(i, "recipe_ids");
            recipeIds.addAll(ids);
            o.add("recipes_min", req.store.recipeDtos(req, ids));
            byCategory.computeIfAbsent(i.get("category_id").getAsLong(), k -> new JsonArray()).add(o);
        }
        JsonArray list = new JsonArray();
        byCategory.forEach((id, ings) -> {
            JsonObject c = new JsonObject();
            c.addProperty("ingredient_category_id", id);
            c.addProperty("ingredient_category_name", req.store.ingredientCategoryName(id));
            c.add("ingredients", ings);
            list.add(c);
        });
        JsonObject sl = new JsonObject();
        sl.add("display_recipes_min", req.store.recipeDtos(req, new ArrayList<>(recipeIds)));
        sl.add("shopping_list", list);
        sl.add("banners", new JsonArray());
        return with("shopping_list", sl);
    }

    private static JsonObject shoppingItem(Req req, long id) {
        return req.me().shopping.stream().filter(i -> i.get("shopping_list_id").getAsLong() == id).findFirst()
                .orElseThrow(() -> new Backend.Fail(404, "買い物リストにありません"));
    }

    private static void shopping() {
        user("GET", "/shopping_list", Routes::shoppingList);
        user("DELETE", "/shopping_list", req -> {
            req.me().shopping.clear();
            return new JsonObject();
        });
        // POST with a name adds a memo: an item of one's own, not from a recipe.
        user("POST", "/shopping_list", req -> {
            String name = req.str("name");
            if (name == null || name.isBlank()) {
                throw new Backend.Fail(400, "名前を入力してください");
            }
            JsonObject item = new JsonObject();
            item.addProperty("shopping_list_id", req.store.newId());
            item.addProperty("ingredient_id", 0);
            item.addProperty("ingredient_type", "user");
            item.addProperty("ingredient_name", name.trim());
            item.addProperty("state", 1);
            item.addProperty("category_id", 99);
            item.add("recipe_ids", new JsonArray());
            item.add("amounts", new JsonArray());
            req.me().shopping.add(item);
            return new JsonObject();
        });
        // PUT sets an item's state: 0 bought (finished), 1 still to buy.
        user("PUT", "/shopping_list/{shopping_list_id}", req -> {
            JsonObject item = shoppingItem(req, req.p(0));
            item.addProperty("state", req.num("state").intValue());
            return new JsonObject();
        });
        user("GET", "/shopping_list/share_text", req -> {
            StringBuilder lng = new StringBuilder("買い物リスト\n");
            List<String> names = new ArrayList<>();
            for (JsonObject i : req.me().shopping) {
                if (i.get("state").getAsInt() != 1) {
                    continue;
                }
                List<String> amounts = new ArrayList<>();
                i.getAsJsonArray("amounts").forEach(a -> amounts.add(a.getAsString()));
                lng.append("・").append(s(i, "ingredient_name"))
                        .append(amounts.isEmpty() ? "" : " " + String.join(" + ", amounts)).append('\n');
                names.add(s(i, "ingredient_name"));
            }
            JsonObject t = new JsonObject();
            t.addProperty("long", lng.toString().trim());
            t.addProperty("short", String.join("、", names));
            return with("share_text", t);
        });
        user("GET", "/shopping_list/net_supermarkets", req -> {
            JsonArray links = new JsonArray();
            req.store.list("net_supermarkets").forEach(n -> links.add(with("provider", n.getAsJsonObject().get("provider"))));
            return with("link_info", links);
        });
        // The list formatted for a net supermarket: the items still to buy with their amounts.
        user("GET", "/shopping_list/fmt/{provider}", req -> {
            JsonArray items = new JsonArray();
            for (JsonObject i : req.me().shopping) {
                if (i.get("state").getAsInt() == 1) {
                    List<String> amounts = new ArrayList<>();
                    i.getAsJsonArray("amounts").forEach(x -> amounts.add(x.getAsString()));
                    JsonObject o = new JsonObject();
                    o.addProperty("name", s(i, "ingredient_name"));
                    o.addProperty("quantity", String.join(" + ", amounts));
                    items.add(o);
                }
            }
            return Backend.Res.ok(with("ingredients", items));
        });
        user("POST", "/recipes/{id}/shopping_list", req -> {
            addRecipeToList(req, req.p(0));
            return new JsonObject();
        });
        user("DELETE", "/recipes/{id}/shopping_list", req -> {
            removeRecipeFromList(req, req.p(0));
            return new JsonObject();
        });
        user("POST", "/recipes/shopping_list", req -> {
            for (long id : recipeIds(req)) {
                addRecipeToList(req, id);
            }
            return new JsonObject();
        });
    }
}
