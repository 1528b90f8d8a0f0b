/*
 * Dagger factory entry returning the VideoPrefs from ServiceProviders.provideUploader for the
 * given Context; null throws NullPointerException.
 */
package app.di;

import android.content.Context;

import app.history2.VideoPrefs;

public abstract class VideoPrefsProvider implements dagger.internal.Factory {
    public static VideoPrefs provideVideoPrefs(ServiceProviders providers, Context context) {
        return (VideoPrefs) dagger.internal.Preconditions.checkNotNullFromProvides(providers.provideUploader(context));
    }
}
