/*
 * Search entry points, each with a fixed integer id. The ids are not contiguous (no constant has
 * 6), so they differ from the ordinals.
 */
package app.menu;

public enum SearchSource {
    SEARCH(1),
    FAVORITE(2),
    CUSTOM_MEAL_MENU_SEARCH(3),
    SEARCH_FILTER(4),
    CUSTOM_MEAL_MENU_SEARCH_FILTER(5),
    POPULAR_RECIPES_FOR_RECOMMEND(7),
    SCHEME(8);

    private final int id;

    SearchSource(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
