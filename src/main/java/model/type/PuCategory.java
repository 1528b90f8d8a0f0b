/*
 * Gives each of the four categories a string key, and every key starts with the prefix "pu_".
 */
package model.type;

public enum PuCategory {
    DIET("pu_diet"),
    HEALTH_CARE("pu_health"),
    PREP("pu_prep"),
    BABY("pu_baby");

    private final String value;

    PuCategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
