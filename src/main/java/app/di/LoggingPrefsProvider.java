/*
 * Dagger factory entry that returns the LoggingPrefs from ServiceProviders.provideSyncer for the
 * given Context, rejecting a null result.
 */
package app.di;

import android.content.Context;

import app.history2.LoggingPrefs;

public abstract class LoggingPrefsProvider implements dagger.internal.Factory {
    public static LoggingPrefs provideLoggingPrefs(ServiceProviders providers, Context context) {
        return (LoggingPrefs) dagger.internal.Preconditions.checkNotNullFromProvides(providers.provideSyncer(context));
    }
}
