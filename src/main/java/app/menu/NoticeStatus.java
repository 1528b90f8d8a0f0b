/*
 * Three status constants with fixed integer codes 3, 8 and 9, read via getCode.
 */
package app.menu;

public enum NoticeStatus {
    OPEN(3),
    MAINTENANCE(8),
    DELETE(9);

    private final int code;

    NoticeStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
