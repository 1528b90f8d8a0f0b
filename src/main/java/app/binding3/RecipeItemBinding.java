/*
 * Binds the recipe_item_binding3 layout, whose LinearLayout root holds nine required views: four
 * ImageViews, two TextViews, two FrameLayouts and a menu Button. The static inflate methods build
 * the layout and pass its root to bind. bind finds each child in a fixed order and throws
 * NullPointerException with the first missing ID's resource name. A returned binding therefore has
 * every field set; the class only holds the views and sets no content or listeners on them.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for recipe_item_binding3.xml.
 */
public final class RecipeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blockedIcon;

  @NonNull
  public final TextView dishTypeText;

  /**
   * Typed as FrameLayout, so the view under this ID must be a FrameLayout or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout maintenanceOverlay;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final ImageView posterImageView;

  @NonNull
  public final ImageView privateBadge;

  @NonNull
  public final FrameLayout recipeContainer;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument.
   */
  private RecipeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView blockedIcon, @NonNull TextView dishTypeText, @NonNull FrameLayout maintenanceOverlay, @NonNull Button menuButton, @NonNull ImageView posterImageView, @NonNull ImageView privateBadge, @NonNull FrameLayout recipeContainer, @NonNull ImageView thumbnailImage, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.blockedIcon = blockedIcon;
    this.dishTypeText = dishTypeText;
    this.maintenanceOverlay = maintenanceOverlay;
    this.menuButton = menuButton;
    this.posterImageView = posterImageView;
    this.privateBadge = privateBadge;
    this.recipeContainer = recipeContainer;
    this.thumbnailImage = thumbnailImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater returns the inflated root instead of the parent, so bind
    // looks up children in the right tree.
    View root = inflater.inflate(R.layout.recipe_item_binding3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeItemBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried. For example, if every view up to privateBadge is found but
    // recipeContainer is missing, id is R.id.recipeContainer, and thumbnailImage and titleTextView
    // are never searched.
    int id;
    missingId: {
      id = R.id.blockedIcon;
      ImageView blockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockedIcon == null) {
        break missingId;
      }

      id = R.id.dishTypeText;
      TextView dishTypeText = ViewBindings.findChildViewById(rootView, id);
      if (dishTypeText == null) {
        break missingId;
      }

      id = R.id.maintenanceOverlay;
      FrameLayout maintenanceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceOverlay == null) {
        break missingId;
      }

      id = R.id.menuButton;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.posterImageView;
      ImageView posterImageView = ViewBindings.findChildViewById(rootView, id);
      if (posterImageView == null) {
        break missingId;
      }

      id = R.id.privateBadge;
      ImageView privateBadge = ViewBindings.findChildViewById(rootView, id);
      if (privateBadge == null) {
        break missingId;
      }

      id = R.id.recipeContainer;
      FrameLayout recipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RecipeItemBinding((LinearLayout) rootView, blockedIcon, dishTypeText, maintenanceOverlay, menuButton, posterImageView, privateBadge, recipeContainer, thumbnailImage, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
