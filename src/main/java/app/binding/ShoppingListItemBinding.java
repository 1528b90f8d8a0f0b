/*
 * Wraps a LinearLayout root and the one ShoppingListItemView child under shopping_list_item_view.
 * It throws a NullPointerException naming that id when the child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.widget.ShoppingListItemView;

public final class ShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShoppingListItemView shoppingListItem;

  private ShoppingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShoppingListItemView shoppingListItem) {
    this.rootView = rootView;
    this.shoppingListItem = shoppingListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.shopping_list_item_view;
      // The lookup is generic, so a view under this id of another type throws ClassCastException
      // instead of being reported as missing.
      ShoppingListItemView shoppingListItem = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListItem == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ShoppingListItemBinding((LinearLayout) rootView, shoppingListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
