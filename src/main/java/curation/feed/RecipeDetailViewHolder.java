/*
 * View holder for a recipe video card in the curation feed. bind fills the card from the item's
 * RecipeDto with the poster image, label chip, advertiser icon, padlock, title, ingredients and a
 * favorite button tinted for the favorite state. It then routes card taps to onRecipeClick and
 * favorite taps to onRecipePositionClick with the bound position. The chip, publisher icon,
 * padlock and favorite button get their visibility set on each bind in both directions, so a
 * recycled holder does not carry over the previous recipe's visibility for them. Holders come from
 * the static Factory.
 */
package curation.feed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.recipe.RecipeVideoCardBinding;
import app.core.BitmapUtils;
import app.image.ImageViewExtKt;
import ui.ViewUtils;
import util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.RecipeLabelDto;

public final class RecipeDetailViewHolder extends RecyclerView.ViewHolder {
    public static final Factory factory = new Factory();

    private final RecipeVideoCardBinding binding;

    /**
     * Taken from the root view at construction and used to resolve the favorite drawable and its
     * colors.
     */
    private final Context context;

    public RecipeDetailViewHolder(@NotNull RecipeVideoCardBinding binding) {
        super((View) binding.getRoot());

        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }


    private static final void onRecipeClicked(
            @NotNull CurationListener $listener,
            @NotNull RecipeDto $data,
            View it
    ) {
        $listener.onRecipeClick($data);
    }

    public final void bind(
            @NotNull RecipeDetailItem curationDetailData,
            @NotNull CurationListener listener,
            int itemPosition
    ) {
        RecipeDto recipe = curationDetailData.getRecipe();
        // The square video's poster becomes the card image, resized with ImageWidth.MEDIUM.
        String squareVideo = recipe.getSquareVideo().getPosterUrl();
        String url = BitmapUtils.Companion.addWidthParameter(squareVideo, BitmapUtils.ImageWidth.MEDIUM);

        ImageView imageView = binding.itemImg;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.itemImg");
        ImageViewExtKt.loadImage$default(imageView, url, false, null, null, null, 14, null);

        // Set on each bind so a card tap reports the recipe currently shown, not one bound earlier
        // to this recycled view.
        binding.getRoot().setOnClickListener(view -> {
            onRecipeClicked(listener, recipe, view);
        });


        // unit records whether the label branch ran; it stays null when getRecipeLabel is null,
        // and the chip is then hidden. For example, a labelled recipe shows its label content, and
        // an unlabelled one shows no chip.
        Unit unit = null;
        RecipeLabelDto recipeLabel = recipe.getRecipeLabel();
        if (recipeLabel != null) {
            binding.tagChip.setVisibility(View.VISIBLE);
            binding.tagChip.setText(recipeLabel.getContent());
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            binding.tagChip.setVisibility(View.GONE);
        }

        // The icon loads only when both an advertiser and its URL are present.
        AdvertiserDto advertiser = recipe.getAdvertiser();
        if (advertiser != null) {
            String iconUrl = advertiser.getUrl();
            if (iconUrl != null) {
                ImageViewExtKt.loadImage$default(binding.publisherIcon, iconUrl, true, null, null, null, 12, null);
            }
        }

        // The publisher icon is hidden for public recipes and shown otherwise.
        int publisherIconVisibility = (recipe.isPublicRecipe() ? View.GONE : View.VISIBLE);
        binding.publisherIcon.setVisibility(publisherIconVisibility);

        View publisherIcon = binding.publisherIcon;
        Intrinsics.checkNotNullExpressionValue(publisherIcon, "binding.publisherIcon");
        publisherIcon.setVisibility(recipe.isPublicRecipe() ? View.GONE : View.VISIBLE);


        View padlockIcon = binding.padlockIcon;
        Intrinsics.checkNotNullExpressionValue(padlockIcon, "binding.padlockIcon");
        // The padlock shows only when isBlockedFreeUser is true.
        padlockIcon.setVisibility(recipe.isBlockedFreeUser() ? View.VISIBLE : View.GONE);

        binding.titleText.setText(recipe.getTitle());

        binding.ingredientText.setText(recipe.getIngredientString());

        // The favorite image and tints are set only when this drawable resolves to non-null.
        Drawable drawable = AppCompatResources.getDrawable(this.context, DrawableRes.favoriteIcon);
        if (drawable != null) {
            if (recipe.isFavorite()) {
                // Both branches draw the same drawable as a bitmap at its intrinsic size; only the
                // color filter and background tint differ, active colors for favorites and
                // inactive colors otherwise.
                binding.favoriteButton.setImageBitmap(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
                // SRC_IN keeps the icon's shape and fills it with the given color.
                binding.favoriteButton.setColorFilter(ContextCompat.getColor(this.context, ColorRes.iconActive), PorterDuff.Mode.SRC_IN);
                binding.favoriteButton.setBackgroundTintList(ContextCompat.getColorStateList(this.context, ColorRes.tintActive));
            }
            else {
                binding.favoriteButton.setImageBitmap(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
                binding.favoriteButton.setColorFilter(ContextCompat.getColor(this.context, ColorRes.iconInactive), PorterDuff.Mode.SRC_IN);
                binding.favoriteButton.setBackgroundTintList(ContextCompat.getColorStateList(this.context, ColorRes.tintInactive));
            }
        }

        View favoriteButton = binding.favoriteButton;
        Intrinsics.checkNotNullExpressionValue(favoriteButton, "bind$lambda$5");
        Context favoriteButtonContext = favoriteButton.getContext();
        Intrinsics.checkNotNullExpressionValue(favoriteButtonContext, "context");
        // The favorite button is hidden when ScreenUtils reports a tablet and shown otherwise.
        favoriteButton.setVisibility(ScreenUtils.INSTANCE.isTablet(favoriteButtonContext) ? View.GONE : View.VISIBLE);

        // itemPosition is captured at bind time, so the reported position is the one this row had
        // when last bound.
        ViewUtils.setOnClickAction(
                favoriteButton,
                view -> {
                    listener.onRecipePositionClick(recipe, itemPosition);
                    // The Kotlin function type this handler implements expects a Unit result.
                    return Unit.INSTANCE;
                }
        );
    }


    public static final class Factory {
        private Factory() {}

        @NotNull
        public final RecipeDetailViewHolder create(@NotNull ViewGroup parent) {
            // attachToRoot is false so the RecyclerView attaches the card itself.
            RecipeVideoCardBinding inflate = RecipeVideoCardBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
            return new RecipeDetailViewHolder(inflate);
        }

    }
}
