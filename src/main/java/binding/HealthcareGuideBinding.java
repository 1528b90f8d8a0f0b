/*
 * Wraps a layout whose root is a RecyclerView and has no child views to look up. The inflate
 * overloads inflate the layout, optionally add it to a parent, and hand it to bind, which only
 * checks for null and casts.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for healthcare_guide.xml.
 */
public final class HealthcareGuideBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /** The root itself. */
  @NonNull
  public final RecyclerView recyclerView;

  private HealthcareGuideBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    // Both fields hold the same view, so code using either one works on the same list.
    this.recyclerView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthcareGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthcareGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.healthcare_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthcareGuideBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HealthcareGuideBinding((RecyclerView) rootView);
  }
}
