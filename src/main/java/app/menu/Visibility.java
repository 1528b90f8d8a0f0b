/*
 * Visibility tiers whose integer levels rise from 0 for PUBLIC to 2 for PREMIUM.
 */
package app.menu;

public enum Visibility {
    PUBLIC(0),
    LIMITED(1),
    PREMIUM(2);

    private final int level;

    Visibility(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return this.level;
    }
}
