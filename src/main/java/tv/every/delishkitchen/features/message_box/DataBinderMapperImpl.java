/*
 * Lets data binding find the generated binding classes for this module's layouts. A static table
 * turns a layout resource id into a small index, and getDataBinder checks the root view's tag
 * against fixed tag strings to pick the binding class. collectDependencies lists the mappers of
 * the base adapters, core and resource modules, so data binding can merge them with this one and
 * resolve their layouts as well.
 */
package tv.every.delishkitchen.features.message_box;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import msgboxres.Layouts;

import msgboxbinding.ActivityMsgboxAccountListBindingImpl;
import msgboxbinding.ActivityMsgboxAccountListBindingSw600dpImpl;
import msgboxbinding.ActivityMsgboxMessageBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal indices used below.
    private static final SparseIntArray layoutIds;

    static {
        // SparseIntArray.get returns 0 for an absent key, which is why the indices start at 1 and
        // a result of 0 or less means the layout is not handled here.
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(Layouts.activity_msgbox_account_list, 1);
        sparseIntArray.put(Layouts.activity_msgbox_message, 2);
    }

    @Override
    public List collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        arrayList.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int internalId = layoutIds.get(layoutId);
        // A layout from another module yields index 0, so null is returned and the other mappers
        // can handle it.
        if (internalId <= 0) {
            return null;
        }
        // An untagged root view throws a RuntimeException instead of returning null.
        Object tag = view.getTag();
        if (tag != null) {
            if (internalId != 1) {
                if (internalId != 2) {
                    return null;
                }
                if ("layout/activity_msgbox_message_0".equals(tag)) {
                    return new ActivityMsgboxMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_msgbox_message is invalid. Received: " + tag);
            } else if ("layout/activity_msgbox_account_list_0".equals(tag)) {
                return new ActivityMsgboxAccountListBindingImpl(component, view);
            } else {
                if ("layout-sw600dp/activity_msgbox_account_list_0".equals(tag)) {
                    return new ActivityMsgboxAccountListBindingSw600dpImpl(component, view);
                }
                // A tag that matches neither account list variant fails with the received tag in
                // the message.
                throw new IllegalArgumentException("The tag for activity_msgbox_account_list is invalid. Received: " + tag);
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unregistered layout, or a first view that has
        // a tag; it throws when the first view of a registered layout is untagged.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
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
