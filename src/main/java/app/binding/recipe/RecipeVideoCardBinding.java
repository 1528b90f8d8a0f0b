/*
 * Wraps a recipe card layout whose root is a MaterialCardView and gives typed access to its image,
 * text, chip and button views. Callers inflate the layout, which then binds it, or bind an
 * existing view. bind resolves thirteen children by resource ID in a fixed order and throws with
 * the first missing view's resource name. The cardView field is the root itself, so it and getRoot
 * always refer to the same object.
 */
package app.binding.recipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.param.ResourceIds;
import resources.ResourceLayouts;

public final class RecipeVideoCardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final View overlayView;

  /**
   * The same object as rootView, taken from the cast made just before the tagChip lookup rather
   * than from a lookup of its own.
   */
  public final MaterialCardView cardView;

  public final ImageView thumbnailImage;

  public final TextView titleText;

  public final TextView timeText;

  public final FrameLayout videoFrame;

  public final ImageView playIcon;

  public final FloatingActionButton favoriteButton;

  public final Chip tagChip;

  public final ImageView itemImg;

  public final ImageView publisherIcon;

  public final ImageView padlockIcon;

  public final TextView ingredientText;

  public final Chip recipeLabel;

  /**
   * cardView2 is the root passed a second time; bind supplies the same cast view for both rootView
   * and cardView2.
   */
  private RecipeVideoCardBinding(MaterialCardView rootView, View overlayView,
      ImageView thumbnailImage, TextView titleText, TextView timeText, FrameLayout videoFrame,
      ImageView playIcon, FloatingActionButton favoriteButton, MaterialCardView cardView2,
      Chip tagChip, ImageView itemImg, ImageView publisherIcon, ImageView padlockIcon,
      TextView ingredientText, Chip recipeLabel) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.cardView = cardView2;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.videoFrame = videoFrame;
    this.playIcon = playIcon;
    this.favoriteButton = favoriteButton;
    this.tagChip = tagChip;
    this.itemImg = itemImg;
    this.publisherIcon = publisherIcon;
    this.padlockIcon = padlockIcon;
    this.ingredientText = ingredientText;
    this.recipeLabel = recipeLabel;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the root, not the parent, comes back; it is added to
   * parent only when attachToParent is true, which then requires a non-null parent.
   */
  public static RecipeVideoCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceLayouts.recipeVideoCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before the lookup and breaks on null, so the throw below reports the exact
   * missing ID; lookups stop at the first failure, so later views are not checked.
   */
  public static RecipeVideoCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ResourceIds.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.videoFrame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = ResourceIds.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = ResourceIds.favoriteButton;
      FloatingActionButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // The root is cast here instead of looked up because it is the card; a root that is not a
      // MaterialCardView throws ClassCastException at this point, before the remaining lookups
      // run.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ResourceIds.tagChip;
      Chip tagChip = ViewBindings.findChildViewById(rootView, id);
      if (tagChip == null) {
        break missingId;
      }

      // The recipe card's own views: its image, publisher and lock icons, ingredients and label.
      id = ResourceIds.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = ResourceIds.publisherIcon;
      ImageView publisherIcon = ViewBindings.findChildViewById(rootView, id);
      if (publisherIcon == null) {
        break missingId;
      }

      id = ResourceIds.padlockIcon;
      ImageView padlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (padlockIcon == null) {
        break missingId;
      }

      id = ResourceIds.ingredientText;
      TextView ingredientText = ViewBindings.findChildViewById(rootView, id);
      if (ingredientText == null) {
        break missingId;
      }

      id = ResourceIds.recipeLabel;
      Chip recipeLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipeLabel == null) {
        break missingId;
      }

      return new RecipeVideoCardBinding((MaterialCardView) rootView, overlayView,
          thumbnailImage, titleText, timeText, videoFrame, playIcon, favoriteButton, cardView,
          tagChip, itemImg, publisherIcon, padlockIcon, ingredientText, recipeLabel);
    }
    // Reached only by a break; for example, when recipeLabel is absent, id still equals
    // ResourceIds.recipeLabel and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
