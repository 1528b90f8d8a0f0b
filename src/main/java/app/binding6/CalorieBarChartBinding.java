/*
 * Binds the calorie_bar_chart layout: a LinearLayout root with blueBar, grayBar and separator, all
 * typed as plain Views. inflate creates the layout and passes the root to bind. bind looks up the
 * three views in order and throws, naming the first missing one. The class itself sets no size or
 * colour on them.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for calorie_bar_chart.xml.
 */
public final class CalorieBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blueBar;

  @NonNull
  public final View grayBar;

  @NonNull
  public final View separator;

  private CalorieBarChartBinding(@NonNull LinearLayout rootView, @NonNull View blueBar, @NonNull View grayBar, @NonNull View separator) {
    this.rootView = rootView;
    this.blueBar = blueBar;
    this.grayBar = grayBar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalorieBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalorieBarChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent gives the root its layout params; not attaching keeps the returned view
    // as the root that bind needs.
    View root = inflater.inflate(R.layout.calorie_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalorieBarChartBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If blueBar and grayBar are found but separator is not, id
    // stays R.id.separator and the exception message names it.
    int id;
    missingId: {
      id = R.id.blueBar;
      View blueBar = ViewBindings.findChildViewById(rootView, id);
      if (blueBar == null) {
        break missingId;
      }

      id = R.id.grayBar;
      View grayBar = ViewBindings.findChildViewById(rootView, id);
      if (grayBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CalorieBarChartBinding((LinearLayout) rootView, blueBar, grayBar, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
