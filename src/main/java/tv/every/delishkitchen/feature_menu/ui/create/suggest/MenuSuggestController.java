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

import ud.e_2;
import ud.n_2;

/**
 * The three groups are created once and handed to W in a fixed order: header, ingredients,
 * recipes. The show methods only work on these same instances.
 */
public final class MenuSuggestController extends e_2 {
    private final ActionButtonItem.ActionListener headerListener;
    private final n_2 headerGroup;
    private final StringCallback ingredientListener;
    private final n_2 ingredientGroup;
    private final RecipeItem.RecipeItemListener recipeItemListener;
    private final n_2 recipeGroup;
    private final ClickItem.ClickListener addItemListener;

    public MenuSuggestController(ActionButtonItem.ActionListener menuRecommendHeaderListener, StringCallback menuIngredientListener, RecipeItem.RecipeItemListener menuRecommendRecipeItemListener, ClickItem.ClickListener menuRecommendRecipeAddItemListener) {
        this.headerListener = menuRecommendHeaderListener;
        this.ingredientListener = menuIngredientListener;
        this.recipeItemListener = menuRecommendRecipeItemListener;
        this.addItemListener = menuRecommendRecipeAddItemListener;
        this.headerGroup = new n_2();
        this.ingredientGroup = new n_2();
        this.recipeGroup = new n_2();
        W(this.headerGroup);
        W(this.ingredientGroup);
        W(this.recipeGroup);
    }

    public final void showHeader(String text) {
        this.headerGroup.X(CollectionsKt.listOf(new ActionButtonItem(text, this.headerListener)));
    }

    /**
     * Uses the same group and listener as showSearchIngredients; each passes exactly one item,
     * built from the whole list.
     */
    public final void showIngredients(List ingredients) {
        this.ingredientGroup.X(CollectionsKt.listOf(new IngredientChipsItem(ingredients, this.ingredientListener)));
    }

    /**
     * Builds one RecipeItem per entry in list order, then appends one ClickItem for adding. An
     * empty list still produces the ClickItem.
     */
    public final void showRecipes(List<? extends RecipeWithDishTypeDto> recipes) {
        this.recipeGroup.C();
        n_2 group = this.recipeGroup;
        Iterable<? extends RecipeWithDishTypeDto> iterable = recipes;
        // collectionSizeOrDefault presizes to the list's size, or 10 for a non-collection
        // iterable.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (RecipeWithDishTypeDto recipeWithDishType : iterable) {
            arrayList.add(new RecipeItem(recipeWithDishType, this.recipeItemListener));
        }
        group.e(arrayList);
        this.recipeGroup.a(new ClickItem(this.addItemListener));
    }

    public final void showSearchIngredients(List ingredients) {
        this.ingredientGroup.X(CollectionsKt.listOf(new IngredientFlagItem(ingredients, this.ingredientListener)));
    }
}
