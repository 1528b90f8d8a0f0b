/*
 * Stands in for the app's backend: the healthcare paths (/2.0/healthcare_users, healthcare_home,
 * advice, physical records, weight changes) and the meal records with their menus, computed from
 * the user's profile, the records the user keeps and data.json's recipes and ready-made menus.
 */
package backend;

import static backend.Backend.user;
import static backend.Req.arr;
import static backend.Req.strings;
import static backend.Req.with;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Health {
    private Health() {
    }

    static final String[] MEALS = {"breakfast", "lunch", "dinner", "snack"};
    static final String[] NUTRIENTS = {"calorie", "carbohydrate", "lipid", "protein", "salt", "dietary_fiber", "saccharide"};

    private static JsonObject profile(Req req) {
        if (req.me().healthcareUser == null) {
            throw new Backend.Fail(404, "ヘルスケアユーザーが登録されていません");
        }
        return healthcareUserDto(req.me().healthcareUser);
    }

    /** Daily energy need: basal metabolism times the activity factor, less 10% on the diet course. */
    static double dailyCalories(JsonObject p) {
        String level = s(p, "physical_activity_level");
        double factor = "high".equals(level) ? 2.0 : "middle".equals(level) ? 1.75 : 1.5;
        double kcal = p.get("basal_metabolism").getAsDouble() * factor;
        return "moderate_diet_course".equals(s(p, "healthcare_course")) ? kcal * 0.9 : kcal;
    }

    /** Goals for a share of the day (1 for the day, 1/3 for a meal): energy and the PFC balance. */
    static JsonObject goal(JsonObject p, double share) {
        double kcal = dailyCalories(p) * share;
        JsonObject g = new JsonObject();
        g.add("calorie", range(kcal * 0.9, kcal * 1.1));
        g.add("carbohydrate", range(kcal * 0.5 / 4, kcal * 0.65 / 4));
        g.add("lipid", range(kcal * 0.2 / 9, kcal * 0.3 / 9));
        g.add("protein", range(kcal * 0.13 / 4, kcal * 0.2 / 4));
        g.add("salt", range(null, ("male".equals(s(p, "gender")) ? 7.5 : 6.5) * share));
        g.add("dietary_fiber", range(("male".equals(s(p, "gender")) ? 21 : 18) * share, null));
        return g;
    }

    private static JsonObject range(Double min, Double max) {
        JsonObject q = new JsonObject();
        q.addProperty("min", min == null ? null : (float) (Math.round(min * 10) / 10.0));
        q.addProperty("max", max == null ? null : (float) (Math.round(max * 10) / 10.0));
        return q;
    }

    /** Nutrients of a recipe portion, from its calories (the data keeps energy only). */
    static Map<String, Double> recipeNutrients(JsonObject r) {
        double kcal = r.get("kcal").getAsDouble();
        Map<String, Double> n = new LinkedHashMap<>();
        n.put("calorie", kcal);
        n.put("carbohydrate", kcal * 0.12);
        n.put("lipid", kcal * 0.035);
        n.put("protein", kcal * 0.06);
        n.put("salt", kcal / 250.0);
        n.put("dietary_fiber", kcal / 200.0);
        n.put("saccharide", kcal * 0.12 - kcal / 200.0);
        return n;
    }

    /** One menu of a meal record, as ObviVioMenuDto: a recipe, an own menu or a ready-made one, scaled by quantity. */
    static JsonObject menuDto(Req req, JsonObject m) {
        double share = m.get("quantity_percentage").getAsDouble() / 100.0;
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        Map<String, Double> n = new LinkedHashMap<>();
        if (m.has("recipe_id") && !m.get("recipe_id").isJsonNull()) {
            JsonObject r = req.store.recipe(m.get("recipe_id").getAsLong());
            o.addProperty("title", s(r, "title"));
            o.addProperty("thumbnail_url", req.image("recipes/" + r.get("id").getAsLong() + "/square", "poster"));
            o.add("reference_source_url", JsonNull.INSTANCE);
            o.add("store_name", JsonNull.INSTANCE);
            o.addProperty("nutrient_unit", "1人分");
            o.addProperty("source_availability", "recipe");
            n = recipeNutrients(r);
        } else {
            JsonObject src = m.has("user_obvi_vio_menu_id") && !m.get("user_obvi_vio_menu_id").isJsonNull()
                    ? userMenu(req, m.get("user_obvi_vio_menu_id").getAsLong()) : m.getAsJsonObject("external_obvi_vio_menu");
            o.addProperty("title", s(src, "title"));
            o.add("thumbnail_url", src.has("thumbnail_url") ? src.get("thumbnail_url") : JsonNull.INSTANCE);
            o.add("reference_source_url", src.has("reference_source_url") ? src.get("reference_source_url") : JsonNull.INSTANCE);
            o.add("store_name", src.has("store_name") ? src.get("store_name") : JsonNull.INSTANCE);
            o.addProperty("nutrient_unit", s(src, "nutrient_unit"));
            o.addProperty("source_availability", src.has("store_name") ? "external" : "user");
            for (String k : NUTRIENTS) {
                n.put(k, src.has(k) && !src.get(k).isJsonNull() ? src.get(k).getAsDouble() : 0.0);
            }
        }
        o.addProperty("quantity_percentage", (float) (share * 100));
        for (String k : NUTRIENTS) {
            double v = n.getOrDefault(k, 0.0) * share;
            if ("calorie".equals(k)) {
                o.addProperty(k, (int) Math.round(v));
            } else {
                o.addProperty(k, (float) (Math.round(v * 10) / 10.0));
            }
        }
        return o;
    }

    private static JsonObject userMenu(Req req, long id) {
        JsonObject m = req.me().myMenus.get(id);
        if (m == null) {
            throw new Backend.Fail(404, "マイメニューが見つかりません");
        }
        return m;
    }

    /** Sum of nutrients of some meal records. */
    static JsonObject intake(Req req, List<JsonObject> records) {
        Map<String, Double> sum = new LinkedHashMap<>();
        for (JsonObject rec : records) {
            for (JsonElement e : rec.getAsJsonArray("menus")) {
                JsonObject m = menuDto(req, e.getAsJsonObject());
                for (String k : NUTRIENTS) {
                    sum.merge(k, m.get(k).getAsDouble(), Double::sum);
                }
            }
        }
        JsonObject o = new JsonObject();
        for (String k : NUTRIENTS) {
            double v = sum.getOrDefault(k, 0.0);
            if ("calorie".equals(k)) {
                o.addProperty(k, (int) Math.round(v));
            } else {
                o.addProperty(k, (float) (Math.round(v * 10) / 10.0));
            }
        }
        return o;
    }

    static JsonObject balance(Req req, JsonObject p, String type, List<JsonObject> records) {
        JsonObject b = new JsonObject();
        int age = LocalDate.now().getYear() - Integer.parseInt(s(p, "birthday").substring(0, 4));
        b.addProperty("is_supported_age", age >= 18 && age < 75);
        b.addProperty("aggregation_type", type);
        b.add("goal_nutrient_quantity", goal(p, "daily".equals(type) ? 1.0 : 1.0 / 3));
        b.add("intake_nutrient_quantity", records.isEmpty() ? JsonNull.INSTANCE : intake(req, records));
        return b;
    }

    static List<JsonObject> recordsOf(Req req, String date) {
        return req.me().mealRecords.values().stream().filter(r -> s(r, "date").equals(date)).collect(Collectors.toList());
    }

    static JsonObject recordDto(Req req, JsonObject r) {
        JsonObject o = new JsonObject();
        o.add("id", r.get("id"));
        o.add("date", r.get("date"));
        o.add("mealtime", r.get("mealtime"));
        o.add("no_menu", r.get("no_menu"));
        o.add("obvi_vio_type", r.get("obvi_vio_type"));
        List<JsonObject> menus = new ArrayList<>();
        r.getAsJsonArray("menus").forEach(m -> menus.add(menuDto(req, m.getAsJsonObject())));
        o.addProperty("total_intake_calorie", menus.stream().mapToInt(m -> m.get("calorie").getAsInt()).sum());
        o.add("nutrient_balance", req.me().healthcareUser == null ? JsonNull.INSTANCE
                : balance(req, profile(req), s(r, "obvi_vio_type"), List.of(r)));
        o.add("obvi_vio_menus", arr(menus));
        JsonArray images = new JsonArray();
        for (JsonElement id : r.getAsJsonArray("image_ids")) {
            JsonObject img = new JsonObject();
            img.add("id", id);
            img.addProperty("url", req.base + "/uploads/" + id.getAsString());
            images.add(img);
        }
        o.add("obvi_vio_menu_images", images);
        o.add("healthcare_achievements", new JsonArray());
        return o;
    }

    private static JsonObject record(Req req, long id) {
        JsonObject r = req.me().mealRecords.get(id);
        if (r == null) {
            throw new Backend.Fail(404, "食事記録が見つかりません");
        }
        return r;
    }

    /** A day's score: how near the day's energy comes to its goal, 0 to 100. */
    static long score(Req req, JsonObject p, String date) {
        List<JsonObject> recs = recordsOf(req, date);
        if (recs.isEmpty()) {
            return 0;
        }
        double goal = dailyCalories(p);
        double kcal = intake(req, recs).get("calorie").getAsDouble();
        return Math.max(0, Math.round(100 - Math.abs(goal - kcal) / goal * 100));
    }

    static JsonObject physicalDto(Req req, JsonObject rec) {
        JsonObject o = new JsonObject();
        o.add("date", rec.get("date"));
        o.add("weight", rec.has("weight") ? rec.get("weight") : JsonNull.INSTANCE);
        o.add("body_fat_percentage", rec.has("body_fat_percentage") ? rec.get("body_fat_percentage") : JsonNull.INSTANCE);
        JsonObject p = req.me().healthcareUser;
        JsonElement target = p == null || !p.has("target_weight") ? JsonNull.INSTANCE : p.get("target_weight");
        o.add("target_weight", target);
        boolean reached = !target.isJsonNull() && rec.has("weight") && rec.get("weight").getAsFloat() <= target.getAsFloat();
        o.add("reached_target_weight_notification", reached
                ? with("image_url", new com.google.gson.JsonPrimitive(req.image("healthcare", "reached"))) : JsonNull.INSTANCE);
        return o;
    }

    static void register() {
        registerUser();
        user("GET", "/healthcare_home", req -> {
            JsonObject p = profile(req);
            String date = req.q("date", Req.today());
            List<JsonObject> recs = recordsOf(req, date);
            JsonArray home = new JsonArray();
            JsonObject summary = section("summary");
            summary.add("nutrient_balance", balance(req, p, "daily", recs));
            home.add(summary);
            JsonObject meals = section("meal_records");
            JsonArray list = new JsonArray();
            for (String type : MEALS) {
                JsonObject rec = recs.stream().filter(r -> s(r, "obvi_vio_type").equals(type)).findFirst().orElse(null);
                JsonObject o = new JsonObject();
                o.addProperty("id", rec == null ? 0 : rec.get("id").getAsLong());
                o.addProperty("obvi_vio_type", type);
                o.addProperty("no_menu", rec != null && rec.get("no_menu").getAsBoolean());
                o.add("total_intake_calorie", rec == null ? JsonNull.INSTANCE : recordDto(req, rec).get("total_intake_calorie"));
                o.add("obvi_vio_menus", rec == null ? new JsonArray() : recordDto(req, rec).get("obvi_vio_menus"));
                list.add(o);
            }
            meals.add("meal_records", list);
            home.add(meals);
            JsonObject body = section("physical_record");
            JsonObject last = latestPhysical(req, date);
            body.add("weight", last == null ? JsonNull.INSTANCE : last.get("weight"));
            body.add("body_fat_percentage", last == null || !last.has("body_fat_percentage") ? JsonNull.INSTANCE
                    : last.get("body_fat_percentage"));
            home.add(body);
            JsonObject note = new JsonObject();
            note.addProperty("is_no_physical_records", req.me().physicalRecords.isEmpty());
            note.addProperty("is_no_target_setting", !p.has("target_weight") || p.get("target_weight").isJsonNull());
            note.addProperty("is_target_setting_eligible_user", true);
            JsonObject o = new JsonObject();
            o.add("healthcare_home", home);
            o.add("healthcare_home_notification", note);
            return o;
        });
        // Daily advice: the day's balance per meal, and keywords for what falls short of its goal.
        user("GET", "/healthcare_advices/daily", req -> {
            JsonObject p = profile(req);
            String date = req.q("date", Req.today());
            List<JsonObject> recs = recordsOf(req, date);
            JsonArray balances = new JsonArray();
            balances.add(balance(req, p, "daily", recs));
            for (String type : new String[] {"breakfast", "lunch", "dinner"}) {
                balances.add(balance(req, p, type, recs.stream().filter(r -> s(r, "obvi_vio_type").equals(type))
                        .collect(Collectors.toList())));
            }
            JsonObject in = intake(req, recs);
            JsonObject goal = goal(p, 1.0);
            List<String> words = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            if (recs.isEmpty()) {
                text.append("今日の食事を記録しましょう。");
            } else {
                if (in.get("protein").getAsDouble() < goal.getAsJsonObject("protein").get("min").getAsDouble()) {
                    words.add("鶏むね肉");
                    text.append("たんぱく質が不足しています。");
                }
                if (in.get("dietary_fiber").getAsDouble() < goal.getAsJsonObject("dietary_fiber").get("min").getAsDouble()) {
                    words.add("野菜");
                    text.append("食物繊維をとりましょう。");
                }
                if (in.get("calorie").getAsDouble() > goal.getAsJsonObject("calorie").get("max").getAsDouble()) {
                    words.add("ヘルシー");
                    text.append("エネルギーがとりすぎです。");
                }
                if (text.length() == 0) {
                    text.append("バランスのよい食事です。");
                }
            }
            JsonObject message = new JsonObject();
            JsonObject msg = new JsonObject();
            msg.add("advice_pattern_id", JsonNull.INSTANCE);
            msg.add("advice_message_id", JsonNull.INSTANCE);
            JsonObject t = new JsonObject();
            t.addProperty("text", text.toString());
            t.addProperty("bold", false);
            JsonArray texts = new JsonArray();
            texts.add(t);
            msg.add("texts", texts);
            message.add("usage", JsonNull.INSTANCE);
            message.add("calorie", JsonNull.INSTANCE);
            message.add("nutrient", msg);
            JsonArray keywords = new JsonArray();
            for (String w : words) {
                JsonObject k = new JsonObject();
                k.addProperty("keyword", w);
                k.add("tags", strings(List.of(w)));
                keywords.add(k);
            }
            JsonObject a = new JsonObject();
            a.addProperty("score", score(req, p, date));
            a.add("message", message);
            a.add("nutrient_balances", balances);
            a.add("recommend_search_keywords", keywords);
            return with("healthcare_advice", a);
        });
        user("GET", "/healthcare_users/me/physical_records", req -> {
            profile(req);
            String from = req.q("from", "0000");
            String to = req.q("to", "9999");
            List<JsonObject> recs = req.me().physicalRecords.values().stream()
                    .filter(r -> s(r, "date").compareTo(from) >= 0 && s(r, "date").compareTo(to) <= 0)
                    .map(r -> physicalDto(req, r)).collect(Collectors.toList());
            return with("healthcare_physical_records", arr(recs));
        });
        user("PUT", "/healthcare_users/me/physical_records", req -> {
            profile(req);
            String date = req.str("date");
            if (date == null || !req.obj().has("weight") || req.obj().get("weight").getAsFloat() <= 0) {
                throw new Backend.Fail(400, "体重を入力してください");
            }
            date = date.substring(0, 10);
            JsonObject rec = new JsonObject();
            rec.addProperty("date", date);
            rec.add("weight", req.obj().get("weight"));
            if (req.obj().has("body_fat_percentage") && !req.obj().get("body_fat_percentage").isJsonNull()) {
                rec.add("body_fat_percentage", req.obj().get("body_fat_percentage"));
            }
            req.me().physicalRecords.put(date, rec);
            JsonObject latest = latestPhysical(req, "9999");
            if (latest == rec) {
                req.me().healthcareUser.add("weight", rec.get("weight"));
            }
            return with("healthcare_physical_record", physicalDto(req, rec));
        });
        // Paces toward the target weight: 1, 2 or 3 kg per 30 days, each with the date it reaches the target.
        user("GET", "/healthcare_users/me/weight_changes", req -> {
            JsonObject p = profile(req);
            double now = p.get("weight").getAsDouble();
            double target = Double.parseDouble(req.q("target_weight", String.valueOf(now)));
            JsonArray out = new JsonArray();
            String[] paces = {"slow", "normal", "fast"};
            for (int i = 0; i < paces.length; i++) {
                int kg = i + 1;
                long days = (long) Math.ceil(Math.abs(now - target) / kg * 30);
                JsonObject o = new JsonObject();
                o.addProperty("is_selected", paces[i].equals(s(p, "weight_change_pace")));
                o.addProperty("weight_change_pace", paces[i]);
                o.addProperty("weight_change_pace_kg_per_30days", (float) kg);
                o.addProperty("weight_change_target_date", LocalDate.now().plusDays(days).toString());
                out.add(o);
            }
            return with("weight_changes", out);
        });
        mealRecords();
    }

    private static JsonObject section(String type) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("nutrient_balance", JsonNull.INSTANCE);
        o.add("meal_records", JsonNull.INSTANCE);
        o.add("weight", JsonNull.INSTANCE);
        o.add("body_fat_percentage", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject latestPhysical(Req req, String until) {
        JsonObject last = null;
        for (JsonObject r : req.me().physicalRecords.values()) {
            if (s(r, "date").compareTo(until) <= 0) {
                last = r;
            }
        }
        return last;
    }

    private static void mealRecords() {
        // One record per day and meal: asking again for the same one gives the existing record.
        user("POST", "/meal_records", req -> {
            String date = req.str("date");
            String type = req.str("obvi_vio_type");
            if (date == null || !List.of(MEALS).contains(type)) {
                throw new Backend.Fail(400, "日付と食事の種類を選んでください");
            }
            String day = date.substring(0, 10);
            JsonObject rec = req.me().mealRecords.values().stream()
                    .filter(r -> s(r, "date").equals(day) && s(r, "obvi_vio_type").equals(type)).findFirst().orElse(null);
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("id", req.store.newId());
                rec.addProperty("date", day);
                rec.addProperty("obvi_vio_type", type);
                rec.add("mealtime", JsonNull.INSTANCE);
                rec.addProperty("no_menu", false);
                rec.add("menus", new JsonArray());
                rec.add("image_ids", new JsonArray());
                req.me().mealRecords.put(rec.get("id").getAsLong(), rec);
            }
            return with("obvi_vio", recordDto(req, rec));
        });
        user("GET", "/meal_records/{id}", req -> with("obvi_vio", recordDto(req, record(req, req.p(0)))));
        user("PUT", "/meal_records/{id}", req -> {
            JsonObject rec = record(req, req.p(0));
            JsonArray menus = new JsonArray();
            JsonElement given = req.obj().get("obvi_vio_menus");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    if (!m.has("id") || m.get("id").isJsonNull()) {
                        m.addProperty("id", req.store.newId());
                    }
                    if (!m.has("quantity_percentage")) {
                        m.addProperty("quantity_percentage", 100);
                    }
                    if (m.has("recipe_id") && !m.get("recipe_id").isJsonNull()) {
                        req.store.recipe(m.get("recipe_id").getAsLong());
                    }
                    menus.add(m);
                }
            }
            rec.add("menus", menus);
            rec.add("mealtime", req.obj().has("mealtime") ? req.obj().get("mealtime") : JsonNull.INSTANCE);
            rec.addProperty("no_menu", Store.b(req.obj(), "no_menu"));
            rec.add("image_ids", req.obj().has("menu_image_ids") ? req.obj().get("menu_image_ids") : new JsonArray());
            return with("obvi_vio", recordDto(req, rec));
        });
        user("GET", "/meal_records/daily_list", req -> {
            JsonObject p = req.me().healthcareUser == null ? null : profile(req);
            LocalDate from = LocalDate.parse(req.q("from_date", Req.today()).substring(0, 10));
            LocalDate to = LocalDate.parse(req.q("to_date", Req.today()).substring(0, 10));
            JsonArray out = new JsonArray();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                String date = d.toString();
                List<JsonObject> recs = recordsOf(req, date);
                JsonObject o = new JsonObject();
                o.addProperty("date", date);
                o.addProperty("score", p == null ? 0 : score(req, p, date));
                o.add("recorded_obvi_vio_types", strings(recs.stream().map(r -> s(r, "obvi_vio_type"))
                        .collect(Collectors.toList())));
                out.add(o);
            }
            return with("obvi_vio_daily_list", out);
        });
        user("GET", "/meal_record_menus/{id}", req -> {
            for (JsonObject rec : req.me().mealRecords.values()) {
                for (JsonElement m : rec.getAsJsonArray("menus")) {
                    if (m.getAsJsonObject().get("id").getAsLong() == req.p(0)) {
                        return with("obvi_vio_menu", menuDto(req, m.getAsJsonObject()));
                    }
                }
            }
            throw new Backend.Fail(404, "メニューが見つかりません");
        });
        // What the user recorded for this meal before, newest first, each menu once.
        user("GET", "/meal_record_menus/history", req -> {
            String type = req.q("meal_record_type", "");
            List<JsonObject> recs = new ArrayList<>(req.me().mealRecords.values());
            recs.sort((a, b) -> s(b, "date").compareTo(s(a, "date")));
            List<String> seen = new ArrayList<>();
            JsonArray out = new JsonArray();
            for (JsonObject rec : recs) {
                if (!type.isEmpty() && !s(rec, "obvi_vio_type").equals(type)) {
                    continue;
                }
                for (JsonElement e : rec.getAsJsonArray("menus")) {
                    JsonObject m = e.getAsJsonObject();
                    String key = s(m, "recipe_id") + "/" + s(m, "user_obvi_vio_menu_id") + "/"
                            + (m.has("external_obvi_vio_menu") && !m.get("external_obvi_vio_menu").isJsonNull()
                            ? s(m.getAsJsonObject("external_obvi_vio_menu"), "id") : "");
                    if (seen.contains(key)) {
                        continue;
                    }
                    seen.add(key);
                    JsonObject h = new JsonObject();
                    h.add("recipe_id", m.has("recipe_id") ? m.get("recipe_id") : JsonNull.INSTANCE);
                    h.add("external_obvi_vio_menu", m.has("external_obvi_vio_menu") ? m.get("external_obvi_vio_menu") : JsonNull.INSTANCE);
                    h.add("user_obvi_vio_menu_id", m.has("user_obvi_vio_menu_id") ? m.get("user_obvi_vio_menu_id") : JsonNull.INSTANCE);
                    h.add("obvi_vio_menu", menuDto(req, m));
                    out.add(h);
                }
            }
            return with("obvi_vio_menu_histories", out);
        });
        // A photo of a meal: the app PUTs it to the returned URL on this server.
        user("POST", "/meal_record_menus/image_upload_url", req -> {
            String id = req.store.newId() + "-" + req.q("filename", req.str("filename") == null ? "image" : req.str("filename"));
            JsonObject img = new JsonObject();
            img.addProperty("id", id);
            img.addProperty("url", req.base + "/uploads/" + id);
            return with("obvi_vio_menu_image", img);
        });
        user("GET", "/external_meal_record_menus", req -> {
            String type = req.q("meal_type", "");
            String q = req.q("q", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : req.store.list("external_menus")) {
                JsonObject m = e.getAsJsonObject();
                if ((type.isEmpty() || s(m, "meal_type").equals(type) || "all".equals(s(m, "meal_type")))
                        && (s(m, "title") + s(m, "store_name")).contains(q)) {
                    found.add(m);
                }
            }
            return req.paged(found, 20, page -> with("external_obvi_vio_menus",
                    arr(page.stream().map(Health::externalDto).collect(Collectors.toList()))));
        });
        user("GET", "/meal_record_menu_candidates/user_meal_record_menu_constants", req -> with(
                "user_obvi_vio_menu_constants", with("serving_units", req.store.data.get("serving_units"))));
        user("GET", "/meal_record_menu_candidates/user_meal_record_menus", req -> myMenus(req));
        user("GET", "/meal_record_menu_candidates/user_meal_record_menus/{id}", req ->
                with("user_obvi_vio_menu", userMenu(req, req.p(0))));
        user("POST", "/meal_record_menu_candidates/user_meal_record_menus", req -> {
            JsonObject m = checkedMyMenu(req);
            m.addProperty("id", req.store.newId());
            req.me().myMenus.put(m.get("id").getAsLong(), m);
            return with("user_obvi_vio_menu", m);
        });
        user("PUT", "/meal_record_menu_candidates/user_meal_record_menus/{id}", req -> {
            userMenu(req, req.p(0));
            JsonObject m = checkedMyMenu(req);
            m.addProperty("id", req.p(0));
            req.me().myMenus.put(req.p(0), m);
            return with("user_obvi_vio_menu", m);
        });
        user("DELETE", "/meal_record_menu_candidates/user_meal_record_menus/{id}", req -> {
            userMenu(req, req.p(0));
            req.me().myMenus.remove(req.p(0));
            return myMenus(req);
        });
    }

    private static JsonObject myMenus(Req req) {
        List<JsonObject> list = new ArrayList<>(req.me().myMenus.values());
        java.util.Collections.reverse(list);
        return with("user_obvi_vio_menus", arr(list));
    }

    private static JsonObject checkedMyMenu(Req req) {
        JsonObject b = req.obj();
        if (s(b, "title").isBlank() || !b.has("calorie")) {
            throw new Backend.Fail(400, "メニュー名とエネルギーを入力してください");
        }
        JsonObject m = new JsonObject();
        for (String k : new String[] {"title", "nutrient_unit", "serving_amount", "serving_unit", "meal_type", "calorie",
                "carbohydrate", "lipid", "protein", "salt", "dietary_fiber", "saccharide"}) {
            m.add(k, b.has(k) ? b.get(k) : JsonNull.INSTANCE);
        }
        return m;
    }

    /** A ready-made menu (a shop's dish) with every nutrient field of ExternalObviVioMenuDto. */
    static JsonObject externalDto(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("thumbnail_url", "");
        o.add("reference_source_url", JsonNull.INSTANCE);
        o.addProperty("nutrient_unit", "1食分");
        for (String k : new String[] {"kalium_mg", "calcium_mg", "magnesium_mg", "phosphorus_mg", "iron_mg", "zinc_mg",
                "copper_mg", "selenium_ug", "molybdenum_ug", "vitamin_a_ug", "vitamin_d_ug", "vitamin_e_mg",
                "vitamin_b1_mg", "vitamin_b2_mg", "vitamin_b6_mg", "vitamin_b12_ug", "folate_ug", "vitamin_c_mg",
                "alcohol_gram", "n3_fatty_acid_gram", "n6_fatty_acid_gram", "saturated_fat_gram", "cholesterol_mg",
                "trans_fatty_acid_gram"}) {
            if (!o.has(k)) {
                o.addProperty(k, "-");
            }
        }
        return o;
    }

    // ---- the healthcare user ----

    /** The stored profile with what follows from it: basal metabolism (Mifflin-St Jeor) and body fat estimate. */
    static JsonObject healthcareUserDto(JsonObject in) {
        JsonObject o = in.deepCopy();
        float w = in.get("weight").getAsFloat();
        float h = in.get("height").getAsFloat();
        int age = Period.between(LocalDate.parse(s(in, "birthday").substring(0, 10)), LocalDate.now()).getYears();
        boolean male = "male".equals(s(in, "gender"));
        double bmr = 10 * w + 6.25 * h - 5 * age + (male ? 5 : -161);
        double bmi = w / Math.pow(h / 100.0, 2);
        o.addProperty("basal_metabolism", Math.round(bmr));
        o.addProperty("body_fat_percentage", Math.round((1.2 * bmi + 0.23 * age - (male ? 16.2 : 5.4)) * 10) / 10.0);
        o.addProperty("is_course_setting_invalid", false);
        for (String k : new String[] {"target_weight", "weight_change_pace", "weight_change_pace_kg_per_30days",
                "weight_change_target_date"}) {
            if (!o.has(k)) {
                o.add(k, JsonNull.INSTANCE);
            }
        }
        return o;
    }

    private static void registerUser() {
        // A user has no healthcare profile (404) until the registration posts one.
        user("GET", "/healthcare_users/me", req -> {
            if (req.me().healthcareUser == null) {
                throw new Backend.Fail(404, "ヘルスケアユーザーが登録されていません");
            }
            return with("healthcare_user", healthcareUserDto(req.me().healthcareUser));
        });
        user("POST", "/healthcare_users", req -> {
            checkProfile(req);
            req.me().healthcareUser = req.obj().deepCopy();
            recordWeight(req, req.obj().get("weight").getAsFloat());
            return with("healthcare_user", healthcareUserDto(req.me().healthcareUser));
        });
        user("PUT", "/healthcare_users/me", req -> {
            if (req.me().healthcareUser == null) {
                throw new Backend.Fail(404, "ヘルスケアユーザーが登録されていません");
            }
            checkProfile(req);
            req.obj().entrySet().forEach(e -> req.me().healthcareUser.add(e.getKey(), e.getValue()));
            return with("healthcare_user", healthcareUserDto(req.me().healthcareUser));
        });
    }

    private static void checkProfile(Req req) {
        JsonObject b = req.obj();
        if (!b.has("weight") || !b.has("height") || !b.has("birthday") || !b.has("gender")
                || b.get("weight").getAsFloat() <= 0 || b.get("height").getAsFloat() <= 0) {
            throw new Backend.Fail(400, "プロフィールを入力してください");
        }
    }

    static void recordWeight(Req req, float weight) {
        JsonObject r = req.me().physicalRecords.computeIfAbsent(Req.today(), d -> {
            JsonObject o = new JsonObject();
            o.addProperty("date", d);
            return o;
        });
        r.addProperty("weight", weight);
    }
}
