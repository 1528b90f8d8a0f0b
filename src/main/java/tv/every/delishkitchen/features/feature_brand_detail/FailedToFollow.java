/*
 * Checked exception built only from a cause Throwable.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

public final class FailedToFollow extends Exception {
    public FailedToFollow(Throwable e) {
        super(e);
    }
}
