/*
 * Looks up seven layouts through two parallel arrays, TAGS and LAYOUTS, where a shared index links
 * a tag, a layout id and, through the switch, a binding class. getDataBinder goes from layout id
 * to binding and checks the root tag first. getLayoutId runs the reverse lookup from tag to layout
 * id. The multi-root and BR-name lookups return null.
 */
package tv.every.delishkitchen.feature.point;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding4.LinearLayoutBindingAltImpl;
import app.binding4.LinearLayoutBindingBaseImpl;
import app.binding4.LinearLayoutBindingImpl;
import app.binding4.PointBindingImpl;
import app.binding4.PointProductsBindingImpl;
import app.binding4.RecyclerBindingImpl;
import app.binding4.TextBindingImpl;

import java.util.ArrayList;
import java.util.List;

import tv.every.delishkitchen.R;

/**
 * The point module's mapper: the point exchange list's layouts, each bound by the binding class
 * its view holder casts to; every other lookup goes on to the base adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * TAGS[i] belongs to LAYOUTS[i], so both arrays must keep the same length and order; the switch
   * below picks the binding class by that same index.
   */
  private static final String[] TAGS = {"layout/fragment_point_exchange_list_0",
      "layout/item_point_total_0", "layout/item_point_detail_0", "layout/item_point_header_0",
      "layout/item_point_section_0", "layout/item_point_product_0", "layout/item_point_footer_0"};
  private static final int[] LAYOUTS = {R.layout.fragment_point_exchange_list, R.layout.item_point_total,
      R.layout.item_point_detail, R.layout.item_point_header, R.layout.item_point_section,
      R.layout.item_point_product, R.layout.item_point_footer};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A linear scan is enough for seven entries; the first matching id wins.
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] != layoutId) continue;
      // A known id whose root tag differs or is missing throws instead of returning null, so the
      // caller never gets a binding of the wrong class.
      if (!TAGS[i].equals(view.getTag())) {
        throw new IllegalArgumentException("The tag for " + TAGS[i] + " is invalid. Received: " + view.getTag());
      }
      // For example, R.layout.item_point_product sits at index 5 and gets
      // PointProductsBindingImpl; index 6, item_point_footer, falls to default.
      switch (i) {
        case 0: return new RecyclerBindingImpl(component, view);
        case 1: return new PointBindingImpl(component, view);
        case 2: return new LinearLayoutBindingAltImpl(component, view);
        case 3: return new LinearLayoutBindingBaseImpl(component, view);
        case 4: return new TextBindingImpl(component, view);
        case 5: return new PointProductsBindingImpl(component, view);
        default: return new LinearLayoutBindingImpl(component, view);
      }
    }
    // Null means this mapper does not know the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: no layout here is bound from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Each tag is compared in order, and an unknown or null tag ends in 0.
    for (int i = 0; i < TAGS.length; i++) {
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
    // The one dependency is created fresh on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
