/*
 * Groupie adapter that turns a loaded menu into list rows. setMenu appends an optional daily-menu
 * header followed by one RecipeItem per recipe, all sharing the click listener passed in. It never
 * removes rows, so callers clear it before each reload.
 */
package tv.every.delishkitchen.feature_menu.ui.detail;

import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto;
import tv.every.delishkitchen.feature_menu.entity.RecipeWithDishTypeDto;

public final class MenuRecipeAdapter extends com.xwray.groupie.GroupAdapter {
    private final RecipeOnColumnListItemView.RecipeClickListener listener;

    public MenuRecipeAdapter(RecipeOnColumnListItemView.RecipeClickListener recipeClickListener) {
        this.listener = recipeClickListener;
    }

    public final void clear() {
        super.clear();
    }

    public final void setMenu(MenuDataDto menuDataDto) {
        // The header is added only when the menu is flagged daily and actually carries daily data.
        if (menuDataDto.isDailyMealMenu() && menuDataDto.getDailyMealMenu() != null) {
            add(new DailyMealMenuItem(menuDataDto.getDailyMealMenu()));
        }
        for (RecipeWithDishTypeDto recipe : menuDataDto.getRecipes()) {
            add(new RecipeItem(recipe.getRecipe(), this.listener));
        }
    }
}
