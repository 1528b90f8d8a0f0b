/*
 * Displays a recipe card on the same dashboard_recipe_card layout and binding as RecipeCardItem;
 * the only difference is that a tap calls onCookedRecipeClick with the recipe. bindView loads the
 * poster into secondImage with a placeholder, toggles the two indicators from the recipe's flags,
 * sets the title and attaches the click handler.
 */
package app.dashboard.items;

import android.view.View;

import app.binding3.CardContainerBinding;
import app.myrecipe2.MyRecipeListener;
import app.res.DrawableIds;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeVideoItem extends BindableItem<CardContainerBinding> {
    private final MyRecipeListener listener;
    private final RecipeDto recipe;

    /**
     * Both arguments are checked, so neither the recipe nor the listener can be null later in
     * bindView or handleClick.
     */
    public RecipeVideoItem(RecipeDto recipeDto, MyRecipeListener listener) {
        Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.recipe = recipeDto;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return tv.every.delishkitchen.R.layout.dashboard_recipe_card;
    }

    public final RecipeDto getRecipe() {
        return this.recipe;
    }

    @Override
    public void bind(CardContainerBinding viewBinding, int position) {
        bindView(viewBinding, position);
    }

    public void bindView(CardContainerBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        RequestBuilder request = (RequestBuilder) Glide.with(viewBinding.getRoot().getContext()).load(this.recipe.getSquareVideo().getPosterUrl()).placeholder(DrawableIds.placeholder);

        request.into(viewBinding.secondImage);
        // The ^ true inverts isPublicRecipe, so a public recipe hides the image and a non-public
        // one shows it.
        viewBinding.image.setVisibility(this.recipe.isPublicRecipe() ^ true ? View.VISIBLE : View.GONE);
        // Visibility follows isBlockedFreeUser directly.
        viewBinding.container.setVisibility(this.recipe.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
        viewBinding.text.setText(this.recipe.getTitle());
        
        // This is set anew on each bind, so the click always carries the recipe of the item
        // currently bound.
        viewBinding.cardView.setOnClickListener(v -> {
            handleClick(this, v);
        });
    }

    protected CardContainerBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardContainerBinding bind = CardContainerBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    private static final void handleClick(RecipeVideoItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onCookedRecipeClick(this$0.recipe);
    }
}
