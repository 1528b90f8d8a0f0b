/*
 * Callback reporting a recipe id together with its new favorite flag.
 */
package app.callback;

public interface IdFlagCallback {
    void updateFavorite(long recipeId, boolean isFavorite);
}
