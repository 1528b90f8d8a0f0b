/*
 * Supplies SearchTrendApi when Koin first resolves it. invoke calls create, which looks up the
 * scope's unnamed Retrofit and passes it, with ApiServices.INSTANCE, to provideSearchTrendApi.
 */
package app.di;

import app.api.SearchTrendApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class SearchTrendApiFactory extends Lambda<SearchTrendApi> implements Function2<Scope, ParametersHolder, SearchTrendApi> {

    public static final SearchTrendApiFactory INSTANCE = new SearchTrendApiFactory();

    SearchTrendApiFactory() { super(2); }

    /**
     * ApiServices.INSTANCE is only the receiver for the provider's private creator. The proxy
     * depends solely on the resolved Retrofit and on SearchTrendApi.class.
     */
    public final SearchTrendApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideSearchTrendApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public SearchTrendApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
