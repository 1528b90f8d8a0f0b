/*
 * Maps the nine signage layouts, two activities, two fragments and five list items, to their
 * binding classes. For a given layout resource id, layoutIdLookup gives a local index from 1 to 9,
 * the switch picks that layout, and the root view's tag must equal the layout's tag string before
 * the binding is built. Layouts missing from the table give null so other mappers can answer them,
 * and collectDependencies lists the module mappers this one relies on.
 */
package tv.every.delishkitchen.features.signage;

import signageres.SignageBR;

import signagebinding.ActivitySignageBindingImpl;
import signagebinding.ActivitySignageNotificationSettingBindingImpl;
import signagebinding.FragmentSignageBindingImpl;
import signagebinding.FragmentSignageNotificationSettingBindingImpl;
import signagebinding.ItemFlyerBindingImpl;
import signagebinding.ItemFlyerProductBindingImpl;
import signagebinding.ItemHeaderBindingImpl;
import signagebinding.ItemHorizontalListBindingImpl;
import signagebinding.ItemRecipeBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are the SignageBR layout constants, values the indexes 1 to 9; the initial capacity of
     * 9 equals the entry count, and get returns 0 for a missing key.
     */
    private static final SparseIntArray layoutIdLookup;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(9);
        layoutIdLookup = sparseIntArray;
        sparseIntArray.put(SignageBR.ACTIVITY_SIGNAGE, 1);
        sparseIntArray.put(SignageBR.ACTIVITY_SIGNAGE_NOTIFICATION_SETTING, 2);
        sparseIntArray.put(SignageBR.FRAGMENT_SIGNAGE, 3);
        sparseIntArray.put(SignageBR.FRAGMENT_SIGNAGE_NOTIFICATION_SETTING, 4);
        sparseIntArray.put(SignageBR.ITEM_FLYER, 5);
        sparseIntArray.put(SignageBR.ITEM_FLYER_PRODUCT, 6);
        sparseIntArray.put(SignageBR.ITEM_HEADER, 7);
        sparseIntArray.put(SignageBR.ITEM_HORIZONTAL_LIST, 8);
        sparseIntArray.put(SignageBR.ITEM_RECIPE, 9);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List collectDependencies() {
        // Returns three mappers, created anew on each call.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        arrayList.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A value of 0 or less means the layout isn't one of the nine, and null is returned
        // without reading the view.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            // Each case pairs one index with one tag string and one binding class. For example,
            // SignageBR.ITEM_HEADER gives 7, case 7 compares the tag with "layout/item_header_0"
            // and returns ItemHeaderBindingImpl. Adding a layout needs both a table entry and a
            // case with the same index.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_signage_0".equals(tag)) {
                        return new ActivitySignageBindingImpl(component, view);
                    }
                    // A tagged view whose tag names another layout throws IllegalArgumentException
                    // quoting the received tag; the other eight cases behave the same way.
                    throw new IllegalArgumentException("The tag for activity_signage is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_signage_notification_setting_0".equals(tag)) {
                        return new ActivitySignageNotificationSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signage_notification_setting is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_signage_0".equals(tag)) {
                        return new FragmentSignageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_signage is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_signage_notification_setting_0".equals(tag)) {
                        return new FragmentSignageNotificationSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_signage_notification_setting is invalid. Received: " + tag);
                case 5:
                    if ("layout/item_flyer_0".equals(tag)) {
                        return new ItemFlyerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flyer is invalid. Received: " + tag);
                case 6:
                    if ("layout/item_flyer_product_0".equals(tag)) {
                        return new ItemFlyerProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flyer_product is invalid. Received: " + tag);
                case 7:
                    if ("layout/item_header_0".equals(tag)) {
                        return new ItemHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
                case 8:
                    if ("layout/item_horizontal_list_0".equals(tag)) {
                        return new ItemHorizontalListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_horizontal_list is invalid. Received: " + tag);
                case 9:
                    if ("layout/item_recipe_0".equals(tag)) {
                        return new ItemRecipeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recipe is invalid. Received: " + tag);
                // Reached only for an index stored in the table without a matching case, since
                // every stored value from 1 to 9 has one.
                default:
                    return null;
            }
        }
        // A known layout whose root view has no tag throws instead of returning null.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root form never builds a binding: it returns null for a null or empty array,
        // an unknown layout or a tagged first view, and throws only when the layout is known and
        // the first view has no tag.
        if (views == null || views.length == 0 || layoutIdLookup.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so no layout is found from a tag here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
