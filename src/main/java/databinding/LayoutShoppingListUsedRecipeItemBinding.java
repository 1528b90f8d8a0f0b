/*
 * Binds an inflated layout_shopping_list_used_recipe_item layout, holding its LinearLayout root
 * and four children: a FrameLayout, a plain View, an ImageView and a TextView. inflate builds the
 * tree and passes the root to bind. bind finds each child by id and throws, naming the first
 * absent one, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for layout_shopping_list_used_recipe_item.xml.
 */
public final class LayoutShoppingListUsedRecipeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout freeUserBlockedView;

  /**
   * Declared as View, so any view type with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View premiumView;

  @NonNull
  public final ImageView thumbnailImageView;

  /**
   * Shares the name titleTextView with fields in the index_list and link bindings, but each
   * binding finds its own instance inside its own root.
   */
  @NonNull
  public final TextView titleTextView;

  private LayoutShoppingListUsedRecipeItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout freeUserBlockedView, @NonNull View premiumView, @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.freeUserBlockedView = freeUserBlockedView;
    this.premiumView = premiumView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppingListUsedRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always passed false, so it returns the layout root for bind. When the flag is
   * true, the root is added to parent afterwards, which requires a non-null parent.
   */
  @NonNull
  public static LayoutShoppingListUsedRecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shopping_list_used_recipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run freeUserBlockedView, premiumView, thumbnailImageView, then titleTextView. If
   * premiumView is missing, the first lookup succeeds, the second breaks with id set to
   * R.id.premiumView, and that name goes into the message.
   */
  @NonNull
  public static LayoutShoppingListUsedRecipeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.freeUserBlockedView;
      FrameLayout freeUserBlockedView = ViewBindings.findChildViewById(rootView, id);
      if (freeUserBlockedView == null) {
        break missingId;
      }

      id = R.id.premiumView;
      View premiumView = ViewBindings.findChildViewById(rootView, id);
      if (premiumView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutShoppingListUsedRecipeItemBinding((LinearLayout) rootView, freeUserBlockedView, premiumView, thumbnailImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
