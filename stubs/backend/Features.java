/*
 * Stands in for the app's backend: message box, points, gifts, present campaigns, notification
 * settings, rich popups, premium portal (as for an unpaid user), brands, articles, food creators,
 * live details, the notifications list, cooking reports, cooked recipes, signage, receipt and
 * check-in campaigns, AI recipe answers, from data.json and the state each user keeps.
 */
package backend;

import static backend.Backend.open;
import static backend.Backend.user;
import static backend.Req.arr;
import static backend.Req.with;
import static backend.Store.b;
import static backend.Store.ids;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class Features {
    private Features() {
    }

    /** A time in data.json given as hours from today's midnight. */
    static String at(JsonObject o, String key) {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).plusHours(o.get(key).getAsInt())
                .toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static List<JsonObject> all(Req req, String key) {
        return Shops.all(req, key);
    }

    static void register() {
        messageBox();
        points();
        campaigns();
        settings();
        brands();
        lives();
        cookingReports();
        signage();
        receiptCampaigns();
        experts();
        events();
        news();
        aiRecipes();
        checkinCampaigns();
    }

    // ---- message box ----

    static boolean read(Req req, JsonObject m) {
        return req.user != null && req.user.readMessages.contains(s(m, "id"));
    }

    static List<JsonObject> messagesOf(Req req, long account) {
        return all(req, "messages").stream().filter(m -> m.get("account_id").getAsLong() == account)
                .sorted((a, c) -> c.get("published_hours").getAsInt() - a.get("published_hours").getAsInt())
                .collect(Collectors.toList());
    }

    static JsonObject accountConfig(Req req, long account) {
        JsonObject c = req.me().accountConfigs.get(account);
        return c != null ? c : with("push_enabled", new JsonPrimitive(true));
    }

    static JsonObject messageAccount(Req req, JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("account_id", a.get("id"));
        o.add("name", a.get("name"));
        o.addProperty("image", req.image("message_box/accounts", a.get("id")));
        o.add("advertiser", a.has("advertiser_id") ? req.store.advertiserDto(req, a.get("advertiser_id").getAsLong())
                : JsonNull.INSTANCE);
        return o;
    }

    static JsonObject messageDto(Req req, JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.addProperty("unread", !read(req, m));
        o.add("title", m.get("title"));
        o.add("substitute_message", m.get("message"));
        o.addProperty("view_type", m.has("recipe_id") ? "recipe_thumbnail" : "normal");
        JsonObject params = new JsonObject();
        params.add("message", m.get("message"));
        params.add("image", JsonNull.INSTANCE);
        params.add("links", new JsonArray());
        params.add("link_url", m.has("link_url") ? m.get("link_url") : JsonNull.INSTANCE);
        if (m.has("recipe_id")) {
            JsonObject r = req.store.recipe(m.get("recipe_id").getAsLong());
            JsonObject recipe = new JsonObject();
            recipe.add("title", r.get("title"));
            recipe.addProperty("square_poster_url", req.image("recipes/" + r.get("id").getAsLong() + "/square", "poster"));
            recipe.add("id", r.get("id"));
            recipe.add("square_video", req.store.recipeDto(req, r).get("square_video"));
            params.add("recipe", recipe);
        } else {
            params.add("recipe", JsonNull.INSTANCE);
        }
        o.add("view_type_params", params);
        o.add("closed_at", JsonNull.INSTANCE);
        o.addProperty("published_at", at(m, "published_hours"));
        return o;
    }

    private static JsonObject messagesAnswer(Req req, JsonObject account, List<JsonObject> page) {
        JsonObject o = new JsonObject();
        o.add("account", messageAccount(req, account));
        o.add("messages", arr(page.stream().map(m -> messageDto(req, m)).collect(Collectors.toList())));
        return o;
    }

    private static void messageBox() {
        // Accounts with their newest message first.
        user("GET", "/message_box/accounts", req -> {
            List<JsonObject> accounts = all(req, "message_accounts").stream()
                    .filter(a -> !messagesOf(req, a.get("id").getAsLong()).isEmpty())
                    .sorted((a, c) -> messagesOf(req, c.get("id").getAsLong()).get(0).get("published_hours").getAsInt()
                            - messagesOf(req, a.get("id").getAsLong()).get(0).get("published_hours").getAsInt())
                    .collect(Collectors.toList());
            JsonArray out = new JsonArray();
            for (JsonObject a : accounts) {
                List<JsonObject> msgs = messagesOf(req, a.get("id").getAsLong());
                JsonObject o = messageAccount(req, a);
                o.add("id", a.get("id"));
                o.add("summary", msgs.get(0).get("title"));
                o.addProperty("unread_count", msgs.stream().filter(m -> !read(req, m)).count());
                o.addProperty("published_at", at(msgs.get(0), "published_hours"));
                o.add("config", accountConfig(req, a.get("id").getAsLong()));
                out.add(o);
            }
            return with("accounts", out);
        });
        user("GET", "/message_box/accounts/{id}/messages", req -> {
            JsonObject account = req.store.find("message_accounts", req.params[0]);
            return req.paged(messagesOf(req, req.p(0)), 20, page -> messagesAnswer(req, account, page));
        });
        user("PUT", "/message_box/accounts/{id}/read", req -> {
            JsonObject account = req.store.find("message_accounts", req.params[0]);
            List<JsonObject> msgs = messagesOf(req, req.p(0));
            JsonObject answer = messagesAnswer(req, account, msgs);
            msgs.forEach(m -> req.me().readMessages.add(s(m, "id")));
            return answer;
        });
        user("GET", "/message_box/unread_count", req -> with("unread_count", new JsonPrimitive(Home.unreadCount(req))));
        user("GET", "/message_box/accounts/{id}/config", req -> {
            req.store.find("message_accounts", req.params[0]);
            JsonObject c = accountConfig(req, req.p(0));
            JsonObject o = c.deepCopy();
            o.add("config", c);
            return o;
        });
        user("PUT", "/message_box/accounts/{id}/config", req -> {
            req.store.find("message_accounts", req.params[0]);
            JsonObject c = req.obj().has("config") ? req.obj().getAsJsonObject("config") : req.obj();
            req.me().accountConfigs.put(req.p(0), with("push_enabled", new JsonPrimitive(b(c, "push_enabled"))));
            return new JsonObject();
        });
    }

    // ---- points ----

    /** The user's point history: the grants of data.json (sign-up bonus, ...) and the exchanges made. */
    static List<JsonObject> pointHistory(Req req) {
        List<JsonObject> out = new ArrayList<>(req.me().pointHistory);
        if (out.isEmpty()) {
            for (JsonObject g : all(req, "point_grants")) {
                JsonObject h = new JsonObject();
                h.addProperty("id", req.store.newId());
                h.addProperty("action", "add");
                h.addProperty("service_id", 1);
                h.add("point_type", g.get("point_type"));
                h.add("point", g.get("point"));
                h.addProperty("expired_at", LocalDate.now().plusDays(g.get("valid_days").getAsInt()) + "T23:59:59+09:00");
                h.add("reason", g.get("reason"));
                h.addProperty("reference_id", 0);
                h.addProperty("created_at", req.me().createdAt);
                req.me().pointHistory.add(h);
            }
            out = new ArrayList<>(req.me().pointHistory);
        }
        java.util.Collections.reverse(out);
        return out;
    }

    static int balance(Req req, int type) {
        int sum = 0;
        for (JsonObject h : pointHistory(req)) {
            if (type == 0 || h.get("point_type").getAsInt() == type) {
                sum += ("add".equals(s(h, "action")) ? 1 : -1) * h.get("point").getAsInt();
            }
        }
        return sum;
    }

    private static void points() {
        user("GET", "/users/me/point", req -> {
            JsonObject p = new JsonObject();
            p.addProperty("total", balance(req, 0));
            p.addProperty("free", balance(req, 1));
            p.addProperty("paid", balance(req, 2));
            return with("point", p);
        });
        user("GET", "/users/me/point/history", req -> req.paged(pointHistory(req), 20, page -> with("history", arr(page))));
        // Points still to expire, soonest first.
        user("GET", "/users/me/point/expiration_dates", req -> {
            List<JsonObject> dates = new ArrayList<>();
            for (JsonObject h : pointHistory(req)) {
                if ("add".equals(s(h, "action"))) {
                    JsonObject e = new JsonObject();
                    e.add("id", h.get("id"));
                    e.add("action", h.get("action"));
                    e.add("service_id", h.get("service_id"));
                    e.add("point_type", h.get("point_type"));
                    e.add("point_added", h.get("point"));
                    e.addProperty("point_remained", Math.min(h.get("point").getAsInt(), balance(req, h.get("point_type").getAsInt())));
                    e.add("expired_at", h.get("expired_at"));
                    e.add("reason", h.get("reason"));
                    e.add("created_at", h.get("created_at"));
                    dates.add(e);
                }
            }
            dates.sort((a, c) -> s(a, "expired_at").compareTo(s(c, "expired_at")));
            return req.paged(dates, 20, page -> with("expiration_dates", arr(page)));
        });
        user("GET", "/point/dotmoney/products", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : all(req, "point_products")) {
                JsonObject o = p.deepCopy();
                o.addProperty("image_url", req.image("point_products", p.get("id")));
                out.add(o);
            }
            return with("dotmoney_products", out);
        });
        // An exchange takes the points now; the exchange service itself is not on this machine.
        user("GET", "/point/exchange/dotmoney/start", req -> {
            JsonObject product = req.store.find("point_products", req.q("product_id", ""));
            int cost = product.get("point").getAsInt();
            if (balance(req, 0) < cost) {
                throw new Backend.Fail(400, "ポイントが足りません");
            }
            JsonObject h = new JsonObject();
            h.addProperty("id", req.store.newId());
            h.addProperty("action", "remove");
            h.addProperty("service_id", 1);
            h.addProperty("point_type", 1);
            h.addProperty("point", cost);
            h.add("expired_at", JsonNull.INSTANCE);
            h.addProperty("reason", s(product, "name") + "に交換");
            h.add("reference_id", product.get("id"));
            h.addProperty("created_at", Req.now());
            req.me().pointHistory.add(h);
            return with("exchange_dotmoney_start", with("url",
                    new JsonPrimitive(req.base + "/point_exchanges/" + h.get("id").getAsLong())));
        });
    }

    // ---- gifts, present campaigns ----

    private static void campaigns() {
        user("GET", "/gifts", req -> {
            for (JsonObject g : all(req, "gifts")) {
                if (s(g, "code").equals(req.q("code", ""))) {
                    JsonObject o = new JsonObject();
                    o.add("type", g.get("type"));
                    o.add("option", g.get("option"));
                    o.add("params", g.get("params"));
                    return with("gift", o);
                }
            }
            throw new Backend.Fail(400, "ギフトコードが正しくありません");
        });
        open("GET", "/present_campaign_banners", Features::presentCampaigns);
    }

    /** The present campaigns running now, and the newest one's id. */
    static JsonObject presentCampaigns(Req req) {
        String now = Req.now();
        JsonArray out = new JsonArray();
        long latest = 0;
        for (JsonObject c : all(req, "present_campaigns")) {
            if (at(c, "start_hours").compareTo(now) > 0 || at(c, "end_hours").compareTo(now) < 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("title", c.get("title"));
            o.add("company_name", c.get("company_name"));
            o.addProperty("starts_at", at(c, "start_hours"));
            o.addProperty("ends_at", at(c, "end_hours"));
            o.add("link_url", c.get("link_url"));
            o.addProperty("image_url", req.image("present_campaigns", c.get("id")));
            out.add(o);
            latest = Math.max(latest, c.get("id").getAsLong());
        }
        JsonObject o = new JsonObject();
        o.add("present_campaign_banners", out);
        o.add("latest_present_campaign_banner_id", latest == 0 ? JsonNull.INSTANCE : new JsonPrimitive(latest));
        return o;
    }

    // ---- settings, popups, premium portal, ads ----

    private static void settings() {
        user("GET", "/configs/notifications", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject k : all(req, "notification_kinds")) {
                JsonObject o = k.deepCopy();
                o.addProperty("enabled", !req.me().notificationsOff.contains(k.get("kind").getAsInt()));
                out.add(o);
            }
            return with("configs", out);
        });
        user("POST", "/configs/notifications/{kind}", req -> {
            req.me().notificationsOff.remove((int) req.p(0));
            return new JsonObject();
        });
        user("DELETE", "/configs/notifications/{kind}", req -> {
            req.me().notificationsOff.add((int) req.p(0));
            return new JsonObject();
        });
        // A screen's popup until the user has acted on it (closed it or tapped it).
        user("GET", "/rich_popups/{screen}", req -> {
            for (JsonObject p : all(req, "rich_popups")) {
                if (s(p, "screen").equals(req.params[0]) && !req.me().popupActions.contains(p.get("id").getAsLong())) {
                    JsonObject o = p.deepCopy();
                    o.addProperty("image_url", req.image("rich_popups", p.get("id")));
                    return with("rich_popup", o);
                }
            }
            throw new Backend.Fail(404, "表示するポップアップはありません");
        });
        user("POST", "/rich_popups/{id}/actions", req -> {
            req.me().popupActions.add(req.p(0));
            return new JsonObject();
        });
        // Ads are not served here: no bumper ad before any recipe.
        open("GET", "/bumper_ads", req -> with("bumper_ad", JsonNull.INSTANCE));
        // The premium landing page of an unpaid user: what premium offers, from the premium recipes.
        open("GET", "/premium_portal/free", req -> {
            List<Long> premium = req.store.recipes.values().stream().filter(r -> b(r, "premium"))
                    .map(r -> r.get("id").getAsLong()).collect(Collectors.toList());
            JsonObject pay = req.store.data.getAsJsonObject("payment_context");
            JsonArray feed = new JsonArray();
            JsonObject recipes = freeFeed("featured_recipes", "プレミアム限定レシピ", pay);
            recipes.add("recipes", req.store.recipeDtos(req, premium));
            feed.add(recipes);
            feed.add(freeFeed("register_buttons", "プレミアムに登録", pay));
            feed.add(freeFeed("register_link", "プレミアムに登録", pay));
            JsonObject o = new JsonObject();
            o.add("premium_free_top", feed);
            o.addProperty("layout_version", "1");
            o.addProperty("layout_id", "free");
            JsonObject p = new JsonObject();
            p.addProperty("premium_lead_text", "月額" + pay.get("premium_price").getAsInt() + "円");
            p.add("premium_product_id", pay.get("premium_product_id"));
            p.add("premium_price", pay.get("premium_price"));
            o.add("payment_property", p);
            return o;
        });
        // The subscribers' portal and plan change: nobody here is a subscriber, so payment is required (402).
        user("GET", "/premium_portal", req -> {
            throw new Backend.Fail(402, "プレミアム会員限定です");
        });
        user("GET", "/premium_portal/change_plan", req -> {
            throw new Backend.Fail(402, "プレミアム会員限定です");
        });
    }

    private static JsonObject freeFeed(String type, String title, JsonObject pay) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.add("info", JsonNull.INSTANCE);
        o.add("publishers", JsonNull.INSTANCE);
        o.add("recipes", JsonNull.INSTANCE);
        o.add("experts", JsonNull.INSTANCE);
        o.add("product_id", pay.get("premium_product_id"));
        o.addProperty("lead_text", "月額" + pay.get("premium_price").getAsInt() + "円");
        o.add("button_text", pay.get("premium_button_text"));
        o.addProperty("button_subtext", "");
        o.addProperty("can_free_trial", false);
        JsonObject button = new JsonObject();
        button.add("product_id", pay.get("premium_product_id"));
        button.add("premium_price", pay.get("premium_price"));
        button.addProperty("lead_text", "月額プラン");
        button.add("button_text", pay.get("premium_button_text"));
        JsonArray buttons = new JsonArray();
        buttons.add(button);
        o.add("buttons", buttons);
        JsonArray arranged = new JsonArray();
        arranged.add(buttons);
        o.add("arranged_buttons", arranged);
        o.addProperty("section_id", 1);
        o.addProperty("text", "");
        return o;
    }

    // ---- brands (advertisers), articles, food creators ----

    static List<Long> recipesOf(Req req, String key, long id) {
        return Routes.latest(req.store).stream().filter(r -> {
            JsonObject x = req.store.recipe(r);
            return x.has(key) && x.get(key).getAsLong() == id;
        }).collect(Collectors.toList());
    }

    static JsonObject articleOverview(Req req, JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("advertiser_id", a.has("advertiser_id") ? a.get("advertiser_id") : JsonNull.INSTANCE);
        o.add("title", a.get("title"));
        o.addProperty("image_url", req.image("articles", a.get("id")));
        return o;
    }

    /** An article: a headline, its text, then each of its recipes as a video block. */
    static JsonObject article(Req req, JsonObject a) {
        JsonObject o = articleOverview(req, a);
        o.add("description", a.get("description"));
        o.addProperty("thumbnail", req.image("articles/thumbnail", a.get("id")));
        o.addProperty("has_indexes", false);
        o.addProperty("opened_at", s(a, "opened_at"));
        o.addProperty("revised_at", s(a, "opened_at"));
        o.add("indexes", new JsonArray());
        JsonArray contents = new JsonArray();
        int num = 0;
        contents.add(content(++num, 1, "headline", a.get("title")));
        contents.add(content(++num, 2, "description", a.get("description")));
        for (long id : ids(a, "recipe_ids")) {
            JsonObject r = req.store.recipe(id);
            JsonObject c = content(++num, 8, "recipe_title", r.get("title"));
            JsonObject rid = new JsonObject();
            rid.addProperty("id", id);
            rid.addProperty("id_str", String.valueOf(id));
            c.add("recipe_id", rid);
            c.add("recipe_lead", r.get("lead"));
            c.add("recipe_square_video", req.store.recipeDto(req, r).get("square_video"));
            contents.add(c);
        }
        o.add("contents", contents);
        o.addProperty("display_metadata", true);
        return o;
    }

    private static JsonObject content(int num, int layout, String key, JsonElement value) {
        JsonObject c = new JsonObject();
        c.addProperty("num", num);
        c.addProperty("layout", layout);
        c.addProperty("with_margin", false);
        c.add(key, value);
        return c;
    }

    static JsonObject foodCreator(Req req, JsonObject f, boolean withRecipes) {
        JsonObject o = f.deepCopy();
        o.addProperty("id_str", s(f, "id"));
        o.addProperty("image_url", req.image("food_creators", f.get("id")));
        List<Long> ids = recipesOf(req, "food_creator_id", f.get("id").getAsLong());
        o.add("recommended_recipes", withRecipes ? req.store.recipeDtos(req, ids.subList(0, Math.min(4, ids.size())))
                : JsonNull.INSTANCE);
        return o;
    }

    private static void brands() {
        user("POST", "/advertisers/{id}/follow", req -> {
            req.store.find("advertisers", req.params[0]);
            req.me().followedAdvertisers.add(req.p(0));
            return new JsonObject();
        });
        user("DELETE", "/advertisers/{id}/follow", req -> {
            req.me().followedAdvertisers.remove(req.p(0));
            return new JsonObject();
        });
        // The brand list: every advertiser with its latest recipe (none where it has no recipe yet).
        open("GET", "/publishers", req -> req.paged(all(req, "advertisers"), 30, page -> {
            JsonArray publishers = new JsonArray();
            for (JsonObject a : page) {
                JsonObject p = req.store.advertiserDto(req, a.get("id").getAsLong());
                List<Long> ids = recipesOf(req, "advertiser_id", a.get("id").getAsLong());
                p.add("recipe", ids.isEmpty() ? JsonNull.INSTANCE : req.store.recipeDto(req, ids.get(0)));
                publishers.add(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("header_url", req.image("publishers/header", "list"));
            o.add("publishers", publishers);
            return o;
        }));
        open("GET", "/advertisers/{id}/recipes", req -> {
            JsonObject adv = req.store.advertiserDto(req, req.p(0));
            return req.paged(recipesOf(req, "advertiser_id", req.p(0)), 10, page -> {
                JsonObject o = new JsonObject();
                o.add("advertiser", adv);
                o.add("recipes", req.store.recipeDtos(req, page));
                return o;
            });
        });
        open("GET", "/advertisers/{id}/lives", req -> {
            req.store.find("advertisers", req.params[0]);
            List<JsonObject> lives = all(req, "lives").stream()
                    .filter(l -> l.has("advertiser_id") && l.get("advertiser_id").getAsLong() == req.p(0))
                    .collect(Collectors.toList());
            return req.paged(lives, 10, page -> with("lives",
                    arr(page.stream().map(l -> Home.live(req, l)).collect(Collectors.toList()))));
        });
        open("GET", "/advertisers/{id}/articles", req -> {
            req.store.find("advertisers", req.params[0]);
            List<JsonObject> articles = all(req, "articles").stream()
                    .filter(a -> a.has("advertiser_id") && a.get("advertiser_id").getAsLong() == req.p(0))
                    .collect(Collectors.toList());
            return req.paged(articles, 10, page -> with("articles",
                    arr(page.stream().map(a -> article(req, a)).collect(Collectors.toList()))));
        });
        // The brand page: the advertiser with its first recipes, articles and lives.
        open("GET", "/advertisers/{id}/contents", req -> {
            JsonObject o = new JsonObject();
            o.add("advertiser", req.store.advertiserDto(req, req.p(0)));
            List<Long> ids = recipesOf(req, "advertiser_id", req.p(0));
            o.add("recipes", req.store.recipeDtos(req, ids.subList(0, Math.min(req.qi("per", 10), ids.size()))));
            o.add("articles", arr(all(req, "articles").stream()
                    .filter(a -> a.has("advertiser_id") && a.get("advertiser_id").getAsLong() == req.p(0))
                    .map(a -> article(req, a)).collect(Collectors.toList())));
            o.add("lives", arr(all(req, "lives").stream()
                    .filter(l -> l.has("advertiser_id") && l.get("advertiser_id").getAsLong() == req.p(0))
                    .map(l -> Home.live(req, l)).collect(Collectors.toList())));
            return o;
        });
        open("GET", "/articles", req -> req.paged(all(req, "articles"), 10, page ->
                arr(page.stream().map(a -> articleOverview(req, a)).collect(Collectors.toList()))));
        open("GET", "/articles/{id}", req -> article(req, req.store.find("articles", req.params[0])));
        open("GET", "/food_creators", req -> req.paged(all(req, "food_creators"), 20, page -> with("food_creators",
                arr(page.stream().map(f -> foodCreator(req, f, true)).collect(Collectors.toList())))));
        open("GET", "/food_creators/{id}", req -> with("zenvo_dex",
                foodCreator(req, req.store.find("food_creators", req.params[0]), true)));
        open("GET", "/food_creators/{id}/recipes", req -> {
            req.store.find("food_creators", req.params[0]);
            return req.paged(recipesOf(req, "food_creator_id", req.p(0)), 20,
                    page -> Routes.recipes(req.store.recipeDtos(req, page)));
        });
    }

    // ---- lives: detail, announcement, chat ----

    private static void lives() {
        open("GET", "/lives/{id}/announcement", req -> {
            JsonObject l = req.store.find("lives", req.params[0]);
            JsonObject a = new JsonObject();
            a.add("id", l.get("id"));
            a.add("live_id", l.get("id"));
            a.add("title", l.get("title"));
            a.add("description", l.get("description"));
            a.addProperty("key_visual_image_url", req.image("lives/key_visual", l.get("id")));
            a.add("content", l.get("description"));
            a.addProperty("start_at", Home.liveTime(l, "start"));
            a.addProperty("end_at", Home.liveTime(l, "end"));
            a.addProperty("status", Home.liveStatus(l));
            a.add("advertiser", l.has("advertiser_id") ? req.store.advertiserDto(req, l.get("advertiser_id").getAsLong())
                    : JsonNull.INSTANCE);
            return with("announcement", a);
        });
        // The chat service (IVS chat) is not rebuilt: the token names this user and live only.
        user("POST", "/lives/{id}/chat/token", req -> {
            req.store.find("lives", req.params[0]);
            return with("chat", with("token", new JsonPrimitive("chat-" + req.params[0] + "-" + req.me().id)));
        });
        user("POST", "/lives/{id}/report_comment", req -> {
            req.store.find("lives", req.params[0]);
            if (s(req.obj(), "comment_id").isEmpty()) {
                throw new Backend.Fail(400, "通報するコメントを選んでください");
            }
            req.store.reports.add(req.obj());
            return new JsonObject();
        });
    }

    // ---- cooking reports, cooked recipes ----

    static JsonObject reportDto(Req req, JsonObject r) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "recipe_id", "comment", "rate", "created_at", "updated_at"}) {
            o.add(k, r.get(k));
        }
        o.addProperty("image_url", s(r, "image_url"));
        o.addProperty("likes_count", r.getAsJsonArray("likes").size());
        o.addProperty("liked", req.user != null && ids(r, "likes").contains(req.user.id));
        o.addProperty("state", 1);
        Store.User author = req.store.users.get(r.get("user_id").getAsLong());
        JsonObject u = new JsonObject();
        u.add("id", r.get("user_id"));
        u.addProperty("has_name", author != null && !author.name.isEmpty());
        u.addProperty("name", author == null ? "" : author.name);
        u.addProperty("has_image", false);
        u.add("image_url", JsonNull.INSTANCE);
        o.add("user_profile", u);
        o.add("reply", JsonNull.INSTANCE);
        return o;
    }

    static List<JsonObject> reportsOf(Req req, long recipeId) {
        List<JsonObject> out = req.store.cookingReports.stream().filter(r -> r.get("recipe_id").getAsLong() == recipeId)
                .collect(Collectors.toList());
        java.util.Collections.reverse(out);
        return out;
    }

    static JsonObject reportsSummary(Req req, long recipeId, List<JsonObject> page) {
        List<JsonObject> all = reportsOf(req, recipeId);
        double avg = all.stream().mapToInt(r -> r.get("rate").getAsInt()).average().orElse(0);
        JsonObject c = new JsonObject();
        c.addProperty("rate_average", (float) (Math.round(avg * 10) / 10.0));
        c.addProperty("star", (float) (Math.round(avg * 2) / 2.0));
        c.addProperty("total_report_count", all.size());
        c.add("list", arr(page.stream().map(r -> reportDto(req, r)).collect(Collectors.toList())));
        return with("cooking_reports", c);
    }

    static JsonObject myReport(Req req, long recipeId) {
        return req.store.cookingReports.stream()
                .filter(r -> r.get("recipe_id").getAsLong() == recipeId && r.get("user_id").getAsLong() == req.me().id)
                .findFirst().orElse(null);
    }

    static JsonObject report(Req req, long id) {
        return req.store.cookingReports.stream().filter(r -> r.get("id").getAsLong() == id).findFirst()
                .orElseThrow(() -> new Backend.Fail(404, "つくれぽが見つかりません"));
    }

    private static void writeReport(Req req, JsonObject r) {
        int rate = Integer.parseInt(req.str("rate") == null ? "0" : req.str("rate").trim());
        if (rate < 1 || rate > 5) {
            throw new Backend.Fail(400, "評価を選んでください");
        }
        if (req.me().name.isEmpty()) {
            throw new Backend.Fail(400, "ニックネームを設定してください");
        }
        r.addProperty("rate", rate);
        r.addProperty("comment", req.str("comment") == null ? "" : req.str("comment"));
        r.addProperty("updated_at", Req.now());
        if ("true".equals(req.str("is_delete_image"))) {
            r.addProperty("image_url", "");
        }
    }

    private static void cookingReports() {
        open("GET", "/recipes/{id}/cooking_reports", req -> {
            req.store.recipe(req.p(0));
            return req.paged(reportsOf(req, req.p(0)), 10, page -> reportsSummary(req, req.p(0), page));
        });
        open("GET", "/recipes/{id}/cooking_reports/top_summary", req -> {
            req.store.recipe(req.p(0));
            List<JsonObject> all = reportsOf(req, req.p(0));
            return reportsSummary(req, req.p(0), all.subList(0, Math.min(req.qi("per", 3), all.size())));
        });
        user("GET", "/recipes/{id}/cooking_report", req -> {
            JsonObject r = myReport(req, req.p(0));
            if (r == null) {
                throw new Backend.Fail(404, "つくれぽはまだありません");
            }
            return with("quavo_nix", reportDto(req, r));
        });
        // One report per user and recipe; posting it also marks the recipe cooked.
        user("POST", "/recipes/{id}/cooking_reports", req -> {
            req.store.recipe(req.p(0));
            if (myReport(req, req.p(0)) != null) {
                throw new Backend.Fail(409, "このレシピのつくれぽは投稿済みです");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", req.store.newId());
            r.addProperty("recipe_id", req.p(0));
            r.addProperty("user_id", req.me().id);
            r.addProperty("created_at", Req.now());
            r.addProperty("image_url", req.obj().has("_files") ? req.image("cooking_reports", r.get("id")) : "");
            r.add("likes", new JsonArray());
            writeReport(req, r);
            req.store.cookingReports.add(r);
            req.me().cooked.add(req.p(0));
            return new JsonObject();
        });
        user("PUT", "/recipes/{id}/cooking_reports", req -> {
            JsonObject r = myReport(req, req.p(0));
            if (r == null) {
                throw new Backend.Fail(404, "つくれぽはまだありません");
            }
            writeReport(req, r);
            return new JsonObject();
        });
        user("DELETE", "/cooking_reports/{id}", req -> {
            JsonObject r = report(req, req.p(0));
            if (r.get("user_id").getAsLong() != req.me().id) {
                throw new Backend.Fail(403, "自分のつくれぽだけを削除できます");
            }
            req.store.cookingReports.remove(r);
            return new JsonObject();
        });
        user("POST", "/cooking_reports/{id}/likes", req -> {
            JsonArray likes = report(req, req.p(0)).getAsJsonArray("likes");
            if (!likes.contains(new JsonPrimitive(req.me().id))) {
                likes.add(req.me().id);
            }
            return new JsonObject();
        });
        user("DELETE", "/cooking_reports/{id}/likes", req -> {
            report(req, req.p(0)).getAsJsonArray("likes").remove(new JsonPrimitive(req.me().id));
            return new JsonObject();
        });
        user("POST", "/cooking_reports/{id}/violation_reports", req -> {
            report(req, req.p(0));
            if (s(req.obj(), "reason").isBlank() && req.num("category_id") == null) {
                throw new Backend.Fail(400, "理由を選んでください");
            }
            JsonObject v = req.obj().deepCopy();
            v.addProperty("cooking_report_id", req.p(0));
            req.store.reports.add(v);
            return new JsonObject();
        });
        // Cooked recipes, those with the user's report and those without.
        user("GET", "/users/me/cooked_list/detail", req -> {
            JsonArray reviewed = new JsonArray();
            JsonArray notReviewed = new JsonArray();
            int likes = 0;
            for (long id : Routes.reversed(new ArrayList<>(req.me().cooked))) {
                JsonObject rep = myReport(req, id);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("recipe_id", id);
                o.add("recipe", req.store.recipeDto(req, id));
                o.add("report", rep == null ? JsonNull.INSTANCE : reportDto(req, rep));
                o.addProperty("updated_at", rep == null ? Req.now() : s(rep, "updated_at"));
                o.addProperty("created_at", rep == null ? Req.now() : s(rep, "created_at"));
                (rep == null ? notReviewed : reviewed).add(o);
                likes += rep == null ? 0 : rep.getAsJsonArray("likes").size();
            }
            JsonObject d = new JsonObject();
            d.addProperty("total_count", req.me().cooked.size());
            d.addProperty("reports_count", reviewed.size());
            d.addProperty("likes_count", likes);
            d.add("reviewed", reviewed);
            d.add("not_reviewed", notReviewed);
            return with("ixda_lin", d);
        });
    }

    // ---- in-store signage ----

    private static void signage() {
        open("GET", "/signages/{id}", req -> {
            JsonObject sg = req.store.find("signages", req.params[0]);
            JsonObject shop = Shops.shop(req, s(sg, "shop_id"));
            JsonObject o = new JsonObject();
            o.add("id", sg.get("id"));
            o.add("chain_id", shop.get("chain_id"));
            o.add("shop_id", shop.get("id"));
            o.add("shop", Shops.shopDto(req, shop, true));
            o.add("recipes", req.store.recipeDtos(req, ids(sg, "recipe_ids")));
            return with("signage", o);
        });
        // A beacon (uuid, major, minor) names a signage; its notification invites to the shop's recipes.
        open("GET", "/signage_notifications", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject sg : all(req, "signages")) {
                if (s(sg, "uuid").equalsIgnoreCase(req.q("uuid", "")) && sg.get("major").getAsInt() == req.qi("major", -1)
                        && sg.get("minor").getAsInt() == req.qi("minor", -1)) {
                    JsonObject shop = Shops.shop(req, s(sg, "shop_id"));
                    JsonObject n = new JsonObject();
                    n.addProperty("title", s(shop, "name"));
                    n.add("body", sg.get("message"));
                    n.addProperty("custom_url", "delish://signages/" + s(sg, "id"));
                    n.addProperty("image_url", req.image("signages", s(sg, "id")));
                    out.add(n);
                }
            }
            return with("signage_notifications", out);
        });
    }

    // ---- receipt campaigns ----

    static JsonObject campaignStatus(Req req, long id) {
        return req.me().receiptEntries.computeIfAbsent(id, k -> {
            JsonObject st = new JsonObject();
            st.add("entry_expires_at", JsonNull.INSTANCE);
            st.addProperty("uploaded_receipt", false);
            st.addProperty("submitted_survey", false);
            st.addProperty("submitted", false);
            return st;
        });
    }

    static JsonObject campaignAnswer(Req req, long id) {
        JsonObject c = req.store.find("receipt_campaigns", String.valueOf(id));
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.add("survey_id", c.has("survey") ? c.getAsJsonObject("survey").get("id") : JsonNull.INSTANCE);
        for (String k : new String[] {"title", "body", "note", "category", "reward_point"}) {
            w.add(k, c.get(k));
        }
        w.addProperty("key_visual_image_url", req.image("receipt_campaigns", id));
        w.add("present_image_url", JsonNull.INSTANCE);
        w.addProperty("auto_follow_enabled", c.has("advertiser_id"));
        long entries = req.store.users.values().stream().filter(u -> u.receiptEntries.containsKey(id)).count();
        w.addProperty("remaining_entries_count", Math.max(0, c.get("entry_limit").getAsInt() - entries));
        w.addProperty("remaining_entries_status", 1);
        w.addProperty("deadline_status", 1);
        w.addProperty("opened_at", at(c, "open_hours"));
        w.addProperty("entry_closed_at", at(c, "close_hours"));
        w.add("advertiser", req.store.advertiserDto(req, c.get("advertiser_id").getAsLong()));
        JsonObject o = new JsonObject();
        o.add("welre_za", w);
        o.add("welre_za_user_status", campaignStatus(req, id));
        return o;
    }

    private static void receiptCampaigns() {
        user("GET", "/receipt_campaigns/{receipt_campaigns_id}", req -> campaignAnswer(req, req.p(0)));
        // Entering starts a 7-day window for sending the receipt.
        user("POST", "/receipt_campaigns/{receipt_campaigns_id}/entries", req -> {
            req.store.find("receipt_campaigns", req.params[0]);
            JsonObject st = campaignStatus(req, req.p(0));
            st.addProperty("entry_expires_at", LocalDate.now().plusDays(7) + "T23:59:59+09:00");
            return campaignAnswer(req, req.p(0));
        });
        user("POST", "/receipt_campaigns/receipt_upload_url", req -> {
            String name = req.str("filename") == null ? "receipt.jpg" : req.str("filename");
            Backend.Res res = Backend.Res.ok(null);
            JsonObject o = new JsonObject();
            o.addProperty("data", req.base + "/uploads/receipts/" + req.store.newId() + "-" + name);
            o.add("meta", req.meta());
            res.body = o;
            return res;
        });
        user("POST", "/receipt_campaigns/{receipt_campaigns_id}/receipts", req -> {
            JsonObject st = campaignStatus(req, req.p(0));
            if (st.get("entry_expires_at").isJsonNull()) {
                throw new Backend.Fail(400, "キャンペーンにエントリーしてください");
            }
            st.addProperty("uploaded_receipt", true);
            return campaignAnswer(req, req.p(0));
        });
        user("GET", "/receipt_campaigns/{receipt_campaigns_id}/surveys/{id}", req -> {
            JsonObject c = req.store.find("receipt_campaigns", req.params[0]);
            if (!c.has("survey") || c.getAsJsonObject("survey").get("id").getAsLong() != req.p(1)) {
                throw new Backend.Fail(404, "アンケートが見つかりません");
            }
            return with("survey", c.get("survey"));
        });
        user("POST", "/receipt_campaigns/{receipt_campaigns_id}/surveys/{survey_id}/answers", req -> {
            JsonObject st = campaignStatus(req, req.p(0));
            JsonArray answers = req.obj().getAsJsonArray("answers");
            if (answers == null || answers.isEmpty()) {
                throw new Backend.Fail(400, "アンケートに回答してください");
            }
            st.add("survey_answers", answers);
            st.addProperty("submitted_survey", true);
            return campaignAnswer(req, req.p(0));
        });
        // Submitting needs the receipt (and the survey where there is one); the reward becomes points.
        user("POST", "/receipt_campaigns/{receipt_campaigns_id}/submissions", req -> {
            JsonObject c = req.store.find("receipt_campaigns", req.params[0]);
            JsonObject st = campaignStatus(req, req.p(0));
            if (!b(st, "uploaded_receipt") || (c.has("survey") && !b(st, "submitted_survey"))) {
                throw new Backend.Fail(400, "レシートとアンケートを送ってください");
            }
            if (!b(st, "submitted")) {
                st.addProperty("submitted", true);
                pointHistory(req);
                JsonObject h = new JsonObject();
                h.addProperty("id", req.store.newId());
                h.addProperty("action", "add");
                h.addProperty("service_id", 2);
                h.addProperty("point_type", 1);
                h.add("point", c.get("reward_point"));
                h.addProperty("expired_at", LocalDate.now().plusDays(180) + "T23:59:59+09:00");
                h.addProperty("reason", s(c, "title"));
                h.addProperty("reference_id", req.p(0));
                h.addProperty("created_at", Req.now());
                req.me().pointHistory.add(h);
            }
            return campaignAnswer(req, req.p(0));
        });
    }

    // ---- premium experts ----

    static JsonObject expert(Req req, JsonObject e) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "name", "title", "description", "link"}) {
            o.add(key, e.get(key));
        }
        o.addProperty("header_url", req.image("experts/header", e.get("id")));
        o.addProperty("image_url", req.image("experts/info", e.get("id")));
        o.addProperty("logo_url", req.image("experts", e.get("id")));
        return o;
    }

    private static void experts() {
        open("GET", "/experts", req -> req.paged(all(req, "experts"), 20, page -> with("experts",
                arr(page.stream().map(e -> expert(req, e)).collect(Collectors.toList())))));
        open("GET", "/experts/{id}", req -> with("expert", expert(req, req.store.find("experts", req.params[0]))));
        // The recipes the expert supervised, in the order the data lists them.
        open("GET", "/experts/{id}/recipes", req -> req.paged(ids(req.store.find("experts", req.params[0]), "recipe_ids"),
                20, page -> with("recipes", req.store.recipeDtos(req, page))));
    }

    // ---- events ----

    static JsonObject event(Req req, JsonObject e, boolean detail) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "title", "description", "link", "curations_title", "tag_id", "tag_name"}) {
            o.add(key, e.has(key) ? e.get(key) : JsonNull.INSTANCE);
        }
        o.addProperty("banner_url", req.image("events/banner", e.get("id")));
        o.addProperty("header_url", req.image("events/header", e.get("id")));
        JsonArray curations = new JsonArray();
        if (detail) {
            for (long id : ids(e, "curation_ids")) {
                JsonObject c = req.store.find("curations", String.valueOf(id));
                JsonObject dto = new JsonObject();
                dto.add("id", c.get("id"));
                dto.add("title", c.get("title"));
                curations.add(dto);
            }
        }
        o.add("curations", curations);
        o.add("recipes", detail ? req.store.recipeDtos(req, ids(e, "recipe_ids")) : new JsonArray());
        o.add("campaigns", new JsonArray());
        return o;
    }

    private static void events() {
        open("GET", "/events", req -> with("events",
                arr(all(req, "events").stream().map(e -> event(req, e, false)).collect(Collectors.toList()))));
        open("GET", "/events/{id}", req -> with("event_detail", event(req, req.store.find("events", req.params[0]), true)));
    }

    // ---- notifications (news) ----

    private static void news() {
        // Newest first; since_at leaves out what came before it; read up to the user's read mark.
        user("GET", "/notifications", req -> {
            String since = req.q("since_at", "");
            List<JsonObject> list = all(req, "news").stream()
                    .sorted((a, c) -> c.get("published_hours").getAsInt() - a.get("published_hours").getAsInt())
                    .filter(n -> since.isEmpty() || OffsetDateTime.parse(at(n, "published_hours")).isAfter(OffsetDateTime.parse(since)))
                    .collect(Collectors.toList());
            return req.paged(list, 20, page -> with("notifications", arr(page.stream().map(n -> {
                JsonObject o = new JsonObject();
                o.add("id", n.get("id"));
                o.addProperty("title", s(n, "title"));
                o.addProperty("value_type", s(n, "value_type"));
                o.addProperty("value", s(n, "value"));
                o.addProperty("opened_at", at(n, "published_hours"));
                String mark = req.me().newsReadAt;
                o.addProperty("read", mark != null && !OffsetDateTime.parse(at(n, "published_hours")).isAfter(OffsetDateTime.parse(mark)));
                return o;
            }).collect(Collectors.toList()))));
        });
        user("POST", "/notifications/read_states", req -> {
            req.me().newsReadAt = s(req.body.getAsJsonObject(), "since_at");
            return new JsonObject();
        });
    }

    // ---- AI recipe ----

    /** The data's words a question can name: a recipe's tags, ingredients and category. */
    private static List<String> terms(Req req, JsonObject r) {
        List<String> out = new ArrayList<>();
        r.getAsJsonArray("tags").forEach(t -> out.add(t.getAsString()));
        r.getAsJsonArray("ingredients").forEach(i -> out.add(i.getAsJsonArray().get(0).getAsString()));
        out.add(req.store.categoryName(r.get("category").getAsLong()));
        return out;
    }

    /** The recipes that answer a question: those whose title or most words the question names, at most three. */
    static List<Long> answerRecipes(Req req, String q) {
        List<long[]> scored = new ArrayList<>();
        for (JsonObject r : req.store.recipes.values()) {
            long score = terms(req, r).stream().filter(t -> !t.isEmpty() && q.contains(t)).count()
                    + (q.contains(s(r, "title")) ? 10 : 0);
            if (score > 0) {
                scored.add(new long[] {r.get("id").getAsLong(), score, r.get("views").getAsLong()});
            }
        }
        scored.sort((a, c) -> a[1] != c[1] ? Long.compare(c[1], a[1]) : Long.compare(c[2], a[2]));
        return scored.stream().limit(3).map(x -> x[0]).collect(Collectors.toList());
    }

    private static JsonObject aiContext(Req req, long id) {
        JsonObject c = req.me().aiContexts.get(id);
        if (c == null) {
            throw new Backend.Fail(404, "not found: context " + id);
        }
        return c;
    }

    /** A conversation as the app reads it: each message with its recipes. */
    private static JsonObject aiContextDto(Req req, JsonObject c) {
        JsonArray messages = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.add("recipes", req.store.recipeDtos(req, ids(m, "recipe_ids")));
            m.remove("recipe_ids");
            messages.add(m);
        }
        JsonObject context = with("context_id", c.get("context_id"));
        context.add("messages", messages);
        return with("context", context);
    }

    private static JsonObject aiMessage(Req req, String text, String role, List<Long> recipes) {
        JsonObject m = new JsonObject();
        m.addProperty("message_id", req.store.newId());
        m.addProperty("text", text);
        m.addProperty("role", role);
        JsonArray ids = new JsonArray();
        recipes.forEach(ids::add);
        m.add("recipe_ids", ids);
        return m;
    }

    private static void aiRecipes() {
        user("POST", "/ai_recipe/search", req -> {
            JsonObject body = req.body.getAsJsonObject();
            String q = s(body, "q").trim();
            if (q.isEmpty()) {
                throw new Backend.Fail(400, "q is empty");
            }
            JsonElement given = body.get("context_id");
            JsonObject c;
            if (given == null || given.isJsonNull()) {
                c = new JsonObject();
                c.addProperty("context_id", req.store.newId());
                c.addProperty("text", q);
                c.addProperty("date", Req.now());
                c.add("messages", new JsonArray());
                req.me().aiContexts.put(c.get("context_id").getAsLong(), c);
            } else {
                c = aiContext(req, given.getAsLong());
            }
            List<Long> found = answerRecipes(req, q);
            String answer = found.isEmpty() ? "「" + q + "」に合うレシピは見つかりませんでした。食材や料理名を変えて聞いてみてください。"
                    : "「" + q + "」に合うレシピを" + found.size() + "品見つけました。";
            c.getAsJsonArray("messages").add(aiMessage(req, q, "user", List.of()));
            c.getAsJsonArray("messages").add(aiMessage(req, answer, "system", found));
            return aiContextDto(req, c);
        });
        user("GET", "/ai_recipe/contexts/{id}", req -> aiContextDto(req, aiContext(req, req.p(0))));
        user("GET", "/ai_recipe/histories", req -> {
            List<JsonObject> all = new ArrayList<>(req.me().aiContexts.values());
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i);
                JsonObject h = with("context_id", c.get("context_id"));
                h.add("text", c.get("text"));
                h.add("date", c.get("date"));
                out.add(h);
            }
            return with("histories", out);
        });
        open("GET", "/ai_recipe/recommends", req -> {
            // The tags most recipes carry, as questions to start from.
            java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            req.store.recipes.values().forEach(r -> r.getAsJsonArray("tags").forEach(t -> counts.merge(t.getAsString(), 1, Integer::sum)));
            JsonArray out = new JsonArray();
            for (String tag : Routes.top(counts, 3)) {
                JsonObject r = with("text", new JsonPrimitive(tag + "のおすすめレシピを教えて"));
                r.addProperty("image_url", req.image("tags", tag));
                out.add(r);
            }
            return with("recommends", out);
        });
        user("POST", "/ai_recipe/feedback", req -> {
            JsonObject body = req.body.getAsJsonObject();
            long messageId = body.get("message_id").getAsLong();
            for (JsonElement e : aiContext(req, body.get("context_id").getAsLong()).getAsJsonArray("messages")) {
                if (e.getAsJsonObject().get("message_id").getAsLong() == messageId) {
                    e.getAsJsonObject().addProperty("feedback", body.get("feedback").getAsBoolean());
                    return new JsonObject();
                }
            }
            throw new Backend.Fail(404, "not found: message " + messageId);
        });
    }

    // ---- check-in campaigns ----

    /** The campaign, its period against now, and the user's entry: check-ins made, and whether one more can be made today. */
    static JsonObject checkinAnswer(Req req, long id) {
        JsonObject c = req.store.find("checkin_campaigns", String.valueOf(id));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        for (String k : new String[] {"title", "shop", "shop_list_link_text", "note", "submission_count_limit"}) {
            o.add(k, c.get(k));
        }
        o.addProperty("shop_list_url", req.base + "/web/checkin_campaigns/" + id + "/shops");
        o.addProperty("deadline_status", checkinDeadline(c));
        o.addProperty("key_visual_image_url", req.image("checkin_campaigns", id));
        o.addProperty("opened_at", at(c, "open_hours"));
        o.addProperty("closed_at", at(c, "close_hours"));
        JsonObject entry = req.me().checkinEntries.get(id);
        int count = entry == null ? 0 : entry.get("submission_count").getAsInt();
        JsonObject u = new JsonObject();
        u.addProperty("submission_count", count);
        u.addProperty("entry_status", entry == null ? 0 : 1);
        u.addProperty("submission_status", count >= c.get("submission_count_limit").getAsInt() ? 1
                : entry != null && Req.today().equals(s(entry, "submitted_on")) ? 2 : 0);
        u.add("email", entry == null ? JsonNull.INSTANCE : entry.get("email"));
        JsonObject out = new JsonObject();
        out.add("checkin_campaign", o);
        out.add("checkin_campaign_user_status", u);
        return out;
    }

    /** 0 before the period, 1 during it, 2 after it. */
    static int checkinDeadline(JsonObject c) {
        OffsetDateTime now = OffsetDateTime.now();
        return now.isBefore(OffsetDateTime.parse(at(c, "open_hours"))) ? 0
                : now.isAfter(OffsetDateTime.parse(at(c, "close_hours"))) ? 2 : 1;
    }

    private static void checkinCampaigns() {
        user("GET", "/checkin_campaigns/{id}", req -> checkinAnswer(req, req.p(0)));
        // Applying (or changing the address of an entry) during the period; the address must be one.
        user("PUT", "/checkin_campaigns/{id}/setting", req -> {
            JsonObject c = req.store.find("checkin_campaigns", req.params[0]);
            String email = req.str("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Backend.Fail(400, "メールアドレスを確認してください");
            }
            if (checkinDeadline(c) != 1) {
                throw new Backend.Fail(400, "キャンペーン期間外です");
            }
            JsonObject entry = req.me().checkinEntries.computeIfAbsent(req.p(0), k -> {
                JsonObject e = new JsonObject();
                e.addProperty("submission_count", 0);
                return e;
            });
            entry.addProperty("email", email);
            return new JsonObject();
        });
    }
}
