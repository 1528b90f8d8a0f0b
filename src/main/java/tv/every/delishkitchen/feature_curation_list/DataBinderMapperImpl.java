/*
 * Binds two layouts by testing the layout id and the root tag together, returning null on any
 * mismatch.
 */
package tv.every.delishkitchen.feature_curation_list;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.CurationItemBindingImpl;
import app.databinding3.ProgressListBindingImpl;
import tv.every.delishkitchen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper of the curation list module: its data-bound layouts, the list of curations and its
 * curation card, and every other lookup handed on to the base adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unlike a table lookup, a wrong tag here does not throw: both conditions must hold, or the
    // check falls through to the next layout.
    if (layoutId == R.layout.layout_curation_list && "layout/layout_curation_list_0".equals(view.getTag())) {
      return new ProgressListBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_curation_footer && "layout/layout_curation_footer_0".equals(view.getTag())) {
      // layout_curation_footer is bound by CurationItemBindingImpl.
      return new CurationItemBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Always 0, so no tag resolves to a layout id through this mapper, even for the two layouts
    // bound above.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
