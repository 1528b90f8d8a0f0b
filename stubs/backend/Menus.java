/*
 * Stands in for the app's backend: the meal-menu paths (/2.0/custom_meal_menu/..., the weekly meal
 * menus), computed from data.json's recipes and the menus each user creates.
 */
package backend;

import static backend.Backend.open;
import static backend.Backend.user;
import static backend.Req.arr;
import static backend.Req.strings;
import static backend.Req.with;
import static backend.Store.ids;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

final class Menus {
    private Menus() {
    }

    /** Dish type of a recipe, from its category: 1 main dish, 2 side dish, 3 soup, 4 other. */
    static String dishType(Store store, JsonObject r) {
        long c = r.get("category").getAsLong();
        if (Routes.inCategory(store, r, store.find("categories", "1"))) {
            return "1";
        }
        return c == 2 ? "2" : c == 3 ? "3" : "4";
    }

    static JsonObject withDishType(Req req, long id) {
        JsonObject r = req.store.recipe(id);
        JsonObject o = new JsonObject();
        o.add("recipe", req.store.recipeDto(req, r));
        o.addProperty("dish_type", dishType(req.store, r));
        o.add("keywords", r.get("tags"));
        return o;
    }

    /** Totals of a set of recipes: calories, cooking time and the main ingredients. */
    static void totals(Req req, JsonObject o, List<Long> ids) {
        int kcal = 0;
        int minutes = 0;
        List<String> ingredients = new ArrayList<>();
        for (long id : ids) {
            JsonObject r = req.store.recipe(id);
            kcal += r.get("kcal").getAsInt();
            minutes += r.get("minutes").getAsInt();
            for (JsonElement i : r.getAsJsonArray("ingredients")) {
                String name = i.getAsJsonArray().get(0).getAsString();
                long category = req.store.ingredientInfo(name).get(1).getAsLong();
                if (category >= 1 && category <= 4 && !ingredients.contains(name)) {
                    ingredients.add(name);
                }
            }
        }
        o.addProperty("total_calorie", kcal + "kcal");
        o.addProperty("total_cooking_time", "約" + minutes + "分");
        o.add("ingredients_summary", strings(ingredients));
    }

    static JsonObject menuDetail(Req req, List<Long> ids) {
        JsonObject o = new JsonObject();
        o.add("recipes", arr(ids.stream().map(id -> withDishType(req, id)).collect(Collectors.toList())));
        totals(req, o, ids);
        return o;
    }

    static JsonObject menuData(Req req, JsonObject m) {
        JsonObject o = menuDetail(req, ids(m, "recipe_ids"));
        o.addProperty("id", m.get("id").getAsLong());
        o.addProperty("is_daily_meal_menu", false);
        o.add("daily_meal_menu", JsonNull.INSTANCE);
        o.addProperty("date", s(m, "date"));
        return o;
    }

    private static JsonObject menu(Req req, long id) {
        JsonObject m = req.me().mealMenus.get(id);
        if (m == null) {
            throw new Backend.Fail(404, "献立が見つかりません");
        }
        return m;
    }

    /** Candidates of one dish type: matching all keywords and annotations, none already chosen, in a seeded order. */
    static List<Long> candidates(Req req, String dishType, long seed) {
        List<String> keywords = req.qs("keywords[]");
        List<Long> kinds = req.qs("annotation_kind_ids[]").stream().map(Long::parseLong).collect(Collectors.toList());
        List<Long> selected = req.qs("selected_recipe_ids[]").stream().map(Long::parseLong).collect(Collectors.toList());
        List<Long> out = new ArrayList<>();
        for (JsonObject r : req.store.recipes.values()) {
            long id = r.get("id").getAsLong();
            if (Store.b(r, "premium") || selected.contains(id) || !dishType.equals(dishType(req.store, r))
                    || !ids(r, "annotations").containsAll(kinds)
                    || !keywords.stream().allMatch(k -> Routes.matches(req.store, r, k))) {
                continue;
            }
            out.add(id);
        }
        Collections.sort(out);
        Collections.shuffle(out, new Random(seed));
        return out;
    }

