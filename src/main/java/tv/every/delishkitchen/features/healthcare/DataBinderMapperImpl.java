/*
 * Maps the healthcare feature's single data-bound layout, the course-detail bottom-sheet item, to
 * its binding class and lists the mappers of the modules it depends on. getDataBinder turns the
 * global layout id into a local constant, requires the view's tag to be exactly the expected one,
 * and then builds a CourseDetailBottomSheetItemBindingImpl. Unknown ids, and the multi-view form,
 * yield null.
 */
package tv.every.delishkitchen.features.healthcare;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import healthcarebinding.CourseDetailBottomSheetItemBindingImpl;

import app.resources.IdResources;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 because a missed lookup returns 0, and the > 0 checks read 0 as a layout this
   * mapper does not own.
   */
  private static final int LAYOUT_LAYOUTHEALTHCARECOURSEDETAILBOTTOMSHEETITEM = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Filled once at class load, and the table has only this entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(IdResources.LAYOUT_HEALTHCARE_COURSE_DETAIL_BOTTOM_SHEET_ITEM, LAYOUT_LAYOUTHEALTHCARECOURSEDETAILBOTTOMSHEETITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of five matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.repos.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, LAYOUT_HEALTHCARE_COURSE_DETAIL_BOTTOM_SHEET_ITEM looks up to 1 and reaches the
    // switch, while any other id looks up to 0 and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_LAYOUTHEALTHCARECOURSEDETAILBOTTOMSHEETITEM: {
            // Only this exact tag builds the binding. Any other non-null tag throws
            // IllegalArgumentException with the tag it received.
            if ("layout/layout_healthcare_course_detail_bottom_sheet_item_0".equals(tag)) {
              return new CourseDetailBottomSheetItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_healthcare_course_detail_bottom_sheet_item is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null early. Otherwise only the first view's tag is checked, and
    // the result is still null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Every tag maps to 0 here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
