/*
 * Checked exception that wraps the underlying cause it is given.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

public final class FailedToFetchBrandDetail extends Exception {
    public FailedToFetchBrandDetail(Throwable e) {
        super(e);
    }
}
