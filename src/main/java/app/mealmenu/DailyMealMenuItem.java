/*
 * Binds one day of a weekly meal menu into a Groupie row: the day's recipe titles with dish-type
 * icons, up to six nutrient values, the advice text, the cooking time and a card image.
 * WeeklyMealMenuAdapter creates one item per day and passes in the enclosing week, which this
 * class uses only for the nutrient unit. Groupie inflates getLayout(), wraps the view through
 * initializeViewBinding, then calls bind, which forwards to bindItem. A click on the summary card
 * reports this day's menu to the shared MealMenuClickListener.
 */
package app.mealmenu;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.RecipeDescNutrientBinding;

import app.res.DrawableIds;
import app.res.ErrorMessage;
import app.res.LayoutIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto;
import tv.every.delishkitchen.core.model.menu.MealMenuDto;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;
import tv.every.delishkitchen.core.model.recipe.NutrientItemDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.VideoDto;
import tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView;
import tv.every.delishkitchen.feature_menu.type.DishType;

public final class DailyMealMenuItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final DailyMealMenuDto dailyMealMenu;
    private final MealMenuClickListener listener;
    /**
     * Used here only for its nutrient unit, which is shared by every day of the week.
     */
    private final WeeklyMealMenuDto weeklyMealMenu;

    public DailyMealMenuItem(WeeklyMealMenuDto weeklyMealMenuDto, DailyMealMenuDto dailyMealMenuDto, MealMenuClickListener mealMenuClickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weeklyMealMenuDto, "weeklyMealMenu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyMealMenuDto, "dailyMealMenu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mealMenuClickListener, "listener");
        this.weeklyMealMenu = weeklyMealMenuDto;
        this.dailyMealMenu = dailyMealMenuDto;
        this.listener = mealMenuClickListener;
    }

    /**
     * Loads the day's rect image URL with Glide into cardIcon, showing defaultImage until the load
     * completes; Glide.with on the view's context ties the request to that context's lifecycle.
     */
    private final void bindImage(RecipeDescNutrientBinding recipeDescNutrientBinding) {
        ((RequestBuilder) Glide.with(recipeDescNutrientBinding.getRoot().getContext()).load(this.dailyMealMenu.getRectImageUrl()).placeholder(DrawableIds.defaultImage)).into(recipeDescNutrientBinding.cardIcon);
    }

    /**
     * Compares the string with the text of three DishType entries; null or any other string yields
     * 0. For example, the soup text gives soupIcon and an unknown text gives 0.
     */
    private final int getDishTypeIcon(String dishType) {
        return kotlin.jvm.internal.Intrinsics.areEqual(dishType, DishType.STAPLE_MAIN_DISH.getText()) ? DrawableIds.stapleMainDishIcon : kotlin.jvm.internal.Intrinsics.areEqual(dishType, DishType.SIDE_DISH.getText()) ? DrawableIds.sideDishIcon : kotlin.jvm.internal.Intrinsics.areEqual(dishType, DishType.SOUP.getText()) ? DrawableIds.soupIcon : 0;
    }

    /**
     * Static target of the card's click listener; it reports only this row's daily menu, never the
     * whole week.
     */
    private static final void onMenuClick(DailyMealMenuItem dailyMealMenuItem, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyMealMenuItem, "this$0");
        dailyMealMenuItem.listener.onDailyMenuClick(dailyMealMenuItem.dailyMealMenu);
    }

    @Override
    protected RecipeDescNutrientBinding initializeViewBinding(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        RecipeDescNutrientBinding binding = RecipeDescNutrientBinding.bind(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return LayoutIds.dailyMealMenuItemLayout;
    }

    public void bindItem(RecipeDescNutrientBinding recipeDescNutrientBinding, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipeDescNutrientBinding, "viewBinding");
        Context context = recipeDescNutrientBinding.getRoot().getContext();
        ArrayList posterUrls = new ArrayList();
        List<RecipeDto> recipes = this.dailyMealMenu.getRecipes();
        // A null recipe list leaves the row unbound; otherwise the list must hold at least one
        // recipe, because the first dish is read with get(0).
        if (recipes == null) {
            return;
        }
        List<RecipeDto> posterRecipes = this.dailyMealMenu.getRecipes();
        if (posterRecipes != null) {
            for (RecipeDto recipeDto : posterRecipes) {
                VideoDto rectVideo = recipeDto.getRectVideo();
                if (rectVideo != null) {
                    posterUrls.add(rectVideo.getPosterUrl());
                }
            }
        }
        recipeDescNutrientBinding.amountText.setText(context.getString(ErrorMessage.servingsFormat, Integer.valueOf(position)));
        recipeDescNutrientBinding.nameText.setText(context.getString(ErrorMessage.cookingTimeFormat, this.dailyMealMenu.getCookingTime()));
        // Collects the six nutrient views in display order so the loop below can fill them by
        // index; checkNotNullExpressionValue fails fast if a binding field is null.
        RecipeDescNutrientItemView[] nutrientItemViews = new RecipeDescNutrientItemView[6];
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nutrientItemViews[0] = recipeDescNutrientBinding.nutrientItem1, "nutrientItemView1");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nutrientItemViews[1] = recipeDescNutrientBinding.nutrientItem2, "nutrientItemView2");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nutrientItemViews[2] = recipeDescNutrientBinding.nutrientItem3, "nutrientItemView3");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nutrientItemViews[3] = recipeDescNutrientBinding.nutrientItem4, "nutrientItemView4");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nutrientItemViews[4] = recipeDescNutrientBinding.nutrientItem5, "nutrientItemView5");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nutrientItemViews[5] = recipeDescNutrientBinding.nutrientItem6, "nutrientItemView6");
        List nutrientViews = kotlin.collections.CollectionsKt.listOf(nutrientItemViews);
        int index = 0;
        // Pairs items with views by index and stops at six. With eight items, items 0 to 5 are
        // shown and 6 and 7 are dropped; with four items, only the first four views receive data.
        for (NutrientItemDto nutrientItemDto : this.dailyMealMenu.getNutrientItems()) {
            if (index >= nutrientViews.size()) {
                break;
            }
            ((RecipeDescNutrientItemView) nutrientViews.get(index)).setData(nutrientItemDto);
            index++;
        }
        // The unit comes from the week, not the day, so all days show the same unit text.
        recipeDescNutrientBinding.valueText.setText(context.getString(ErrorMessage.nutrientUnitFormat, this.weeklyMealMenu.getNutrientUnit()));
        recipeDescNutrientBinding.titleText.setText(this.dailyMealMenu.getAdvice());
        // The first dish is always shown; its icon falls back to 0 when the recipe has no meal
        // menu or an unmatched dish type.
        recipeDescNutrientBinding.summaryText.setText(recipes.get(0).getTitle());
        AppCompatImageView firstDishIcon = recipeDescNutrientBinding.arrowIcon;
        MealMenuDto mealMenu = recipes.get(0).getMealMenu();
        firstDishIcon.setImageResource(getDishTypeIcon(mealMenu != null ? mealMenu.getDishType() : null));
        AppCompatTextView secondDishTitle = recipeDescNutrientBinding.labelText;
        // The second and third slots appear only when enough recipes exist.
        // A row with two recipes hides the third title.
        if (recipes.size() > 1) {
            secondDishTitle.setText(recipes.get(1).getTitle());
            secondDishTitle.setVisibility(View.VISIBLE);
            AppCompatImageView secondDishIcon = recipeDescNutrientBinding.valueIcon;
            MealMenuDto secondMealMenu = recipes.get(1).getMealMenu();
            secondDishIcon.setImageResource(getDishTypeIcon(secondMealMenu != null ? secondMealMenu.getDishType() : null));
        } else {
            // Hiding and clearing here matter because Groupie reuses views: a row that previously
            // showed two or three dishes would otherwise keep the old title and icon.
            secondDishTitle.setVisibility(View.GONE);
            recipeDescNutrientBinding.valueIcon.setImageResource(0);
        }
        AppCompatTextView thirdDishTitle = recipeDescNutrientBinding.footerText;
        if (recipes.size() > 2) {
            thirdDishTitle.setText(recipes.get(2).getTitle());
            thirdDishTitle.setVisibility(View.VISIBLE);
            AppCompatImageView thirdDishIcon = recipeDescNutrientBinding.labelIcon;
            MealMenuDto thirdMealMenu = recipes.get(2).getMealMenu();
            thirdDishIcon.setImageResource(getDishTypeIcon(thirdMealMenu != null ? thirdMealMenu.getDishType() : null));
        } else {
            thirdDishTitle.setVisibility(View.GONE);
            // Clears the third icon for the same view-reuse reason as the second slot.
            recipeDescNutrientBinding.labelIcon.setImageResource(0);
        }
        // A new listener is attached on each bind, so a reused card reports the day currently
        // bound to it, not an earlier one.
        recipeDescNutrientBinding.summaryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DailyMealMenuItem.onMenuClick(DailyMealMenuItem.this, view);
            }
        });
        bindImage(recipeDescNutrientBinding);
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // Groupie's bind entry point; the cast holds because initializeViewBinding produced this
        // binding type.
        bindItem((RecipeDescNutrientBinding) viewBinding, position);
    }
}
