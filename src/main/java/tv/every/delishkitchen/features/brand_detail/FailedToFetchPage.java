/*
 * Checked exception that wraps a required cause; constructing it with null throws.
 */
package tv.every.delishkitchen.features.brand_detail;

import kotlin.jvm.internal.Intrinsics;

public final class FailedToFetchPage extends Exception {
    public FailedToFetchPage(Throwable th) {
        super(th);
        Intrinsics.checkNotNullParameter(th, "e");
    }
}
