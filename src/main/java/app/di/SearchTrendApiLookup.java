package app.di;

import app.api.SearchTrendApi;

/**
 * Passes the created SearchTrendApi through fe.b_2.d, then casts it back.
 */
public abstract class SearchTrendApiLookup implements ag.a_2 {

    public static SearchTrendApi resolveSearchTrendApi(ApiServiceFactory apiServiceFactory, retrofit2.Retrofit apiClient) {
        return (SearchTrendApi) fe.b_2.d(apiServiceFactory.provideSearchTrendApi(apiClient));
    }
}
