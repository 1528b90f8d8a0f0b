/*
 * Checked exception that carries only a message and no cause.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

public final class CannotLoadNextPage extends Exception {
    public CannotLoadNextPage(String message) {
        super(message);
    }
}
