/*
 * Maps CONFIRM and DISMISS to the codes 1 and 2, exposed through getCode.
 */
package app.recipe2;

public enum DialogAction {
    CONFIRM(1),
    DISMISS(2);

    private final int code;

    DialogAction(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
