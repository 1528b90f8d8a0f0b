/*
 * Three skip modes, each tied to an int code from 1 to 3 that getType returns.
 */
package tv.every.delishkitchen.core.model.bumper;

public enum SkipType {
    NON_SKIPPABLE(1),
    SKIPPABLE(2),
    SKIP_AFTER_VIEW(3);
    
    private final int type;

    private SkipType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
