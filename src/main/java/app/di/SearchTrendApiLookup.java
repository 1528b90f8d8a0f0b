package app.di;

import app.api.SearchTrendApi;

/**
 * Passes the created SearchTrendApi through dagger.internal.Preconditions.checkNotNullFromProvides, then casts it back.
 */
public abstract class SearchTrendApiLookup implements dagger.internal.Factory {

    public static SearchTrendApi resolveSearchTrendApi(ApiServiceFactory apiServiceFactory, retrofit2.Retrofit apiClient) {
        return (SearchTrendApi) dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceFactory.provideSearchTrendApi(apiClient));
    }
}
