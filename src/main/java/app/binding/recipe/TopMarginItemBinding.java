/*
 * Gives typed access to the single child of the top margin item layout. Both inflate overloads end
 * in bind, which checks the root, finds the child among its descendants and casts the root to
 * LinearLayout.
 */
package app.binding.recipe;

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
 * View binding for top_margin_item.xml.
 */
public final class TopMarginItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View optionalView;

  private TopMarginItemBinding(@NonNull LinearLayout rootView, @NonNull View optionalView) {
    this.rootView = rootView;
    this.optionalView = optionalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMarginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMarginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_margin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMarginItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView before any lookup or resource access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // This child is required: when no descendant carries optional_view the exception names that
    // id's resource entry, and the cast below is never reached.
    View optionalView = ViewBindings.findChildViewById(rootView, R.id.optional_view);
    if (optionalView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.optional_view)));
    }
    return new TopMarginItemBinding((LinearLayout) rootView, optionalView);
  }
}
