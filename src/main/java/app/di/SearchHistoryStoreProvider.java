package app.di;

import android.content.Context;

import app.history2.SearchHistoryStore;

public abstract class SearchHistoryStoreProvider implements ag.a_2 {
    public static SearchHistoryStore provideSearchHistoryStore(ServiceProviders providers, Context context) {
        // SearchHistoryStore is produced by provideDownloader; another result type fails the cast.
        return (SearchHistoryStore) fe.b_2.d(providers.provideDownloader(context));
    }
}
