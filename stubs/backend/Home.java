/*
 * Stands in for the app's backend: the /2.0/... paths of the home feed, lives, surveys, ad campaign
 * assignments, curations and ranking, answered from data.json and the state the stand-in keeps.
 */
package backend;

import static backend.Backend.open;
import static backend.Backend.user;
import static backend.Req.with;
import static backend.Store.ids;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class Home {
    private Home() {
    }

    static void register() {
        home();
        lives();
        surveys();
    }

    // ---- home ----

    static JsonObject curation(Req req, JsonObject c, boolean withRecipes) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsLong());
        o.addProperty("title", s(c, "title"));
        o.addProperty("description", s(c, "description"));
        o.add("recipes", withRecipes ? req.store.recipeDtos(req, ids(c, "recipe_ids")) : JsonNull.INSTANCE);
        o.addProperty("poster_url", req.image("curations", c.get("id")));
        o.addProperty("is_pr", Store.b(c, "is_pr"));
        return o;
    }

    static JsonObject ranking(Req req, String date) {
        List<Long> ids = Routes.popular(req.store, false);
        JsonArray items = new JsonArray();
        // Yesterday's order is the same views less one day's share, so ranks move a little day to day.
        for (int i = 0; i < Math.min(10, ids.size()); i++) {
            JsonObject it = new JsonObject();
            it.addProperty("rank", i + 1);
            it.addProperty("previous_rank", Math.floorMod((date + ids.get(i)).hashCode(), 3) == 0 ? i + 2 : i + 1);
            it.add("recipe", req.store.recipeDto(req, ids.get(i)));
            items.add(it);
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", "daily-" + date);
        r.addProperty("date", date);
        r.add("items", items);
        return r;
    }

    private static JsonObject feed(String type, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.add("sub_title", JsonNull.INSTANCE);
        o.addProperty("updated_at", Req.now());
        return o;
    }

    /** The home feed of a day: its recommendation, the newest recipes, curations, ranking, banners, trends. */
    private static JsonObject homeFeed(Req req) {
        String date = req.q("date", Req.today());
        JsonArray home = new JsonArray();
        JsonArray banners = new JsonArray();
        for (JsonElement e : req.store.list("banners")) {
            JsonObject b = new JsonObject();
            b.addProperty("id", e.getAsJsonObject().get("id").getAsLong());
            b.addProperty("image_url", req.image("banners", e.getAsJsonObject().get("id")));
            b.addProperty("link", s(e.getAsJsonObject(), "link"));
            banners.add(b);
        }
        JsonObject f = feed("carousel_banners", "");
        f.add("banners", banners);
        home.add(f);
        f = feed("daily_recipes", "今日のおすすめ");
        f.add("recipes", req.store.recipeDtos(req, Routes.daily(req.store, date, 5)));
        home.add(f);
        f = feed("menu", "");
        JsonElement latestBanner = Features.presentCampaigns(req).get("latest_present_campaign_banner_id");
        f.add("menu_info", with("latest_present_campaign_banner_id", latestBanner));
        home.add(f);
        JsonObject survey = req.user == null ? null : openSurvey(req, "home");
        if (survey != null) {
            f = feed("surveys", s(survey.getAsJsonObject("start_item"), "title"));
            JsonObject data = new JsonObject();
            data.add("id", survey.get("id"));
            data.add("end_item", survey.get("end_item"));
            data.add("surveys", survey.get("surveys"));
            f.add("surveys_data", data);
            home.add(f);
        }
        if (req.user != null && !req.user.mealMenus.isEmpty()) {
            // The user's menus from the day on.
            f = feed("meal_menus", "献立");
            f.addProperty("sub_title", date);
            JsonArray menus = new JsonArray();
            req.user.mealMenus.values().stream().filter(m -> s(m, "date").compareTo(date) >= 0)
                    .sorted((a, b) -> s(a, "date").compareTo(s(b, "date")))
                    .forEach(m -> menus.add(with("recipes", req.store.recipeDtos(req, ids(m, "recipe_ids")))));
            f.add("meal_menus", menus);
            if (!menus.isEmpty()) {
                home.add(f);
            }
        }
        f = feed("latest_recipes", "新着レシピ");
        List<Long> latest = Routes.latest(req.store);
        f.add("recipes", req.store.recipeDtos(req, latest.subList(0, Math.min(6, latest.size()))));
        home.add(f);
        f = feed("daily_curations", "特集");
        JsonArray curations = new JsonArray();
        req.store.list("curations").forEach(c -> curations.add(curation(req, c.getAsJsonObject(), true)));
        f.add("curations", curations);
        home.add(f);
        if (req.user != null && !req.user.followedShops.isEmpty()) {
            // Today's flyers of the shops the user follows.
            f = feed("flyers", "フォロー中のお店のチラシ");
            JsonArray flyers = new JsonArray();
            for (JsonObject fl : Shops.all(req, "flyers")) {
                if (req.user.followedShops.contains(s(fl, "shop_id")) && Shops.running(fl, date)) {
                    flyers.add(Shops.flyerDto(req, fl, Shops.shop(req, s(fl, "shop_id"))));
                }
            }
            f.add("flyers", flyers);
            if (!flyers.isEmpty()) {
                home.add(f);
            }
        }
        f = feed("publishers", "ブランドのレシピ");
        JsonArray publishers = new JsonArray();
        for (JsonElement a : req.store.list("advertisers")) {
            long id = a.getAsJsonObject().get("id").getAsLong();
            List<Long> ids = Features.recipesOf(req, "advertiser_id", id);
            if (!ids.isEmpty()) {
                JsonObject p = req.store.advertiserDto(req, id);
                p.add("recipe", req.store.recipeDto(req, ids.get(0)));
                publishers.add(p);
            }
        }
        f.add("publishers", publishers);
        home.add(f);
        f = feed("articles", "読みもの");
        JsonArray articles = new JsonArray();
        Features.all(req, "articles").forEach(a -> articles.add(Features.articleOverview(req, a)));
        f.add("articles", articles);
        home.add(f);
        f = feed("trend_ingredients", "旬の食材");
        f.add("trend_ingredients", Routes.trendIngredients(req));
        home.add(f);
        // No recipe here is under maintenance, so include_maintenance_daily_ranking changes nothing.
        f = feed("ranking", "人気ランキング");
        f.add("ranking", ranking(req, date));
        home.add(f);
        return with("home", home);
    }

    private static void home() {
        open("GET", "/home", Home::homeFeed);
        // Notices for the user: what is waiting in the shopping list and unread messages.
        user("GET", "/home_notifications", req -> {
            JsonArray list = new JsonArray();
            long unchecked = req.me().shopping.stream().filter(i -> i.get("state").getAsInt() == 1).count();
            if (unchecked > 0) {
                list.add(notice("shopping_list", "買い物リストに" + unchecked + "件の食材があります",
                        "delish://shopping_list"));
            }
            int unread = unreadCount(req);
            if (unread > 0) {
                list.add(notice("message_box", "未読のメッセージが" + unread + "件あります",
                        "delish://message_box"));
            }
            return with("notifications", list);
        });
        open("GET", "/ad_campaign_assignments", req -> {
            // Which ad campaigns this user is in: a fixed share of users per campaign, by user id.
            JsonArray out = new JsonArray();
            for (JsonElement e : req.store.list("ad_campaigns")) {
                JsonObject c = e.getAsJsonObject();
                long id = req.user == null ? 0 : req.user.id;
                if (Math.floorMod(id, 100) < c.get("percent").getAsInt()) {
                    out.add(s(c, "name"));
                }
            }
            return out;
        });
        open("GET", "/curations", req -> {
            List<JsonObject> all = new ArrayList<>();
            req.store.list("curations").forEach(c -> all.add(c.getAsJsonObject()));
            JsonArray out = new JsonArray();
            return req.paged(all, 10, page -> {
                page.forEach(c -> out.add(curation(req, c, true)));
                return with("curations", out);
            });
        });
        open("GET", "/curations/recommend", req -> {
            JsonArray out = new JsonArray();
            req.store.list("curations").forEach(c -> {
                if (!Store.b(c.getAsJsonObject(), "is_pr")) {
                    out.add(curation(req, c.getAsJsonObject(), true));
                }
            });
            return with("curations", out);
        });
        open("GET", "/curations/{id}", req -> {
            JsonObject o = new JsonObject();
            o.add("curation", curation(req, req.store.find("curations", req.params[0]), true));
            o.add("premium_conversion_property", JsonNull.INSTANCE);
            return o;
        });
        open("GET", "/ranking", req -> with("ranking", ranking(req, req.q("date", Req.today()))));
    }

    private static JsonObject notice(String type, String message, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("notification_type", type);
        o.addProperty("icon_type", type);
        o.addProperty("message", message);
        o.addProperty("url", url);
        o.addProperty("attribute", "");
        return o;
    }

    static int unreadCount(Req req) {
        int n = 0;
        for (JsonElement e : req.store.list("messages")) {
            n += Features.read(req, e.getAsJsonObject()) ? 0 : 1;
        }
        return n;
    }

    // ---- lives ----

    /** A live's status follows the clock: ready before its start, streaming until its end, then archive. */
    static String liveStatus(JsonObject l) {
        String now = Req.now();
        return now.compareTo(liveTime(l, "start")) < 0 ? "ready"
                : now.compareTo(liveTime(l, "end")) < 0 ? "streaming" : "archive";
    }

    /** Live times in data.json are offsets in hours from today's midnight (e.g. 10 or -30). */
    static String liveTime(JsonObject l, String which) {
        return Features.at(l, which + "_hours");
    }

    static JsonObject live(Req req, JsonObject l) {
        JsonObject o = new JsonObject();
        long id = l.get("id").getAsLong();
        o.addProperty("id", id);
        o.addProperty("title", s(l, "title"));
        o.addProperty("thumbnail_url", req.image("lives", id));
        o.addProperty("description", s(l, "description"));
        // No stream is served: the URLs name this server, which answers them with 404.
        o.addProperty("playback_url", req.base + "/videos/lives/" + id + ".m3u8");
        o.addProperty("archive_url", req.base + "/videos/lives/" + id + "/archive.m3u8");
        o.addProperty("viewer_count", l.get("viewers").getAsLong());
        o.addProperty("reaction_count", l.get("likes").getAsInt() + (int) req.store.likes.getOrDefault(id, 0L).longValue());
        o.addProperty("start_at", liveTime(l, "start"));
        o.addProperty("end_at", liveTime(l, "end"));
        o.addProperty("status", liveStatus(l));
        o.addProperty("is_pr", l.has("advertiser_id"));
        o.add("advertiser", l.has("advertiser_id") ? req.store.advertiserDto(req, l.get("advertiser_id").getAsLong())
                : JsonNull.INSTANCE);
        o.add("products", new JsonArray());
        return o;
    }

    private static void lives() {
        open("GET", "/lives", req -> {
            List<String> statuses = new ArrayList<>(req.qs("statuses[]"));
            if (req.q("status") != null) {
                statuses.add(req.q("status"));
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : req.store.list("lives")) {
                if (statuses.isEmpty() || statuses.contains(liveStatus(e.getAsJsonObject()))) {
                    found.add(e.getAsJsonObject());
                }
            }
            return req.paged(found, 20, page -> with("lives",
                    Req.arr(page.stream().map(l -> live(req, l)).collect(Collectors.toList()))));
        });
        // The detail adds the live's state and the recipes cooked in it.
        open("GET", "/lives/{id}", req -> {
            JsonObject l = req.store.find("lives", req.params[0]);
            JsonObject o = live(req, l);
            o.addProperty("state", liveStatus(l).toUpperCase(java.util.Locale.ROOT));
            JsonArray recipes = new JsonArray();
            for (long id : ids(l, "recipe_ids")) {
                JsonObject dto = req.store.recipeDto(req, id);
                JsonObject r = new JsonObject();
                r.addProperty("id", id);
                r.addProperty("type", 1);
                r.addProperty("recipe_id", id);
                r.add("live_external_recipe_id", JsonNull.INSTANCE);
                r.add("lead", dto.get("lead"));
                r.add("title", dto.get("title"));
                r.add("thumbnail_url", dto.getAsJsonObject("square_video").get("poster_url"));
                r.add("external_url", JsonNull.INSTANCE);
                r.add("is_favorite", dto.get("is_favorite"));
                JsonArray groups = dto.getAsJsonArray("ingredient_groups").deepCopy();
                for (JsonElement g : groups) {
                    for (JsonElement i : g.getAsJsonObject().getAsJsonArray("recipe_ingredients")) {
                        i.getAsJsonObject().addProperty("recipe_id_str", String.valueOf(id));
                        for (int n = 2; n <= 5; n++) {
                            i.getAsJsonObject().addProperty("servings" + n, "");
                        }
                    }
                }
                r.add("ingredient_groups", groups);
                JsonArray servings = dto.getAsJsonArray("recipe_servings").deepCopy();
                servings.forEach(x -> {
                    x.getAsJsonObject().addProperty("recipe_id", id);
                    x.getAsJsonObject().addProperty("recipe_id_str", String.valueOf(id));
                });
                r.add("recipe_servings", servings);
                recipes.add(r);
            }
            o.add("recipes", recipes);
            return with("live", o);
        });
        user("POST", "/lives/{id}/like", req -> {
            req.store.find("lives", req.params[0]);
            long count = req.obj().has("like") ? req.obj().get("like").getAsLong() : 1;
            req.store.likes.merge(req.p(0), count, Long::sum);
            return new JsonObject();
        });
    }

    // ---- surveys ----

    /** The survey set of a route (first launch, home, ...) until the user has answered it. */
    static JsonObject openSurvey(Req req, String route) {
        for (JsonElement e : req.store.list("surveys")) {
            JsonObject set = e.getAsJsonObject();
            boolean answered = req.user != null && req.user.surveyAnswers.stream()
                    .anyMatch(a -> a.get("survey_data_id").getAsLong() == set.get("id").getAsLong());
            if (s(set, "route").equals(route) && !answered) {
                return set;
            }
        }
        return null;
    }

    static JsonObject openSurveyById(Req req, long id) {
        for (JsonElement e : req.store.list("surveys")) {
            JsonObject set = e.getAsJsonObject();
            boolean answered = req.user != null && req.user.surveyAnswers.stream()
                    .anyMatch(a -> a.get("survey_data_id").getAsLong() == id);
            if (set.get("id").getAsLong() == id && !answered) {
                return set;
            }
        }
        return null;
    }

    private static void surveys() {
        open("GET", "/surveys", req -> {
            String route = req.q("route", "first_launch");
            // A survey link (url_scheme) names its survey set by id.
            JsonObject set = "url_scheme".equals(route) ? openSurveyById(req, req.qi("id", 0))
                    : openSurvey(req, route);
            JsonObject o = new JsonObject();
            if (set != null) {
                o.add("start_item", set.get("start_item"));
                o.add("surveys", set.get("surveys"));
                o.add("end_item", set.get("end_item"));
                return o;
            }
            JsonObject end = new JsonObject();
            end.addProperty("title", "");
            end.add("description", JsonNull.INSTANCE);
            end.add("start_button", JsonNull.INSTANCE);
            o.add("start_item", end);
            o.add("surveys", new JsonArray());
            o.add("end_item", end);
            return o;
        });
        user("POST", "/surveys", req -> {
            JsonObject a = req.obj().deepCopy();
            a.addProperty("survey_data_id", req.num("id"));
            req.me().surveyAnswers.add(a);
            return new JsonObject();
        });
        user("POST", "/surveys/{survey_data_id}/questions/{survey_id}/answer", req -> {
            JsonObject a = req.obj().deepCopy();
            a.addProperty("survey_data_id", req.p(0));
            a.addProperty("survey_id", req.p(1));
            req.me().surveyAnswers.add(a);
            return new JsonObject();
        });
        user("PUT", "/surveys/{survey_data_id}/action", req -> {
            JsonObject a = req.obj().deepCopy();
            a.addProperty("survey_data_id", req.p(0));
            a.addProperty("action", true);
            req.me().surveyAnswers.add(a);
            return new JsonObject();
        });
        user("PUT", "/surveys/{survey_data_id}/questions/{survey_id}/action", req -> new JsonObject());
    }
}
