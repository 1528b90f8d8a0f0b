/*
 * Defines a closed set of analytics events. Each one is a nested final subclass that fixes an
 * event name string and fills one JSONObject of parameters in its constructor from the arguments.
 * Callers read the pair back through getName and getParams. getParams hands out the same mutable
 * object every time, so a change made by one caller is seen by every later reader of that event.
 * Each subclass with a constructor wraps its puts in a try block and rethrows any JSONException
 * unchecked through sneakyThrow, so no constructor declares a checked exception. A null passed
 * straight to put drops that key, while a value sent through String.valueOf always lands as text.
 */
package app.logging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

public abstract class AnalyticsEvent {

    public static final class AddCookedRecipe extends AnalyticsEvent {
        /**
         * Set once in the constructor to a fixed string; the final modifier keeps every instance
         * of this class reporting the same event name.
         */
        private final String name;
        /**
         * Built completely before the constructor returns; nothing in this class changes it
         * afterwards.
         */
        private final JSONObject params;

        public AddCookedRecipe(long recipeId, String recipeName, String primaryCategory) {
            super();
            this.name = "add_cooked_recipe";
            // Created before the try block, so params is assigned even on the path where a put
            // fails and the exception is rethrown.
            this.params = new JSONObject();
            try {
                // The primitive id is written as its decimal text, so 42 is sent as "42" rather
                // than as a JSON number.
                this.params.put("recipe_id", String.valueOf(recipeId));
                this.params.put("recipe_name", recipeName);
                this.params.put("primary_category", primaryCategory);
            } catch (JSONException e) {
                // sneakyThrow throws the JSONException itself and never returns; the leading throw
                // tells the compiler and the reader that control cannot continue past this line.
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class AddFavorite extends AnalyticsEvent {
        /**
         * Given its value at declaration rather than in the constructor; the name getName returns
         * is the same either way.
         */
        private final String name = "add_favorite";
        private final JSONObject params;

        public AddFavorite(long recipeId, String recipeName, Long advertiserId, String advertiserName, String primaryCategory) {
            super();
            this.params = new JSONObject();
            try {
                this.params.put("recipe_id", String.valueOf(recipeId));
                this.params.put("recipe_name", recipeName);
                // advertiserId is a boxed Long, so String.valueOf takes the Object overload: a
                // null id is stored as the text "null" and the key stays present. A null
                // advertiserName, passed to put directly, removes its key instead.
                this.params.put("advertiser_id", String.valueOf(advertiserId));
                this.params.put("advertiser_name", advertiserName);
                this.params.put("primary_category", primaryCategory);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class AddPremiumMealMenu extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public AddPremiumMealMenu(long weeklyMealMenuId, String weeklyMealMenuName) {
            super();
            this.name = "add_premium_meal_menu";
            this.params = new JSONObject();
            try {
                // The weekly menu id travels as text, e.g. 1203 becomes "1203"; a null menu name
                // leaves weekly_meal_menu_name out.
                this.params.put("weekly_meal_menu_id", String.valueOf(weeklyMealMenuId));
                this.params.put("weekly_meal_menu_name", weeklyMealMenuName);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class AddReviewRecipe extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public AddReviewRecipe(long recipeId, String recipeName, String primaryCategory, int star, String comment) {
            super();
            this.name = "add_review_recipe";
            this.params = new JSONObject();
            try {
                this.params.put("recipe_id", String.valueOf(recipeId));
                this.params.put("recipe_name", recipeName);
                this.params.put("primary_category", primaryCategory);
                // star is an int and stays a JSON number, while recipe_id beside it is text; a
                // null comment removes the comment key.
                this.params.put("star", star);
                this.params.put("comment", comment);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class AddShoppingList extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public AddShoppingList(long recipeId, String recipeName, String primaryCategory) {
            super();
            this.name = "add_shopping_list";
            this.params = new JSONObject();
            try {
                this.params.put("recipe_id", String.valueOf(recipeId));
                this.params.put("recipe_name", recipeName);
                this.params.put("primary_category", primaryCategory);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class ClosedPopup extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public ClosedPopup(Integer userType) {
            super();
            this.name = "closed_popup";
            this.params = new JSONObject();
            try {
                // userType is boxed and put directly, so a null value removes user_type and the
                // event then carries an empty parameter object.
                this.params.put("user_type", userType);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class CreateCustomMealMenu extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public CreateCustomMealMenu(Long customMealMenuId) {
            super();
            this.name = "create_custom_meal_menu";
            this.params = new JSONObject();
            try {
                // A null customMealMenuId goes through String.valueOf(Object) and becomes the text
                // "null", so the key is present rather than omitted.
                this.params.put("custom_meal_menu_id", String.valueOf(customMealMenuId));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class CreateMealMenuRecord extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public CreateMealMenuRecord(Date obviVioDate, String obviVioType) {
            super();
            this.name = "create_meal_menu_record";
            this.params = new JSONObject();
            try {
                // The Date is stored as the object itself, with no formatting here; how it appears
                // in text is left to the JSON library when params is serialised.
                this.params.put("meal_record_date", obviVioDate);
                this.params.put("meal_record_type", obviVioType);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class EditCustomMealMenu extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public EditCustomMealMenu(Long customMealMenuId) {
            super();
            this.name = "edit_custom_meal_menu";
            this.params = new JSONObject();
            try {
                // Builds the same single key as CreateCustomMealMenu, including the "null" text
                // for a null id; only the event name differs.
                this.params.put("custom_meal_menu_id", String.valueOf(customMealMenuId));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class EntryReceipt extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public EntryReceipt(int welreZaId, String title) {
            super();
            this.name = "entry_receipt";
            this.params = new JSONObject();
            try {
                // The int id goes in as a JSON number, unlike the text ids most other events in
                // this file send; a null title drops its key.
                this.params.put("receipt_campaign_id", welreZaId);
                this.params.put("title", title);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class FavLimited extends AnalyticsEvent {
        private final String name = "fav_limited";
        /**
         * No constructor of its own, so every instance holds an empty parameter object and
         * getParams returns that empty object.
         */
        private final JSONObject params = new JSONObject();

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class FollowAdvertiser extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public FollowAdvertiser(long advertiserId, String advertiserName) {
            super();
            this.name = "follow_advertiser";
            this.params = new JSONObject();
            try {
                // The long id cannot be null, so advertiser_id is always present, as text.
                this.params.put("advertiser_id", String.valueOf(advertiserId));
                this.params.put("advertiser_name", advertiserName);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class FollowZenveraShop extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public FollowZenveraShop(String shopId, String shopName, String chainName) {
            super();
            this.name = "follow_zenvera_shop";
            this.params = new JSONObject();
            try {
                // The shop id is already a String and is stored unchanged; any null among the
                // three arguments removes only its own key.
                this.params.put("shop_id", shopId);
                this.params.put("shop_name", shopName);
                this.params.put("chain_name", chainName);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class LiveViewed extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public LiveViewed(long liveId, long advertiserId, float seconds) {
            super();
            this.name = "live_viewed";
            this.params = new JSONObject();
            try {
                // Both primitive ids become text, e.g. live 9 and advertiser 5 give "9" and "5".
                this.params.put("live_id", String.valueOf(liveId));
                this.params.put("advertiser_id", String.valueOf(advertiserId));
                // seconds is boxed to a Float and kept numeric. A NaN or infinite value makes the
                // JSON library throw JSONException, which leaves this constructor unchecked.
                this.params.put("seconds", Float.valueOf(seconds));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class ReadArticle extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public ReadArticle(long articleId) {
            super();
            this.name = "read_article";
            this.params = new JSONObject();
            try {
                // article_id stays a JSON number here, whereas recipe, advertiser and menu ids
                // elsewhere in this file are sent as text.
                this.params.put("article_id", articleId);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class RecordedAdImpression extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public RecordedAdImpression(String unitId, String creativeId) {
            super();
            this.name = "recorded_ad_impression";
            this.params = new JSONObject();
            try {
                // Same two keys as TappedDisplayAds; only the event name separates an impression
                // from a tap.
                this.params.put("unit_id", unitId);
                this.params.put("creative_id", creativeId);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class RegisterPremium extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public RegisterPremium(Integer sectionId, String buttonPosition) {
            super();
            this.name = "register_premium";
            this.params = new JSONObject();
            try {
                // sectionId is a boxed Integer, so null is written as the text "null" instead of
                // removing section_id; a null buttonPosition does remove its key.
                this.params.put("section_id", String.valueOf(sectionId));
                this.params.put("button_position", buttonPosition);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class Search extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public Search(String query, String searchType, String sortType, String excludeQuery, Integer maxCookingSec, boolean containFavorite, int count, int page, List<RecipeAnnotationKindDto> annotations) {
            super();
            this.name = "search";
            this.params = new JSONObject();
            try {
                this.params.put("query", query);
                this.params.put("search_type", searchType);
                this.params.put("sort_type", sortType);
                this.params.put("exclude_q", excludeQuery);
                // maxCookingSec is boxed and put directly, so null removes max_cooking_sec. The
                // primitive containFavorite, count and page are always present.
                this.params.put("max_cooking_sec", maxCookingSec);
                this.params.put("contain_favorite", containFavorite);
                this.params.put("count", count);
                this.params.put("page", page);
                // A null list leaves the annotation key out entirely, while an empty list still
                // yields an empty array, so the two cases stay distinguishable in the output.
                if (annotations != null) {
                    // Pre-sized to the list length because exactly one id is added per annotation,
                    // in list order; e.g. annotations whose ids are 3 and 7 give
                    // "annotation":[3,7].
                    Collection<Object> annotationIds = new ArrayList<>(annotations.size());
                    for (RecipeAnnotationKindDto annotation : annotations) {
                        annotationIds.add(annotation.getId());
                    }
                    // Only the ids are sent, wrapped in a JSONArray; the annotation objects
                    // themselves are not stored.
                    this.params.put("annotation", new JSONArray(annotationIds));
                }
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class ShowedFavMaxPopup extends AnalyticsEvent {
        private final String name = "showed_fav_max_popup";
        /**
         * Like FavLimited, this event has a fixed name and an always-empty parameter object.
         */
        private final JSONObject params = new JSONObject();

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class TapCustomMealMenu extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public TapCustomMealMenu(Long recipeId, String recipeName) {
            super();
            this.name = "tap_custom_meal_menu";
            this.params = new JSONObject();
            try {
                // recipeId is a boxed Long here, unlike the primitive long in the recipe events
                // above, so a null id is sent as the text "null".
                this.params.put("recipe_id", String.valueOf(recipeId));
                this.params.put("recipe_name", recipeName);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class TappedDisplayAds extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public TappedDisplayAds(String unitId, String creativeId) {
            super();
            this.name = "tapped_display_ads";
            this.params = new JSONObject();
            try {
                // Both ids are strings stored unchanged; a null value drops its key, matching
                // RecordedAdImpression.
                this.params.put("unit_id", unitId);
                this.params.put("creative_id", creativeId);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class TappedPremiumPurchase extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public TappedPremiumPurchase(String campaign, String campaignParam, String feature, String layoutVersion, String layoutId) {
            super();
            this.name = "tapped_premium_purchase";
            this.params = new JSONObject();
            try {
                // Same five campaign and layout keys that ViewedPremiumPortal sends after its date
                // and user id; each null argument drops its own key.
                this.params.put("campaign", campaign);
                this.params.put("campaign_param", campaignParam);
                this.params.put("feature", feature);
                this.params.put("layout_version", layoutVersion);
                this.params.put("layout_id", layoutId);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class ViewPremiumMealMenu extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public ViewPremiumMealMenu(long weeklyMealMenuId, String weeklyMealMenuName) {
            super();
            this.name = "view_premium_meal_menu";
            this.params = new JSONObject();
            try {
                // Carries exactly the keys of AddPremiumMealMenu, id as text and name as given;
                // only the event name differs.
                this.params.put("weekly_meal_menu_id", String.valueOf(weeklyMealMenuId));
                this.params.put("weekly_meal_menu_name", weeklyMealMenuName);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class ViewZenveraFlyer extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        /**
         * Same three keys as FollowZenveraShop and ViewZenveraShop. A null shop field leaves its
         * key out.
         */
        public ViewZenveraFlyer(String shopId, String shopName, String chainName) {
            super();
            this.name = "view_zenvera_flyer";
            this.params = new JSONObject();
            try {
                this.params.put("shop_id", shopId);
                this.params.put("shop_name", shopName);
                this.params.put("chain_name", chainName);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class ViewZenveraShop extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public ViewZenveraShop(String shopId, String shopName, String chainName) {
            super();
            this.name = "view_zenvera_shop";
            this.params = new JSONObject();
            try {
                // Same keys and null handling as FollowZenveraShop and ViewZenveraFlyer.
                this.params.put("shop_id", shopId);
                this.params.put("shop_name", shopName);
                this.params.put("chain_name", chainName);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class ViewVideo extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public ViewVideo(long recipeId, String recipeName, String primaryCategory, int statePremium, AdvertiserDto advertiser, String videoType, float videoLength, float seconds) {
            super();
            this.name = "view_video";
            this.params = new JSONObject();
            try {
                this.params.put("recipe_id", String.valueOf(recipeId));
                this.params.put("recipe_name", recipeName);
                this.params.put("primary_category", primaryCategory);
                // The int is turned into decimal text, e.g. 1 becomes "1", so state_premium is
                // always present as a string.
                this.params.put("state_premium", String.valueOf(statePremium));
                // With no advertiser, both values are null and put removes advertiser_id and
                // advertiser_name rather than storing nulls. With one, the id is boxed and written
                // as text, e.g. 12 becomes "12".
                this.params.put("advertiser_id", advertiser != null ? Long.valueOf(advertiser.getId()).toString() : null);
                this.params.put("advertiser_name", advertiser != null ? advertiser.getName() : null);
                this.params.put("video_type", videoType);
                this.params.put("video_length", Float.valueOf(videoLength));
                this.params.put("seconds", Float.valueOf(seconds));
                // The value is seconds as a share of videoLength, times 100; e.g. 15 seconds of a
                // 60-second video gives 15 * 100 / 60 = 25.0. A videoLength of 0 yields an
                // infinite or NaN Float, which the JSON library rejects with JSONException,
                // rethrown unchecked below.
                this.params.put("percentage", Float.valueOf((seconds * ((float) 100)) / videoLength));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class ViewedBumperAd extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public ViewedBumperAd(String id, float seconds) {
            super();
            this.name = "viewed_bumper_ad";
            this.params = new JSONObject();
            try {
                // The string id is stored under bumper_id; a null id drops that key while seconds
                // is always written as a Float.
                this.params.put("bumper_id", id);
                this.params.put("seconds", Float.valueOf(seconds));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    public static final class ViewedPremiumPortal extends AnalyticsEvent {
        private final String name;
        private final JSONObject params;

        public ViewedPremiumPortal(Date eventDate, long userId, String campaign, String campaignParam, String feature, String layoutVersion, String layoutId) {
            super();
            this.name = "viewed_premium_portal";
            this.params = new JSONObject();
            try {
                // eventDate is stored as a Date object, like meal_record_date above; the long
                // userId on the next line becomes text.
                this.params.put("event_date", eventDate);
                this.params.put("user_id", String.valueOf(userId));
                this.params.put("campaign", campaign);
                this.params.put("campaign_param", campaignParam);
                this.params.put("feature", feature);
                this.params.put("layout_version", layoutVersion);
                this.params.put("layout_id", layoutId);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        public String getName() {
            return this.name;
        }

        public JSONObject getParams() {
            return this.params;
        }
    }

    /**
     * Each subclass returns its fixed snake_case event string.
     */
    public abstract String getName();

    /**
     * Returns the live params object built in the constructor, not a copy, so callers should treat
     * it as read-only.
     */
    public abstract JSONObject getParams();

    /**
     * Private, so only the classes nested in this file can extend AnalyticsEvent, which keeps the
     * set of event types closed.
     */
    private AnalyticsEvent() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the caller needs no throws
        // clause. The cast is erased at runtime, so the original JSONException object is what
        // propagates. The declared return value is never produced.
        throw (T) thrown;
    }
}
