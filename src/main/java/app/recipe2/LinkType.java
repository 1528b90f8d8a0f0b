/*
 * Four link kinds, each tied to a fixed integer code from 1 to 4.
 */
package app.recipe2;

public enum LinkType {
    ALL(1),
    PARTIAL(2),
    OPTIONAL(3),
    WEB(4);

    private final int code;

    LinkType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
