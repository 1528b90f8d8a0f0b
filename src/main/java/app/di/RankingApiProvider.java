/*
 * Dagger factory entry returning the RankingApi that ApiServiceFactory makes from the given
 * Retrofit, rejecting null.
 */
package app.di;

import app.api.RankingApi;

public abstract class RankingApiProvider implements dagger.internal.Factory {
    public static RankingApi provideRankingApi(ApiServiceFactory factory, retrofit2.Retrofit apiClient) {
        return (RankingApi) dagger.internal.Preconditions.checkNotNullFromProvides(factory.provideRankingApi(apiClient));
    }
}
