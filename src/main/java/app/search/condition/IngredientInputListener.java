/*
 * Callbacks through which the ingredient row reports adds, removals and the limit.
 */
package app.search.condition;

public interface IngredientInputListener {

    void onIngredientAdded(String ingredient);

    void onIngredientRemoved(String ingredient);

    void onIngredientLimitReached();
}
