/*
 * Shows one recipe paired with a dish type in a Groupie row: the dish type text, a poster image
 * loaded with Glide, the title, and a maintenance overlay, private badge and blocked icon driven
 * by the recipe's flags. Three tap targets map to the three RecipeItemListener methods. The
 * container reports the whole recipe-with-dish-type object, while the menu button and the poster
 * report only the inner recipe. Every view this item touches is set on each bind, so a recycled
 * row shows nothing left over from the item it showed before.
 */
package app.menu4;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import app.binding3.RecipeItemBinding;
import app.res.DrawableResIds;
import tv.every.delishkitchen.R;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.feature_menu.entity.RecipeWithDishTypeDto;

import com.xwray.groupie.viewbinding.BindableItem;

public final class RecipeItem extends BindableItem<RecipeItemBinding> {

    private final RecipeWithDishTypeDto recipeWithDishType;
    private final RecipeItemListener listener;

    public RecipeItem(RecipeWithDishTypeDto recipeWithDishTypeDto, RecipeItemListener recipeItemListener) {
        Intrinsics.checkNotNullParameter(recipeWithDishTypeDto, "recipeWithDishType");
        Intrinsics.checkNotNullParameter(recipeItemListener, "menuRecommendRecipeItemListener");
        this.recipeWithDishType = recipeWithDishTypeDto;
        this.listener = recipeItemListener;
    }

    @Override
    public int getLayout() {
        return R.layout.recipe_item_binding3;
    }

    public void bindItem(RecipeItemBinding binding, int n) {
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Context context = binding.getRoot().getContext();
        // With a null context the method returns without touching any view.
        if (context != null) {
            binding.dishTypeText.setText(this.recipeWithDishType.getDishType().getText());
            RecipeDto recipe = this.recipeWithDishType.getRecipe();
            // Glide shows the placeholder drawable while the poster URL loads into the image view.
            Glide.with(context)
                    .load(recipe.getSquareVideo().getPosterUrl())
                    .placeholder(DrawableResIds.placeholderImage)
                    .into(binding.posterImageView);
            binding.titleTextView.setText(recipe.getTitle());
            binding.recipeContainer.setOnClickListener(this::dispatchRecipeClick);
            // The lambdas capture the recipe read at this bind, so taps on a recycled row report
            // the recipe the row currently shows.
            binding.menuButton.setOnClickListener(view -> dispatchMenuClick(recipe, view));
            binding.posterImageView.setOnClickListener(view -> dispatchPosterClick(recipe, view));
            binding.maintenanceOverlay.bringToFront();
            // Recipes under maintenance are covered by a translucent overlay.
            if (recipe.isStateMaintenunce()) {
                binding.maintenanceOverlay.bringToFront();
                // Raised after the overlay, so the menu button is drawn above the overlay.
                binding.menuButton.bringToFront();
                binding.maintenanceOverlay.setAlpha(0.4f);
                // Both branches set alpha and visibility, so
                // each bind leaves the overlay in a known state.
                binding.maintenanceOverlay.setVisibility(View.VISIBLE);
            } else {
                binding.maintenanceOverlay.setAlpha(1.0f);
                binding.maintenanceOverlay.setVisibility(View.GONE);
            }
            // A recipe that is not public shows the private badge: isPublicRecipe false gives
            // VISIBLE, and true gives GONE.
            binding.privateBadge.setVisibility(recipe.isPublicRecipe() ? View.GONE : View.VISIBLE);
            // The blocked icon shows only when isBlockedFreeUser is true.
            binding.blockedIcon.setVisibility(recipe.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected RecipeItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecipeItemBinding bind = RecipeItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    /**
     * Callbacks for the row's three tap targets; each one is called on the main thread from a view
     * click listener.
     */
    public interface RecipeItemListener {
        public void onRecipeWithDishTypeClick(RecipeWithDishTypeDto recipeWithDishTypeDto);

        public void onRecipeActionClick(RecipeDto recipeDto);

        public void onRecipeSecondaryClick(RecipeDto recipeDto);
    }

    private void dispatchRecipeClick(View view) {
        Intrinsics.checkNotNullParameter(this, "this$0");
        this.listener.onRecipeWithDishTypeClick(this.recipeWithDishType);
    }

    private void dispatchMenuClick(RecipeDto recipeDto, View view) {
        Intrinsics.checkNotNullParameter(this, "this$0");
        Intrinsics.checkNotNullParameter(recipeDto, "$recipe");
        this.listener.onRecipeActionClick(recipeDto);
    }

    private void dispatchPosterClick(RecipeDto recipeDto, View view) {
        Intrinsics.checkNotNullParameter(this, "this$0");
        Intrinsics.checkNotNullParameter(recipeDto, "$recipe");
        this.listener.onRecipeSecondaryClick(recipeDto);
    }

    @Override
    public void bind(RecipeItemBinding recipeItemBinding, int n) {
        this.bindItem(recipeItemBinding, n);
    }
}
