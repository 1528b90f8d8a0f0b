/*
 * Pairs the free and premium plans with their lowercase key strings.
 */
package app.menu;

public enum PlanType {
    FREE("free"),
    PREMIUM("premium");

    private final String key;

    PlanType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
