/*
 * Two close reasons, each carrying a lowercase string returned by getValue.
 */
package app.recipe2;

public enum CloseReason {
    DISMISS("dismiss"),
    BUTTON("button");

    private final String value;

    private CloseReason(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
