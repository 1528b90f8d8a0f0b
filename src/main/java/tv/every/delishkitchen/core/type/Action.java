/*
 * Enumerates user actions, each paired with a fixed label string that getType returns. Most labels
 * are Japanese text, NONE carries an empty string and the two viewer constants carry snake_case
 * identifiers. No method maps a label back to its constant, so values only flow from constant to
 * string.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Action {
    /**
     * NONE is the only constant whose label is the empty string, so it is the one case where
     * getType returns an empty result.
     */
    NONE(""),
    AUTO_PLAY("自動起動"),
    TAP_RECIPE("レシピタップ"),
    TAP_CATEGORY("カテゴリータップ"),
    TAP_KEYWORD("キーワードタップ"),
    TAP_RELATED_WORD("関連ワードタップ"),
    TAP_TREND_INGREDIENT("旬の食材タップ"),
    SWIPE_RECIPE("レシピスワイプ"),
    SEARCH_WORD("ワード検索"),
    SEARCH_CAROUSEL("みつけるカルーセル"),
    TAP_CURATION("まとめタップ"),
    TAP_INFO("お知らせタップ"),
    URL_SCHEME("URLスキーマ"),
    PUSH("PUSH"),
    TAP_FAVORITE_DIR("お気に入りフォルダタップ"),
    ZENVERA_TAP_PRODUCT("特売商品タップ"),
    ZENVERA_TAP_SHOP_PAGE("お店のページボタンをタップ"),
    ZENVERA_SEARCH_BY_POSTAL("郵便番号から探す"),
    ZENVERA_SEARCH_BY_KEYWORD("キーワードから探す"),
    ZENVERA_SEARCH_BY_LOCATION("現在地から探す"),
    ZENVERA_SEARCH_BY_MY_AREA_SETTING("マイエリアを設定して探す"),
    ZENVERA_SEARCH_BY_MY_AREA("マイエリアから探す"),
    TAP_MEAL_MENU_EXPIRED_DIALOG("献立期限切れポップアップタップ"),
    SEARCH_TOP_RECIPE_TAP("上部枠レシピタップ"),
    TAP_MESSAGE("メッセージタップ"),
    TAP_PR_WORD("PRワードタップ"),
    TAP_COACH_MARK("コーチマークタップ"),
    TAP_HOME_BANNER("ホームバナータップ"),
    HEALTHCARE_TAP_CALENDAR_ICON("ヘルスケアカレンダーアイコンタップ"),
    HEALTHCARE_TAP_MEAL_RECORD_DATE("食事記録日タップ"),
    HEALTHCARE_TAP_MEAL_RECORD_INPUT("食事記録入力タップ"),
    HEALTHCARE_TAP_MEAL_RECORD_EDIT("食事記録編集タップ"),
    HEALTHCARE_TAP_MEAL_RECORD_COMPLETE("食事記録完了"),
    HEALTHCARE_INPUT_PHYSICAL_RECORD_COMPLETE("身体記録完了"),
    HEALTHCARE_TAP_HOME_BANNER("ヘルスケアホームバナータップ"),
    HEALTHCARE_TAP_ANNOUNCEMENT_BANNER("ヘルスケアお知らせバナータップ"),
    TAP_LIVE_DETAIL("ライブ詳細"),
    TAP_LIVE_LIST("ライブ一覧"),
    TAP_FLOATING("フローティング"),
    TAP_BRAND_LIST("ブランドページ"),
    FROM_DEALS_TOP("お得タブトップ"),
    FROM_SHOP_DETAIL("店舗詳細"),
    FROM_HOME("ホーム"),
    VIEWER_SWIPE("viewer_swipe"),
    VIEWER_TAP("viewer_tap");

    /**
     * $ENTRIES is built once, when the enum class initialises, from values() in declaration order,
     * so reordering the constants changes the order that getEntries reports.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * type holds the label passed to the constructor and is never changed after construction, so
     * each constant keeps one label for the life of the process.
     */
    private final String type;

    Action(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
