/*
 * Resolves data binding objects for this feature's three data-bound layouts. A static table turns
 * a global layout resource id into a local index from 1 to 3. getDataBinder then checks that the
 * root view's tag names the expected layout before it builds the binding. Layout ids missing from
 * the table give null. collectDependencies names three other mappers, the base adapters one and
 * two other modules' ones, so their layouts can be resolved as well.
 */
package tv.every.delishkitchen.features.food_creators;

import foodcreatorsresources.FoodCreatorsLayoutIds;

import foodcreatorsbinding.FoodCreatorsBindingImpl;
import foodcreatorsbinding.FragmentFoodCreatorsBinding;
import foodcreatorsbinding.LayoutFoodCreatorsItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so local indices start at 1 and 0
   * means the layout does not belong to this module.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  // Maps this module's layout resource ids to local binding indices
  static {
    layoutIds.put(FoodCreatorsLayoutIds.activityFoodCreators, 1);
    layoutIds.put(FoodCreatorsLayoutIds.fragmentFoodCreators, 2);
    layoutIds.put(FoodCreatorsLayoutIds.layoutFoodCreatorsItem, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: fragmentFoodCreators maps to 2 and reaches case 2. A layout id from another module
    // maps to 0, skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout, including its _0 variant suffix, the root view was inflated
      // from. A tagless root throws instead of having a binding guessed for it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_food_creators_0".equals(tag)) {
            return new FoodCreatorsBindingImpl(component, view);
          }
          // A known layout id carrying any other tag throws instead of returning null, so a view
          // never gets the wrong binding class.
          throw new IllegalArgumentException("The tag for activity_food_creators is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_food_creators_0".equals(tag)) {
            return new FragmentFoodCreatorsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_creators is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/layout_food_creators_item_0".equals(tag)) {
            return new LayoutFoodCreatorsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_food_creators_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only the first view's tag is
    // checked.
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
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
