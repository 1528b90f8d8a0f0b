/*
 * Resolves data-binding classes for the five survey layouts. A static table maps each shared
 * layout id to a local index from 1 to 5. getDataBinder switches on that index, requires the root
 * view's tag to equal the layout's expected string and builds the binding. collectDependencies
 * returns four other modules' mappers for layouts not listed here. Unlisted ids give null, while a
 * listed id with a missing or wrong tag throws.
 */
package tv.every.delishkitchen.feature_survey;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.survey.SurveyLayoutIds;

import java.util.ArrayList;
import java.util.List;

import menubinding.BannerItemBindingImpl;
import menubinding.ContainerBinding;
import menubinding.CustomMealMenuBindingImpl;
import menubinding.MenuTabBindingImpl;
import menubinding.SurveyAnswerItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes begin at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
   * as not handled here.
   */
  private static final SparseIntArray layoutIdLookup;

  static {
    layoutIdLookup = new SparseIntArray(5);
    layoutIdLookup.put(SurveyLayoutIds.ACTIVITY_SURVEYS_TOP, 1);
    layoutIdLookup.put(SurveyLayoutIds.FRAGMENT_SURVEY_INFORMATION, 2);
    layoutIdLookup.put(SurveyLayoutIds.FRAGMENT_SURVEY_ITEM, 3);
    layoutIdLookup.put(SurveyLayoutIds.FRAGMENT_SURVEYS_TOP, 4);
    layoutIdLookup.put(SurveyLayoutIds.LAYOUT_SURVEY_ANSWER_ITEM, 5);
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
    // For example SurveyLayoutIds.FRAGMENT_SURVEYS_TOP gives 4, so a root tagged
    // "layout/fragment_surveys_top_0" yields MenuTabBindingImpl.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_surveys_top_0".equals(tag)) {
            // ACTIVITY_SURVEYS_TOP is the layout SurveysTopActivity passes to setContentView; when
            // bound through this mapper it becomes a ContainerBinding.
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surveys_top is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_survey_information_0".equals(tag)) {
            return new BannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey_information is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_survey_item_0".equals(tag)) {
            return new CustomMealMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_surveys_top_0".equals(tag)) {
            return new MenuTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_surveys_top is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/layout_survey_answer_item_0".equals(tag)) {
            return new SurveyAnswerItemBinding(component, view);
          }
          // Each case returns or throws, so control never leaves the switch for a listed id.
          throw new IllegalArgumentException("The tag for layout_survey_answer_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root variant. Null or empty input gives null; otherwise only the first
    // view's tag is checked for a listed layout, and null is returned.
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
    // Returns 0 for any tag, so layouts are never found by tag through this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No names are supplied for binding ids; every call yields null.
    return null;
  }
}
