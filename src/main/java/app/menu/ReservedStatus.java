/*
 * A single reservation status, carried as the string value "reserved".
 */
package app.menu;

public enum ReservedStatus {
    RESERVED("reserved");

    private final String value;

    ReservedStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
