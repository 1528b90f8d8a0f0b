/*
 * Forwards a recipe and a payment context to the nutrient widget in a Groupie row. The widget does
 * the display work itself; this holder only finds it once and passes both values on each bind.
 */
package recipe.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.PaymentContext;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.widget.RecipeDescNutrientUnitView;

import com.xwray.groupie.GroupieViewHolder;

public final class NutrientViewHolder extends GroupieViewHolder {
  private final RecipeDescNutrientUnitView nutrientView;

  public NutrientViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "itemView");
    // The layout's nutrient view is itself a RecipeDescNutrientUnitView, so the cast gives bind
    // direct access to its setters.
    View nutrientLayout = view.findViewById(R.id.recipe_desc_nutrient_layout);
    this.nutrientView = (RecipeDescNutrientUnitView) nutrientLayout;
  }

  /**
   * Only recipe is checked with Intrinsics.checkNotNullParameter; paymentContext is passed on as given.
   */
  public final void bind(PaymentContext paymentContext, RecipeDto recipe) {
    Intrinsics.checkNotNullParameter(recipe, "recipe");
    // Both setters run on every bind, so a reused holder takes the new recipe and the new context
    // together.
    nutrientView.setRecipe(recipe);
    nutrientView.setPaymentContext(paymentContext);
  }
}
