/*
 * Defines two list kinds, each carrying a fixed snake_case key returned by getKey().
 */
package app.logging;

public enum ListKind {
    RECIPE_CYCLE("recipe_cycle"),
    PREMIUM_LIST("premium_list");

    private final String key;

    ListKind(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
