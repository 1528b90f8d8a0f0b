/*
 * Maps the notification settings module's layout resource ids to their data binding classes. A
 * static table turns each of the three layout ids into a case number from 1 to 3. getDataBinder
 * then checks the root view's tag against the tag expected for that layout and builds the matching
 * binding. It throws when the tag is missing or different. collectDependencies names the mappers
 * of the base adapters, core and resource modules, so their layouts are resolved as well.
 */
package tv.every.delishkitchen.features.notification_settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import notificationsettings.LayoutIds;

import notificationsettingsbinding.LayoutNotificationItemBindingImpl;
import notificationsettingsbinding.NotificationSettingFragmentBindingImpl;
import notificationsettingsbinding.VariousSettingActivityBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_LAYOUTNOTIFICATIONITEM = 1;
    private static final int LAYOUT_NOTIFICATIONSETTINGFRAGMENT = 2;
    private static final int LAYOUT_VARIOUSSETTINGACTIVITY = 3;
    /**
     * Maps layout id to case number. SparseIntArray.get returns 0 for an unknown key, so 0 below
     * means the layout does not belong to this module.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(LayoutIds.layout_notification_item, 1);
        layoutIds.put(LayoutIds.notification_setting_fragment, 2);
        layoutIds.put(LayoutIds.various_setting_activity, 3);
    }

    @Override
    public List collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // Example: a layout id not in the table gives 0, skips the whole block and returns null
        // without looking at the view.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case LAYOUT_LAYOUTNOTIFICATIONITEM:
                    // Only this exact tag string is accepted. Any other tag throws an
                    // IllegalArgumentException that names the received tag.
                    if ("layout/layout_notification_item_0".equals(tag)) {
                        return new LayoutNotificationItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_notification_item is invalid. Received: " + tag);
                case LAYOUT_NOTIFICATIONSETTINGFRAGMENT:
                    if ("layout/notification_setting_fragment_0".equals(tag)) {
                        return new NotificationSettingFragmentBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_setting_fragment is invalid. Received: " + tag);
                case LAYOUT_VARIOUSSETTINGACTIVITY:
                    if ("layout/various_setting_activity_0".equals(tag)) {
                        return new VariousSettingActivityBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for various_setting_activity is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // For several root views, only the first view's tag is checked, and only for layouts in
        // the table. Whether or not it throws, no binding is built here.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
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
