/*
 * Reads the ad insertion interval from Firebase Remote Config under its key and narrows the long
 * to an int. SearchResultsAdapter wraps the shared INSTANCE in a lazy value, so each adapter reads
 * the value once.
 */
package app.category;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class InsertionIntervalSupplier extends Lambda implements Function0 {
    public static final InsertionIntervalSupplier INSTANCE = new InsertionIntervalSupplier();

    InsertionIntervalSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        return Integer.valueOf((int) remoteConfig.getLong("dfp_search_insertion_interval"));
    }
}
