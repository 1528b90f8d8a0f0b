/*
 * Wraps the views of the item_meal_menu_header layout so callers get its FrameLayout root, the
 * header TextView and transparentView without repeated lookups. Callers either use inflate, which
 * builds the layout and hands the new root to bind, or call bind on a view inflated elsewhere.
 * bind looks up each child and throws if one is absent, so an instance always holds all three
 * views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for item_meal_menu_header.xml.
 */
public final class ItemMealMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View transparentView;

  private ItemMealMenuHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText, @NonNull View transparentView) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params for that parent type. Attaching
    // here would make the inflater return the parent instead of the root, so the add is done
    // separately below.
    View root = inflater.inflate(R.layout.item_meal_menu_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealMenuHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView headerText = ViewBindings.findChildViewById(rootView, R.id.headerText);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.headerText)));
    }
    View transparentView = ViewBindings.findChildViewById(rootView, R.id.transparentView);
    if (transparentView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.transparentView)));
    }
    // The cast requires the root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new ItemMealMenuHeaderBinding((FrameLayout) rootView, headerText, transparentView);
  }
}
