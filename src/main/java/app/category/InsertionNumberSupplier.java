package app.category;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ng.Function0;

import ns.RemoteConfigExtensions;

import og.Intrinsics;
import og.Lambda;

/**
 * Reads the first search ad position from Firebase Remote Config on every call. The adapter caches
 * the first result through its lazy value.
 */
final class InsertionNumberSupplier extends Lambda implements Function0 {
    public static final InsertionNumberSupplier INSTANCE = new InsertionNumberSupplier();

    InsertionNumberSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.h(remoteConfig, "getInstance()");
        return RemoteConfigExtensions.getInt(remoteConfig, "dfp_search_insertion_number");
    }
}
