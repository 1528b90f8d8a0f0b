package app.di;

import android.content.Context;

import app.history2.VideoPrefs;

public abstract class VideoPrefsProvider implements ag.a_2 {
    public static VideoPrefs provideVideoPrefs(ServiceProviders providers, Context context) {
        // VideoPrefs is produced by provideUploader; another result type fails the cast.
        return (VideoPrefs) fe.b_2.d(providers.provideUploader(context));
    }
}
