/*
 * Creates RankingApi for Koin. invoke forwards to create, which fetches Retrofit by type from the
 * given scope, with no name and no parameters, and hands it to ApiServices.provideRankingApi.
 */
package app.di;

import app.api.RankingApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class RankingApiFactory extends Lambda<RankingApi> implements Function2<Scope, ParametersHolder, RankingApi> {

    public static final RankingApiFactory INSTANCE = new RankingApiFactory();

    RankingApiFactory() { super(2); }

    public final RankingApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The returned proxy is cached by ApiModule's SingleInstanceFactory, so after one
        // successful run this path is not taken again in that container.
        return ApiServices.provideRankingApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public RankingApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
