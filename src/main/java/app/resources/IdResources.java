/*
 * Int constants in two groups. The first group holds literals, each equal to the number in its
 * name. The second group copies values from the generated R class: most from R.layout, one from
 * R.id, and five section names that copy earlier fields of this interface. Some field names differ
 * from the resource they read, so look at the right-hand side rather than the name.
 */
package app.resources;

import tv.every.delishkitchen.R;

public interface IdResources {

    /**
     * Every constant in this block is a literal equal to the number in its name and does not read
     * R, so regenerating resources does not change these values. The block is not in numeric
     * order.
     */
    public static final int ID_2131558621 = 2131558621;

    public static final int ID_2131558964 = 2131558964;

    public static final int ID_2131558622 = 2131558622;

    public static final int ID_2131558965 = 2131558965;

    public static final int ID_2131558623 = 2131558623;

    public static final int ID_2131558966 = 2131558966;

    public static final int ID_2131558624 = 2131558624;

    public static final int ID_2131558967 = 2131558967;

    public static final int ID_2131558625 = 2131558625;

    public static final int ID_2131558968 = 2131558968;

    public static final int ID_2131558626 = 2131558626;

    public static final int ID_2131558969 = 2131558969;

    public static final int ID_2131558627 = 2131558627;

    public static final int ID_2131558970 = 2131558970;

    public static final int ID_2131558628 = 2131558628;

    public static final int ID_2131558971 = 2131558971;

    public static final int ID_2131558629 = 2131558629;

    public static final int ID_2131558972 = 2131558972;

    public static final int ID_2131558630 = 2131558630;

    public static final int ID_2131558973 = 2131558973;

    public static final int ID_2131558631 = 2131558631;

    public static final int ID_2131558975 = 2131558975;

    public static final int ID_2131558632 = 2131558632;

    public static final int ID_2131558976 = 2131558976;

    public static final int ID_2131558633 = 2131558633;

    public static final int ID_2131558977 = 2131558977;

    public static final int ID_2131558634 = 2131558634;

    public static final int ID_2131558981 = 2131558981;

    public static final int ID_2131558635 = 2131558635;

    public static final int ID_2131558982 = 2131558982;

    public static final int ID_2131558636 = 2131558636;

    public static final int ID_2131558983 = 2131558983;

    public static final int ID_2131558637 = 2131558637;

    public static final int ID_2131558984 = 2131558984;

    public static final int ID_2131558638 = 2131558638;

    public static final int ID_2131558985 = 2131558985;

    public static final int ID_2131558639 = 2131558639;

    public static final int ID_2131558986 = 2131558986;

    public static final int ID_2131558640 = 2131558640;

    public static final int ID_2131558987 = 2131558987;

    public static final int ID_2131558641 = 2131558641;

    public static final int ID_2131558988 = 2131558988;

    public static final int ID_2131558642 = 2131558642;

    public static final int ID_2131558989 = 2131558989;

    public static final int ID_2131558643 = 2131558643;

    public static final int ID_2131558990 = 2131558990;

    public static final int ID_2131558644 = 2131558644;

    public static final int ID_2131558991 = 2131558991;

    public static final int ID_2131558645 = 2131558645;

    public static final int ID_2131558992 = 2131558992;

    public static final int ID_2131558646 = 2131558646;

    public static final int ID_2131558993 = 2131558993;

    public static final int ID_2131558453 = 2131558453;

    public static final int ID_2131558936 = 2131558936;

    public static final int ID_2131558994 = 2131558994;

    public static final int ID_2131558454 = 2131558454;

    public static final int ID_2131558937 = 2131558937;

    public static final int ID_2131558995 = 2131558995;

    public static final int ID_2131558455 = 2131558455;

    public static final int ID_2131558938 = 2131558938;

    public static final int ID_2131558996 = 2131558996;

    public static final int ID_2131558456 = 2131558456;

    public static final int ID_2131558939 = 2131558939;

    public static final int ID_2131558997 = 2131558997;

    public static final int ID_2131558457 = 2131558457;

    public static final int ID_2131558940 = 2131558940;

    public static final int ID_2131558998 = 2131558998;

    public static final int ID_2131558458 = 2131558458;

    public static final int ID_2131558941 = 2131558941;

    public static final int ID_2131558999 = 2131558999;

    public static final int ID_2131558459 = 2131558459;

    public static final int ID_2131558942 = 2131558942;

    public static final int ID_2131559000 = 2131559000;

    public static final int ID_2131558460 = 2131558460;

