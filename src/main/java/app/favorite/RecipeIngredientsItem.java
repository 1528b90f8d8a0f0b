/*
 * Renders one recipe's ingredient list into a row, with a servings label on top and a container of
 * group headers and ingredient rows below it. bindIngredients picks the label text from the
 * recipe's serving entries and clears the container. It then walks the ingredient groups in order,
 * adding a header for each group with a nonzero id, followed by one row per ingredient. The recipe
 * is fixed at construction, so every bind rebuilds the same rows.
 */
package app.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.livechat.LayoutIds2;
import app.livechat.StringResources;

import app.live.binding.IngredientGroupBinding;
import app.live.binding.IngredientRowBinding;
import app.live.binding.ListRowBinding;

import listitem.BaseBindingItem;

import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.core.model.live.IngredientGroup;
import tv.every.delishkitchen.core.model.live.Recipe;
import tv.every.delishkitchen.core.model.live.RecipeIngredient;
import tv.every.delishkitchen.core.model.live.RecipeServing;

import androidx.viewbinding.ViewBinding;

public final class RecipeIngredientsItem extends BaseBindingItem {
    private final Recipe recipe;

    @Override
    public int getLayoutId() {
        // The layout returned here must contain the label and container views that
        // ListRowBinding.bind looks up, or binding fails.
        return LayoutIds2.ingredientsGroup;
    }

    @Override

    public void bindItem(ViewBinding viewBinding, int position) {
        // The cast holds only if the binding given is the ListRowBinding that createBinding makes
        // for this layout.
        bindIngredients((ListRowBinding)viewBinding, position);
    }

    @Override

    protected ListRowBinding createBinding(View view) {
        ListRowBinding bind = ListRowBinding.bind(view);
        return bind;
    }

    public RecipeIngredientsItem(Recipe recipe) {
        super();
        this.recipe = recipe;
    }

    public void bindIngredients(ListRowBinding listRowBinding, int position) {
        Context context = listRowBinding.getRoot().getContext();
        // With no serving list at all, the format string is filled with an empty name.
        if (this.recipe.getRecipeServings() == null) {
            listRowBinding.label.setText(context.getString(StringResources.recipeServingsFormat, ""));
        }
        else {
            // Set first so the label has a value even when no serving entry below matches.
            listRowBinding.label.setText(context.getString(StringResources.recipeServingsFormat, ""));
            List<RecipeServing> recipeServings = this.recipe.getRecipeServings();
            if (recipeServings != null) {
                // Every serving with servings equal to 1 whose name kotlin.text.StringsKt.isBlank rejects overwrites
                // the label, so the last such entry wins; if none match, including an empty list,
                // the label keeps the empty name.
                for (RecipeServing recipeServing : recipeServings) {
                    if (recipeServing.getServings() == 1 && !kotlin.text.StringsKt.isBlank(recipeServing.getName())) {
                        listRowBinding.label.setText(context.getString(StringResources.recipeServingsFormat, recipeServing.getName()));
                    }
                }
            }
        }
        // Row views are recycled, so old header and ingredient rows must be cleared first;
        // otherwise each rebind would append a second copy.
        listRowBinding.container.removeAllViews();
        List<IngredientGroup> ingredientGroups = this.recipe.getIngredientGroups();
        if (ingredientGroups != null) {
            Iterator<IngredientGroup> groupIterator = ingredientGroups.iterator();
            while (groupIterator.hasNext()) {
                IngredientGroup group = groupIterator.next();
                // Groups with id 0 get no header row
                if (!(group.getId() == 0)) {
                    // Inflated unattached so the container's layout params apply, then added by
                    // hand in order, keeping each header directly above its ingredients.
                    IngredientGroupBinding groupBinding = IngredientGroupBinding.inflate(LayoutInflater.from(context), listRowBinding.container, false);
                    groupBinding.groupNameText.setText(group.getName());
                    listRowBinding.container.addView(groupBinding.getRoot());
                }
                // Each group's ingredient list is read without a null check, so it must be
                // non-null; an empty list leaves the group with at most its header.
                Iterator<RecipeIngredient> ingredientIterator = group.getRecipeIngredients().iterator();
                while (ingredientIterator.hasNext()) {
                    RecipeIngredient ingredient = ingredientIterator.next();
                    IngredientRowBinding rowBinding = IngredientRowBinding.inflate(LayoutInflater.from(context), listRowBinding.container, false);
                    rowBinding.nameText.setText(ingredient.getName());
                    rowBinding.servingsText.setText(ingredient.getServings1());
                    listRowBinding.container.addView(rowBinding.getRoot());
                }
            }
        }
    }
}
