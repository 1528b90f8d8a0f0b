/*
 * Binds one recipe into a two-column grid cell: title, ingredients, poster image, lock icon,
 * label, publisher icon and favorite button. Each bind resets every view it touches, because cells
 * are reused across recipes. Taps go to the listener: the whole cell selects the recipe, the
 * publisher icon opens the advertiser when it has a brand page, and the favorite button reports
 * the recipe with the position it was bound at.
 */
package app.ui.carousel;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.SearchResultItemBinding;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.ImageUrlResizer;

import java.util.List;

import app.listener2.RecipeActionListener;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import ui.ViewUtils;

public final class RecipeDoubleColumnItem extends com.xwray.groupie.viewbinding.BindableItem {

    /**
     * Position given at construction. Bind also receives an adapterPosition, and the favorite
     * click reports that, not this field.
     */
    private final int position;
    private final RecipeDto recipe;
    private final RecipeActionListener listener;

    public RecipeDoubleColumnItem(int position, RecipeDto data, RecipeActionListener listener) {
        super();
        this.position = position;
        this.recipe = data;
        this.listener = listener;
    }

    @Override
    protected SearchResultItemBinding initializeViewBinding(View view) {
        SearchResultItemBinding viewBinding = SearchResultItemBinding.bind(view);
        return viewBinding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_double_column_list;
    }

    /**
     * Returns the constructor value, which can differ from the position the cell is later bound
     * at.
     */
    public final int getPosition() {
        return position;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int adapterPosition) {
        bindViewBinding((SearchResultItemBinding) binding, adapterPosition);
    }

    public void bindViewBinding(SearchResultItemBinding viewBinding, int adapterPosition) {
        Context context = viewBinding.getRoot().getContext();
        // Returns before any view is touched when there is no context, leaving the cell as it was.
        if (context == null) {
            return;
        }
        viewBinding.getRoot().setOnClickListener(view -> listener.onRecipeSelected(recipe));
        viewBinding.searchResultItemTitle.setText(recipe.getTitle());
        viewBinding.searchResultItemIngredient.setText(recipe.getIngredientString());
        String url = recipe.getSquareVideo().getPosterUrl();
        // The poster is requested at the XLARGE size, with the placeholder shown until it loads.
        String rUrl = ImageUrlResizer.DEFAULT.resizeUrl(url, ImageUrlResizer.ImageSize.XLARGE);
        ((RequestBuilder) com.bumptech.glide.Glide.with(context).load(rUrl).placeholder(R.drawable.placeholder)).into(viewBinding.searchResultItemImg);
        viewBinding.searchResultItemImg.setVisibility(View.VISIBLE);
        viewBinding.padlockIcon.setVisibility(recipe.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
        // Hidden first so a reused cell drops an earlier recipe's label; shown again only when a
        // first annotation kind exists, and an empty list gives null from getOrNull and keeps it
        // hidden.
        viewBinding.recipeLabel.setVisibility(View.GONE);
        List<RecipeAnnotationKindDto> kinds = recipe.getPrimaryAnnotationKinds();
        if (kinds != null) {
            RecipeAnnotationKindDto firstKind = (RecipeAnnotationKindDto) kotlin.collections.CollectionsKt.getOrNull(kinds, 0);
            if (firstKind != null) {
                viewBinding.recipeLabel.setText(firstKind.getName());
                viewBinding.recipeLabel.setVisibility(View.VISIBLE);
            }
        }
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        AdvertiserDto advertiser = recipe.getAdvertiser();
        // With no advertiser the URL is null, and the icon is hidden just below in that case.
        String iconUrl = advertiser != null ? advertiser.getUrl() : null;
        ((RequestBuilder) ((RequestBuilder) requestManager.load(iconUrl).circleCrop()).dontAnimate()).into(viewBinding.publisherIcon);
        AdvertiserDto advertiser2 = recipe.getAdvertiser();
        String publisherUrl = advertiser2 != null ? advertiser2.getUrl() : null;
        // Visible only for a non-null, non-empty URL; an advertiser whose URL is "" gives GONE.
        viewBinding.publisherIcon.setVisibility(publisherUrl != null && publisherUrl.length() != 0 ? View.VISIBLE : View.GONE);
        // Disabled by default so a reused cell cannot deliver a click listener left from an
        // earlier recipe; a disabled view does not deliver clicks.
        viewBinding.publisherIcon.setEnabled(false);
        AdvertiserDto advertiser3 = recipe.getAdvertiser();
        // Re-enabled only for an advertiser that has a brand page and a non-empty URL.
        if (advertiser3 != null && advertiser3.getHasBrandPage() && (!advertiser3.getUrl().isEmpty())) {
            viewBinding.publisherIcon.setEnabled(true);
            viewBinding.publisherIcon.setOnClickListener(view -> listener.onAdvertiserClick(advertiser3));
        }
        // If the heart drawable cannot be loaded, the button keeps whatever it showed before.
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.heart_fill);
        if (drawable != null) {
            // Both states use the same heart bitmap and differ only in tint: accent on the primary
            // background when favorite, color4 on background_primary otherwise.
            if (recipe.isFavorite()) {
                viewBinding.recipeFab.setImageBitmap(androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
                viewBinding.recipeFab.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.text_accent), PorterDuff.Mode.SRC_IN);
                viewBinding.recipeFab.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.colorPrimary));
            } else {
                viewBinding.recipeFab.setImageBitmap(androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
                viewBinding.recipeFab.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.color4), PorterDuff.Mode.SRC_IN);
                viewBinding.recipeFab.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.background_primary));
            }
        }
        FloatingActionButton recipeFab = viewBinding.recipeFab;
        // The lambda captures adapterPosition from this bind, so a cell rebound at another
        // position reports the new one.
        ViewUtils.setOnClickAction(recipeFab, it -> {
            listener.onRecipeIndexChanged(recipe, adapterPosition);
            return kotlin.Unit.INSTANCE;
        });
    }
}
