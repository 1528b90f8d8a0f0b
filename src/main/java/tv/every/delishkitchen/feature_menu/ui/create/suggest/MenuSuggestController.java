/*
 * Feeds a Groupie adapter three stacked sections: a header action button, an ingredient row, and
 * recipe rows followed by an add item. Each show method swaps the contents of one section and
 * leaves the others as they are, so the screen can refresh parts independently. Every item built
 * here gets the listener the constructor stored for its section.
 */
package tv.every.delishkitchen.feature_menu.ui.create.suggest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.menu4.ActionButtonItem;
import app.menu4.ClickItem;
import app.menu4.IngredientChipsItem;
import app.menu4.IngredientFlagItem;
import app.menu4.RecipeItem;

import kotlin.collections.CollectionsKt;

import app.callback2.StringCallback;

import tv.every.delishkitchen.feature_menu.entity.RecipeWithDishTypeDto;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

/**
 * The three groups are created once and handed to add in a fixed order: header, ingredients,
 * recipes. The show methods only work on these same instances.
 */
public final class MenuSuggestController extends GroupAdapter {
    private final ActionButtonItem.ActionListener headerListener;
    private final Section headerGroup;
    private final StringCallback ingredientListener;
    private final Section ingredientGroup;
    private final RecipeItem.RecipeItemListener recipeItemListener;
    private final Section recipeGroup;
    private final ClickItem.ClickListener addItemListener;

    public MenuSuggestController(ActionButtonItem.ActionListener menuRecommendHeaderListener, StringCallback menuIngredientListener, RecipeItem.RecipeItemListener menuRecommendRecipeItemListener, ClickItem.ClickListener menuRecommendRecipeAddItemListener) {
        this.headerListener = menuRecommendHeaderListener;
        this.ingredientListener = menuIngredientListener;
        this.recipeItemListener = menuRecommendRecipeItemListener;
        this.addItemListener = menuRecommendRecipeAddItemListener;
        this.headerGroup = new Section();
        this.ingredientGroup = new Section();
        this.recipeGroup = new Section();
        add(this.headerGroup);
        add(this.ingredientGroup);
        add(this.recipeGroup);
    }

    public final void showHeader(String text) {
        // update replaces the section's content with this single button, so repeated calls swap
        // the header instead of stacking new ones.
        this.headerGroup.update(CollectionsKt.listOf(new ActionButtonItem(text, this.headerListener)));
    }

    public final void showIngredients(List ingredients) {
        // Shares ingredientGroup with showSearchIngredients, so whichever of the two runs last
        // decides whether chips or flag items are shown.
        this.ingredientGroup.update(CollectionsKt.listOf(new IngredientChipsItem(ingredients, this.ingredientListener)));
    }

    public final void showRecipes(List<? extends RecipeWithDishTypeDto> recipes) {
        // The recipe section is rebuilt from scratch on each call. An empty list still leaves the
        // trailing add item.
        this.recipeGroup.clear();
        Section group = this.recipeGroup;
        Iterable<? extends RecipeWithDishTypeDto> iterable = recipes;
        // Pre-sizes the list to the recipe count, or to 10 when the iterable is not a Collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (RecipeWithDishTypeDto recipeWithDishType : iterable) {
            arrayList.add(new RecipeItem(recipeWithDishType, this.recipeItemListener));
        }
        group.addAll(arrayList);
        // Appended after the recipe rows, so the add item always sits last in this section.
        this.recipeGroup.add(new ClickItem(this.addItemListener));
    }

    public final void showSearchIngredients(List ingredients) {
        this.ingredientGroup.update(CollectionsKt.listOf(new IngredientFlagItem(ingredients, this.ingredientListener)));
    }
}
