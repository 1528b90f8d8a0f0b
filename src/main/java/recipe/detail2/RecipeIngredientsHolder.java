/*
 * Fills a recipe's ingredients section with a serving label and a list of rows built at bind time.
 * bind first picks the serving label from the recipe's servings. It then clears the container and
 * inflates one header per ingredient group with a non-zero id, followed by one row per ingredient
 * in that group. All rows are rebuilt from scratch on every bind, so the container always matches
 * the recipe that was bound last.
 */
package recipe.detail2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.IngredientDto;
import tv.every.delishkitchen.core.model.recipe.IngredientGroupDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.ServingDto;

import com.xwray.groupie.GroupieViewHolder;

import kotlin.text.StringsKt;

public final class RecipeIngredientsHolder extends GroupieViewHolder {
  private final AppCompatTextView servingText;
  private final LinearLayout ingredientsContainer;

  public RecipeIngredientsHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "itemView");
    View servingTextView = view.findViewById(R.id.serving_text_view);
    this.servingText = (AppCompatTextView) servingTextView;
    View ingredientsView = view.findViewById(R.id.recipe_ingredients);
    this.ingredientsContainer = (LinearLayout) ingredientsView;
  }

  public final void bind(RecipeDto recipe) {
    Intrinsics.checkNotNullParameter(recipe, "recipe");
    // Both branches clear the label first, so a reused holder never keeps an earlier recipe's
    // label. The label stays empty when no serving entry qualifies.
    if (recipe.getRecipeServings() == null) {
      servingText.setText("");
    } else {
      servingText.setText("");
      Iterable recipeServings = recipe.getRecipeServings();
      if (recipeServings != null) {
        Iterator it = recipeServings.iterator();
        while (it.hasNext()) {
          ServingDto serving = (ServingDto) it.next();
          // Only an entry with a servings value of 1 and a name for which StringsKt.isBlank is false sets the
          // label. The loop does not stop, so the last such entry wins.
          if (serving.getServings() == 1 && !StringsKt.isBlank(serving.getName())) {
            // For example, entries (servings 2, name "A"), (servings 1, name "B") and (servings 1,
            // name "C") give a label formatted from "C".
            servingText.setText(itemView.getContext().getResources().getString(R.string.serving_format, serving.getName()));
          }
        }
      }
    }
    // Rows from the previous bind are removed here. Without this, each rebind would append a
    // second copy of the list.
    ingredientsContainer.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
    List<IngredientGroupDto> ingredientGroups = recipe.getIngredientGroups();
    if (ingredientGroups != null) {
      Iterator ingredientGroupIter = ingredientGroups.iterator();
      while (ingredientGroupIter.hasNext()) {
        IngredientGroupDto ingredients = (IngredientGroupDto) ingredientGroupIter.next();
        // A group with id 0 gets no header, and its ingredients follow directly. For groups with
        // ids 0 and 5, the result is group 0's rows, then a header for group 5, then group 5's
        // rows.
        if (ingredients.getId() != 0) {
          // With attachToRoot false, the container supplies the layout params, and the view is
          // added explicitly in the order the loop visits it.
          View ingredientHeader = inflater.inflate(R.layout.view_recipe_ingredient_header, ingredientsContainer, false);
          AppCompatTextView name = (AppCompatTextView) ingredientHeader.findViewById(R.id.ingredient_name);
          name.setText(ingredients.getName());
          ingredientsContainer.addView(ingredientHeader);
        }
        Iterator iterator = ingredients.getRecipeIngredients().iterator();
        while (iterator.hasNext()) {
          IngredientDto recipeIngredient = (IngredientDto) iterator.next();
          // Each ingredient gets its own newly inflated row, and the order of the group's list is
          // kept.
          View ingredientView = inflater.inflate(R.layout.view_recipe_ingredient, ingredientsContainer, false);
          AppCompatTextView ingredientName = (AppCompatTextView) ingredientView.findViewById(R.id.ingredient_name_text_view);
          ingredientName.setText(recipeIngredient.getName());
          AppCompatTextView servings = (AppCompatTextView) ingredientView.findViewById(R.id.ingredient_serving_text_view);
          // The second column shows the ingredient's getServings1 value as it stands.
          servings.setText(recipeIngredient.getServings1());
          ingredientsContainer.addView(ingredientView);
        }
      }
    }
  }
}
