package app.di;

import android.content.Context;
import app.history2.SignagePreferences;

/**
 * Takes SignagePreferences from provideCache on ServiceProviders, not from ServiceModule.
 */
public abstract class HealthPreferenceLookup implements ag.a_2 {

    public static SignagePreferences resolveHealthPreference(ServiceProviders serviceProviders, Context context) {
        return (SignagePreferences) fe.b_2.d(serviceProviders.provideCache(context));
    }
}
