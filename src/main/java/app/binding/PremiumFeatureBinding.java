/*
 * Exposes the six child views of a ConstraintLayout-rooted premium card: title and description
 * text, icon and thumbnail images, a register button, and a LinearLayout under the text_see_recipe
 * id. Only bind builds instances, so the caller supplies the inflated root. bind looks up the
 * children in a fixed order and stops at the first absent one, reporting it through a
 * NullPointerException. Otherwise it returns a binding with every field set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;

public final class PremiumFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  /**
   * Bound from the id text_see_recipe but typed as a LinearLayout, so the layout must declare that
   * id on a LinearLayout.
   */
  @NonNull
  public final LinearLayout seeRecipeLayout;

  private PremiumFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialButton registerButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView thumbnailImage, @NonNull LinearLayout seeRecipeLayout) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.registerButton = registerButton;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.seeRecipeLayout = seeRecipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For example, if the four premium_ ids resolve but recipe_thumbnail does not, the block breaks
   * with id set to R.id.recipe_thumbnail. The later text_see_recipe lookup never runs.
   */
  @NonNull
  public static PremiumFeatureBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.premium_desc_text_view;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.premium_icon_image_view;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.premium_register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.premium_title_text_view;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recipe_thumbnail;
      AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.text_see_recipe;
      LinearLayout seeRecipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeRecipeLayout == null) {
        break missingId;
      }

      // Every local here was checked non-null above, which matches the @NonNull fields.
      return new PremiumFeatureBinding((ConstraintLayout) rootView, descriptionText, iconImage,
          registerButton, titleText, thumbnailImage, seeRecipeLayout);
    }
    // Builds the message from the last id attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
