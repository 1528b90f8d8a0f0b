/*
 * Creates PointApi. Koin calls invoke, invoke calls create, and create resolves Retrofit by type,
 * with no qualifier, from the scope before asking ApiServices.providePointApi for the proxy.
 */
package app.di;

import app.api.PointApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class PointApiFactory extends Lambda<PointApi> implements Function2<Scope, ParametersHolder, PointApi> {

    public static final PointApiFactory INSTANCE = new PointApiFactory();

    PointApiFactory() { super(2); }

    public final PointApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Retrofit definition in the container supplies the base URL and converters the proxy
        // uses; this factory adds no configuration of its own.
        return ApiServices.providePointApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                    Reflection.getOrCreateKotlinClass(Retrofit.class),
                    null,
                    null
            )
        );
    }

    @Override
    public PointApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
