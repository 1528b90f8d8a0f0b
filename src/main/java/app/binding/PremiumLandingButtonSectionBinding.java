/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookups are needed. inflate
 * builds the layout and calls bind, which casts the root and stores it twice, as rootView and as
 * recyclerView. getRoot() and recyclerView therefore return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;

public final class PremiumLandingButtonSectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PremiumLandingButtonSectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumLandingButtonSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_premium_landing_page_button_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumLandingButtonSectionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check throws
    // NullPointerException with the message "rootView" on null input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new PremiumLandingButtonSectionBinding((RecyclerView) rootView, recyclerView);
  }
}
