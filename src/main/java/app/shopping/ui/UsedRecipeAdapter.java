package app.shopping.ui;

import java.util.List;

import com.xwray.groupie.GroupAdapter;

import app.shoppinglist.UsedRecipeItem;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

/** The used-recipe dialog's grid: one UsedRecipeItem per recipe, in the list's order. */
public final class UsedRecipeAdapter extends GroupAdapter {
    public UsedRecipeAdapter(List<RecipeDto> recipes) {
        for (RecipeDto recipe : recipes) {
            add(new UsedRecipeItem(recipe));
        }
    }
}
