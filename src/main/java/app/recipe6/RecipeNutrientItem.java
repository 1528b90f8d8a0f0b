/*
 * Row that shows a recipe's nutrients through a NutrientViewHolder, given both the payment context
 * and the recipe. The row creates the holder itself, so the cast in bind holds.
 */
package app.recipe6;

import android.view.View;

import recipe.detail2.NutrientViewHolder;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.PaymentContext;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class RecipeNutrientItem extends Item {
    /**
     * Stored only so it can be handed to the holder with the recipe at bind time.
     */
    private final PaymentContext paymentContext;
    private final RecipeDto recipe;

    public RecipeNutrientItem(PaymentContext paymentContext, RecipeDto data) {
        super(data.getId());
        this.paymentContext = paymentContext;
        this.recipe = data;
    }

    @Override
    public NutrientViewHolder createViewHolder(View itemView) {
        // Supplies the specialised holder that the cast in bind expects.
        return new NutrientViewHolder(itemView);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int listPosition) {
        // Valid only with the NutrientViewHolder from createViewHolder; any other holder fails the
        // cast.
        bindContent((NutrientViewHolder) viewHolder, listPosition);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_desc_nutrient;
    }

    public void bindContent(NutrientViewHolder viewHolder, int listPosition) {
        // The holder receives both values on every bind, so it reflects this item's context and
        // recipe.
        viewHolder.bind(this.paymentContext, this.recipe);
    }
}
