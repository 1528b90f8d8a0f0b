/*
 * Meal time filters, a whole-day option plus three meals, each with a label and a key; unlike
 * MealType there is no snack entry and no key lookup.
 */
package app.model;

public enum MealTimeFilter {
    DAILY("1日全体", "daily"),
    BREAKFAST("朝食", "breakfast"),
    LUNCH("昼食", "lunch"),
    DINNER("夕食", "dinner");

    private final String label;
    private final String key;

    private MealTimeFilter(String label, String key) {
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
