/*
 * Maps layout ids to data binding objects for sixteen layouts in this package, as an Android
 * DataBinderMapper. getDataBinder turns a layout id into a local index from 1 to 16 through
 * layoutIdMap, checks the root view's tag against the tag string expected for that index, and
 * builds the matching binding class. getLayoutId goes the other way, from a tag string to a layout
 * id, through TagIdHolder.tagIdMap. collectDependencies names four other mappers that the data
 * binding library can also consult. The two static tables and the switch must stay in step, or a
 * layout will resolve in one direction but not the other.
 */
package tv.every.delishkitchen.features.meal_menus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.every.delishkitchen.features.meal_menus.databinding.IngredientGridItemLayoutBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.IngredientListItemLayoutBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.IngredientSchedEpandableItemLayoutBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.IngredientSchedPointItemLayoutBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.IngredientScheduleBottomSheetDialogBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.IngredientScheduleItemLayoutBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenuSelectionsItemLayoutBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenuTutorialActivityBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenuTutorialDialogBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenuTutorialFragmentBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenusActivityBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenusThemeActivityBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenusThemeFragmentBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenusWeeklyListRowItemLayoutBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenusWeeklyListRowLayoutBinding;
import tv.every.delishkitchen.features.meal_menus.databinding.NutrientItemViewLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are BindingIds constants and values are the local indices used by the switch in
   * getDataBinder. SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0
   * means the layout is not handled here. The initial capacity of 16 matches the number of
   * entries.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(16);

  static {
    // The number given to each layout here must equal its case label in getDataBinder. For
    // example, mealMenusActivity maps to 11 and case 11 builds MealMenusActivityBinding. If the
    // two disagree, the wrong tag is checked and a valid view throws.
    layoutIdMap.put(BindingIds.ingredientGridItemLayout, 1);
    layoutIdMap.put(BindingIds.ingredientListItemLayout, 2);
    layoutIdMap.put(BindingIds.ingredientSchedEpandableItemLayout, 3);
    layoutIdMap.put(BindingIds.ingredientSchedPointItemLayout, 4);
    layoutIdMap.put(BindingIds.ingredientScheduleBottomSheetDialog, 5);
    layoutIdMap.put(BindingIds.ingredientScheduleItemLayout, 6);
    layoutIdMap.put(BindingIds.mealMenuSelectionsItemLayout, 7);
    layoutIdMap.put(BindingIds.mealMenuTutorialActivity, 8);
    layoutIdMap.put(BindingIds.mealMenuTutorialDialog, 9);
    layoutIdMap.put(BindingIds.mealMenuTutorialFragment, 10);
    layoutIdMap.put(BindingIds.mealMenusActivity, 11);
    layoutIdMap.put(BindingIds.mealMenusThemeActivity, 12);
    layoutIdMap.put(BindingIds.mealMenusThemeFragment, 13);
    layoutIdMap.put(BindingIds.mealMenusWeeklyListRowItemLayout, 14);
    layoutIdMap.put(BindingIds.mealMenusWeeklyListRowLayout, 15);
    layoutIdMap.put(BindingIds.nutrientItemViewLayout, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. An unknown layoutId gives index 0 and the method returns null
   * without reading the tag. A known id with a null tag throws RuntimeException. A known id with a
   * tag other than the expected string throws IllegalArgumentException naming the layout and the
   * received tag. For example, BindingIds.nutrientItemViewLayout gives 16, and the tag
   * "layout/nutrient_item_view_layout_0" then yields a NutrientItemViewLayoutBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The lookup happens before the view is touched, so an id owned by another mapper returns null
    // even if its view has no tag.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view must be non-null for any id found in the map, because getTag is called on it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: it compares the tag with the one layout string for that
      // index and either returns the binding or throws. None of the cases falls through.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal means a tag that is not a String, or a different string,
          // fails the test and reaches the throw. It does not raise a cast or null error.
          if ("layout/ingredient_grid_item_layout_0".equals(tag)) {
            return new IngredientGridItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ingredient_grid_item_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ingredient_list_item_layout_0".equals(tag)) {
            return new IngredientListItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ingredient_list_item_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/ingredient_sched_epandable_item_layout_0".equals(tag)) {
            return new IngredientSchedEpandableItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ingredient_sched_epandable_item_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/ingredient_sched_point_item_layout_0".equals(tag)) {
            return new IngredientSchedPointItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ingredient_sched_point_item_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/ingredient_schedule_bottom_sheet_dialog_0".equals(tag)) {
            return new IngredientScheduleBottomSheetDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ingredient_schedule_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/ingredient_schedule_item_layout_0".equals(tag)) {
            return new IngredientScheduleItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ingredient_schedule_item_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/meal_menu_selections_item_layout_0".equals(tag)) {
            return new MealMenuSelectionsItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meal_menu_selections_item_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/meal_menu_tutorial_activity_0".equals(tag)) {
            return new MealMenuTutorialActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meal_menu_tutorial_activity is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/meal_menu_tutorial_dialog_0".equals(tag)) {
            return new MealMenuTutorialDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meal_menu_tutorial_dialog is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/meal_menu_tutorial_fragment_0".equals(tag)) {
            return new MealMenuTutorialFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meal_menu_tutorial_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/meal_menus_activity_0".equals(tag)) {
            return new MealMenusActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meal_menus_activity is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/meal_menus_theme_activity_0".equals(tag)) {
            return new MealMenusThemeActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meal_menus_theme_activity is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/meal_menus_theme_fragment_0".equals(tag)) {
            return new MealMenusThemeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meal_menus_theme_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/meal_menus_weekly_list_row_item_layout_0".equals(tag)) {
            return new MealMenusWeeklyListRowItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meal_menus_weekly_list_row_item_layout is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/meal_menus_weekly_list_row_layout_0".equals(tag)) {
            return new MealMenusWeeklyListRowLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meal_menus_weekly_list_row_layout is invalid. Received: " + tag);
        }
        // This is the last index set in the static block. A new layout needs an entry there, a
        // case here and a tag in TagIdHolder.
        case  16: {
          if ("layout/nutrient_item_view_layout_0".equals(tag)) {
            return new NutrientItemViewLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nutrient_item_view_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is read without a null check, so a non-empty array whose first element is null
      // throws for a mapped id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels exist here. For a mapped id with a tagged first view, control leaves the
      // switch and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagIdHolder.tagIdMap.get(tag);
    // The null check matters because a missing key gives a null Integer, and unboxing it directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The map sits in a nested class, so the JVM fills it only when tagIdMap is first read, on the
   * first getLayoutId call with a non-null tag. getDataBinder never triggers that work.
   */
  private static class TagIdHolder {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are BindingIds
     * constants. A key here that does not match its string in the switch would let getLayoutId
     * return an id whose view then fails the tag check.
     */
    private static final HashMap<String, Integer> tagIdMap = new HashMap<String, Integer>(16);

    static {
      tagIdMap.put("layout/ingredient_grid_item_layout_0", BindingIds.ingredientGridItemLayout);
      tagIdMap.put("layout/ingredient_list_item_layout_0", BindingIds.ingredientListItemLayout);
      tagIdMap.put("layout/ingredient_sched_epandable_item_layout_0", BindingIds.ingredientSchedEpandableItemLayout);
      tagIdMap.put("layout/ingredient_sched_point_item_layout_0", BindingIds.ingredientSchedPointItemLayout);
      tagIdMap.put("layout/ingredient_schedule_bottom_sheet_dialog_0", BindingIds.ingredientScheduleBottomSheetDialog);
      tagIdMap.put("layout/ingredient_schedule_item_layout_0", BindingIds.ingredientScheduleItemLayout);
      tagIdMap.put("layout/meal_menu_selections_item_layout_0", BindingIds.mealMenuSelectionsItemLayout);
      tagIdMap.put("layout/meal_menu_tutorial_activity_0", BindingIds.mealMenuTutorialActivity);
      tagIdMap.put("layout/meal_menu_tutorial_dialog_0", BindingIds.mealMenuTutorialDialog);
      tagIdMap.put("layout/meal_menu_tutorial_fragment_0", BindingIds.mealMenuTutorialFragment);
      tagIdMap.put("layout/meal_menus_activity_0", BindingIds.mealMenusActivity);
      tagIdMap.put("layout/meal_menus_theme_activity_0", BindingIds.mealMenusThemeActivity);
      tagIdMap.put("layout/meal_menus_theme_fragment_0", BindingIds.mealMenusThemeFragment);
      tagIdMap.put("layout/meal_menus_weekly_list_row_item_layout_0", BindingIds.mealMenusWeeklyListRowItemLayout);
      tagIdMap.put("layout/meal_menus_weekly_list_row_layout_0", BindingIds.mealMenusWeeklyListRowLayout);
      tagIdMap.put("layout/nutrient_item_view_layout_0", BindingIds.nutrientItemViewLayout);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
