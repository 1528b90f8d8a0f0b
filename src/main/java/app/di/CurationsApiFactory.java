/*
 * Builds app.api.CurationApi for Koin. invoke hands off to create, which takes the unnamed
 * Retrofit from the scope and passes it, with ApiServices.INSTANCE, to provideCurationsApi.
 * ApiModule keys this factory by the same app.api.CurationApi class.
 */
package app.di;

import app.api.CurationApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Produces api.CurationApi, from the api package rather than app.api; ApiModule registers that
 * same class.
 */
final class CurationsApiFactory extends Lambda<CurationApi> implements Function2<Scope, ParametersHolder, CurationApi> {

    public static final CurationsApiFactory INSTANCE = new CurationsApiFactory();

    CurationsApiFactory() { super(2); }

    public final CurationApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The plural in provideCurationsApi and in this class's name is naming only; the proxy is
        // created from CurationApi.class.
        return ApiServices.provideCurationsApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public CurationApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
