/*
 * Stands in for the app's backend: the data the stand-in server serves (data.json, loaded from the
 * class path) and the state it keeps while it runs (users and their tokens, favorites, groups,
 * shopping list, menus, records, answers, follows).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

final class Store {
    final JsonObject data;
    final Map<Long, JsonObject> recipes = new LinkedHashMap<>();
    final Map<Long, User> users = new HashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    /** Cooking reports of all users, oldest first. */
    final List<JsonObject> cookingReports = new ArrayList<>();
    /** Reports of comments and posts sent to the service. */
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, User> byDevice = new HashMap<>();
    final Map<String, User> byEmail = new HashMap<>();
    /** One-time access tokens of e-mail sign-in, traded in by /link/4. */
    final Map<String, User> accessTokens = new HashMap<>();
    /** Keywords searched while the server runs, counted for the trends. */
    final Map<String, Integer> searchCounts = new HashMap<>();
    /** Likes sent to each live while the server runs. */
    final Map<Long, Long> likes = new HashMap<>();
    private long nextId = 1000;

    /** One user: made by sign-in, found again by its token. */
    static final class User {
        long id;
        String token;
        String name = "";
        String email = "";
        String password;
        boolean emailLinked;
        boolean agreeToUseEmail;
        String createdAt = Req.now();
        /** recipe id -> favorite id, in the order added. */
        final Map<Long, Long> favorites = new LinkedHashMap<>();
        final Map<Long, Group> groups = new LinkedHashMap<>();
        final List<JsonObject> shopping = new ArrayList<>();
        final Set<Long> cooked = new LinkedHashSet<>();
        final Set<String> followedShops = new LinkedHashSet<>();
        /** The flyer challenge: by date, the flyers seen and the steps whose points were received. */
        final Map<String, Set<String>> flyersSeen = new HashMap<>();
        final Map<String, Integer> flyerStepsReceived = new HashMap<>();
        /** Offer ids of the coupons put into the basket. */
        final Set<Long> couponBasket = new LinkedHashSet<>();
        /** Store ids of the user's stores, in the order added. */
        final Set<Long> couponStores = new LinkedHashSet<>();
        /** The receipts sent, by id: the basket's coupons used on each (rewards) and the pictures sent. */
        final Map<Long, JsonObject> couponReceipts = new LinkedHashMap<>();
        /** Each offer's survey answered: offer id -> its surveys with the answers checked. */
        final Map<Long, JsonArray> couponSurveyAnswers = new LinkedHashMap<>();
        final Set<Long> followedAdvertisers = new LinkedHashSet<>();
        final List<JsonObject> surveyAnswers = new ArrayList<>();
        final Map<Long, JsonObject> mealMenus = new TreeMap<>();
        final Map<Long, JsonObject> mealRecords = new TreeMap<>();
        final Map<Long, JsonObject> myMenus = new LinkedHashMap<>();
        final Map<String, JsonObject> physicalRecords = new TreeMap<>();
        final Set<Integer> notificationsOff = new LinkedHashSet<>();
        final Set<String> readMessages = new LinkedHashSet<>();
        final List<JsonObject> pointHistory = new ArrayList<>();
        final Set<Long> popupActions = new LinkedHashSet<>();
        final Map<Long, JsonObject> receiptEntries = new HashMap<>();
        /** Check-in campaign id -> the entry: the address applied with, check-ins made and the day of the last. */
        final Map<Long, JsonObject> checkinEntries = new HashMap<>();
        final Map<Long, JsonObject> accountConfigs = new HashMap<>();
        /** AI recipe conversations by context id, in the order begun. */
        final Map<Long, JsonObject> aiContexts = new LinkedHashMap<>();
        final Set<Integer> agreements = new LinkedHashSet<>();
        /** Notifications opened up to this time are read. */
        String newsReadAt;
        JsonObject healthcareUser;
        JsonObject location;
        /** The weather area: zip code and city. */
        JsonObject address;
    }

    static final class Group {
        long id;
        String name;
        int num;
        final List<Long> recipeIds = new ArrayList<>();
    }

    Store(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("recipes")) {
            JsonObject r = e.getAsJsonObject();
            recipes.put(r.get("id").getAsLong(), r);
        }
    }

    static JsonObject loadData() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) {
                throw new IOException("backend/data.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    long newId() {
        return ++nextId;
    }

    User userByToken(String token) {
        return token == null || token.isEmpty() ? null : byToken.get(token);
    }

    User newUser() {
        User u = new User();
        u.id = newId();
        u.token = UUID.randomUUID().toString();
        byToken.put(u.token, u);
        users.put(u.id, u);
        return u;
    }

    JsonObject recipe(long id) {
        JsonObject r = recipes.get(id);
        if (r == null) {
            throw new Backend.Fail(404, "レシピが見つかりません");
        }
        return r;
    }

    JsonArray list(String key) {
        JsonArray a = data.getAsJsonArray(key);
        return a == null ? new JsonArray() : a;
    }

    JsonObject find(String key, String id) {
        for (JsonElement e : list(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(404, "not found: " + key + " " + id);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<Long> ids(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsLong()));
        }
        return out;
    }

    /** Ingredient id and shopping category of an ingredient name, from the data's ingredient table. */
    JsonArray ingredientInfo(String name) {
        JsonElement e = data.getAsJsonObject("ingredients").get(name);
        if (e != null) {
            return e.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        a.add(Math.abs((long) name.hashCode()) % 100000 + 100000);
        a.add(99);
        return a;
    }

    String ingredientCategoryName(long id) {
        for (JsonElement e : list("ingredient_categories")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return s(e.getAsJsonObject(), "name");
            }
        }
        return "その他";
    }

    // ---- the app's RecipeDto, built from a data.json recipe and the user's state ----

    JsonObject recipeDto(Req req, long id) {
        return recipeDto(req, recipe(id));
    }

    JsonObject recipeDto(Req req, JsonObject r) {
        long id = r.get("id").getAsLong();
        User u = req.user;
        boolean premium = b(r, "premium");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("lead", s(r, "lead"));
        o.addProperty("title", s(r, "title"));
        o.addProperty("description", s(r, "description"));
        o.add("message", JsonNull.INSTANCE);
        o.addProperty("cooking_time", "約" + r.get("minutes").getAsInt() + "分");
        o.addProperty("cooking_cost", r.get("cost").getAsInt() + "円");
        o.addProperty("calorie", r.get("kcal").getAsInt() + "kcal");
        int servings = r.get("servings").getAsInt();
        o.addProperty("servings", servings);
        o.add("rect_video", video(req, "recipes/" + id + "/rect"));
        o.add("square_video", video(req, "recipes/" + id + "/square"));
        JsonArray sv = new JsonArray();
        JsonObject serving = new JsonObject();
        serving.addProperty("servings", servings);
        serving.addProperty("name", servings + "人分");
        sv.add(serving);
        o.add("recipe_servings", sv);
        o.addProperty("state", 3);
        JsonArray groups = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("id", id * 10);
        group.add("name", JsonNull.INSTANCE);
        JsonArray ings = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("ingredients")) {
            String name = e.getAsJsonArray().get(0).getAsString();
            JsonObject ing = new JsonObject();
            ing.addProperty("recipe_id", id);
            ing.addProperty("ingredient_id", ingredientInfo(name).get(0).getAsLong());
            ing.addProperty("name", name);
            ing.addProperty("ingredient_group_id", id * 10);
            ing.addProperty("servings1", e.getAsJsonArray().get(1).getAsString());
            for (int i = 2; i <= 5; i++) {
                ing.add("servings" + i, JsonNull.INSTANCE);
            }
            ing.addProperty("is_zenvera", false);
            ings.add(ing);
        }
        group.add("recipe_ingredients", ings);
        groups.add(group);
        o.add("ingredient_groups", groups);
        JsonArray steps = new JsonArray();
        int n = 0;
        for (JsonElement e : r.getAsJsonArray("steps")) {
            JsonObject st = new JsonObject();
            st.addProperty("step", ++n);
            st.addProperty("description", e.getAsString());
            st.addProperty("point", "");
            st.add("square_video", video(req, "recipes/" + id + "/steps/" + n));
            steps.add(st);
        }
        o.add("recipe_steps", steps);
        o.add("recipe_qas", r.has("qas") ? r.get("qas") : new JsonArray());
        JsonArray tags = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("tags")) {
            JsonObject t = new JsonObject();
            t.addProperty("recipe_id", id);
            t.addProperty("tag_id", tagId(e.getAsString()));
            t.addProperty("tag_name", e.getAsString());
            tags.add(t);
        }
        o.add("recipe_tags", tags);
        o.add("recipe_label", JsonNull.INSTANCE);
        o.add("advertiser", r.has("advertiser_id") ? advertiserDto(req, r.get("advertiser_id").getAsLong()) : JsonNull.INSTANCE);
        o.add("zenvo_dex", JsonNull.INSTANCE);
        o.addProperty("is_pr", r.has("advertiser_id"));
        o.addProperty("is_favorite", u != null && u.favorites.containsKey(id));
        o.addProperty("is_visible", !premium);
        o.addProperty("state_premium", premium ? 2 : 0);
        o.addProperty("state_meal_menu", 0);
        o.addProperty("in_shopping_list", u != null && u.shopping.stream()
                .anyMatch(i -> ids(i, "recipe_ids").contains(id)));
        o.addProperty("is_checked", false);
        o.add("banner", JsonNull.INSTANCE);
        o.addProperty("nutrient_unit", "1人分");
        o.add("nutrient", nutrient(r));
        o.addProperty("primary_category", categoryName(r.get("category").getAsLong()));
        o.add("cooking_reports", JsonNull.INSTANCE);
        o.add("primary_annotation_kinds", annotationKinds(ids(r, "annotations")));
        o.addProperty("is_cooked", u != null && u.cooked.contains(id));
        o.addProperty("is_cooking_reported", false);
        o.addProperty("can_quavo_nix", true);
        o.add("attention", JsonNull.INSTANCE);
        o.addProperty("is_favorite_free", !premium);
        o.addProperty("is_favorite_visible", true);
        o.add("meal_menu", JsonNull.INSTANCE);
        return o;
    }

    JsonArray recipeDtos(Req req, List<Long> ids) {
        JsonArray a = new JsonArray();
        for (long id : ids) {
            if (recipes.containsKey(id)) {
                a.add(recipeDto(req, id));
            }
        }
        return a;
    }

    private JsonObject video(Req req, String path) {
        JsonObject v = new JsonObject();
        // No video is served here: the URL names this server, which answers it with 404.
        v.addProperty("url", req.base + "/videos/" + path + ".m3u8");
        v.addProperty("poster_url", req.image(path, "poster"));
        return v;
    }

    private JsonObject nutrient(JsonObject r) {
        JsonObject n = new JsonObject();
        n.addProperty("recipe_id", r.get("id").getAsLong());
        n.addProperty("recipe_id_str", r.get("id").getAsString());
        JsonArray items = new JsonArray();
        int kcal = r.get("kcal").getAsInt();
        String[][] rows = {{"エネルギー", "energy", kcal + "kcal"},
                {"たんぱく質", "protein", String.format("%.1fg", kcal * 0.06)},
                {"脂質", "lipid", String.format("%.1fg", kcal * 0.035)},
                {"炭水化物", "carbohydrate", String.format("%.1fg", kcal * 0.12)}};
        for (String[] row : rows) {
            JsonObject it = new JsonObject();
            it.addProperty("display_name", row[0]);
            it.addProperty("icon_type", row[1]);
            it.addProperty("amount", row[2]);
            items.add(it);
        }
        n.add("items", items);
        return n;
    }

    long tagId(String name) {
        JsonElement e = data.getAsJsonObject("tags").get(name);
        return e != null ? e.getAsLong() : Math.abs((long) name.hashCode()) % 100000 + 500000;
    }

    String categoryName(long id) {
        for (JsonElement e : list("categories")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return s(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    JsonArray annotationKinds(List<Long> ids) {
        JsonArray a = new JsonArray();
        for (JsonElement g : list("annotations")) {
            for (JsonElement k : g.getAsJsonObject().getAsJsonArray("kinds")) {
                if (ids.contains(k.getAsJsonObject().get("id").getAsLong())) {
                    a.add(k);
                }
            }
        }
        return a;
    }

    JsonObject advertiserDto(Req req, long id) {
        JsonObject a = find("advertisers", String.valueOf(id));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", s(a, "name"));
        o.addProperty("description", s(a, "description"));
        o.addProperty("link", s(a, "link"));
        o.addProperty("url", s(a, "link"));
        o.addProperty("header_url", req.image("advertisers/header", id));
        o.addProperty("image_url", req.image("advertisers", id));
        o.addProperty("has_brand_page", true);
        o.addProperty("is_followed", req.user != null && req.user.followedAdvertisers.contains(id));
        o.addProperty("is_followable", true);
        o.addProperty("can_place_ads_on_brand_page", false);
        o.addProperty("has_recipes", recipes.values().stream()
                .anyMatch(r -> r.has("advertiser_id") && r.get("advertiser_id").getAsLong() == id));
        return o;
    }
}
