/*
 * Food categories, each pairing a label with a filter key; ALL carries an empty key while the
 * other two carry a named key.
 */
package app.model;

public enum FoodCategory {
    ALL("全て", ""),
    EATING_OUT("外食", "restaurant"),
    GENERAL_FOOD("一般料理", "general");

    private final String label;
    private final String key;

    private FoodCategory(String label, String key) {
        this.label = label;
        this.key = key;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getKey() {
        return this.key;
    }
}
