/*
 * Supplies HomeApi. invoke hands off to create, which fetches Retrofit by type from the scope,
 * with no name and no parameters, then returns ApiServices.provideHomeApi's proxy.
 */
package app.di;

import app.api.HomeApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class HomeApiFactory extends Lambda<HomeApi> implements Function2<Scope, ParametersHolder, HomeApi> {

    public static final HomeApiFactory INSTANCE = new HomeApiFactory();

    HomeApiFactory() { super(2); }

    /**
     * Each API factory in this package resolves Retrofit with this same unqualified lookup, so all
     * of them draw on one Retrofit definition.
     */
    public final HomeApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideHomeApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public HomeApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
