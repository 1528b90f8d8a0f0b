/*
 * Nutrient kinds keyed by lowercase strings; SUGARINESS uses the key "saccharide", so match on
 * getKey() and not on the constant name.
 */
package app.menu;

public enum NutrientType {
    CALORIE("calorie"),
    CARBOHYDRATE("carbohydrate"),
    LIPID("lipid"),
    PROTEIN("protein"),
    SUGARINESS("saccharide"),
    SALT("salt"),
    DIETARY_FIBER("dietary_fiber");

    private final String key;

    NutrientType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
