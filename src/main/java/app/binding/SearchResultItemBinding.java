/*
 * Binds a search result card whose root is a MaterialCardView. bind looks up eight children in
 * order and throws with the first missing id's name. The root itself fills both the private
 * rootView and the public cardView, so getRoot() and cardView return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View infoLayoutBg;

  @NonNull
  public final FrameLayout padlockIcon;

  @NonNull
  public final ImageView publisherIcon;

  @NonNull
  public final FloatingActionButton recipeFab;

  /**
   * The same object as the root, not a separate child view, so it needs no id in the layout.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Chip recipeLabel;

  @NonNull
  public final ImageView searchResultItemImg;

  @NonNull
  public final TextView searchResultItemIngredient;

  @NonNull
  public final TextView searchResultItemTitle;

  /**
   * Receives the root twice, as rootView and as cardView, and stores both unchanged.
   */
  private SearchResultItemBinding(@NonNull MaterialCardView rootView, @NonNull View infoLayoutBg,
      @NonNull FrameLayout padlockIcon, @NonNull ImageView publisherIcon,
      @NonNull FloatingActionButton recipeFab, @NonNull MaterialCardView cardView,
      @NonNull Chip recipeLabel, @NonNull ImageView searchResultItemImg,
      @NonNull TextView searchResultItemIngredient, @NonNull TextView searchResultItemTitle) {
    this.rootView = rootView;
    this.infoLayoutBg = infoLayoutBg;
    this.padlockIcon = padlockIcon;
    this.publisherIcon = publisherIcon;
    this.recipeFab = recipeFab;
    this.cardView = cardView;
    this.recipeLabel = recipeLabel;
    this.searchResultItemImg = searchResultItemImg;
    this.searchResultItemIngredient = searchResultItemIngredient;
    this.searchResultItemTitle = searchResultItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run from info_layout_bg to search_result_item_title, with the root cast placed between
   * recipe_fab and recipe_label.
   */
  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.info_layout_bg;
      // Typed as View, so the result is not cast and only its absence can fail this step.
      View infoLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutBg == null) {
        break missingId;
      }

      id = R.id.padlock_icon;
      FrameLayout padlockIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (padlockIcon == null) {
        break missingId;
      }

      id = R.id.publisher_icon;
      ImageView publisherIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (publisherIcon == null) {
        break missingId;
      }

      id = R.id.recipe_fab;
      FloatingActionButton recipeFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (recipeFab == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so there is no null check and id keeps
      // recipe_fab's value. A root that is not a MaterialCardView throws ClassCastException here,
      // after four lookups and before recipe_label is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.recipe_label;
      Chip recipeLabel = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (recipeLabel == null) {
        break missingId;
      }

      id = R.id.search_result_item_img;
      ImageView searchResultItemImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchResultItemImg == null) {
        break missingId;
      }

      id = R.id.search_result_item_ingredient;
      TextView searchResultItemIngredient = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchResultItemIngredient == null) {
        break missingId;
      }

      id = R.id.search_result_item_title;
      TextView searchResultItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchResultItemTitle == null) {
        break missingId;
      }

      // rootView is cast again here; it succeeds, because the same cast already passed at the
      // cardView step.
      return new SearchResultItemBinding((MaterialCardView) rootView, infoLayoutBg, padlockIcon,
          publisherIcon, recipeFab, cardView, recipeLabel, searchResultItemImg,
          searchResultItemIngredient, searchResultItemTitle);
    }
    // Only a failed lookup reaches this point, so id names a missing child, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
