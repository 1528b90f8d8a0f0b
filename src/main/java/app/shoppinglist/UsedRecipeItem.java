/*
 * Shows one recipe in a shopping-list used-recipe row: a medium-size poster thumbnail loaded with
 * Glide, the title, and two badges. The poster is center-cropped, then rounded with the card
 * corner radius, with a placeholder shown while it loads. The blocked badge follows
 * isBlockedFreeUser, and the premium badge shows for any recipe that is not public.
 */
package app.shoppinglist;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import databinding.LayoutShoppingListUsedRecipeItemBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import app.util.ImageUrlResizer;

public final class UsedRecipeItem extends com.xwray.groupie.viewbinding.BindableItem {

    private final RecipeDto recipe;

    public UsedRecipeItem(RecipeDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.recipe = data;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_used_recipe_item;
    }

    @Override
    protected LayoutShoppingListUsedRecipeItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LayoutShoppingListUsedRecipeItemBinding binding = LayoutShoppingListUsedRecipeItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindRecipe((LayoutShoppingListUsedRecipeItemBinding) binding, position);
    }

    public void bindRecipe(LayoutShoppingListUsedRecipeItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        // A view without a context skips binding, leaving the row's previous contents untouched.
        if (context == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(context, "root.context ?: return");
        // The poster URL is rewritten to the MEDIUM size before Glide loads it.
        String posterUrl = ImageUrlResizer.DEFAULT.resizeUrl(this.recipe.getSquareVideo().getPosterUrl(), ImageUrlResizer.ImageSize.MEDIUM);
        com.bumptech.glide.request.BaseRequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.card_view_border_radius);
        // Cropping runs before rounding, so the corners are cut from the filled square and not
        // from the unscaled image.
        com.bumptech.glide.request.BaseRequestOptions transformedOptions = requestOptions.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(cornerRadius));
        Intrinsics.checkNotNullExpressionValue(transformedOptions, "requestOptions.transform…dCorners(roundingRadius))");
        // The placeholder drawable is shown until the poster arrives.
        RequestBuilder requestBuilder = ((RequestBuilder) Glide.with(context).load(posterUrl).placeholder(R.drawable.placeholder)).apply((com.bumptech.glide.request.RequestOptions) transformedOptions);
        requestBuilder.into(viewBinding.thumbnailImageView);
        viewBinding.titleTextView.setText(this.recipe.getTitle());
        // Visible only for recipes flagged as blocked for free users, and GONE otherwise, so a
        // reused row never keeps an old badge.
        viewBinding.freeUserBlockedView.setVisibility(this.recipe.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
        // Inverted from the public flag: a recipe that is not public shows the premium badge.
        viewBinding.premiumView.setVisibility(this.recipe.isPublicRecipe() ? View.GONE : View.VISIBLE);
    }
}
