/*
 * Pairs each shop kind with an integer code, where 0 is UNKNOWN and 1 is AMAZON_FRESH.
 */
package model.type;

public enum ShopType {
    UNKNOWN(0),
    AMAZON_FRESH(1);

    private final int code;

    ShopType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
