/*
 * Two event types with fixed codes, IMP as 1 and CLICK as 2, read via getCode.
 */
package app.menu;

public enum TrackingEventType {
    IMP(1),
    CLICK(2);

    private final int code;

    TrackingEventType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
