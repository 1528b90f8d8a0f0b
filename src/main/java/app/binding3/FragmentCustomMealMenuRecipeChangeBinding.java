/*
 * Inflates or wraps the fragment_custom_meal_menu_recipe_change layout, exposing four Buttons and
 * a RecyclerView under a LinearLayout root. bind finds the five children by id in a fixed order
 * and builds the binding only if every one exists. Otherwise it throws a NullPointerException with
 * the first missing resource name. Both inflate overloads end in bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for fragment_custom_meal_menu_recipe_change.xml.
 */
public final class FragmentCustomMealMenuRecipeChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four button fields are typed Button, so a view of another class under one of these ids
   * fails the assignment in bind.
   */
  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button closeButton;

  /**
   * Only the found RecyclerView is stored; no adapter or layout manager is set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView recipeList;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button submitButton;

  private FragmentCustomMealMenuRecipeChangeBinding(@NonNull LinearLayout rootView, @NonNull Button clearButton, @NonNull Button closeButton, @NonNull RecyclerView recipeList, @NonNull Button resetButton, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.recipeList = recipeList;
    this.resetButton = resetButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomMealMenuRecipeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false yield a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomMealMenuRecipeChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while the root stays detached; it is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_meal_menu_recipe_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomMealMenuRecipeChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so a break leaves it naming the missing child for the
    // message after the block.
    missingId: {
      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // If clearButton and closeButton exist but recipeList does not, the break happens here with
      // id set to recipeList, and resetButton and submitButton are never searched.
      id = R.id.recipeList;
      RecyclerView recipeList = ViewBindings.findChildViewById(rootView, id);
      if (recipeList == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentCustomMealMenuRecipeChangeBinding((LinearLayout) rootView, clearButton, closeButton, recipeList, resetButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
