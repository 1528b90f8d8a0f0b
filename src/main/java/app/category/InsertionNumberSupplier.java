/*
 * Reads the ad insertion number from Firebase Remote Config under its key and narrows the long to
 * an int. SearchResultsAdapter wraps the shared INSTANCE in a lazy value, so each adapter reads
 * the value once.
 */
package app.category;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsertionNumberSupplier extends Lambda implements Function0 {
    public static final InsertionNumberSupplier INSTANCE = new InsertionNumberSupplier();

    InsertionNumberSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        return Integer.valueOf((int) remoteConfig.getLong("dfp_search_insertion_number"));
    }
}
