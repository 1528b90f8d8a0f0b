/*
 * Shows one recipe cell in the premium recipe grid that TopRecipeAdapter fills. Creator.create
 * inflates the cell layout, and bind pushes a recipe, a resized poster URL and the click handler
 * into the binding. bind also recolors the badge and optional label backgrounds and sets the
 * padlock, badge and overlay visibility from the recipe's flags.
 */
package app.portal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecipeItemBinding;
import app.util.ImageUrlResizer;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.RecipeLabelDto;

public final class RecipeGridItemViewHolder extends RecyclerView.ViewHolder {

  private final RecipeItemBinding binding;

  public RecipeGridItemViewHolder(RecipeItemBinding recipeItemBinding) {
    super(recipeItemBinding.getRoot());
    this.binding = recipeItemBinding;
  }

  public final void bind(
      RecipeDto recipeDto,
      TopPremiumEventListener topPremiumEventListener
  ) {
    Intrinsics.checkNotNullParameter(recipeDto, "recipe");
    Intrinsics.checkNotNullParameter(topPremiumEventListener, "topPremiumEventListener");
    // Takes the square video's poster and asks for the MEDIUM size variant.
    String resize = ImageUrlResizer.DEFAULT.resizeUrl(
        recipeDto.getSquareVideo().getPosterUrl(),
        ImageUrlResizer.ImageSize.MEDIUM
    );
    RecipeItemBinding recipeItemBinding = this.binding;
    // The resized poster URL goes into the binding's name variable, which the layout reads.
    recipeItemBinding.setName(resize);
    recipeItemBinding.setRecipe(recipeDto);
    recipeItemBinding.setHandler(topPremiumEventListener);
    Drawable background = recipeItemBinding.badgeText.getBackground();
    // Stays null unless a label is shown with a recolorable background, and the check below reads
    // that to hide the label.
    Unit labelApplied = null;
    // Only a GradientDrawable background can be recolored. Any other background keeps its own
    // color.
    GradientDrawable badgeGradient = background instanceof GradientDrawable ? (GradientDrawable) background : null;
    if (badgeGradient != null) {
      badgeGradient.setColor(ContextCompat.getColor(this.itemView.getContext(), R.color.background_transparent_dark));
    }
    RecipeLabelDto privateLabel = recipeDto.getRecipeLabel();
    if (privateLabel != null) {
      recipeItemBinding.nameText.setVisibility(View.VISIBLE);
      recipeItemBinding.nameText.setText(privateLabel.getContent());
      String alpha = privateLabel.getAlpha();
      String rgb = privateLabel.getColor();
      // Builds an ARGB string from the label's alpha and color parts, for example alpha "CC" and
      // color "FF0000" give "#CCFF0000". Color.parseColor throws IllegalArgumentException if the
      // parts do not form a valid color string.
      int color = Color.parseColor("#" + alpha + rgb);
      Drawable nameBackground = recipeItemBinding.nameText.getBackground();
      GradientDrawable nameGradient = nameBackground instanceof GradientDrawable ? (GradientDrawable) nameBackground : null;
      if (nameGradient != null) {
        nameGradient.setColor(color);
        labelApplied = Unit.INSTANCE;
      }
    }
    // The label is hidden when the recipe has none, and also when it has one but the background is
    // not a GradientDrawable, even though its text was already set above.
    if (labelApplied == null) {
      recipeItemBinding.nameText.setVisibility(View.GONE);
    }
    // Every visibility is set on each bind, so recycled cells never keep a
    // previous recipe's padlock, badge or overlay.
    recipeItemBinding.padlockLayout.setVisibility(recipeDto.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
    // Public recipes hide both the badge icon and the overlay icon, and all other recipes show
    // both.
    recipeItemBinding.badgeIcon.setVisibility(recipeDto.isPublicRecipe() ? View.GONE : View.VISIBLE);
    recipeItemBinding.overlayIcon.setVisibility(recipeDto.isPublicRecipe() ? View.GONE : View.VISIBLE);
  }

  /**
   * Single factory used by TopRecipeAdapter to create every cell.
   */
  public static final Creator CREATOR = new Creator(null);

  public static final class Creator {

    public final RecipeGridItemViewHolder create(ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(viewGroup, "parent");
      // attachToParent is false because RecyclerView adds the cell itself.
      ViewDataBinding inflate = DataBindingUtil.inflate(
          LayoutInflater.from(viewGroup.getContext()),
          R.layout.layout_premium_recipe_grid_item,
          viewGroup,
          false);
      Intrinsics.checkNotNullExpressionValue(
          inflate,
          "inflate(\n               …  false\n                )");
      RecipeItemBinding binding = (RecipeItemBinding) inflate;
      return new RecipeGridItemViewHolder(binding);
    }

    private Creator() {
    }

    /**
     * Forwards to the private constructor, and the marker is unused.
     */
    public Creator(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
