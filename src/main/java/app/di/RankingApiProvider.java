package app.di;

import app.api.RankingApi;

public abstract class RankingApiProvider implements ag.a_2 {
    public static RankingApi provideRankingApi(ApiServiceFactory factory, retrofit2.Retrofit apiClient) {
        // The cast throws ClassCastException if provideRankingApi returns another type.
        return (RankingApi) fe.b_2.d(factory.provideRankingApi(apiClient));
    }
}
