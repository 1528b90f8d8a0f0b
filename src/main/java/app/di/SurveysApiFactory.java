/*
 * Supplies SurveysApi, imported from a package outside app.api, which is the same class ApiModule
 * registers. invoke forwards to create, which resolves Retrofit from the scope and calls
 * ApiServices.provideSurveysApi.
 */
package app.di;

import tv.every.delishkitchen.api.SurveysApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class SurveysApiFactory extends Lambda<SurveysApi> implements Function2<Scope, ParametersHolder, SurveysApi> {

    public static final SurveysApiFactory INSTANCE = new SurveysApiFactory();

    SurveysApiFactory() { super(2); }

    public final SurveysApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The provider passes SurveysApi.class to Retrofit.create, so the proxy's type, this
        // factory's result type and the registry key are one class.
        return ApiServices.provideSurveysApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public SurveysApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
