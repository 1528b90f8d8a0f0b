/*
 * Pairs each recipe sort order with a fixed integer code, 2 or 4.
 */
package model.type;

public enum RecipeSortOrder {
    RATED_ONLY_SCORE_SQUARE(2),
    LATEST(4);

    private final int code;

    RecipeSortOrder(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
