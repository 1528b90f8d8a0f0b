/*
 * View-binding row with a premium subscription button. Binding may swap the header text for a
 * meal-menu version, and the button posts a premium-register event for this recipe to the shared
 * bus.
 */
package app.recipe6;

import android.view.View;

import app.binding.RegisterSectionBinding;

import app.event.EventRelay;
import app.event.PremiumRegisterBusEvent;

import app.menu.DisplayMode;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.menu.MealMenuDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.viewbinding.BindableItem;

public final class PremiumSubscriptionItem extends BindableItem {
    private final RecipeDto recipe;

    public PremiumSubscriptionItem(RecipeDto recipe) {
        // The recipe's id becomes the row's Groupie id.
        super(recipe.getId());
        this.recipe = recipe;
    }

    @Override
    protected RegisterSectionBinding initializeViewBinding(View view) {
        RegisterSectionBinding binding = RegisterSectionBinding.bind(view);
        return binding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_limited_subscription_button;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int listPosition) {
        bindViewBinding((RegisterSectionBinding) binding, listPosition);
    }

    public void bindViewBinding(RegisterSectionBinding viewBinding, int listPosition) {
        MealMenuDto mealMenu = this.recipe.getMealMenu();
        // The meal-menu header text is used only when the recipe has a meal menu with a weekly
        // menu id; otherwise the header text is not set here.
        if (mealMenu != null && mealMenu.getWeeklyMealMenuId() != null) {
            viewBinding.headerText.setText(
                    viewBinding.getRoot().getContext().getString(R.string.premium_meal_menu_section_header_text));
        }

        // The click is wired on every bind, so a recycled view always carries this row's recipe.
        viewBinding.registerButton.setOnClickListener((v) -> onPremiumClick(this, v));
    }

    private static final void onPremiumClick(PremiumSubscriptionItem this$0, View it) {
        // The event carries the "JUMP_TO_PREMIUM_PORTAL" action, this recipe and the GENERAL
        // display mode; the other arguments are passed exactly as written.
        EventRelay.INSTANCE.getBus().post(new PremiumRegisterBusEvent("JUMP_TO_PREMIUM_PORTAL",
                null,
                this$0.recipe,
                DisplayMode.GENERAL,
                null,
                null,
                null,
                114,
                null));
    }
}