    /** A menu for a day: the chosen recipes, then a main dish, a side dish and a soup where missing. */
    static List<Long> recommend(Req req, long seed) {
        List<Long> ids = req.qs("selected_recipe_ids[]").stream().map(Long::parseLong).collect(Collectors.toList());
        for (String type : new String[] {"1", "2", "3"}) {
            boolean has = ids.stream().anyMatch(id -> type.equals(dishType(req.store, req.store.recipe(id))));
            List<Long> c = candidates(req, type, seed);
            if (!has && !c.isEmpty()) {
                ids.add(c.get(0));
            }
        }
        return ids;
    }

    static void register() {
        open("GET", "/custom_meal_menu/annotations", req -> with("annotations", req.store.list("annotations")));
        open("GET", "/custom_meal_menu/calculate", req -> menuDetail(req,
                req.qs("recipe_ids[]").stream().map(Long::parseLong).collect(Collectors.toList())));
        open("GET", "/custom_meal_menu/recommend", req -> menuDetail(req,
                recommend(req, req.q("date", Req.today()).hashCode())));
        open("GET", "/custom_meal_menu/recommend_list", req -> {
            String type = String.valueOf(req.qi("dish_type", 1));
            List<Long> ids = candidates(req, type, req.qi("seed", 0));
            return req.paged(ids, 20, page -> with("recipes",
                    arr(page.stream().map(id -> withDishType(req, id)).collect(Collectors.toList()))));
        });
        // Three menus to choose from for a day, each from its own seed.
        open("GET", "/custom_meal_menu/recommend_multiple", req -> {
            JsonArray out = new JsonArray();
            String date = req.q("date", Req.today());
            for (int i = 0; i < 3; i++) {
                List<Long> ids = recommend(req, (date + i).hashCode());
                JsonObject o = menuDetail(req, ids);
                JsonArray kinds = new JsonArray();
                ids.forEach(id -> req.store.annotationKinds(ids(req.store.recipe(id), "annotations")).forEach(k -> {
                    if (!kinds.contains(k)) {
                        kinds.add(k);
                    }
                }));
                o.add("primary_annotation_kinds", kinds);
                out.add(o);
            }
            return out;
        });
        user("GET", "/custom_meal_menu/calendar", req -> {
            LocalDate from = LocalDate.parse(req.q("start_date", Req.today()));
            LocalDate to = LocalDate.parse(req.q("end_date", from.plusDays(6).toString()));
            JsonArray tabs = new JsonArray();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                String date = d.toString();
                JsonObject tab = new JsonObject();
                tab.addProperty("date", date);
                JsonObject m = req.me().mealMenus.values().stream().filter(x -> s(x, "date").equals(date))
                        .findFirst().orElse(null);
                tab.addProperty("image_url", m == null || ids(m, "recipe_ids").isEmpty() ? null
                        : req.image("recipes/" + ids(m, "recipe_ids").get(0) + "/square", "poster"));
                tabs.add(tab);
            }
            return with("tabs", tabs);
        });
        // The user's menus from the given date on, by date.
        user("GET", "/custom_meal_menu/list", req -> {
            String from = req.q("date", "");
            List<JsonObject> menus = req.me().mealMenus.values().stream().filter(m -> s(m, "date").compareTo(from) >= 0)
                    .sorted((a, b) -> s(a, "date").compareTo(s(b, "date"))).collect(Collectors.toList());
            Backend.Res res = Backend.Res.ok(null);
            List<JsonObject> page = req.page(menus, 20, res);
            res.body = req.envelope(arr(page.stream().map(m -> menuData(req, m)).collect(Collectors.toList())));
            return res;
        });
        user("GET", "/custom_meal_menu/{id}", req -> menuData(req, menu(req, req.p(0))));
        user("POST", "/custom_meal_menu", req -> {
            JsonObject m = checkedMenu(req);
            m.addProperty("id", req.store.newId());
            req.me().mealMenus.put(m.get("id").getAsLong(), m);
            return new JsonObject();
        });
        user("PUT", "/custom_meal_menu/{id}", req -> {
            JsonObject old = menu(req, req.p(0));
            JsonObject m = checkedMenu(req);
            m.add("id", old.get("id"));
            req.me().mealMenus.put(req.p(0), m);
            return new JsonObject();
        });
        user("DELETE", "/custom_meal_menu/{id}", req -> {
            menu(req, req.p(0));
            req.me().mealMenus.remove(req.p(0));
            return new JsonObject();
        });
        // Weekly meal menus are for premium members; an unpaid user cannot take one into the calendar.
        user("POST", "/custom_meal_menu/weekly_meal_menu", req -> {
            weekly(req, req.num("weekly_meal_menu_id"));
            throw new Backend.Fail(403, "プレミアム会員限定の機能です");
        });
        open("GET", "/weekly_meal_menus", req -> {
            List<Long> tags = req.qs("tags[]").stream().map(Long::parseLong).collect(Collectors.toList());
            List<JsonObject> list = new ArrayList<>();
            req.store.list("weekly_meal_menus").forEach(w -> {
                if (ids(w.getAsJsonObject(), "tags").containsAll(tags)) {
                    list.add(w.getAsJsonObject());
                }
            });
            return req.paged(list, 10, page -> with("weekly_meal_menus",
                    arr(page.stream().map(w -> weeklyDto(req, w)).collect(Collectors.toList()))));
        });
        open("GET", "/weekly_meal_menus/{id}", req -> with("weekly_meal_menu", weeklyDto(req, weekly(req, req.p(0)))));
        open("GET", "/meal_menu_top", req -> {
            List<JsonObject> sections = new ArrayList<>();
            JsonArray weeks = req.store.list("weekly_meal_menus");
            // The newest week is the recommendation; the tags; then every week, newest first.
            JsonObject recommended = new JsonObject();
            recommended.addProperty("type", "meal_menu_recommendation");
            recommended.addProperty("title", "今週のおすすめ献立");
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("id", 1);
            JsonArray newest = new JsonArray();
            if (!weeks.isEmpty()) {
                newest.add(weeklyDto(req, weeks.get(weeks.size() - 1).getAsJsonObject()));
            }
            recommendation.add("weekly_meal_menus", newest);
            recommended.add("meal_menu_recommendation", recommendation);
            sections.add(recommended);
            JsonObject tags = new JsonObject();
            tags.addProperty("type", "meal_menu_tags");
            tags.addProperty("title", "テーマから探す");
            tags.add("meal_menu_tags", tagDtos(req, null));
            sections.add(tags);
            JsonObject all = new JsonObject();
            all.addProperty("type", "latest_weekly_meal_menus");
            all.addProperty("title", "バックナンバー");
            JsonArray list = new JsonArray();
            for (int i = weeks.size() - 1; i >= 0; i--) {
                list.add(weeklyDto(req, weeks.get(i).getAsJsonObject()));
            }
            all.add("weekly_meal_menus", list);
            sections.add(all);
            for (JsonObject o : sections) {
                for (String k : new String[] {"weekly_meal_menu", "meal_menu_recommendation", "meal_menu_tags",
                        "weekly_meal_menus"}) {
                    if (!o.has(k)) {
                        o.add(k, JsonNull.INSTANCE);
                    }
                }
            }
            return req.paged(sections, 10, page -> with("meal_menu_top", arr(page)));
        });
    }

    private static JsonObject checkedMenu(Req req) {
        String date = req.str("date");
        List<Long> ids = ids(req.obj(), "recipe_ids");
        if (date == null || ids.isEmpty()) {
            throw new Backend.Fail(400, "日付とレシピを選んでください");
        }
        LocalDate.parse(date.substring(0, 10));
        ids.forEach(req.store::recipe);
        JsonObject m = new JsonObject();
        m.addProperty("date", date.substring(0, 10));
        m.add("recipe_ids", req.obj().get("recipe_ids"));
        m.add("recommend_type", req.obj().get("recommend_type"));
        return m;
    }

    private static JsonObject weekly(Req req, long id) {
        return req.store.find("weekly_meal_menus", String.valueOf(id));
    }

    private static JsonArray tagDtos(Req req, List<Long> only) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.store.list("meal_menu_tags")) {
            JsonObject t = e.getAsJsonObject();
            if (only == null || only.contains(t.get("id").getAsLong())) {
                JsonObject o = new JsonObject();
                o.add("id", t.get("id"));
                o.add("name", t.get("name"));
                o.addProperty("image_url", req.image("meal_menu_tags", t.get("id")));
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject weeklyDto(Req req, JsonObject w) {
        long id = w.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("is_selected", false);
        o.addProperty("out_of_date", false);
        JsonArray all = req.store.list("weekly_meal_menus");
        o.addProperty("new_arrival", all.get(all.size() - 1).getAsJsonObject().get("id").getAsLong() == id);
        o.addProperty("current_day_num", 1);
        o.add("num", w.get("num"));
        o.add("description", w.get("description"));
        o.addProperty("nutrient_unit", "1人分");
        o.addProperty("ingredient_unit", "2人分");
        o.add("ingredient_notes", JsonNull.INSTANCE);
        JsonArray schedule = new JsonArray();
        JsonArray days = new JsonArray();
        int day = 0;
        for (JsonElement d : w.getAsJsonArray("days")) {
            day++;
            List<Long> ids = new ArrayList<>();
            d.getAsJsonArray().forEach(x -> ids.add(x.getAsLong()));
            Map<String, String> ingredients = new LinkedHashMap<>();
            int minutes = 0;
            int kcal = 0;
            for (long rid : ids) {
                JsonObject r = req.store.recipe(rid);
                minutes += r.get("minutes").getAsInt();
                kcal += r.get("kcal").getAsInt();
                for (JsonElement i : r.getAsJsonArray("ingredients")) {
                    String name = i.getAsJsonArray().get(0).getAsString();
                    long category = req.store.ingredientInfo(name).get(1).getAsLong();
                    if (category >= 1 && category <= 4) {
                        ingredients.merge(name, i.getAsJsonArray().get(1).getAsString(), (a, b) -> a + " + " + b);
                    }
                }
            }
            JsonObject sch = new JsonObject();
            sch.addProperty("title", day + "日目");
            sch.addProperty("title_type", "day");
            sch.addProperty("is_low_priority", false);
            JsonArray ings = new JsonArray();
            ingredients.forEach((name, amount) -> {
                JsonObject i = new JsonObject();
                i.addProperty("id", req.store.ingredientInfo(name).get(0).getAsLong());
                i.addProperty("has_image_url", true);
                i.addProperty("image_url", req.image("ingredients", req.store.ingredientInfo(name).get(0)));
                i.addProperty("name", name);
                i.addProperty("servings", amount);
                ings.add(i);
            });
            sch.add("ingredients", ings);
            schedule.add(sch);
            JsonObject dm = new JsonObject();
            dm.addProperty("id", id * 10 + day);
            dm.addProperty("rect_image_url", req.image("weekly_meal_menus/" + id, day));
            dm.addProperty("square_image_url", req.image("weekly_meal_menus/" + id + "/square", day));
            dm.addProperty("cooking_time", "約" + minutes + "分");
            dm.add("recipes", req.store.recipeDtos(req, ids));
            JsonArray nutrients = new JsonArray();
            JsonObject energy = new JsonObject();
            energy.addProperty("display_name", "エネルギー");
            energy.addProperty("icon_type", "energy");
            energy.addProperty("amount", kcal + "kcal");
            nutrients.add(energy);
            dm.add("nutrient_items", nutrients);
            dm.addProperty("name", day + "日目の献立");
            dm.addProperty("advice", "");
            days.add(dm);
        }
        o.add("ingredient_schedule", schedule);
        o.add("daily_meal_menus", days);
        o.addProperty("is_trial", Store.b(w, "is_trial"));
        o.add("meal_menu_tags", tagDtos(req, ids(w, "tags")));
        return o;
    }
}