    public static final int ID_2131558943 = 2131558943;

    public static final int ID_2131559152 = 2131559152;

    public static final int ID_2131558461 = 2131558461;

    public static final int ID_2131558944 = 2131558944;

    public static final int ID_2131559153 = 2131559153;

    public static final int ID_2131558462 = 2131558462;

    public static final int ID_2131558947 = 2131558947;

    public static final int ID_2131559208 = 2131559208;

    public static final int ID_2131558463 = 2131558463;

    public static final int ID_2131558948 = 2131558948;

    public static final int ID_2131559209 = 2131559209;

    public static final int ID_2131558464 = 2131558464;

    public static final int ID_2131558949 = 2131558949;

    public static final int ID_2131558465 = 2131558465;

    public static final int ID_2131558950 = 2131558950;

    public static final int ID_2131558466 = 2131558466;

    public static final int ID_2131558951 = 2131558951;

    public static final int ID_2131558467 = 2131558467;

    public static final int ID_2131558952 = 2131558952;

    public static final int ID_2131558468 = 2131558468;

    public static final int ID_2131558953 = 2131558953;

    public static final int ID_2131558469 = 2131558469;

    public static final int ID_2131558954 = 2131558954;

    public static final int ID_2131558612 = 2131558612;

    public static final int ID_2131558955 = 2131558955;

    public static final int ID_2131558613 = 2131558613;

    public static final int ID_2131558956 = 2131558956;

    public static final int ID_2131558614 = 2131558614;

    public static final int ID_2131558957 = 2131558957;

    public static final int ID_2131558615 = 2131558615;

    public static final int ID_2131558958 = 2131558958;

    public static final int ID_2131558616 = 2131558616;

    public static final int ID_2131558959 = 2131558959;

    public static final int ID_2131558617 = 2131558617;

    public static final int ID_2131558960 = 2131558960;

    public static final int ID_2131558618 = 2131558618;

    public static final int ID_2131558961 = 2131558961;

    public static final int ID_2131558619 = 2131558619;

    public static final int ID_2131558962 = 2131558962;

    public static final int ID_2131558620 = 2131558620;

