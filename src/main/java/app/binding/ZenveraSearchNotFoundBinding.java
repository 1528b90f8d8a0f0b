/*
 * Wraps the inflated layout_zenvera_search_not_found layout, exposing only its LinearLayout root
 * because no child view is bound.
 */
package app.binding;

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
 * View binding for zenvera_search_not_found.xml.
 */
public final class ZenveraSearchNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ZenveraSearchNotFoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenveraSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenveraSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates layout_zenvera_search_not_found detached, then adds it to parent only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_zenvera_search_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenveraSearchNotFoundBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is turned into a
    // NullPointerException with the message "rootView" here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookups are needed; the cast throws ClassCastException for a root of another type.
    return new ZenveraSearchNotFoundBinding((LinearLayout) rootView);
  }
}
