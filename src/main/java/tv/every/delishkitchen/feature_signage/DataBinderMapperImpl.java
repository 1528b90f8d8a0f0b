/*
 * Resolves data-binding classes for the nine signage layouts. A static table turns each shared
 * layout id into a local index from 1 to 9. getDataBinder switches on that index, checks that the
 * root view's tag equals the layout's expected string and constructs the matching binding class.
 * collectDependencies lists four other modules' mappers, which data binding can consult for
 * layouts this table lacks. Ids outside the table produce null, and a known id with a missing or
 * unexpected tag throws.
 */
package tv.every.delishkitchen.feature_signage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.signage.SignageLayoutIds;

import tv.every.delishkitchen.feature_signage.databinding.ActivitySignageBinding;
import tv.every.delishkitchen.feature_signage.databinding.ActivitySignageNotificationSettingBinding;
import app.signage.databinding.SignageFragmentBinding;
import app.signage.databinding.SignageNotificationSettingFragmentBinding;
import app.signage.databinding.FlyerItemBinding;
import app.signage.databinding.FlyerProductItemBinding;
import app.signage.databinding.HeaderItemBinding;
import app.signage.databinding.HorizontalListItemBinding;
import summary.SummaryItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are shared layout ids and values are the local case numbers. SparseIntArray.get yields 0
   * for an unknown key, which is why numbering starts at 1.
   */
  private static final SparseIntArray layoutIdLookup;

  static {
    // The initial capacity of 9 matches the nine entries put below, so the array need not grow.
    layoutIdLookup = new SparseIntArray(9);
    layoutIdLookup.put(SignageLayoutIds.ACTIVITY_SIGNAGE, 1);
    layoutIdLookup.put(SignageLayoutIds.ACTIVITY_SIGNAGE_NOTIFICATION_SETTING, 2);
    layoutIdLookup.put(SignageLayoutIds.FRAGMENT_SIGNAGE, 3);
    layoutIdLookup.put(SignageLayoutIds.FRAGMENT_SIGNAGE_NOTIFICATION_SETTING, 4);
    layoutIdLookup.put(SignageLayoutIds.ITEM_FLYER, 5);
    layoutIdLookup.put(SignageLayoutIds.ITEM_FLYER_PRODUCT, 6);
    layoutIdLookup.put(SignageLayoutIds.ITEM_HEADER, 7);
    layoutIdLookup.put(SignageLayoutIds.ITEM_HORIZONTAL_LIST, 8);
    layoutIdLookup.put(SignageLayoutIds.ITEM_RECIPE, 9);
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example SignageLayoutIds.ITEM_FLYER_PRODUCT gives 6; the tag must then be
    // "layout/item_flyer_product_0", and FlyerProductItemBinding is returned.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout must have a tagged root; a null tag throws RuntimeException before the
      // switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so none of the nine stored values can fall
      // out of the switch.
      switch(localizedLayoutId) {
        case  1: {
          // Activity layouts 1 and 2 build bindings from this module's own databinding package,
          // while cases 3 to 9 use bindings from other packages.
          if ("layout/activity_signage_0".equals(tag)) {
            return new ActivitySignageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signage is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_signage_notification_setting_0".equals(tag)) {
            return new ActivitySignageNotificationSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signage_notification_setting is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_signage_0".equals(tag)) {
            return new SignageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signage is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_signage_notification_setting_0".equals(tag)) {
            return new SignageNotificationSettingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signage_notification_setting is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_flyer_0".equals(tag)) {
            return new FlyerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flyer is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_flyer_product_0".equals(tag)) {
            return new FlyerProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flyer_product is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_header_0".equals(tag)) {
            return new HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_horizontal_list_0".equals(tag)) {
            return new HorizontalListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_recipe_0".equals(tag)) {
            return new SummaryItemBinding(component, view);
          }
          // The message names the layout and echoes the received tag, so a mismatched layout
          // variant shows up directly in the exception.
          throw new IllegalArgumentException("The tag for item_recipe is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null. For a listed layout only the first view's tag is checked,
    // and null is still returned because no case builds a binding from several roots.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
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
    // Any tag maps to 0 here, so this mapper never resolves a layout from its tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so no binding-resource names are provided.
    return null;
  }
}
