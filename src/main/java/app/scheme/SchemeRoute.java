/*
 * Each constant's path is a slash-separated template that SchemePath parses: a segment starting
 * with a colon names a variable, and an optional <...> suffix holds a regex that the URI segment
 * must fully match. SchemePath also records each constant's ordinal, so reordering the constants
 * changes those values.
 */
package app.scheme;

public enum SchemeRoute {
    /**
     * The recipe id must be 18 or more digits; shorter numeric ids fail the pattern.
     */
    RECIPE("/recipes/:recipeId<[0-9]{18,}>"),
    CATEGORY("/categories/:categoryId<\\d+>"),
    SEARCH("/search/:keyword"),
    CURATION("/curations/:curationId<\\d+>"),
    FLYER_SHOP("/flyer/shops/:shopId<[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}>"),
    /**
     * Written without a leading slash; SchemePath drops empty segments, so this normalizes to
     * "flyer", the same as "/flyer".
     */
    FLYER("flyer"),
    PREMIUM_CAMPAIGN("/premium/campaign/:campaign"),
    PREMIUM_PROMO_CAMPAIGN("/premium/promo/:campaign"),
    PREMIUM_CHANGE_PLAN("/change_plan/:campaign"),
    PREMIUM("/premium"),
    POINT_EXCHANGE("/point/exchange"),
    POINT("/point"),
    AUTH_EMAIL("/auth/email/signup"),
    MEAL_MENUS("/meal_menus"),
    ADVERTISERS("/advertisers/:advertiserId<\\d+>"),
    MESSAGE_BOX("/message_box/accounts/:id<\\d+>/messages"),
    GIFT_CODE("/gift"),
    REVIEW("/review/:recipeId<\\d+>"),
    MY_RECIPE("/myrecipe"),
    LOGIN("/signin"),
    SURVEY("/survey"),
    SURVEY_START("/survey/start"),
    CUSTOM_MEAL_MENUS("/custom_meal_menus"),
    PRESENT_CAMPAIGN_LIST("/presents"),
    RECEIPT_CAMPAIGNS("/receipt_campaigns/:welreZaId<\\d+>"),
    ARTICLE("/articles/:articleId<\\d+>"),
    BRAND_PAGE("/officials/:advertiserId<\\d+>"),
    HEALTHCARE("/healthcare"),
    HEALTHCARE_LP("/healthcare/lp"),
    REQUESTS("/requests"),
    ID_INTEGRATION("/id_integration"),
    SETTING_PHONE_PUSH("/setting/phone/push"),
    LIVE_DETAIL("/live_detail/:liveId<\\d+>"),
    LIVES("/lives/:liveId<\\d+>"),
    LIVE_ARCHIVES("/live_archives/:liveId<\\d+>");

    private final String path;

    private SchemeRoute(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }
}
