/*
 * Inflates the cooking report list layout, or wraps one already inflated, and exposes only its
 * root LinearLayout; this binding holds no child views. Both inflate overloads end in bind, which
 * rejects a null root and casts it to LinearLayout.
 */
package reportbinding;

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
 * View binding for cooking_report_list.xml.
 */
public final class CookingReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CookingReportListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static CookingReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is passed false and the view is added afterwards, so parent only supplies
    // layout params unless attachToParent asks to attach; attaching needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.cooking_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingReportListBinding bind(@NonNull View rootView) {
    // A null root becomes a NullPointerException naming rootView; a root that is not a
    // LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CookingReportListBinding((LinearLayout) rootView);
  }
}
