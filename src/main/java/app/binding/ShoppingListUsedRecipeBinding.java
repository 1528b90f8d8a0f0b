/*
 * Gives typed access to a panel layout with a close-icon container, a RecyclerView and a title
 * text under a ConstraintLayout root. inflate builds the view from view_shopping_list_used_recipe
 * and passes its root to bind. bind finds the three children in order and builds the binding, or
 * throws a NullPointerException naming the first id not found. getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ShoppingListUsedRecipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeIconLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private ShoppingListUsedRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeIconLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIconLayout = closeIconLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListUsedRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. addView attaches the root when
   * attachToParent is true, and a true flag with a null parent throws there.
   */
  @NonNull
  public static ShoppingListUsedRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shopping_list_used_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListUsedRecipeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_icon_layout;
      FrameLayout closeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeIconLayout == null) {
        break missingId;
      }

      // recycler_view is the same id the point exchange detail binding looks up, but each binding
      // searches only below its own root, so neither finds the other's view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens last. With a root that is not a ConstraintLayout, all lookups still run
      // and the cast then throws a ClassCastException.
      return new ShoppingListUsedRecipeBinding((ConstraintLayout) rootView, closeIconLayout,
          recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
