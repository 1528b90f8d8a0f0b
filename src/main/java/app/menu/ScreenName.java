/*
 * Names the app's screens for analytics events and for matching against a rich popup's screen,
 * each constant carrying a Japanese display label. getLabel and getValue return the same field, so
 * Java and Kotlin callers read identical text. Labels are not unique, so code that maps a label
 * back to a constant cannot always tell which one was meant.
 */
package app.menu;

/**
 * Screen names sent with analytics events and compared with a rich popup's screen. Labels follow
 * tv.every.delishkitchen.core.type.Screen.
 */
public enum ScreenName {
  SPLASH("スプラッシュ"),
  HOME("ホーム"),
  RECOMMEND("おすすめ"),
  LATEST("新着レシピ"),
  FIND("みつける"),
  BRAND("ブランドページ"),
  CATEGORY_SEARCH("カテゴリー検索"),
  WORD_SEARCH("ワード検索"),
  CURATION("特集"),
  CURATION_LIST("特集一覧"),
  FAVORITE_DIR("お気に入りフォルダ"),
  FAVORITE_LIST("お気に入り一覧"),
  SETTING("設定"),
  OTHER_LOGIN("ログイン"),
  VIDEO("全画面"),
  RECIPE_DETAIL("レシピ詳細"),
  ZENVERA_PRODUCT("特売商品詳細"),
  ZENVERA_SHOP_SEARCH("特売お店をさがす"),
  ZENVERA_SHOP("お店詳細"),
  ZENVERA_SHOP_LIST("店舗検索"),
  ZENVERA_SHOP_SORT("特売お店の並び替え"),
  ZENVERA_MY_AREA_SETTING("マイエリア地図"),
  RANKING("ランキング"),
  PREMIUM_PORTAL("プレミアムポータル"),
  PREMIUM_LP("プレミアムLP"),
  SHOPPING_LIST("買い物リスト"),
  MEAL_MENU_TUTORIAL("献立チュートリアル"),
  MEAL_MENU_THEME("献立テーマ"),
  MEAL_MENU_CALENDER("献立カレンダー"),
  RECIPE_VIEW_HISTORY("閲覧履歴"),
  FOOD_CREATOR("レシピ作成者詳細"),
  SIGNAGE("サイネージ詳細"),
  COOKING_REPORT_POPUP("星投稿評価"),
  COOKING_REPORT_POST("レビュー投稿"),
  COOKING_REPORT_LIST("レビュー一覧"),
  COOKED_RECIPES("つくった一覧"),
  MSGBOX_MESSAGE_LIST("メッセージBOX - メッセージ一覧"),
  CUSTOM_MEAL_MENU("カスタム献立TOP"),
  CUSTOM_MEAL_MENU_LIST("カスタム献立レシピ一覧"),
  CUSTOM_MEAL_MENU_CONDITIONS("カスタム献立条件指定"),
  CUSTOM_MEAL_MENU_SUGGEST("カスタム献立提案"),
  CUSTOM_MEAL_MENU_EDIT("カスタム献立編集"),
  CUSTOM_MEAL_MENU_SEARCH("カスタム献立検索"),
  CUSTOM_MEAL_MENU_RECIPE_DETAIL("簡易レシピ詳細"),
  LATEST_ARTICLES("新着記事"),
  ARTICLE_DETAIL("記事詳細"),
  HEALTHCARE_HOME("ヘルスケアホーム"),
  HEALTHCARE_ADVICES("ヘルスケアアドバイス"),
  HEALTHCARE_MEAL_RECORD_DETAIL("食事記録詳細"),
  HEALTHCARE_MEAL_RECORD_EDIT("食事記録編集"),
  HEALTHCARE_MEAL_RECORD_SEARCH("食事記録キーワード検索"),
  HEALTHCARE_CALENDAR("ヘルスケアカレンダー"),
  HEALTHCARE_INITIAL_REGISTRATION("ヘルスケア初回利用登録終了"),
  HEALTHCARE_PHYSICAL_RECORD_EDIT("身体記録編集"),
  LIVE_LIST("ライブ一覧"),
  LIVE_DETAIL("ライブ配信詳細"),
  LIVE_ARCHIVE("ライブアーカイブ"),
  /**
   * UNKNOWN's label is the literal "unknown", not a Japanese name like the rest.
   */
  UNKNOWN("unknown"),
  /**
   * This label is the same string as CUSTOM_MEAL_MENU's, so comparing labels treats the two
   * screens as equal; compare the constants to tell them apart.
   */
  CUSTOM_MEAL_MENU_TOP("カスタム献立TOP"),
  KEYWORD("キーワード"),
  MEAL_MENU("献立ページ表示"),
  MY_RECIPE("マイレシピ");

  private final String label;

  ScreenName(String label) {
    this.label = label;
  }

  public final String getLabel() {
    return label;
  }

  /** Kotlin callers read the label as `value`. */
  public final String getValue() {
    return label;
  }
}
