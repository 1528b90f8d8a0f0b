/*
 * Checked exception that passes its wrapped cause to the superclass.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

public final class FailedToFetchPage extends Exception {
    public FailedToFetchPage(Throwable e) {
        super(e);
    }
}
