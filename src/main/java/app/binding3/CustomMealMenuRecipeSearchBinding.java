/*
 * Inflates or wraps the custom meal menu recipe search layout, exposing a FrameLayout container
 * and an AndroidX Toolbar beneath a LinearLayout root. Both inflate overloads go through bind,
 * which needs both children and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for custom_meal_menu_recipe_search.xml.
 */
public final class CustomMealMenuRecipeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * The lookup result is assigned to the AndroidX Toolbar type, so a view of another class under
   * this id fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private CustomMealMenuRecipeSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMealMenuRecipeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMealMenuRecipeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached with the parent's layout params and added by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_meal_menu_recipe_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMealMenuRecipeSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run containerLayout, then toolbar; if both are absent only containerLayout is named,
    // because the first break skips the rest.
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CustomMealMenuRecipeSearchBinding((LinearLayout) rootView, containerLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
