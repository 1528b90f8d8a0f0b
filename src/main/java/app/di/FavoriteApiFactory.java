/*
 * Koin definition body for FavoriteApi. invoke forwards to create, which resolves Retrofit by
 * type, with no qualifier, from the given scope and returns ApiServices.provideFavoriteApi's
 * proxy.
 */
package app.di;

import app.api.FavoriteApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class FavoriteApiFactory extends Lambda<FavoriteApi> implements Function2<Scope, ParametersHolder, FavoriteApi> {

    public static final FavoriteApiFactory INSTANCE = new FavoriteApiFactory();

    FavoriteApiFactory() { super(2); }

    /**
     * Runs once per container, because ApiModule wraps INSTANCE in a SingleInstanceFactory; later
     * lookups get the cached proxy without reaching this method.
     */
    public final FavoriteApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideFavoriteApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public FavoriteApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
