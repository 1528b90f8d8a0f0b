/*
 * Gathers eight layout ids of the menu module as static int constants, each equal to the R.layout
 * field it copies, so code can refer to those layouts through this class.
 */
package menu;

import tv.every.delishkitchen.R;

/** Layout ids of the menu module, named as its mapper uses them, valued from the app's R. */
public abstract class MenuLayoutIds {
    /**
     * Each id here equals its R.layout value, so inflating with either one gives the same layout.
     */
    public static final int LAYOUT_FRAGMENT_MENU_MY_RECIPE_VIEW_HISTORY = R.layout.fragment_menu_my_recipe_view_history;
    public static final int LAYOUT_FRAGMENT_RECEIPE_SELECT_BOTTOM_SHEET_DIALOG = R.layout.fragment_receipe_select_bottom_sheet_dialog;
    public static final int LAYOUT_INGREDIENT_GRID_ITEM_LAYOUT = R.layout.ingredient_grid_item_layout;
    public static final int LAYOUT_INGREDIENT_LIST_ITEM_LAYOUT = R.layout.ingredient_list_item_layout;
    public static final int LAYOUT_INGREDIENT_SCHED_EPANDABLE_ITEM_LAYOUT = R.layout.ingredient_sched_epandable_item_layout;
    public static final int LAYOUT_INGREDIENT_SCHED_POINT_ITEM_LAYOUT = R.layout.ingredient_sched_point_item_layout;
    public static final int LAYOUT_INGREDIENT_SCHEDULE_BOTTOM_SHEET_DIALOG = R.layout.ingredient_schedule_bottom_sheet_dialog;
    public static final int LAYOUT_INGREDIENT_SCHEDULE_ITEM_LAYOUT = R.layout.ingredient_schedule_item_layout;
}
