/*
 * Binds a layout with a LinearLayout root and five required child views, one of them kept only as
 * a plain View. Either inflate overload creates the tree and optionally attaches it, then bind
 * resolves the five ids in declaration order. A NullPointerException with the missing id's
 * resource name stops binding at the first absent child; otherwise all five references are stored
 * in final fields.
 */
package binding;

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
 * View binding for recipe_card.xml.
 */
public final class RecipeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calorieTextView;

  /**
   * Held as View whatever its class in the layout, so any view with this id binds.
   */
  @NonNull
  public final View cardView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final FrameLayout padlockIconLayout;

  @NonNull
  public final TextView recipeNameTextView;

  private RecipeCardBinding(@NonNull LinearLayout rootView, @NonNull TextView calorieTextView, @NonNull View cardView, @NonNull ImageView itemImage, @NonNull FrameLayout padlockIconLayout, @NonNull TextView recipeNameTextView) {
    this.rootView = rootView;
    this.calorieTextView = calorieTextView;
    this.cardView = cardView;
    this.itemImage = itemImage;
    this.padlockIconLayout = padlockIconLayout;
    this.recipeNameTextView = recipeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. parent serves only for layout
    // params here, and addView handles the attach when requested.
    View root = inflater.inflate(R.layout.recipe_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeCardBinding bind(@NonNull View rootView) {
    int id;
    // Checks run calorieTextView, cardView, itemImage, padlockIconLayout, recipeNameTextView. For
    // example, a missing itemImage leaves id at itemImage and skips the last two lookups.
    missingId: {
      id = R.id.calorieTextView;
      TextView calorieTextView = ViewBindings.findChildViewById(rootView, id);
      if (calorieTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.padlockIconLayout;
      // A view with this id that is not a FrameLayout throws ClassCastException here instead of
      // the missing-id error.
      FrameLayout padlockIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (padlockIconLayout == null) {
        break missingId;
      }

      id = R.id.recipeNameTextView;
      TextView recipeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeNameTextView == null) {
        break missingId;
      }

      return new RecipeCardBinding((LinearLayout) rootView, calorieTextView, cardView, itemImage, padlockIconLayout, recipeNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
