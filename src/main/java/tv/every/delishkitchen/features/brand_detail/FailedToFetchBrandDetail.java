/*
 * Checked exception that wraps a non-null cause; a null cause throws on construction.
 */
package tv.every.delishkitchen.features.brand_detail;

import kotlin.jvm.internal.Intrinsics;

public final class FailedToFetchBrandDetail extends Exception {
    public FailedToFetchBrandDetail(Throwable th) {
        super(th);
        Intrinsics.checkNotNullParameter(th, "e");
    }
}