    public static final int ID_2131558963 = 2131558963;
    /**
     * From here on each field copies a value from R, so it follows R whenever resources are
     * regenerated.
     */
    public static final int constraintIcon = R.layout.constraint_icon;
    public static final int imageItem = R.layout.image_data;
    public static final int image_with_view = R.layout.image_with_view;
    public static final int actionButtonLayout = R.layout.action_button_layout;
    public static final int progressList = R.layout.progress_list;
    public static final int calendarLayout = R.layout.calendar_layout;
    public static final int round_clip_linear = R.layout.round_clip_linear;
    public static final int scroll_button = R.layout.scroll_button;
    public static final int progress_recycler = R.layout.progress_recycler;
    public static final int constraint_title = R.layout.constraint_title;
    public static final int toolbar_frame = R.layout.toolbar_frame;
    public static final int courseItemLayout = R.layout.course_item;
    public static final int paceItemLayout = R.layout.pace_item;
    /**
     * The field name settings reads R.layout.healthcare_my_menu_form.
     */
    public static final int settings = R.layout.healthcare_my_menu_form;
    public static final int calorieSummaryLayout = R.layout.calorie_summary_layout;
    public static final int toolbar_layout = R.layout.toolbar_layout;
    public static final int buttonCard = R.layout.button_card;
    public static final int healthcareJudge = R.layout.healthcare_judge;
    public static final int twoButton = R.layout.two_button;
    public static final int app_bar_pager = R.layout.app_bar_pager;
    public static final int nutrient_bar_chart = R.layout.nutrient_bar_chart;
    public static final int recyclerOnly = R.layout.recycler_only;
    public static final int round_clip_menu = R.layout.round_clip_menu;
    public static final int detail = R.layout.detail;
    public static final int refreshableListLayout = R.layout.refreshable_list_layout;
    public static final int recycler = R.layout.recycler;
    public static final int frame = R.layout.frame;
    public static final int recyclerListLayout = R.layout.recycler_list_layout;
    public static final int constraint_view = R.layout.constraint_view;
    public static final int recyclerButton = R.layout.recycler_button;
    public static final int recycler_view = R.layout.recycler_view;
    public static final int constraint_text = R.layout.constraint_text;
    public static final int listHeader = R.layout.list_header;
    public static final int progress_recycler_grid = R.layout.progress_recycler_grid;
    public static final int frame_layout = R.layout.frame_layout;
    public static final int imagePair = R.layout.image_pair;
    public static final int progress_recycler_list = R.layout.progress_recycler_list;
    public static final int checkableFormLayout = R.layout.checkable_form_layout;
    public static final int tabPagerLayout = R.layout.tab_pager_layout;
    public static final int rootViewLayout = R.layout.root_view_layout;
    /**
     * This reads R.layout.tab_pager. The field named tab_pager below reads a different layout,
     * R.layout.healthcare_advice_tab_pager.
     */
    public static final int healthRecordGraphLayout = R.layout.tab_pager;
    public static final int healthcare_button_item = R.layout.healthcare_button_item;
    public static final int healthcare_image_item = R.layout.healthcare_image_item;
    /**
     * The field name carries a healthcare prefix but reads R.layout.nutrition_item.
     */
    public static final int healthcare_nutrition_item = R.layout.nutrition_item;
    public static final int list_section = R.layout.list_section;
    public static final int card_guideline = R.layout.card_guideline;
    public static final int card_text_image = R.layout.card_text_image;
    public static final int emptyViewLayout = R.layout.empty_view;
    public static final int item = R.layout.item;
    public static final int note = R.layout.note;
    public static final int nutrition_info = R.layout.nutrition_info;
    public static final int button_layout = R.layout.button_layout;
    /**
     * Reads from R.id rather than R.layout, so it holds a view id.
     */
    public static final int spaced_grid_item_second = R.id.spaced_grid_item_second;
    public static final int item_amount_chips = R.layout.healthcare_amount_chips;
    public static final int chip_amount = R.layout.healthcare_chip_amount;
    public static final int add_menu_button_item = R.layout.healthcare_add_menu_button_item;
    public static final int add_menu_item = R.layout.healthcare_add_menu_item;
    public static final int loading_item = R.layout.healthcare_loading_item;
    public static final int itemEmpty = R.layout.healthcare_empty_item;
    public static final int empty_state_item = R.layout.healthcare_empty_state_item;
    /**
     * The field name itemObviVioTime reads R.layout.meal_record_time.
     */
    public static final int itemObviVioTime = R.layout.meal_record_time;
    public static final int itemRecipeNote = R.layout.healthcare_recipe_note_item;
    public static final int numberInputDialog = R.layout.healthcare_number_input_dialog;
    public static final int user_menu_candidate_item = R.layout.healthcare_user_menu_candidate_item;
    /**
     * Not the same value as R.layout.tab_pager, which healthRecordGraphLayout reads.
     */
    public static final int tab_pager = R.layout.healthcare_advice_tab_pager;
    public static final int keyword_chip_group = R.layout.healthcare_keyword_chip_group;
    public static final int keyword_chip = R.layout.healthcare_keyword_chip;
    public static final int healthReportItem = R.layout.healthcare_advice_report;
    public static final int input_form = R.layout.healthcare_input_form;
    public static final int external_menu_item = R.layout.healthcare_external_menu_item;
    public static final int meal_record_header_item = R.layout.healthcare_meal_record_header_item;
    public static final int meal_record_image_item = R.layout.healthcare_meal_record_image_item;
    public static final int meal_record_menu_item = R.layout.healthcare_meal_record_menu_item;
    public static final int LAYOUT_HEALTHCARE_COURSE_DETAIL_BOTTOM_SHEET_ITEM = R.layout.layout_healthcare_course_detail_bottom_sheet_item;
    /**
     * The field name item_nutrient_filter reads R.layout.filter_item.
     */
    public static final int item_nutrient_filter = R.layout.filter_item;
    public static final int itemNutrientDetail = R.layout.healthcare_nutrient_detail;
    public static final int summary = R.layout.healthcare_summary;
    public static final int external_menu_entry_item = R.layout.healthcare_external_menu_entry_item;
    public static final int mealsBannerItem = R.layout.healthcare_advice_meals_banner;
    public static final int premiumBannerItem = R.layout.healthcare_advice_premium_banner;
    public static final int recommendListItem = R.layout.healthcare_advice_recommend_list;
    /**
     * These five copy earlier fields. For example, breakfastSection resolves to
     * R.layout.healthcare_advice_report, and lunchSection resolves through tab_pager to
     * R.layout.healthcare_advice_tab_pager, not R.layout.tab_pager.
     */
    public static final int breakfastSection = healthReportItem;
    public static final int lunchSection = tab_pager;
    public static final int dinnerSection = recommendListItem;
    public static final int snackSection = premiumBannerItem;
    public static final int extraSection = mealsBannerItem;
}
