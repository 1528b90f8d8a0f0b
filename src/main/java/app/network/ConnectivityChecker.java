package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import bg.Result;
import kotlin.ResultKt;

import ke.SdkLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityChecker {
    public static final ConnectivityChecker INSTANCE = new ConnectivityChecker();

    private ConnectivityChecker() {
    }

    private final boolean hasInternetCapability(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);

        Object result;
        // Any exception from the manager calls is captured as a failure result and logged instead
        // of propagating.
        try {
            Result.Companion companion = Result.Companion;
            Intrinsics.e(manager, "manager");
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // With no capabilities, for example when there is no active network, the value is null
            // and the method returns false.
            result = Result.b(capabilities != null ? capabilities.hasCapability(12) : null);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.b(ResultKt.createFailure(throwable));
        }

        Throwable error = Result.d(result);
        if (error != null) {
            SdkLogger.logFailure("Karte.Connectivity", "Failed to get the NetworkCapabilities", error);
        }

        // A failed result becomes null here, so errors also report offline.
        Object value = Result.f(result) ? null : result;
        Boolean hasInternetCapability = (Boolean)value;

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
