/*
 * Wraps a layout whose root is a ViewPager2 and does no child lookups. inflate produces the root
 * and optionally adds it to parent, then bind null-checks and casts it. getRoot returns the
 * ViewPager2 typed as such.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for survey_pager.xml.
 */
public final class SurveyPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  private SurveyPagerBinding(@NonNull ViewPager2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the pager itself, not parent, reaches bind.
    View root = inflater.inflate(R.layout.survey_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyPagerBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a ViewPager2.
    return new SurveyPagerBinding((ViewPager2) rootView);
  }
}
