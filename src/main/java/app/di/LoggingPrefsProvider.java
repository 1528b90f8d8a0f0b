package app.di;

import android.content.Context;

import app.history2.LoggingPrefs;

public abstract class LoggingPrefsProvider implements ag.a_2 {
    public static LoggingPrefs provideLoggingPrefs(ServiceProviders providers, Context context) {
        // LoggingPrefs is produced by provideSyncer; another result type fails the cast.
        return (LoggingPrefs) fe.b_2.d(providers.provideSyncer(context));
    }
}
