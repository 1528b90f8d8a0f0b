/*
 * Groupie adapter for recipe search results: the constructor adds one Section that hides while
 * empty and holds a MarginSection, and setRecipes passes each PagedList to that MarginSection.
 * RecipeItemModel binds one RecipeDto into a SearchResultItemBinding row. It fills the poster, a
 * label chip, the publisher icon, a padlock, title, ingredients and a favorite button. Row clicks
 * and favorite-button clicks go to its RecipeItemListener. Models use the recipe id as their item
 * id and are equal only when recipe and listener are both equal.
 */
package app.recipe;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.paging.PagedList;

import app.binding.SearchResultItemBinding;
import app.core.BitmapUtils;
import app.image.ImageViewExtKt;
import app.ui.margin.MarginSection;
import util.ScreenUtils;
import ui.ViewUtils;

import com.google.android.material.chip.Chip;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;
import com.xwray.groupie.viewbinding.BindableItem;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.RecipeLabelDto;

public final class RecipeEpoxyController extends GroupAdapter {
    /**
     * Single child of the adapter's section; setRecipes feeds it.
     */
    private final MarginSection recipeCarousel = new MarginSection();

    public static final class RecipeItemModel extends BindableItem<SearchResultItemBinding> {
        private final RecipeDto recipe;
        private final RecipeItemListener listener;

        /**
         * Passing the recipe id to super makes it the Groupie item id, which the adapter uses to
         * tell whether two models stand for the same row.
         */
        public RecipeItemModel(RecipeDto data, RecipeItemListener listener) {
            super(data.getId());
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.recipe = data;
            this.listener = listener;
        }

        /**
         * Static accessor so the local FavoriteClick class can reach the private listener.
         */
        public static final RecipeItemListener getListener(RecipeItemModel item) {
            return item.listener;
        }

        /**
         * Row click handler; it reports the bound recipe, not the adapter position.
         */
        private static final void onItemClick(RecipeItemModel this$0, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.listener.onRecipeClick(this$0.recipe);
        }

        public final RecipeDto getRecipe() {
            return this.recipe;
        }

