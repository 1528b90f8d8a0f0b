package app.di;

import tv.every.delishkitchen.api.CurationsApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Produces api.CurationsApi, from the api package rather than app.api; ApiModule registers that
 * same class.
 */
final class CurationsApiFactory extends Lambda<CurationsApi> implements Function2<Scope, ParametersHolder, CurationsApi> {

    public static final CurationsApiFactory INSTANCE = new CurationsApiFactory();

    CurationsApiFactory() { super(2); }

    public final CurationsApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Retrofit is resolved with no qualifier and no parameters, so an unnamed Retrofit
        // definition must exist.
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
    public CurationsApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
