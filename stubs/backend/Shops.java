/*
 * Stands in for the app's backend: the flyer paths (/2.0/flyer/...: shops, their flyers and sale
 * products, follows and their order), the user's area (/2.0/users/me/locations; the weather area
 * /2.0/users/me/address, /2.0/addresses, /2.0/weather_forecasts), from data.json and the follows each user keeps;
 * the coupon paths (/2.0/coupon/...: a retailer's stores by prefecture and city, a store's top, offers and the basket,
 * receipts sent with the basket's coupons used on them);
 * the deals paths (/2.0/deals/...: the flyer tab with the day's flyer challenge and its points, the questionnaires).
 */
package backend;

import static backend.Backend.open;
import static backend.Backend.user;
import static backend.Req.arr;
import static backend.Req.with;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

final class Shops {
    private Shops() {
    }

    static List<JsonObject> all(Req req, String key) {
        List<JsonObject> out = new ArrayList<>();
        req.store.list(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /**
     * Flyer dates in data.json are day offsets from today: a flyer runs from "from" to "to". The app asks by date
     * or by the words "today" and "tomorrow" (the flyer top's day tabs).
     */
    static boolean running(JsonObject f, String date) {
        LocalDate today = LocalDate.now();
        LocalDate d = "today".equals(date) ? today : "tomorrow".equals(date) ? today.plusDays(1)
                : LocalDate.parse(date.substring(0, 10));
        return !d.isBefore(today.plusDays(f.get("from").getAsInt())) && !d.isAfter(today.plusDays(f.get("to").getAsInt()));
    }

    static JsonObject shopDto(Req req, JsonObject shop, boolean withItems) {
        String id = s(shop, "id");
        String date = req.q("date", Req.today());
        List<JsonObject> products = all(req, "products").stream().filter(p -> s(p, "shop_id").equals(id))
                .collect(Collectors.toList());
        List<JsonObject> flyers = all(req, "flyers").stream().filter(f -> s(f, "shop_id").equals(id) && running(f, date))
                .collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("name", shop.get("name"));
        o.add("chain_id", shop.get("chain_id"));
        o.add("chain_name", shop.get("chain_name"));
        o.addProperty("image_url", req.image("shops", id));
        o.addProperty("flyer_url", req.base + "/flyers/" + id);
        o.addProperty("is_followed", req.user != null && req.user.followedShops.contains(id));
        o.addProperty("is_navit", false);
        o.add("flyer_products", withItems ? arr(products.stream().map(p -> productDto(req, p, shop))
                .collect(Collectors.toList())) : JsonNull.INSTANCE);
        o.add("flyers", withItems ? arr(flyers.stream().map(f -> flyerDto(req, f, shop))
                .collect(Collectors.toList())) : JsonNull.INSTANCE);
        o.addProperty("has_sales_items", !products.isEmpty());
        o.addProperty("has_flyer", !flyers.isEmpty());
        o.add("banner", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject section(Req req, String type) {
        for (JsonElement e : req.store.list("product_sections")) {
            if (s(e.getAsJsonObject(), "type").equals(type)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.add("flyer_products", JsonNull.INSTANCE);
                return o;
            }
        }
        throw new Backend.Fail(404, "not found: section " + type);
    }

    static JsonObject productDto(Req req, JsonObject p, JsonObject shop) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "name", "keyword", "description", "price_type", "price_value", "comment"}) {
            o.add(k, p.get(k));
        }
        o.add("label", p.has("label") ? p.get("label") : JsonNull.INSTANCE);
        o.addProperty("image_url", req.image("products", s(p, "id")));
        o.addProperty("square_image_url", req.image("products/square", s(p, "id")));
        o.add("product_section", section(req, s(p, "section")));
        o.add("flyer_shop", shopDto(req, shop, false));
        return o;
    }

    static JsonObject flyerDto(Req req, JsonObject f, JsonObject shop) {
        JsonObject o = new JsonObject();
        o.add("id", f.get("id"));
        o.add("title", f.get("title"));
        o.add("description", f.get("description"));
        o.add("shufoo", JsonNull.INSTANCE);
        o.addProperty("large_image_url", req.image("flyers/large", s(f, "id")));
        o.addProperty("small_image_url", req.image("flyers/small", s(f, "id")));
        o.add("flyer_shop", shopDto(req, shop, false));
        return o;
    }

    static JsonObject shop(Req req, String id) {
        return req.store.find("shops", id);
    }

    /** Distance in km between two points (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The address (zip code, city) of the shops' places that a postcode or the nearest point (within 20 km) names. */
    static JsonObject address(Req req, JsonObject q) {
        JsonObject shop = null;
        if (q.has("zip_code")) {
            String zip = s(q, "zip_code").replace("-", "");
            shop = all(req, "shops").stream().filter(x -> s(x, "postal_code").replace("-", "").equals(zip)).findFirst().orElse(null);
        } else if (q.has("latitude")) {
            double lat = q.get("latitude").getAsDouble();
            double lng = q.get("longitude").getAsDouble();
            shop = all(req, "shops").stream().filter(x -> km(lat, lng, x.get("lat").getAsDouble(), x.get("lng").getAsDouble()) <= 20)
                    .min(Comparator.comparingDouble(x -> km(lat, lng, x.get("lat").getAsDouble(), x.get("lng").getAsDouble()))).orElse(null);
        }
        if (shop == null) {
            throw new Backend.Fail(404, "地域が見つかりません");
        }
        JsonObject a = new JsonObject();
        a.add("zip_code", shop.get("postal_code"));
        a.add("city_name", shop.get("address"));
        return a;
    }

    static JsonObject query(Req req, String... names) {
        JsonObject q = new JsonObject();
        for (String n : names) {
            if (req.q(n) != null) {
                q.addProperty(n, req.q(n));
            }
        }
        return q;
    }

    static void register() {
        coupons();
        deals();
        // Shops: the followed ones in the user's order, those near a point, or those a keyword (or postcode) names.
        open("GET", "/flyer/shops", req -> {
            List<JsonObject> shops = all(req, "shops");
            if (req.qb("followed")) {
                List<String> order = new ArrayList<>(req.me().followedShops);
                shops = order.stream().map(id -> shop(req, id)).collect(Collectors.toList());
            } else if (req.q("latitude") != null) {
                double lat = Double.parseDouble(req.q("latitude"));
                double lng = Double.parseDouble(req.q("longitude"));
                shops = shops.stream().filter(x -> km(lat, lng, x.get("lat").getAsDouble(), x.get("lng").getAsDouble()) <= 20)
                        .sorted(Comparator.comparingDouble(x -> km(lat, lng, x.get("lat").getAsDouble(), x.get("lng").getAsDouble())))
                        .collect(Collectors.toList());
            } else if (req.q("keyword") != null) {
                String k = req.q("keyword");
                shops = shops.stream().filter(x -> (s(x, "name") + s(x, "chain_name") + s(x, "address") + s(x, "postal_code")).contains(k))
                        .collect(Collectors.toList());
            }
            return req.paged(shops, 20, page -> with("flyer_shops",
                    arr(page.stream().map(x -> shopDto(req, x, true)).collect(Collectors.toList()))));
        });
        open("GET", "/flyer/shops/{id}", req -> with("flyer_shop", shopDto(req, shop(req, req.params[0]), true)));
        open("GET", "/flyer/shops/{id}/products", req -> {
            JsonObject shop = shop(req, req.params[0]);
            List<JsonObject> products = all(req, "products").stream().filter(p -> s(p, "shop_id").equals(req.params[0]))
                    .collect(Collectors.toList());
            return req.paged(products, 20, page -> with("flyer_products",
                    arr(page.stream().map(p -> productDto(req, p, shop)).collect(Collectors.toList()))));
        });
        open("GET", "/flyer/shops/{id}/flyers", req -> {
            JsonObject shop = shop(req, req.params[0]);
            String date = req.q("date", Req.today());
            List<JsonObject> flyers = all(req, "flyers").stream()
                    .filter(f -> s(f, "shop_id").equals(req.params[0]) && running(f, date)).collect(Collectors.toList());
            return req.paged(flyers, 20, page -> with("flyers",
                    arr(page.stream().map(f -> flyerDto(req, f, shop)).collect(Collectors.toList()))));
        });
        // All flyers running on the date, of the followed shops first.
        open("GET", "/flyer/flyers", req -> {
            String date = req.q("date", Req.today());
            List<JsonObject> flyers = all(req, "flyers").stream().filter(f -> running(f, date))
                    .sorted(Comparator.comparing(f -> req.user != null && req.user.followedShops.contains(s(f, "shop_id")) ? 0 : 1))
                    .collect(Collectors.toList());
            return req.paged(flyers, 20, page -> with("flyers", arr(page.stream()
                    .map(f -> flyerDto(req, f, shop(req, s(f, "shop_id")))).collect(Collectors.toList()))));
        });
        // Sale products by section, from the followed shops (all shops for one who follows none).
        open("GET", "/flyer/product_sections", req -> {
            JsonArray out = new JsonArray();
            boolean follows = req.user != null && !req.user.followedShops.isEmpty();
            for (JsonElement e : req.store.list("product_sections")) {
                JsonObject sec = e.getAsJsonObject().deepCopy();
                JsonArray items = new JsonArray();
                for (JsonObject p : all(req, "products")) {
                    if (s(p, "section").equals(s(sec, "type")) && (!follows || req.user.followedShops.contains(s(p, "shop_id")))) {
                        items.add(productDto(req, p, shop(req, s(p, "shop_id"))));
                    }
                }
                sec.add("flyer_products", items);
                out.add(sec);
            }
            return with("product_sections", out);
        });
        // Recipes for a sale product: those its keyword finds.
        open("GET", "/flyer/products/{id}/recipes", req -> {
            JsonObject p = req.store.find("products", req.params[0]);
            List<Long> ids = Routes.popular(req.store, false).stream()
                    .filter(id -> Routes.matches(req.store, req.store.recipe(id), s(p, "keyword"))).collect(Collectors.toList());
            return req.paged(ids, 20, page -> Routes.recipes(req.store.recipeDtos(req, page)));
        });
        user("POST", "/flyer/shops/{id}/follow", req -> {
            shop(req, req.params[0]);
            req.me().followedShops.add(req.params[0]);
            return new JsonObject();
        });
        user("DELETE", "/flyer/shops/{id}/follow", req -> {
            req.me().followedShops.remove(req.params[0]);
            return new JsonObject();
        });
        // The followed shops become exactly these, in this order.
        user("POST", "/flyer/shops/follow", req -> {
            List<String> ids = new ArrayList<>();
            req.obj().getAsJsonArray("ids").forEach(e -> ids.add(shop(req, e.getAsString()).get("id").getAsString()));
            req.me().followedShops.clear();
            req.me().followedShops.addAll(ids);
            return new JsonObject();
        });
        // Moves a followed shop to place num (1 = first).
        user("PATCH", "/flyer/shops/{id}/follow", req -> {
            List<String> order = new ArrayList<>(req.me().followedShops);
            if (!order.remove(req.params[0])) {
                throw new Backend.Fail(404, "フォローしていない店舗です");
            }
            int num = req.num("num").intValue();
            order.add(Math.max(0, Math.min(order.size(), num - 1)), req.params[0]);
            req.me().followedShops.clear();
            req.me().followedShops.addAll(order);
            return new JsonObject();
        });
        user("GET", "/users/me/locations", req -> {
            if (req.me().location == null) {
                throw new Backend.Fail(404, "エリアが設定されていません");
            }
            return with("user_location", req.me().location);
        });
        Backend.Handler setLocation = req -> {
            JsonObject b = req.obj();
            if (!b.has("latitude") || !b.has("longitude") || s(b, "postal_code").isEmpty()) {
                throw new Backend.Fail(400, "エリアを選んでください");
            }
            JsonObject l = new JsonObject();
            l.add("latitude", b.get("latitude"));
            l.add("longitude", b.get("longitude"));
            l.add("postal_code", b.get("postal_code"));
            l.addProperty("address", s(b, "prefecture") + s(b, "city") + s(b, "street"));
            req.me().location = l;
            return with("user_location", l);
        };
        user("POST", "/users/me/locations", setLocation);
        open("GET", "/addresses", req -> with("address", address(req, query(req, "zip_code", "latitude", "longitude"))));
        user("PUT", "/users/me/address", req -> {
            req.me().address = address(req, req.obj());
            return with("user_address", req.me().address);
        });
        user("DELETE", "/users/me/address", req -> {
            req.me().address = null;
            return new JsonObject();
        });
        // The forecast of the user's area's prefecture from today: a week, or today alone for term_type "today".
        user("GET", "/weather_forecasts", req -> {
            JsonObject a = req.me().address;
            if (a == null) {
                throw new Backend.Fail(404, "地域が設定されていません");
            }
            String city = s(a, "city_name");
            JsonObject area = all(req, "weather").stream().filter(w -> city.startsWith(s(w, "prefecture"))).findFirst()
                    .orElseThrow(() -> new Backend.Fail(404, "天気予報がありません"));
            JsonArray days = new JsonArray();
            JsonArray given = area.getAsJsonArray("days");
            int n = "today".equals(req.q("term_type")) ? 1 : given.size();
            for (int i = 0; i < n; i++) {
                JsonObject d = given.get(i).getAsJsonObject().deepCopy();
                d.addProperty("date", LocalDate.now().plusDays(i).toString());
                days.add(d);
            }
            JsonObject o = new JsonObject();
            o.addProperty("city_name", city);
            o.add("weather_forecasts", days);
            return o;
        });
        // PUT changes an area already set; the app creates it with POST after a 404.
        user("PUT", "/users/me/locations", req -> {
            if (req.me().location == null) {
                throw new Backend.Fail(404, "エリアが設定されていません");
            }
            return setLocation.handle(req);
        });
    }

    // ---- coupons ----

    /** The retailer of the id with the one of its stores that the id names (404 for a store it doesn't have). */
    static JsonObject couponStore(JsonObject retailer, String storeId) {
        for (JsonElement e : retailer.getAsJsonArray("stores")) {
            if (s(e.getAsJsonObject(), "id").equals(storeId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(404, "not found: store " + storeId);
    }

    static JsonObject retailerDto(Req req, JsonObject retailer) {
        JsonObject r = new JsonObject();
        r.add("id", retailer.get("id"));
        r.add("name", retailer.get("name"));
        r.addProperty("picture_url", req.image("retailers", s(retailer, "id")));
        r.addProperty("registered", false);
        return r;
    }

    static JsonObject offerDto(Req req, JsonObject offer) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "discount_value", "title", "subtitle"}) {
            o.add(k, offer.get(k));
        }
        o.addProperty("picture_url", req.image("offers", s(offer, "id")));
        o.addProperty("in_basket", req.user != null && req.user.couponBasket.contains(offer.get("id").getAsLong()));
        o.addProperty("in_wallet", false);
        o.addProperty("has_survey", offer.has("surveys"));
        return o;
    }

    /** The offers that the retailer's stores take. */
    static List<JsonObject> offers(Req req, JsonObject retailer) {
        return all(req, "coupon_offers").stream().filter(o -> Store.ids(o, "retailer_ids").contains(retailer.get("id").getAsLong()))
                .collect(Collectors.toList());
    }

    /** The offer of the id, when the retailer's stores take it (404 otherwise). */
    static JsonObject offer(Req req, JsonObject retailer, String id) {
        JsonObject offer = req.store.find("coupon_offers", id);
        if (!offers(req, retailer).contains(offer)) {
            throw new Backend.Fail(404, "この店舗では使えないクーポンです");
        }
        return offer;
    }

    /** A basket's coupon: the offer with its discount and last day, in the status given (1: its receipt under review). */
    static JsonObject basketItem(Req req, JsonObject offer, JsonObject retailer, int status, String updatedAt) {
        JsonObject b = new JsonObject();
        b.add("id", offer.get("id"));
        b.add("expired_at", offer.get("expired_at"));
        b.addProperty("updated_at", updatedAt);
        b.add("amount", offer.get("discount_value"));
        b.addProperty("comment", "");
        b.addProperty("status", status);
        b.add("offer", offerDto(req, offer));
        b.add("retailer_id", retailer.get("id"));
        return b;
    }

    /** Whether the coupon went with one of the user's receipts (so it is under review). */
    static boolean sent(Req req, long offerId) {
        return req.me().couponReceipts.values().stream().anyMatch(r -> r.getAsJsonArray("rewards").asList().stream()
                .anyMatch(b -> b.getAsJsonObject().get("id").getAsLong() == offerId));
    }

    /** The user's receipt of the id (404 for another's or none). */
    static JsonObject receipt(Req req, String id) {
        JsonObject receipt = req.me().couponReceipts.get(Long.parseLong(id));
        if (receipt == null) {
            throw new Backend.Fail(404, "not found: receipt " + id);
        }
        return receipt;
    }

    /** The stores of the retailer in the path, in the prefecture and city when they are given. */
    static List<JsonObject> couponStores(Req req, String prefecture, String city) {
        List<JsonObject> out = new ArrayList<>();
        req.store.find("coupon_retailers", req.params[0]).getAsJsonArray("stores").forEach(e -> out.add(e.getAsJsonObject()));
        return out.stream().filter(x -> (prefecture == null || s(x, "prefecture").equals(prefecture))
                && (city == null || s(x, "city").equals(city))).collect(Collectors.toList());
    }

    /** A page of the retailer's (in the path) stores as the app reads them. */
    static JsonObject storesDto(Req req, List<JsonObject> stores) {
        JsonObject retailer = req.store.find("coupon_retailers", req.params[0]);
        JsonObject o = new JsonObject();
        o.add("items", arr(stores.stream().map(x -> {
            JsonObject d = new JsonObject();
            for (String k : new String[] {"id", "name", "lat", "lng"}) {
                d.add(k, x.get(k));
            }
            d.addProperty("is_followed", false);
            d.add("retailer", retailerDto(req, retailer));
            return d;
        }).collect(Collectors.toList())));
        o.addProperty("page", 1);
        o.addProperty("per_page", stores.size());
        o.addProperty("total", stores.size());
        return o;
    }

    static List<String> couponStoreIds(JsonObject retailer) {
        List<String> ids = new ArrayList<>();
        retailer.getAsJsonArray("stores").forEach(e -> ids.add(s(e.getAsJsonObject(), "id")));
        return ids;
    }

    private static void coupons() {
        // A store's top: its retailer with the store, the categories its offers fall in, the recommended offers.
        open("GET", "/coupon/top", req -> {
            JsonObject retailer = req.store.find("coupon_retailers", req.q("retailer_id", ""));
            JsonObject store = couponStore(retailer, req.q("store_id", ""));
            List<JsonObject> offers = offers(req, retailer);
            JsonObject r = retailerDto(req, retailer);
            JsonObject item = new JsonObject();
            item.add("id", store.get("id"));
            item.add("name", store.get("name"));
            JsonArray stores = new JsonArray();
            stores.add(item);
            r.add("stores", stores);
            JsonObject top = new JsonObject();
            top.add("categories", arr(all(req, "coupon_categories").stream()
                    .filter(c -> offers.stream().anyMatch(o -> s(o, "category_id").equals(s(c, "id")))).collect(Collectors.toList())));
            top.add("recommended_offers", with("items", arr(offers.stream().filter(o -> Store.b(o, "recommended"))
                    .map(o -> offerDto(req, o)).collect(Collectors.toList()))));
            top.add("retailer", r);
            return top;
        });
        // The store's offers, of one category when one is asked, a page at a time (paging in the body).
        open("GET", "/coupon/offers", req -> {
            JsonObject retailer = req.store.find("coupon_retailers", req.q("retailer_id", ""));
            couponStore(retailer, req.q("store_id", ""));
            String category = req.q("category_id");
            List<JsonObject> offers = offers(req, retailer).stream()
                    .filter(o -> category == null || s(o, "category_id").equals(category)).collect(Collectors.toList());
            int per = Math.max(1, req.qi("per_page", 20));
            int page = Math.max(1, req.qi("page", 1));
            JsonObject o = new JsonObject();
            o.add("items", arr(offers.stream().skip((long) (page - 1) * per).limit(per).map(x -> offerDto(req, x))
                    .collect(Collectors.toList())));
            o.addProperty("page", page);
            o.addProperty("per_page", per);
            o.addProperty("total", offers.size());
            JsonObject data = new JsonObject();
            data.add("categories", req.store.list("coupon_categories"));
            data.add("offers", o);
            return data;
        });
        // An offer that the store takes, with its overview and terms.
        open("GET", "/coupon/offers/{id}", req -> {
            JsonObject retailer = req.store.find("coupon_retailers", req.q("retailer_id", ""));
            couponStore(retailer, req.q("store_id", ""));
            JsonObject offer = offer(req, retailer, req.params[0]);
            JsonObject o = offerDto(req, offer);
            o.add("overview", offer.get("overview"));
            o.add("disclaimer", offer.get("disclaimer"));
            o.add("carousel_pictures", new JsonArray());
            o.addProperty("detail_url", req.base + "/coupon/offers/" + s(offer, "id"));
            o.add("related_offers", new JsonArray());
            o.add("retailer", retailerDto(req, retailer));
            return o;
        });
        open("GET", "/coupon/retailers", req -> with("items", arr(all(req, "coupon_retailers").stream()
                .map(r -> retailerDto(req, r)).collect(Collectors.toList()))));
        // Where the retailer has stores: its prefectures, a prefecture's cities, a city's stores.
        open("GET", "/coupon/retailers/{id}/stores/prefectures", req -> with("items", arr(couponStores(req, null, null).stream()
                .map(x -> s(x, "prefecture")).distinct().map(p -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", p);
                    o.addProperty("name", p);
                    return o;
                }).collect(Collectors.toList()))));
        open("GET", "/coupon/retailers/{id}/stores/prefectures/cities", req -> with("items", Req.strings(
                couponStores(req, req.q("prefecture", ""), null).stream().map(x -> s(x, "city")).distinct()
                        .collect(Collectors.toList()))));
        // The survey questions of the offers asked, for those that have one.
        open("GET", "/coupon/offers/surveys", req -> {
            JsonArray out = new JsonArray();
            for (String id : req.qs("offer_ids[]")) {
                JsonObject offer = req.store.find("coupon_offers", id);
                if (offer.has("surveys")) {
                    JsonObject o = new JsonObject();
                    o.add("offer_id", offer.get("id"));
                    o.add("surveys", offer.get("surveys"));
                    out.add(o);
                }
            }
            return with("offer_surveys", out);
        });
        // The user's answers: only the question's own answers count, and a required question needs one checked.
        user("POST", "/coupon/offers/surveys", req -> {
            Map<Long, JsonArray> answered = new LinkedHashMap<>();
            for (JsonElement e : req.obj().getAsJsonArray("offer_surveys")) {
                JsonObject given = e.getAsJsonObject();
                JsonObject offer = req.store.find("coupon_offers", s(given, "offer_id"));
                JsonArray surveys = new JsonArray();
                for (JsonElement q : offer.has("surveys") ? offer.getAsJsonArray("surveys") : new JsonArray()) {
                    JsonObject question = q.getAsJsonObject();
                    JsonArray checked = new JsonArray();
                    for (JsonElement g : given.getAsJsonArray("surveys")) {
                        if (s(g.getAsJsonObject(), "id").equals(s(question, "id")) && g.getAsJsonObject().has("answers")) {
                            for (JsonElement a : g.getAsJsonObject().getAsJsonArray("answers")) {
                                if (Store.b(a.getAsJsonObject(), "is_checked")) {
                                    checked.add(question.getAsJsonArray("answers").asList().stream()
                                            .filter(x -> s(x.getAsJsonObject(), "id").equals(s(a.getAsJsonObject(), "id"))).findFirst()
                                            .orElseThrow(() -> new Backend.Fail(400, "選べない回答です")));
                                }
                            }
                        }
                    }
                    if (checked.size() == 0 && Store.b(question, "required")) {
                        throw new Backend.Fail(400, "回答が必要な質問があります: " + s(question, "description"));
                    }
                    JsonObject a = new JsonObject();
                    a.add("id", question.get("id"));
                    a.add("answers", checked);
                    surveys.add(a);
                }
                answered.put(offer.get("id").getAsLong(), surveys);
            }
            req.me().couponSurveyAnswers.putAll(answered);
            return new JsonObject();
        });
        // The coupons used on the user's receipts, the latest receipt first, with the total they saved.
        user("GET", "/coupon/offers/history", req -> {
            List<Long> ids = new ArrayList<>(req.me().couponReceipts.keySet());
            Collections.reverse(ids);
            JsonArray items = new JsonArray();
            int amount = 0;
            for (Long id : ids) {
                for (JsonElement e : req.me().couponReceipts.get(id).getAsJsonArray("rewards")) {
                    JsonObject h = e.getAsJsonObject().deepCopy();
                    JsonObject receipt = new JsonObject();
                    receipt.addProperty("id", id);
                    receipt.add("status", h.get("status"));
                    receipt.add("purchased_at", h.get("updated_at"));
                    receipt.addProperty("comment", "");
                    h.add("receipt", receipt);
                    h.addProperty("history_status", "reviewing");
                    amount += h.get("amount").getAsInt();
                    items.add(h);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("amount", amount);
            o.addProperty("count", items.size());
            o.add("items", items);
            return o;
        });
        // The user's stores, under their retailers.
        user("GET", "/coupon/stores", req -> {
            JsonArray items = new JsonArray();
            for (JsonObject retailer : all(req, "coupon_retailers")) {
                JsonArray mine = new JsonArray();
                for (JsonElement e : retailer.getAsJsonArray("stores")) {
                    if (req.me().couponStores.contains(e.getAsJsonObject().get("id").getAsLong())) {
                        JsonObject item = new JsonObject();
                        item.add("id", e.getAsJsonObject().get("id"));
                        item.add("name", e.getAsJsonObject().get("name"));
                        mine.add(item);
                    }
                }
                if (mine.size() > 0) {
                    JsonObject r = retailerDto(req, retailer);
                    r.addProperty("registered", true);
                    r.add("stores", mine);
                    items.add(r);
                }
            }
            return with("items", items);
        });
        user("POST", "/coupon/stores", req -> {
            String id = s(req.obj(), "store_id");
            if (all(req, "coupon_retailers").stream().noneMatch(r -> couponStoreIds(r).contains(id))) {
                throw new Backend.Fail(404, "not found: store " + id);
            }
            req.me().couponStores.add(Long.parseLong(id));
            return new JsonObject();
        });
        user("DELETE", "/coupon/stores", req -> {
            req.me().couponStores.remove(Long.parseLong(req.q("store_id", "0")));
            return new JsonObject();
        });
        // The retailer's stores nearest to the point, as many as asked.
        open("GET", "/coupon/retailers/{id}/stores/map", req -> {
            double lat = Double.parseDouble(req.q("latitude", "0"));
            double lng = Double.parseDouble(req.q("longitude", "0"));
            List<JsonObject> near = couponStores(req, null, null).stream()
                    .sorted(Comparator.comparingDouble(x -> Math.hypot(Double.parseDouble(s(x, "lat")) - lat,
                            Double.parseDouble(s(x, "lng")) - lng)))
                    .limit(Math.max(1, req.qi("per_page", 20))).collect(Collectors.toList());
            return storesDto(req, near);
        });
        open("GET", "/coupon/retailers/{id}/stores", req -> {
            List<JsonObject> stores = couponStores(req, req.q("prefecture", ""), req.q("city", ""));
            return storesDto(req, stores);
        });
        // The basket's coupons that the store takes (each runs to the offer's last day; status 1 once sent with a receipt),
        // or those sent with the receipt of receipt_id.
        user("GET", "/coupon/basket", req -> {
            if (req.q("receipt_id") != null) {
                return with("items", receipt(req, req.q("receipt_id")).getAsJsonArray("rewards"));
            }
            JsonObject retailer = req.store.find("coupon_retailers", req.q("retailer_id", ""));
            couponStore(retailer, req.q("store_id", ""));
            List<JsonObject> offers = offers(req, retailer);
            JsonArray items = new JsonArray();
            for (Long id : req.me().couponBasket) {
                JsonObject offer = req.store.find("coupon_offers", String.valueOf(id));
                if (offers.contains(offer)) {
                    items.add(basketItem(req, offer, retailer, sent(req, id) ? 1 : 0, Req.now()));
                }
            }
            return with("items", items);
        });
        user("POST", "/coupon/basket", req -> {
            JsonObject b = req.obj();
            JsonObject retailer = req.store.find("coupon_retailers", s(b, "retailer_id"));
            couponStore(retailer, s(b, "store_id"));
            req.me().couponBasket.add(offer(req, retailer, s(b, "offer_id")).get("id").getAsLong());
            return new JsonObject();
        });
        user("DELETE", "/coupon/basket", req -> {
            req.me().couponBasket.remove(Long.parseLong(req.q("offer_id", "0")));
            return new JsonObject();
        });
        // A receipt's picture with the basket's coupons used on it (reward_ids): a new receipt, under review (status 0)
        // with those coupons; PUT sends the picture again for a receipt of the user, back under review.
        user("POST", "/coupon/receipt", req -> {
            JsonObject b = req.obj();
            if (!b.has("_files")) {
                throw new Backend.Fail(400, "レシートの写真がありません");
            }
            JsonArray rewards = new JsonArray();
            String now = Req.now();
            JsonArray ids = new JsonArray();
            if (b.has("reward_ids")) {
                // Each id is a part of its own.
                if (b.get("reward_ids").isJsonArray()) {
                    ids = b.getAsJsonArray("reward_ids");
                } else {
                    ids.add(b.get("reward_ids"));
                }
            }
            for (JsonElement id : ids) {
                if (!req.me().couponBasket.contains(id.getAsLong())) {
                    throw new Backend.Fail(404, "利用予定にないクーポンです: " + id);
                }
                JsonObject offer = req.store.find("coupon_offers", id.getAsString());
                JsonObject retailer = all(req, "coupon_retailers").stream().filter(r -> offers(req, r).contains(offer)).findFirst().get();
                rewards.add(basketItem(req, offer, retailer, 1, now));
            }
            if (rewards.size() == 0) {
                throw new Backend.Fail(400, "クーポンが選ばれていません");
            }
            JsonObject receipt = new JsonObject();
            long id = req.store.newId();
            receipt.addProperty("id", id);
            receipt.add("rewards", rewards);
            receipt.addProperty("pictures", 1);
            req.me().couponReceipts.put(id, receipt);
            return new JsonObject();
        });
        user("PUT", "/coupon/receipt", req -> {
            JsonObject b = req.obj();
            JsonObject receipt = receipt(req, s(b, "receipt_id"));
            if (!b.has("_files")) {
                throw new Backend.Fail(400, "レシートの写真がありません");
            }
            receipt.addProperty("pictures", receipt.get("pictures").getAsInt() + 1);
            String now = Req.now();
            receipt.getAsJsonArray("rewards").forEach(r -> {
                r.getAsJsonObject().addProperty("status", 1);
                r.getAsJsonObject().addProperty("updated_at", now);
            });
            return new JsonObject();
        });
    }

    // ---- deals ----

    /** The day's flyer challenge for the user: flyers seen, steps reached and those whose points were received. */
    static JsonObject flyerChallengeStatus(Req req) {
        String today = Req.today();
        int seen = req.me().flyersSeen.getOrDefault(today, java.util.Collections.emptySet()).size();
        int reached = (int) all(req, "flyer_challenge").stream().filter(st -> st.get("number").getAsInt() <= seen).count();
        int received = req.me().flyerStepsReceived.getOrDefault(today, 0);
        JsonObject o = new JsonObject();
        o.addProperty("view_flyer_count", seen);
        o.addProperty("challenge_progress_count", reached);
        o.addProperty("total_earned_point", stepPoints(req, 0, received));
        o.addProperty("is_point_eligible", reached > received);
        return o;
    }

    static int stepPoints(Req req, int from, int to) {
        return all(req, "flyer_challenge").subList(from, to).stream().mapToInt(st -> st.get("reward_point").getAsInt()).sum();
    }

    static JsonObject questionnaire(Req req, JsonObject q, boolean detail) {
        JsonObject o = new JsonObject();
        o.add("id", q.get("id"));
        o.add("title", q.get("title"));
        o.addProperty("square_image_url", req.image("questionnaires", q.get("id")));
        o.addProperty("remaining_days_count", Math.max(0, (int) java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(),
                java.time.OffsetDateTime.parse(Features.at(q, "end_hours")).toLocalDate())));
        o.add("reward_point", q.get("reward_point"));
        o.addProperty("ends_at", Features.at(q, "end_hours"));
        o.addProperty("is_new", Features.at(q, "start_hours").compareTo(LocalDate.now().minusDays(3).toString()) >= 0);
        o.add("is_pr", q.get("is_pr"));
        o.addProperty("has_lottery_gift", !q.get("lottery_gift").isJsonNull());
        if (detail) {
            o.add("company_name", q.get("company_name"));
            o.add("max_submissions_number", q.get("max_submissions"));
            o.addProperty("starts_at", Features.at(q, "start_hours"));
            o.add("usage_terms", q.get("usage_terms"));
            o.add("lottery_gift", q.get("lottery_gift"));
            o.addProperty("link_url", req.base + "/web/questionnaires/" + q.get("id"));
        } else {
            o.add("type", q.get("type"));
            o.addProperty("is_submitted", false);
        }
        return o;
    }

    private static void deals() {
        // The flyer tabs: the followed shops (those with flyers today for one who follows none), today's flyers
        // (of the followed shops first) with the day's flyer challenge, and the shops' sale products.
        user("GET", "/deals/tabs/flyers", req -> {
            JsonObject shops = new JsonObject();
            shops.addProperty("type", "shops");
            shops.addProperty("title", "お店");
            List<JsonObject> followed = req.me().followedShops.stream().map(id -> shop(req, id)).collect(Collectors.toList());
            shops.add("flyer_shops_with_banner", arr((followed.isEmpty() ? all(req, "shops").stream()
                    .filter(x -> all(req, "flyers").stream().anyMatch(f -> s(f, "shop_id").equals(s(x, "id")) && running(f, "today")))
                    : followed.stream()).map(x -> {
                        JsonObject o = shopDto(req, x, false);
                        o.addProperty("is_followed", req.me().followedShops.contains(s(x, "id")));
                        return o;
                    }).collect(Collectors.toList())));
            JsonObject tab = new JsonObject();
            tab.addProperty("type", "flyers");
            tab.addProperty("title", "今日のチラシ");
            tab.addProperty("target_date", Req.now());
            tab.add("flyers_with_shop", arr(all(req, "flyers").stream().filter(f -> running(f, "today"))
                    .sorted(Comparator.comparing(f -> req.me().followedShops.contains(s(f, "shop_id")) ? 0 : 1))
                    .map(f -> flyerDto(req, f, shop(req, s(f, "shop_id")))).collect(Collectors.toList())));
            JsonObject challenge = new JsonObject();
            challenge.add("flyer_point_detail", req.store.data.get("flyer_challenge"));
            challenge.addProperty("total_reward_point", stepPoints(req, 0, all(req, "flyer_challenge").size()));
            tab.add("flyer_challenge", challenge);
            tab.add("flyer_challenge_user_status", flyerChallengeStatus(req));
            // The sale products of those shops.
            JsonObject products = new JsonObject();
            products.addProperty("type", "products");
            products.addProperty("title", "お買い得商品");
            List<String> shopIds = new ArrayList<>();
            shops.getAsJsonArray("flyer_shops_with_banner").forEach(x -> shopIds.add(s(x.getAsJsonObject(), "id")));
            products.add("flyer_products_with_shop", arr(all(req, "products").stream().filter(p -> shopIds.contains(s(p, "shop_id")))
                    .map(p -> productDto(req, p, shop(req, s(p, "shop_id")))).collect(Collectors.toList())));
            return with("flyer_tab", arr(List.of(shops, tab, products)));
        });
        // A flyer running today, seen: it counts once a day toward the challenge.
        user("POST", "/deals/flyer_challenge/daily_histories", req -> {
            JsonObject f = req.store.find("flyers", req.str("flyer_id"));
            if (!s(f, "shop_id").equals(req.str("flyer_shop_id")) || !running(f, "today")) {
                throw new Backend.Fail(400, "今日のチラシではありません");
            }
            req.me().flyersSeen.computeIfAbsent(Req.today(), d -> new java.util.HashSet<>()).add(s(f, "id"));
            return with("view_flyer_count", flyerChallengeStatus(req).get("view_flyer_count"));
        });
        // The points of the steps reached and not yet received go to the user's points.
        user("POST", "/deals/flyer_challenge/daily_points", req -> {
            int reached = flyerChallengeStatus(req).get("challenge_progress_count").getAsInt();
            int received = req.me().flyerStepsReceived.getOrDefault(Req.today(), 0);
            if (reached <= received) {
                throw new Backend.Fail(400, "受け取れるポイントがありません");
            }
            int point = stepPoints(req, received, reached);
            Features.pointHistory(req);
            JsonObject h = new JsonObject();
            h.addProperty("id", req.store.newId());
            h.addProperty("action", "add");
            h.addProperty("service_id", 1);
            h.addProperty("point_type", 1);
            h.addProperty("point", point);
            h.addProperty("expired_at", LocalDate.now().plusDays(180) + "T23:59:59+09:00");
            h.addProperty("reason", "チラシチャレンジ");
            h.addProperty("reference_id", 0);
            h.addProperty("created_at", Req.now());
            req.me().pointHistory.add(h);
            req.me().flyerStepsReceived.put(Req.today(), reached);
            return with("reward_point", new com.google.gson.JsonPrimitive(point));
        });
        // The questionnaires running now.
        user("GET", "/deals/questionnaires", req -> with("questionnaires", arr(all(req, "questionnaires").stream()
                .filter(q -> Features.at(q, "start_hours").compareTo(Req.now()) <= 0 && Features.at(q, "end_hours").compareTo(Req.now()) > 0)
                .map(q -> questionnaire(req, q, false)).collect(Collectors.toList()))));
        user("GET", "/deals/questionnaires/{id}", req -> {
            JsonObject status = new JsonObject();
            status.addProperty("submitted_count", 0);
            status.addProperty("is_submitted", false);
            JsonObject o = with("present_campaign", questionnaire(req, req.store.find("questionnaires", req.params[0]), true));
            o.add("present_campaign_user_status", status);
            return o;
        });
    }
}
