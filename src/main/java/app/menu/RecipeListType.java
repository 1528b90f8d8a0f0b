/*
 * Kinds of content list, each carrying a path string returned by getPath(). Every path currently
 * equals the constant name in lower case. The path is stored separately, though, so renaming a
 * constant leaves its path unchanged.
 */
package app.menu;

public enum RecipeListType {
    VIDEO_RECIPES("video_recipes"),
    DAILY_RECIPES("daily_recipes"),
    LATEST_RECIPES("latest_recipes"),
    ARTICLES("articles"),
    DAILY_CURATIONS("daily_curations"),
    RANKING("ranking"),
    ZENVERA_PRODUCTS("zenvera_products"),
    FLYER_PRODUCTS("flyer_products"),
    FLYERS("flyers"),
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
    PR_CURATION("pr_curation");

    private final String path;

    RecipeListType(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }
}
