/*
 * Dagger factory entry that returns the SearchHistoryStore from ServiceProviders.provideDownloader
 * for the given Context, throwing NullPointerException on null.
 */
package app.di;

import android.content.Context;

import app.history2.SearchHistoryStore;

public abstract class SearchHistoryStoreProvider implements dagger.internal.Factory {
    public static SearchHistoryStore provideSearchHistoryStore(ServiceProviders providers, Context context) {
        return (SearchHistoryStore) dagger.internal.Preconditions.checkNotNullFromProvides(providers.provideDownloader(context));
    }
}
