/*
 * Seven nutrient kinds, each constant holding only a label and no key.
 */
package app.model;

public enum NutrientType {
    CALORIE("カロリー"),
    CARBOHYDRATE("炭水化物"),
    LIPID("脂質"),
    PROTEIN("たんぱく質"),
    SALT("塩分"),
    DIETARY_FIBER("食物繊維"),
    SACCHARIDE("糖質");

    private final String label;

    private NutrientType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
