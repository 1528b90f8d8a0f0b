/*
 * Static provider that gets SignagePreferences from ServiceProviders.provideCache for a Context,
 * throwing NullPointerException instead of returning null.
 */
package app.di;

import android.content.Context;
import app.history2.SignagePreferences;

public abstract class HealthPreferenceLookup implements dagger.internal.Factory {

    public static SignagePreferences resolveHealthPreference(ServiceProviders serviceProviders, Context context) {
        return (SignagePreferences) dagger.internal.Preconditions.checkNotNullFromProvides(serviceProviders.provideCache(context));
    }
}
