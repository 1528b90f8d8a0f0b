/*
 * Reports whether the active network has capability code 12, through one shared instance that
 * keeps no state. isOnline delegates to a private check that asks ConnectivityManager for the
 * active network's capabilities. A thrown error is logged and gives false, and so do missing
 * capabilities.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import io.karte.android.core.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityChecker {
    public static final ConnectivityChecker INSTANCE = new ConnectivityChecker();

    private ConnectivityChecker() {
    }

    private final boolean hasInternetCapability(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);

        Boolean result;
        try {
            // A null manager throws here, and the catch below turns that into false.
            Intrinsics.checkNotNullExpressionValue(manager, "manager");
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // When there are no capabilities the result stays null, and null falls through to
            // false at the end.
            result = capabilities != null ? capabilities.hasCapability(12) : null;
        } catch (Throwable throwable) {
            Logger.e("Karte.Connectivity", "Failed to get the NetworkCapabilities", throwable);
            result = null;
        }

        Boolean hasInternetCapability = result;

        if (hasInternetCapability != null) {
            return hasInternetCapability;
        } else {
            return false;
        }
    }

    public final boolean isOnline(Context context) {
        return hasInternetCapability(context);
    }
}
