/*
 * Gives live-chat code the layout resource ids it inflates, each field holding one R.layout value
 * under the name its callers use. The class holds no state and is abstract so that it is not
 * instantiated. A field name need not match its layout file: screenAppBar holds
 * live_detail_screen, and form holds live_nickname_form.
 */
package app.livechat;

import tv.every.delishkitchen.R;

/** Layout ids named as their callers use them, valued from the app's R. */
public abstract class LayoutIds2 {
    public static final int item_live_card = R.layout.item_live_card;
    public static final int item_live_compact = R.layout.item_live_compact;
    public static final int item_live_playable = R.layout.item_live_playable;
    public static final int labelItem = R.layout.item_live_label;
    public static final int loadingItem = R.layout.item_live_loading;
    public static final int pointItem = R.layout.item_point_image;
    public static final int recyclerRefresh = R.layout.live_recycler_refresh;
    public static final int screenAppBar = R.layout.live_detail_screen;
    public static final int liveArchive = R.layout.live_archive;
    public static final int liveRecipeCarousel = R.layout.live_recipe_carousel;
    public static final int liveMuteDialog = R.layout.live_mute_dialog;
    /**
     * profile resolves to the live recipe sheet and sheet to the brand menu sheet, so renaming a
     * layout file means changing only the right-hand side here.
     */
    public static final int profile = R.layout.live_recipe_sheet;
    public static final int sheet = R.layout.live_brand_menu_sheet;
    public static final int ingredientsGroup = R.layout.live_recipe_ingredients;
    public static final int productCarouselItem = R.layout.live_product_card;
    public static final int recipeCarouselItem = R.layout.live_recipe_card;
    public static final int form = R.layout.live_nickname_form;
    public static final int main_screen = R.layout.live_report_comment_sheet;
    public static final int liveInfoDialog = R.layout.live_info_dialog;
}
