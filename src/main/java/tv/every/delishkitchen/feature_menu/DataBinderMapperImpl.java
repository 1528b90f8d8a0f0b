/*
 * Maps eight layouts of the menu module to their binding classes for AndroidX data binding. The
 * static block links each global layout id to a local case number. getDataBinder converts the id,
 * requires the view to carry a tag, and constructs the binding only when the tag names the
 * expected layout, otherwise it throws. collectDependencies lists the seven mappers of other
 * modules, and ids missing from the table yield null.
 */
package tv.every.delishkitchen.feature_menu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import menu.MenuLayoutIds;

import databinding.FragmentMenuMyRecipeViewHistoryBinding;
import menubinding.RecipeSelectBottomSheetBinding;
import app.binding3.MenuIngredientImageBinding;
import app.binding3.MenuIngredientTextBinding;
import app.binding3.IngredientScheduleItemBindingImpl;
import tv.every.delishkitchen.features.meal_menus.databinding.IngredientSchedPointItemLayoutBinding;
import app.binding.RecyclerBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.IngredientScheduleItemLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local case numbers 1 to 8 are not declared in order. Only two things matter: each must
     * be unique and above 0, because SparseIntArray.get returns 0 for an absent key and 0 means
     * the id is not handled here.
     */
    private static final int LAYOUT_INGREDIENTGRIDITEMLAYOUT = 3;

    private static final int LAYOUT_INGREDIENTLISTITEMLAYOUT = 4;

    private static final int LAYOUT_FRAGMENTMENUMYRECIPEVIEWHISTORY = 1;

    private static final int LAYOUT_INGREDIENTSCHEDEPANDABLEITEMLAYOUT = 5;

    private static final int LAYOUT_INGREDIENTSCHEDPOINTITEMLAYOUT = 6;

    private static final int LAYOUT_INGREDIENTSCHEDULEBOTTOMSHEETDIALOG = 7;

    private static final int LAYOUT_INGREDIENTSCHEDULEITEMLAYOUT = 8;

    private static final int LAYOUT_RECEIPESELECTBOTTOMSHEETDIALOGFRAGMENT = 2;

    /**
     * The capacity of 8 equals the number of entries put below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // Each put pairs a global id with one local constant. Adding a layout needs a new
        // constant, a put here and a case in getDataBinder; otherwise the id resolves to 0 and
        // returns null, or matches no case and returns null after the tag check.
        layoutIds.put(MenuLayoutIds.LAYOUT_FRAGMENT_MENU_MY_RECIPE_VIEW_HISTORY, LAYOUT_FRAGMENTMENUMYRECIPEVIEWHISTORY);
        layoutIds.put(MenuLayoutIds.LAYOUT_FRAGMENT_RECEIPE_SELECT_BOTTOM_SHEET_DIALOG, LAYOUT_RECEIPESELECTBOTTOMSHEETDIALOGFRAGMENT);
        layoutIds.put(MenuLayoutIds.LAYOUT_INGREDIENT_GRID_ITEM_LAYOUT, LAYOUT_INGREDIENTGRIDITEMLAYOUT);
        layoutIds.put(MenuLayoutIds.LAYOUT_INGREDIENT_LIST_ITEM_LAYOUT, LAYOUT_INGREDIENTLISTITEMLAYOUT);
        layoutIds.put(MenuLayoutIds.LAYOUT_INGREDIENT_SCHED_EPANDABLE_ITEM_LAYOUT, LAYOUT_INGREDIENTSCHEDEPANDABLEITEMLAYOUT);
        layoutIds.put(MenuLayoutIds.LAYOUT_INGREDIENT_SCHED_POINT_ITEM_LAYOUT, LAYOUT_INGREDIENTSCHEDPOINTITEMLAYOUT);
        layoutIds.put(MenuLayoutIds.LAYOUT_INGREDIENT_SCHEDULE_BOTTOM_SHEET_DIALOG, LAYOUT_INGREDIENTSCHEDULEBOTTOMSHEETDIALOG);
        layoutIds.put(MenuLayoutIds.LAYOUT_INGREDIENT_SCHEDULE_ITEM_LAYOUT, LAYOUT_INGREDIENTSCHEDULEITEMLAYOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the mappers added below, which include the searchfilter and
        // suggestion widget mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.repos.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.widgets.searchfilter.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.widgets.suggestion.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // Example: LAYOUT_INGREDIENT_LIST_ITEM_LAYOUT maps to 4, so the tag must be
        // "layout/ingredient_list_item_layout_0" and a MenuIngredientTextBinding is returned. An
        // id not in layoutIds gives 0, and the method returns null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for ids this mapper owns. A missing tag raises RuntimeException
            // rather than producing a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case compares the tag with equals, so a tag that is another object or any
                // other string throws IllegalArgumentException carrying the received tag.
                case  LAYOUT_FRAGMENTMENUMYRECIPEVIEWHISTORY: {
                    if ("layout/fragment_menu_my_recipe_view_history_0".equals(tag)) {
                        return new FragmentMenuMyRecipeViewHistoryBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_menu_my_recipe_view_history is invalid. Received: " + tag);
                }
                case  LAYOUT_RECEIPESELECTBOTTOMSHEETDIALOGFRAGMENT: {
                    // The tag must match the layout name exactly as spelled here,
                    // fragment_receipe_select_bottom_sheet_dialog, character for character.
                    if ("layout/fragment_receipe_select_bottom_sheet_dialog_0".equals(tag)) {
                        return new RecipeSelectBottomSheetBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_receipe_select_bottom_sheet_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_INGREDIENTGRIDITEMLAYOUT: {
                    if ("layout/ingredient_grid_item_layout_0".equals(tag)) {
                        return new MenuIngredientImageBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for ingredient_grid_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_INGREDIENTLISTITEMLAYOUT: {
                    if ("layout/ingredient_list_item_layout_0".equals(tag)) {
                        return new MenuIngredientTextBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for ingredient_list_item_layout is invalid. Received: " + tag);
                }
                // The expandable item layout binds IngredientScheduleItemBindingImpl, while the
                // schedule item layout further down binds IngredientScheduleItemLayoutBinding. Keep these
                // pairings when editing.
                case  LAYOUT_INGREDIENTSCHEDEPANDABLEITEMLAYOUT: {
                    if ("layout/ingredient_sched_epandable_item_layout_0".equals(tag)) {
                        return new IngredientScheduleItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for ingredient_sched_epandable_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_INGREDIENTSCHEDPOINTITEMLAYOUT: {
                    if ("layout/ingredient_sched_point_item_layout_0".equals(tag)) {
                        return new IngredientSchedPointItemLayoutBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for ingredient_sched_point_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_INGREDIENTSCHEDULEBOTTOMSHEETDIALOG: {
                    if ("layout/ingredient_schedule_bottom_sheet_dialog_0".equals(tag)) {
                        // This binding class is named by its full package instead of being
                        // imported.
                        return new tv.every.delishkitchen.features.meal_menus.databinding.IngredientScheduleBottomSheetDialogBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for ingredient_schedule_bottom_sheet_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_INGREDIENTSCHEDULEITEMLAYOUT: {
                    if ("layout/ingredient_schedule_item_layout_0".equals(tag)) {
                        return new IngredientScheduleItemLayoutBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for ingredient_schedule_item_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // A null or empty array returns null. For an owned id only views[0] must carry a tag, and
        // no binding is built, so every path ends in null or an exception.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  @Override
  public int getLayoutId(String tag) {
    // Every tag gives 0, so a lookup by tag finds nothing in this module.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