        /**
         * Rows are recycled, which is why the label chip and the icons get an explicit visibility
         * on each bind instead of keeping the previous recipe's state.
         */
        @Override
        public void bind(SearchResultItemBinding viewBinding, int position) {
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            final Context context = viewBinding.getRoot().getContext();
            String imageUrl = BitmapUtils.Companion.addWidthParameter(this.recipe.getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.MEDIUM);
            ImageView imageView = viewBinding.searchResultItemImg;
            Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.searchResultItemImg");
            // Mask 14 is 2|4|8, so loadImage$default resets cropImage to false and applyFallback
            // and placeholder to null; with no placeholder, crop or error drawable, Glide loads
            // the poster plainly.
            ImageViewExtKt.loadImage$default(imageView, imageUrl, false, null, null, null, 14, null);
            viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RecipeItemModel.onItemClick(RecipeItemModel.this, view);
                }
            });
            // Label precedence: a PR recipe always shows the PR chip. Otherwise the chip shows its
            // recipeLabel, then the first primary annotation kind, and with none of these it is
            // hidden.
            if (this.recipe.isPr()) {
                Chip chip = viewBinding.recipeLabel;
                chip.setVisibility(View.VISIBLE);
                chip.setTextColor(ContextCompat.getColor(context, ColorIds.labelText));
                chip.setText(context.getString(StringIds.prLabel));
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.prLabelBackground)));
            } else {
                final RecipeLabelDto recipeLabel = this.recipe.getRecipeLabel();
                Chip chip;
                if (recipeLabel != null) {
                    chip = viewBinding.recipeLabel;
                    chip.setVisibility(View.VISIBLE);
                    chip.setTextColor(ContextCompat.getColor(context, ColorIds.labelText));
                    chip.setText(recipeLabel.getContent());
                    // The background color comes from alpha and color joined after "#", so "CC"
                    // and "336699" give "#CC336699"; parseColor throws on unreadable input.
                    chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#" + recipeLabel.getAlpha() + recipeLabel.getColor())));
                } else {
                    List<RecipeAnnotationKindDto> primaryAnnotationKinds = this.recipe.getPrimaryAnnotationKinds();
                    if (primaryAnnotationKinds != null) {
                        // getOrNull returns null for an empty list, so an empty annotation list
                        // hides the chip just like a null one.
                        RecipeAnnotationKindDto recipeAnnotationKindDto = (RecipeAnnotationKindDto) CollectionsKt.getOrNull(primaryAnnotationKinds, 0);
                        if (recipeAnnotationKindDto != null) {
                            chip = viewBinding.recipeLabel;
                            chip.setVisibility(View.VISIBLE);
                            chip.setTextColor(ContextCompat.getColor(context, ColorIds.annotationText));
                            chip.setText(recipeAnnotationKindDto.getName());
                            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.annotationBackground)));
                        } else {
                            chip = null;
                        }
                    } else {
                        chip = null;
                    }
                }
                // A null chip marks that no label was set; hiding it keeps a recycled row from
                // showing an earlier recipe's label.
                if (chip == null) {
                    View view = viewBinding.recipeLabel;
                    Intrinsics.checkNotNullExpressionValue(view, "viewBinding.recipeLabel");
                    view.setVisibility(View.GONE);
                }
            }
            AdvertiserDto advertiser = this.recipe.getAdvertiser();
            if (advertiser != null) {
                String url = advertiser.getUrl();
                if (url != null) {
                    ImageView publisherIconImage = viewBinding.publisherIcon;
                    Intrinsics.checkNotNullExpressionValue(publisherIconImage, "viewBinding.publisherIcon");
                    // Mask 12 is 4|8, so cropImage stays true and the icon is center-cropped,
                    // while applyFallback and placeholder become null.
                    ImageViewExtKt.loadImage$default(publisherIconImage, url, true, null, null, null, 12, null);
                }
            }
            // The publisher icon is hidden for public recipes and shown for all others.
            View view2 = viewBinding.publisherIcon;
            Intrinsics.checkNotNullExpressionValue(view2, "viewBinding.publisherIcon");
            view2.setVisibility(this.recipe.isPublicRecipe() ? View.GONE : View.VISIBLE);
            View view3 = viewBinding.publisherIcon;
            Intrinsics.checkNotNullExpressionValue(view3, "viewBinding.publisherIcon");
            view3.setVisibility(this.recipe.isPublicRecipe() ? View.GONE : View.VISIBLE);
            View padlockIcon = viewBinding.padlockIcon;
            Intrinsics.checkNotNullExpressionValue(padlockIcon, "viewBinding.padlockIcon");
            // Padlock shows only when isBlockedFreeUser is true.
            padlockIcon.setVisibility(
this.recipe.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
            viewBinding.searchResultItemIngredient.setText(this.recipe.getIngredientString());
            viewBinding.searchResultItemTitle.setText(this.recipe.getTitle());
            // Both favorite states draw the same icon as a bitmap at its intrinsic size; only the
            // tints differ, and SRC_IN recolors the icon's opaque pixels with the chosen color.
            Drawable drawable = AppCompatResources.getDrawable(context, DrawableIds.favoriteIcon);
            if (drawable != null) {
                if (this.recipe.isFavorite()) {
                    viewBinding.recipeFab.setImageBitmap(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
                    viewBinding.recipeFab.setColorFilter(ContextCompat.getColor(context, ColorIds.labelText), PorterDuff.Mode.SRC_IN);
                    viewBinding.recipeFab.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.favoriteOnBackground));
                } else {
                    viewBinding.recipeFab.setImageBitmap(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
                    viewBinding.recipeFab.setColorFilter(ContextCompat.getColor(context, ColorIds.favoriteOffIcon), PorterDuff.Mode.SRC_IN);
                    viewBinding.recipeFab.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.favoriteOffBackground));
                }
            }
            View favoriteButton = viewBinding.recipeFab;
            Intrinsics.checkNotNullExpressionValue(favoriteButton, "bind$lambda$10");
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // XOR with true negates isTablet, so the favorite button appears only on non-tablet
            // screens.
            favoriteButton.setVisibility(ScreenUtils.isTablet(context) ^ true ? View.VISIBLE : View.GONE);

            // Forwards a favorite button click to the listener
            final class FavoriteClick extends Lambda implements Function1 {
                FavoriteClick() {
                    super(1);
                }

                public final void onClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    RecipeItemModel.getListener(RecipeItemModel.this).onRecipeAction(RecipeItemModel.this.getRecipe());
                }

                @Override
                public Object invoke(Object o) {
                    onClick((View) o);
                    return Unit.INSTANCE;
                }
            }
            ViewUtils.setOnClickAction(favoriteButton, new FavoriteClick());
        }

        /**
         * Equality uses recipe and listener, matching hashCode; two models for the same recipe
         * with different listeners are not equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecipeItemModel)) {
                return false;
            }
            RecipeItemModel recipeItemModel = (RecipeItemModel) obj;
            return Intrinsics.areEqual(this.recipe, recipeItemModel.recipe) && Intrinsics.areEqual(this.listener, recipeItemModel.listener);
        }

        /**
         * Wraps an inflated row view in its generated binding; Groupie hands that binding to bind.
         */
        @Override
        protected SearchResultItemBinding initializeViewBinding(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            SearchResultItemBinding bind = SearchResultItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
            return bind;
        }

        @Override
        public int getLayout() {
            // The same constant serves as the layout to inflate and, in Groupie, as the row's view
            // type.
            return ViewTypes.viewTypeRecipeItem;
        }

        /**
         * Combines both fields as 31 * recipe hash + listener hash, so hashes 2 and 5 give 67.
         */
        @Override
        public int hashCode() {
            return (this.recipe.hashCode() * 31) + this.listener.hashCode();
        }

        @Override
        public String toString() {
            return "RecipeItem(data=" + this.recipe + ", listener=" + this.listener + ')';
        }
    }

    public RecipeEpoxyController() {
        Section section = new Section();
        // The section is marked hideWhenEmpty, and its only child is recipeCarousel, so its
        // content is whatever that MarginSection holds.
        section.setHideWhenEmpty(true);
        section.add(recipeCarousel);
        add(section);
    }

    public final void setRecipes(PagedList recipes) {
        // Each call hands the whole PagedList to recipeCarousel via setMessages; the adapter keeps
        // no other copy of the recipes.
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        this.recipeCarousel.setMessages(recipes);
    }
}
