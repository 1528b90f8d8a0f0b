/*
 * Collects layout resource ids as int constants so row and screen classes can name a layout
 * without reaching into R themselves. The first block holds fixed literal values, among them the
 * two ids the recipe rows return from getLayout. The later block reads each value from R.layout,
 * and a few of its fields copy an earlier field's value as an alias. The class is abstract and has
 * no methods; it is read only through its static fields.
 */
package app.res;

import tv.every.delishkitchen.R;

public abstract class LayoutIds {
    /**
     * Literal values stay at the numbers written here and do not follow R, so if generated layout
     * ids change, these fields keep their old values while the R-based fields further down pick up
     * the new ones.
     */
    public static final int layout7f0d0134 = 2131558708;
    /**
     * Each literal field is a compile-time constant, so javac copies its value into every class
     * that reads it, such as the rows' getLayout methods. A changed value only reaches those
     * classes when they are recompiled too.
     */
    public static final int layout7f0d0149 = 2131558729;
    public static final int layout7f0d014a = 2131558730;
    public static final int layout7f0d014f = 2131558735;
    public static final int layout7f0d0156 = 2131558742;
    public static final int layout7f0d0157 = 2131558743;
    public static final int layout7f0d0158 = 2131558744;
    public static final int layout7f0d0159 = 2131558745;
    public static final int layout7f0d015a = 2131558746;
    public static final int layout7f0d015b = 2131558747;
    public static final int layout7f0d015c = 2131558748;
    public static final int layout7f0d0178 = 2131558776;
    public static final int layout7f0d0179 = 2131558777;
    public static final int layout7f0d017a = 2131558778;
    public static final int layout7f0d017b = 2131558779;
    public static final int layout7f0d017c = 2131558780;
    public static final int layout7f0d0182 = 2131558786;
    public static final int layout7f0d0183 = 2131558787;
    public static final int layout7f0d0184 = 2131558788;
    /**
     * These two take their values from the gap between 0x7f0d0184 and 0x7f0d0187.
     * reviewedRecipeItem is 0x7f0d0185 (2131558789) and reportedRecipeItem is 0x7f0d0186
     * (2131558790). The item classes return them from getLayout(), so changing a value changes the layout
     * those items report.
     */
    public static final int reviewedRecipeItem = 2131558789;
    public static final int reportedRecipeItem = 2131558790;
    /**
     * From here the literals are not in ascending order, and later they alternate between two
     * runs, for example 2131558796, then 2131559065, then 2131558797. Look a value up by name, not
     * by position. No two literal fields in this class share a value.
     */
    public static final int layout7f0d0187 = 2131558791;
    public static final int layout7f0d0188 = 2131558792;
    public static final int layout7f0d0189 = 2131558793;
    public static final int layout7f0d018a = 2131558794;
    public static final int layout7f0d018b = 2131558795;
    public static final int layout7f0d0050 = 2131558480;
    public static final int layout7f0d0051 = 2131558481;
    public static final int layout7f0d0052 = 2131558482;
    public static final int layout7f0d0053 = 2131558483;
    public static final int layout7f0d0064 = 2131558500;
    public static final int layout7f0d00bf = 2131558591;
    public static final int layout7f0d00c0 = 2131558592;
    public static final int layout7f0d00c3 = 2131558595;
    public static final int layout7f0d00c4 = 2131558596;
    public static final int layout7f0d0103 = 2131558659;
    public static final int layout7f0d0104 = 2131558660;
    public static final int layout7f0d0105 = 2131558661;
    public static final int layout7f0d0106 = 2131558662;
    public static final int layout7f0d0107 = 2131558663;
    public static final int layout7f0d0108 = 2131558664;
    public static final int layout7f0d0109 = 2131558665;
    public static final int layout7f0d010a = 2131558666;
    public static final int layout7f0d010b = 2131558667;
    public static final int layout7f0d010c = 2131558668;
    public static final int layout7f0d010d = 2131558669;
    public static final int layout7f0d010e = 2131558670;
    public static final int layout7f0d010f = 2131558671;
    public static final int layout7f0d0110 = 2131558672;
    public static final int layout7f0d0111 = 2131558673;
    public static final int layout7f0d0112 = 2131558674;
    public static final int layout7f0d0126 = 2131558694;
    public static final int layout7f0d018c = 2131558796;
    public static final int layout7f0d0299 = 2131559065;
    public static final int layout7f0d018d = 2131558797;
    public static final int layout7f0d029a = 2131559066;
    public static final int layout7f0d018e = 2131558798;
    public static final int layout7f0d029b = 2131559067;
    public static final int layout7f0d018f = 2131558799;
    public static final int layout7f0d029c = 2131559068;
    public static final int layout7f0d0190 = 2131558800;
    public static final int layout7f0d02ab = 2131559083;
    public static final int layout7f0d0191 = 2131558801;
    public static final int layout7f0d02bf = 2131559103;
    public static final int layout7f0d0192 = 2131558802;
    public static final int layout7f0d02e4 = 2131559140;
    public static final int layout7f0d0193 = 2131558803;
    public static final int layout7f0d0344 = 2131559236;
    public static final int layout7f0d0194 = 2131558804;
    public static final int layout7f0d0345 = 2131559237;
    public static final int layout7f0d0195 = 2131558805;
    public static final int layout7f0d0346 = 2131559238;
    public static final int layout7f0d0196 = 2131558806;
    public static final int layout7f0d034d = 2131559245;
    public static final int layout7f0d0197 = 2131558807;
    public static final int layout7f0d034e = 2131559246;
    public static final int layout7f0d0198 = 2131558808;
    public static final int layout7f0d0363 = 2131559267;
    public static final int layout7f0d0199 = 2131558809;
    public static final int layout7f0d0364 = 2131559268;
    public static final int layout7f0d019a = 2131558810;
    public static final int layout7f0d0365 = 2131559269;
    public static final int layout7f0d019d = 2131558813;
    public static final int layout7f0d0366 = 2131559270;
    public static final int layout7f0d01b4 = 2131558836;
    public static final int layout7f0d0367 = 2131559271;
    public static final int layout7f0d01ba = 2131558842;
    public static final int layout7f0d0368 = 2131559272;
    public static final int layout7f0d01da = 2131558874;
    public static final int layout7f0d0369 = 2131559273;
    public static final int layout7f0d01db = 2131558875;
    public static final int layout7f0d036a = 2131559274;
    public static final int layout7f0d01dc = 2131558876;
    public static final int layout7f0d03a0 = 2131559328;
    public static final int layout7f0d01dd = 2131558877;
    public static final int layout7f0d01de = 2131558878;
    public static final int layout7f0d01df = 2131558879;
    public static final int layout7f0d01e4 = 2131558884;
    public static final int layout7f0d0206 = 2131558918;
    public static final int layout7f0d0207 = 2131558919;
    public static final int layout7f0d0274 = 2131559028;
    public static final int layout7f0d0275 = 2131559029;
    public static final int layout7f0d0276 = 2131559030;
    public static final int layout7f0d0277 = 2131559031;
    public static final int layout7f0d0278 = 2131559032;
    public static final int layout7f0d0279 = 2131559033;
    public static final int layout7f0d0285 = 2131559045;
    public static final int layout7f0d0286 = 2131559046;
    public static final int layout7f0d0287 = 2131559047;
    public static final int layout7f0d0288 = 2131559048;
    public static final int layout7f0d0289 = 2131559049;
    public static final int layout7f0d028a = 2131559050;
    public static final int layout7f0d028b = 2131559051;
    public static final int layout7f0d028c = 2131559052;
    public static final int layout7f0d028d = 2131559053;
    public static final int layout7f0d028e = 2131559054;
    public static final int layout7f0d028f = 2131559055;
    public static final int layout7f0d0290 = 2131559056;
    public static final int layout7f0d0291 = 2131559057;
    public static final int layout7f0d0292 = 2131559058;
    public static final int layout7f0d0293 = 2131559059;
    public static final int layout7f0d0294 = 2131559060;
    public static final int layout7f0d0296 = 2131559062;
    public static final int layout7f0d0297 = 2131559063;
    public static final int layout7f0d0298 = 2131559064;
    /**
     * From here each value is read from R.layout and follows whatever id the resource build
     * assigns. Field names do not always match their resources: recipeItem reads
     * favorite_recipe_item and quavoNix reads cooking_reports, so check the right-hand side before
     * reusing a field.
     */
    public static final int maintenanceRecipeItem = R.layout.maintenance_recipe_item;
    public static final int openRecipeItem = R.layout.open_recipe_item;
    public static final int deletedRecipeItem = R.layout.deleted_recipe_item;
    /**
     * favorite_group_item and favoriteGroupItem look alike but read different resources:
     * favorite_group_item and favorite_group respectively.
     */
    public static final int favorite_group_item = R.layout.favorite_group_item;
    public static final int recipeItem = R.layout.favorite_recipe_item;
    public static final int footerItem = R.layout.footer_item;
    public static final int quavoNix = R.layout.cooking_reports;
    public static final int linearLayout = R.layout.linear_layout;
    public static final int linkedText = R.layout.item_cooking_note_link;
    public static final int actionButtonItem = R.layout.action_button_item;
    public static final int inputIngredientItem = R.layout.input_ingredient_item;
    public static final int selectDateItem = R.layout.select_date_item;
    public static final int resIdLowerH1 = R.layout.res_id_lower_h1;
    public static final int resIdLowerJ1 = R.layout.res_id_lower_j1;
    public static final int viewAllItem = R.layout.view_all_item;
    public static final int paddingItem = R.layout.padding_item;
    public static final int visibilityItem = R.layout.visibility_item;
    public static final int cookedRecipeCountItem = R.layout.cooked_recipe_count_item;
    public static final int favoriteRecipeCountItem = R.layout.favorite_recipe_count_item;
    public static final int emptyItem = R.layout.empty_item;
    public static final int favoriteGroupCountItem = R.layout.favorite_group_count_item;
    public static final int favoriteGroupItem = R.layout.favorite_group;
    public static final int ingredientCount = R.layout.ingredient_count;
    public static final int buttonRecycler = R.layout.button_recycler;
    public static final int recyclerList = R.layout.recycler_list;
    public static final int ingredientProgress = R.layout.ingredient_progress;
    public static final int coordinatorTabs = R.layout.coordinator_tabs;
    public static final int ingredientFilterChip = R.layout.ingredient_filter_chip;
    public static final int recipeList = R.layout.recipe_list;
    public static final int searchFilter = R.layout.search_filter;
    public static final int quavoNixDetail = R.layout.quavo_nix_detail;
    public static final int premiumMenu = R.layout.premium_menu;
    public static final int ingredientChoice = R.layout.ingredient_choice;
    public static final int ingredientRow = R.layout.ingredient_row_constraint;
    public static final int viewPagerLayout = R.layout.view_pager_layout;
    public static final int toolbarScreen = R.layout.toolbar_screen;
    public static final int pagerScreen = R.layout.pager_screen;
    public static final int refreshListToolbar = R.layout.refresh_list_toolbar;
    public static final int switchRow = R.layout.switch_row;
    public static final int ingredientFrame = R.layout.ingredient_frame;
    public static final int tabPager = R.layout.tab_pager_constraint;
    public static final int ingredientChip = R.layout.ingredient_chip;
    public static final int ingredientPair = R.layout.ingredient_pair;
    public static final int ingredientList = R.layout.ingredient_list;
    public static final int buttonList = R.layout.button_list;
    public static final int frameText = R.layout.frame_text_frame;
    public static final int textPair = R.layout.text_pair_constraint;
    public static final int swipeRefreshScreen = R.layout.swipe_refresh_screen;
    public static final int constraintRoot = R.layout.constraint_root;
    public static final int guidelineList = R.layout.guideline_list;
    public static final int searchResult = R.layout.search_result;
    public static final int frameScreen = R.layout.frame_screen;
    public static final int ingredientText = R.layout.ingredient_text;
    public static final int buttonDualList = R.layout.button_dual_list;
    public static final int ingredientChipsItem = R.layout.ingredient_chips_item;
    public static final int ingredientFlagItem = R.layout.ingredient_flag_item;
    public static final int clickItem = R.layout.click_item;
    public static final int weeklyMealMenuHeaderLayout = R.layout.weekly_meal_menu_header_layout;
    public static final int dailyMealMenuItemLayout = R.layout.daily_meal_menu_item_layout;
    /**
     * These two are aliases. spacedItemLayout holds the same id as weeklyMealMenuHeaderLayout, and
     * dashedItemLayout the same id as dailyMealMenuItemLayout. Rows returning either name
     * therefore inflate the same layout and, under Groupie's default, share one view type and one
     * pool of recycled views.
     */
    public static final int spacedItemLayout = weeklyMealMenuHeaderLayout;
    public static final int dashedItemLayout = dailyMealMenuItemLayout;
    public static final int itemTopMenuTab = R.layout.item_top_menu_tab;
    public static final int chip = R.layout.chip;
    /**
     * item_header through item_prtag read the menu_recipe_detail layouts and the two advertiser
     * layouts. Several of them are copied by the alias fields just below.
     */
    public static final int item_header = R.layout.menu_recipe_detail_header;
    public static final int item_description = R.layout.menu_recipe_detail_overview;
    public static final int item_nutrient = R.layout.menu_recipe_detail_nutrient;
    public static final int item_ingredient = R.layout.menu_recipe_detail_ingredients;
    public static final int ingredient_prev_next = R.layout.menu_recipe_detail_navigation;
    public static final int item_pr = R.layout.advertiser;
    public static final int item_prtag = R.layout.advertiser_tag;
    /**
     * The seven fields from here through bandAboveMarginThird copy earlier fields rather than
     * reading R. Changing a source field changes its aliases as well, and each alias shares a view
     * type with its source. Java only allows these copies after their source fields are declared,
     * so the sources must stay above.
     */
    public static final int bandAtTopFirst = item_ingredient;
    public static final int bandAtTopSecond = linkedText;
    public static final int bandAtTopThird = footerItem;
    public static final int spacingOnly = item_nutrient;
    public static final int bandAboveMarginFirst = item_pr;
    public static final int bandAboveMarginSecond = item_prtag;
    public static final int bandAboveMarginThird = item_description;
    /**
     * The names in this run do not track their resources: text reads
     * item_recipe_description_qa_header, ingredient_schedule reads
     * ingredient_sched_epandable_item_layout, and ingredient_abstract reads
     * ingredient_schedule_item_layout.
     */
    public static final int text = R.layout.item_recipe_description_qa_header;
    public static final int ingredient_schedule = R.layout.ingredient_sched_epandable_item_layout;
    public static final int ingredient_abstract = R.layout.ingredient_schedule_item_layout;
    public static final int menu_ingredient = R.layout.ingredient_grid_item_layout;
    public static final int menu_ingredient_2 = R.layout.ingredient_list_item_layout;
    public static final int title_text = R.layout.ingredient_sched_point_item_layout;
    /**
     * The last five fields are plain R.layout lookups, and no alias above points at them.
     */
    public static final int itemSelectAnnotation = R.layout.select_annotation_item;
    public static final int itemSelectRecipe = R.layout.select_recipe_item;
    public static final int premiumMealMenuTab = R.layout.premium_meal_menu_tab;
    public static final int selectRecipeThumb = R.layout.select_recipe_thumb;
    public static final int selectRecipeAdd = R.layout.select_recipe_add;
}
