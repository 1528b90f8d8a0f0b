package app.recipe2;

/**
 * Why a dialog closed. getValue gives its string form, e.g. BUTTON gives "button".
 */
public enum CloseReason {
    DISMISS("dismiss"),
    BUTTON("button");

    private final String value;

    private CloseReason(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
