/*
 * Builds ObviVioApi for Koin. invoke routes to create, which takes the unnamed Retrofit from the
 * scope passed in and returns the proxy from ApiServices.provideObviVioApi.
 */
package app.di;

import app.api.ObviVioApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Stateless definition body. Koin is given the one INSTANCE and calls it only when ObviVioApi
 * is first resolved.
 */
final class ObviVioApiFactory extends Lambda<ObviVioApi> implements Function2<Scope, ParametersHolder, ObviVioApi> {

    public static final ObviVioApiFactory INSTANCE = new ObviVioApiFactory();

    ObviVioApiFactory() { super(2); }

    /**
     * Intrinsics rejects a null scope or ParametersHolder. After that the only dependency is
     * Retrofit, so a missing Retrofit definition is the one lookup failure that can happen before
     * the provider runs.
     */
    public final ObviVioApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideObviVioApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                    null,
                    null
            )
        );
    }

    @Override
    public ObviVioApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
