/*
 * Checked exception that requires a non-null message; passing null throws.
 */
package tv.every.delishkitchen.features.brand_detail;

import kotlin.jvm.internal.Intrinsics;

public final class CannotLoadNextPage extends Exception {
    public CannotLoadNextPage(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
