/*
 * Callback handed the current list and a position when recipes change.
 */
package recipedetail;

import java.util.List;

public interface RecipeChangeListener {

  void onRecipesChanged(List dataSet, int position);
}
