/*
 * Wraps an inflated recipe_item layout and exposes its image, ingredient text, title text, padlock
 * and ribbon views as fields. Both inflate overloads end in bind, which looks up each child by id
 * and either builds the binding or throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for recipe_item.xml.
 */
public final class RecipeItemBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemIngredient;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView padlockIcon;

  @NonNull
  public final ImageView premiumRibbon;

  private RecipeItemBinding4(@NonNull LinearLayout rootView, @NonNull ImageView itemImage, @NonNull TextView itemIngredient, @NonNull TextView itemTitle, @NonNull ImageView padlockIcon, @NonNull ImageView premiumRibbon) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemIngredient = itemIngredient;
    this.itemTitle = itemTitle;
    this.padlockIcon = padlockIcon;
    this.premiumRibbon = premiumRibbon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the
    // parent's type without adding the view; attaching is done below instead.
    View root = inflater.inflate(R.layout.recipe_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeItemBinding4 bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemIngredient;
      TextView itemIngredient = ViewBindings.findChildViewById(rootView, id);
      if (itemIngredient == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.padlockIcon;
      ImageView padlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (padlockIcon == null) {
        break missingId;
      }

      id = R.id.premiumRibbon;
      ImageView premiumRibbon = ViewBindings.findChildViewById(rootView, id);
      if (premiumRibbon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new RecipeItemBinding4((LinearLayout) rootView, itemImage, itemIngredient, itemTitle, padlockIcon, premiumRibbon);
    }
    // Lookups run in field order, so when several views are absent the message names the first
    // one, itemImage before the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
