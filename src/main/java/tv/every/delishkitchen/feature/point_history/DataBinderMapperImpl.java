/*
 * Binds seven layouts through the parallel TAGS and LAYOUTS arrays, whose shared index also
 * selects the binding class in the switch. getDataBinder verifies the view's root tag before
 * building a binding. getLayoutId maps a tag back to its layout id. Requests for multi-root views
 * and BR names always yield null.
 */
package tv.every.delishkitchen.feature.point_history;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ConstraintBindingImpl;
import app.databinding2.ConstraintRootBindingImpl;
import app.databinding2.ExpirationDatesBindingImpl;
import app.databinding2.HistoryBindingImpl;
import app.databinding2.PointListBindingImpl;
import app.databinding2.PointTabsBindingImpl;
import app.databinding2.RewardListBindingImpl;

import java.util.ArrayList;
import java.util.List;

import tv.every.delishkitchen.R;

/**
 * The point history module's mapper: the point tabs, the history and expiration lists and their
 * rows, each bound by the binding class its caller casts to; every other lookup goes on to the
 * base adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The order here must match LAYOUTS and the switch cases; swapping two entries would hand a
   * layout the other one's binding class.
   */
  private static final String[] TAGS = {"layout/point_tabs_0", "layout/point_list_0",
      "layout/reward_list_0", "layout/item_point_history_0", "layout/item_point_expiration_0",
      "layout/item_point_history_header_0", "layout/item_point_history_empty_0"};
  private static final int[] LAYOUTS = {R.layout.point_tabs, R.layout.point_list, R.layout.reward_list,
      R.layout.item_point_history, R.layout.item_point_expiration, R.layout.item_point_history_header,
      R.layout.item_point_history_empty};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only the index of a matching layout id matters; other ids pass through to the null at the
    // end.
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] != layoutId) continue;
      // A matching id with a mismatched or missing tag throws IllegalArgumentException and shows
      // both tags in the message.
      if (!TAGS[i].equals(view.getTag())) {
        throw new IllegalArgumentException("The tag for " + TAGS[i] + " is invalid. Received: " + view.getTag());
      }
      // For example, item_point_history at index 3 gets HistoryBindingImpl;
      // item_point_history_empty, the last entry, takes the default branch.
      switch (i) {
        case 0: return new PointTabsBindingImpl(component, view);
        case 1: return new PointListBindingImpl(component, view);
        case 2: return new RewardListBindingImpl(component, view);
        case 3: return new HistoryBindingImpl(component, view);
        case 4: return new ExpirationDatesBindingImpl(component, view);
        case 5: return new ConstraintRootBindingImpl(component, view);
        default: return new ConstraintBindingImpl(component, view);
      }
    }
    // Null for any layout id outside the seven.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: no layout here is bound from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < TAGS.length; i++) {
      // The tag must match exactly, for example "layout/point_list_0" yields R.layout.point_list;
      // otherwise the scan ends in 0.
      if (TAGS[i].equals(tag)) return LAYOUTS[i];
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Capacity 1 matches the single dependency added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
