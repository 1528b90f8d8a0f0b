/*
 * Lists the six premium onboarding pages in display order, each with a numeric id, a string key,
 * an image resource and a title and description written inline as Japanese text. Each getter
 * returns the constructor value unchanged, so pages are compared and looked up by constant or by
 * id or key.
 */
package app.portal;

import tv.every.delishkitchen.R;

public enum PremiumOnboardingPage {
    /**
     * Each id matches the constant's ordinal, 0 to 5 in declaration order, so reordering the
     * constants breaks that match unless the ids are changed too.
     */
    THANKS(
        0,
        "thanks",
        R.drawable.premium_onboarding_thanks_image,
        "プレミアムサービスへの\nお申し込みありがとうございます！",
        "プレミアムサービスの機能を使えば、\n料理に関する様々なお悩みが解消できます。"
    ),
    RECIPE(
        1,
        "recipe",
        R.drawable.premium_onboarding_recipe_image,
        "時短・作り置きレシピで\n忙しい毎日をお助け",
        "その他、糖質オフ・高たんぱく質レシピなどの限定コンテンツが見られます。"
    ),
    FAVORITE(
        2,
        "favorite",
        R.drawable.premium_onboarding_favorite_image,
        "上限を気にせずにレシピを\nお気に入り保存",
        "お気に入り数の上限が30から無制限になり、好きな時に見返せます。"
    ),
    SEARCH_FILTER(
        3,
        "search_filter",
        R.drawable.premium_onboarding_search_filter_image,
        "絞り込み機能で探したい\nレシピをすぐに発見",
        "プレミアムサービス限定の\n絞り込み条件が利用できます。"
    ),
    MEAL_MENU(
        4,
        "meal_menu",
        R.drawable.premium_onboarding_meal_menu_image,
        "日々の献立に悩む時間を\n大幅削減",
        "3日・5日・7日分の献立を\n自分にあったテーマから選べます。"
    ),
    OTHERS(
        5,
        "others",
        R.drawable.premium_onboarding_others_image,
        "他にも料理が楽しくなる\n機能が盛りだくさん",
        "毎日の料理をサポートする\nプレミアム限定の機能が使えます。"
    );

    /**
     * Plain integer id, independent of the Java ordinal even though the values currently coincide.
     */
    private final int id;
    /**
     * Lowercase key unique across the six pages, usable for lookup without relying on the enum
     * name.
     */
    private final String key;
    /**
     * Drawable resource id shown as the page illustration.
     */
    private final int imageRes;
    private final String title;
    private final String description;

    PremiumOnboardingPage(
        int id,
        String key,
        int imageRes,
        String title,
        String description
    ) {
        this.id = id;
        this.key = key;
        this.imageRes = imageRes;
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final int getImageRes() {
        return imageRes;
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getKey() {
        return key;
    }
}
