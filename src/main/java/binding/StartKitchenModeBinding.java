/*
 * Wraps a layout whose root is a LinearLayout and which exposes no child views. inflate creates it
 * and optionally adds it to a parent before calling bind, which rejects null and casts the root
 * into the binding.
 */
package binding;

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
 * View binding for start_kitchen_mode.xml.
 */
public final class StartKitchenModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StartKitchenModeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartKitchenModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartKitchenModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, which bind needs; parent supplies
    // layout params only.
    View root = inflater.inflate(R.layout.start_kitchen_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartKitchenModeBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new StartKitchenModeBinding((LinearLayout) rootView);
  }
}
