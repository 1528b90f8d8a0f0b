/*
 * Pairs each of two outcomes with a fixed integer code returned by getCode.
 */
package app.recipe2;

public enum AlertResult {
    CONFIRM(1),
    DISMISS(2);

    private final int code;

    AlertResult(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
