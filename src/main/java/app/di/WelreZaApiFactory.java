/*
 * Produces WelreZaApi. Koin calls invoke, which hands off to create; create resolves the scope's
 * unnamed Retrofit and returns the proxy from ApiServices.provideWelreZaApi.
 */
package app.di;

import app.api.WelreZaApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Definition body for WelreZaApi, run once per container when it is first requested.
 */
final class WelreZaApiFactory extends Lambda<WelreZaApi> implements Function2<Scope, ParametersHolder, WelreZaApi> {

    public static final WelreZaApiFactory INSTANCE = new WelreZaApiFactory();

    WelreZaApiFactory() { super(2); }

    /**
     * Retrofit is resolved with a null qualifier and null parameters, so a named Retrofit
     * definition on its own does not satisfy this lookup. The ParametersHolder is null-checked and
     * otherwise unused.
     */
    public final WelreZaApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideWelreZaApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                    Reflection.getOrCreateKotlinClass(Retrofit.class),
                    null,
                    null
            )
        );
    }

    @Override
    public WelreZaApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
