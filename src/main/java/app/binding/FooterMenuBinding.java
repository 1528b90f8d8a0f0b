/*
 * Binds the footer menu layout, a LinearLayout with no id-bearing children tracked here, so the
 * binding holds only its root.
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
 * View binding for footer_menu.xml.
 */
public final class FooterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FooterMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMenuBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is on the root itself; a root that is not a
    // LinearLayout then fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FooterMenuBinding((LinearLayout) rootView);
  }
}
