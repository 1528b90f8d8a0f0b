/*
 * Lists the kinds of home feed section, each tied to a snake_case string that getType returns. For
 * every constant this string is the constant's name in lower case. No method maps a string back to
 * its constant.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeFeedType {
    VIDEO_RECIPES("video_recipes"),
    DAILY_RECIPES("daily_recipes"),
    LATEST_RECIPES("latest_recipes"),
    ARTICLES("articles"),
    DAILY_CURATIONS("daily_curations"),
    RANKING("ranking"),
    ZENVERA_PRODUCTS("zenvera_products"),            // 特売情報
    FLYER_PRODUCTS("flyer_products"),                // チラシ機能における特売情報
    FLYERS("flyers"),                  // チラシ
    PUBLISHERS("publishers"),
    RECOMMENDATION("recommendation"),
    BEGINNER_CURATIONS("beginner_curations"),
    FLYER_RECOMMEND_RECIPES("flyer_recommend_recipes"),
    SURVEYS("surveys"),
    MENU("menu"),
    CAROUSEL_BANNERS("carousel_banners"),
    BANNERS("banners"),
    TREND_INGREDIENTS("trend_ingredients"),
    MEAL_MENUS("meal_menus"),
    PR_CURATION("pr_curation"),
    FLYERS_NEW_COMER("flyers_new_comer"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * type is the identifier string. Renaming a constant leaves the string unchanged, but editing
     * the string changes what getType reports to every caller.
     */
    private final String type;

    HomeFeedType(String s) {
        this.type = s;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
