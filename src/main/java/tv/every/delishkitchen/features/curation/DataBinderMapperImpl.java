/*
 * Maps the curation feature's layout ids to their data-binding implementations. A static table
 * turns each of four layout resource ids into an index from 1 to 4, and getDataBinder uses that
 * index and the root view's tag to pick the binding class. layout_curation_list_item has two
 * implementations, chosen by a tag that marks the sw600dp variant. collectDependencies names the
 * mappers of the modules this one depends on.
 */
package tv.every.delishkitchen.features.curation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import curation.CurationLayouts;

import curationdatabinding.ActivityCurationDetailListBindingImpl;
import curationdatabinding.FragmentCurationDetailListBindingImpl;
import curationdatabinding.LayoutCurationDetailBelowTitleBindingImpl;
import curationdatabinding.LayoutCurationListItemBindingImpl;
import curationdatabinding.LayoutCurationListItemBindingSw600dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id to index 1–4; SparseIntArray.get returns 0 for an id that is not in the table, and
     * the lookups treat 0 as not handled here.
     */
    private static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        sparseIntArray.put(CurationLayouts.activity_curation_detail_list, 1);
        sparseIntArray.put(CurationLayouts.fragment_curation_detail_list, 2);
        sparseIntArray.put(CurationLayouts.layout_curation_detail_below_title, 3);
        sparseIntArray.put(CurationLayouts.layout_curation_list_item, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists three mappers: the base adapters, core and resource modules.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        arrayList.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, fragment_curation_detail_list maps to 2, so only the tag
        // "layout/fragment_curation_detail_list_0" is accepted; any other tag throws
        // IllegalArgumentException.
        int index = layoutIds.get(layoutId);
        if (index > 0) {
            Object tag = view.getTag();
            // Every known layout needs a tag on its root view, since the tag decides which
            // implementation to build.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index == 4) {
                            // The sw600dp tag is checked first. If it does not match, the plain
                            // layout tag gives the default implementation, and any other tag
                            // throws.
                            if ("layout-sw600dp/layout_curation_list_item_0".equals(tag)) {
                                return new LayoutCurationListItemBindingSw600dpImpl(component, view);
                            }
                            if (!"layout/layout_curation_list_item_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for layout_curation_list_item is invalid. Received: " + tag);
                            }
                            return new LayoutCurationListItemBindingImpl(component, view);
                        }
                    } else if ("layout/layout_curation_detail_below_title_0".equals(tag)) {
                        return new LayoutCurationDetailBelowTitleBindingImpl(component, view);
                    } else {
                        throw new IllegalArgumentException("The tag for layout_curation_detail_below_title is invalid. Received: " + tag);
                    }
                } else if ("layout/fragment_curation_detail_list_0".equals(tag)) {
                    return new FragmentCurationDetailListBindingImpl(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for fragment_curation_detail_list is invalid. Received: " + tag);
                }
            } else if ("layout/activity_curation_detail_list_0".equals(tag)) {
                return new ActivityCurationDetailListBindingImpl(component, view);
            } else {
                throw new IllegalArgumentException("The tag for activity_curation_detail_list is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids that are not in this module's table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For multi-view roots, this throws only when the layout is known and the first view has
        // no tag; otherwise it returns null, since none of the four layouts is handled as
        // multi-view here.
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
