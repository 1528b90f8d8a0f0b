/*
 * Groupie list row whose button, when tapped, sends this item's stored ID to the listener. Groupie
 * creates the binding through initializeViewBinding. bind casts it and passes it to bindButton.
 * Each bind replaces the click listener on sectionButton, so a recycled view reports the ID of the
 * item bound to it most recently.
 */
package app.recipe6;

import android.view.View;

import app.binding.PremiumMealMenuHeaderBinding;

import recipe.detail.OnRecipeSelectedListener2;

import tv.every.delishkitchen.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * レシピ説明のプレミアム献立の項目
 */
public final class RecipeDescriptionPremiumMealMenuItem extends com.xwray.groupie.viewbinding.BindableItem {
    /**
     * Only used as the value sent to the listener on click. It is not passed to super(), so it
     * plays no part in the Groupie item ID.
     */
    private final long itemId;
    private final OnRecipeSelectedListener2 listener;

    public RecipeDescriptionPremiumMealMenuItem(OnRecipeSelectedListener2 onRecipeSelectedListener, long id) {
        super();
        // Kotlin null check, so a null listener throws before any field is assigned.
        Intrinsics.checkNotNullParameter(onRecipeSelectedListener, "listener");
        this.listener = onRecipeSelectedListener;
        this.itemId = id;
    }

    private static final void bindButton$lambda$1(RecipeDescriptionPremiumMealMenuItem recipeDescriptionPremiumMealMenuItem, View view) {
        Intrinsics.checkNotNullParameter(recipeDescriptionPremiumMealMenuItem, "this$0");
        // Reads itemId when the click happens, from the item captured when the button was bound.
        recipeDescriptionPremiumMealMenuItem.listener.onRecipeSelected(recipeDescriptionPremiumMealMenuItem.itemId);
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        // The cast assumes the binding came from this item's initializeViewBinding. Any other
        // binding type would throw ClassCastException.
        bindButton((PremiumMealMenuHeaderBinding) binding, position);
    }

    @Override
    public int getLayout() {
        return R.layout.item_recipe_description_premium_meal_menu;
    }

    @Override
    protected PremiumMealMenuHeaderBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PremiumMealMenuHeaderBinding bind = PremiumMealMenuHeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    public void bindButton(PremiumMealMenuHeaderBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // position is ignored. setOnClickListener replaces any listener left by an earlier bind of
        // the same view.
        viewBinding.sectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecipeDescriptionPremiumMealMenuItem.bindButton$lambda$1(RecipeDescriptionPremiumMealMenuItem.this, view);
            }
        });
    }
}
