/*
 * A list row showing a titled horizontal carousel of premium recipes. The badge flag, recipe set
 * and listener are fixed at construction. Each bind takes the title from the recipe set and
 * installs a new horizontal layout manager and list adapter, so a reused row always shows this
 * item's recipes.
 */
package app.ui.carousel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.TitleRecyclerBinding;

import app.recipe.carousel.PremiumRecipeListAdapter;
import app.recipe.carousel.PremiumRecipeSquareItem;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class PremiumRecipesItem extends com.xwray.groupie.viewbinding.BindableItem {

    private final boolean showBadge;
    private final RecipeDto.PremiumRecipes recipes;
    private final PremiumRecipeSquareItem.ItemListener listener;

    public PremiumRecipesItem(
        boolean showBadge,
        RecipeDto.PremiumRecipes recipes,
        PremiumRecipeSquareItem.ItemListener listener) {
        super();
        this.showBadge = showBadge;
        this.recipes = recipes;
        this.listener = listener;
    }

    @Override
    protected TitleRecyclerBinding initializeViewBinding(View view) {
        TitleRecyclerBinding viewBinding = TitleRecyclerBinding.bind(view);
        return viewBinding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_carousel_premium_recipe_recycle_view_item;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindViewBinding((TitleRecyclerBinding) binding, position);
    }

    public void bindViewBinding(TitleRecyclerBinding viewBinding, int position) {
        Context context = viewBinding.getRoot().getContext();
        viewBinding.titleTextView.setText(recipes.getCarouselTitle());
        // Built fresh on every bind because a layout manager cannot serve two RecyclerViews at
        // once.
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewBinding.recyclerView.setAdapter(new PremiumRecipeListAdapter(
            showBadge,
            recipes,
            listener
        ));
        viewBinding.recyclerView.setFocusable(false);
        // Turns off splitting of touches across children, so two fingers cannot press two carousel
        // cards at the same time.
        viewBinding.recyclerView.setMotionEventSplittingEnabled(false);
    }
}
