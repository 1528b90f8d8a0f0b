/*
 * Lists nutrient kinds, each with a lower-case string returned by getType.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NutrientItemType {
    CALORIE("calorie"),
    CARBOHYDRATE("carbohydrate"),
    LIPID("lipid"),
    PROTEIN("protein"),
    /**
     * SUGARINESS is the only constant whose string, "saccharide", differs from its own name in
     * lower case, so searching for the constant name will not find the string.
     */
    SUGARINESS("saccharide"),       // 糖質
    SALT("salt"),
    DIETARY_FIBER("dietary_fiber"),       // 食物繊維
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    NutrientItemType(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
