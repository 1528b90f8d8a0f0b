package recipe.detail2;

import android.view.View;

import og.n_2;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.PaymentContext;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.widget.RecipeDescNutrientUnitView;

import ud.h_2;

/**
 * Passes the recipe and payment context on to the nutrient widget.
 */
public final class NutrientViewHolder extends h_2 {
  private final RecipeDescNutrientUnitView nutrientView;

  public NutrientViewHolder(View view) {
    super(view);
    n_2.i(view, "itemView");
    View findViewById = view.findViewById(R.id.recipe_desc_nutrient_layout);
    this.nutrientView = (RecipeDescNutrientUnitView) findViewById;
  }

  /**
   * Only recipe is checked with n_2.i; paymentContext is passed on as given.
   */
  public final void bind(PaymentContext paymentContext, RecipeDto recipe) {
    n_2.i(recipe, "recipe");
    nutrientView.setRecipe(recipe);
    nutrientView.setPaymentContext(paymentContext);
  }
}
