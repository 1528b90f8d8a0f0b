/*
 * Koin definition body for ZenvoDexApi. invoke forwards to create, which pulls Retrofit from the
 * scope and hands it, with ApiServices.INSTANCE, to provideZenvoDexApi, whose private helper calls
 * Retrofit.create.
 */
package app.di;

import app.api.ZenvoDexApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Builds ZenvoDexApi once per container, on first lookup, from the container's unnamed
 * Retrofit.
 */
final class ZenvoDexApiFactory extends Lambda<ZenvoDexApi> implements Function2<Scope, ParametersHolder, ZenvoDexApi> {

    public static final ZenvoDexApiFactory INSTANCE = new ZenvoDexApiFactory();

    ZenvoDexApiFactory() { super(2); }

    /**
     * Both arguments are null-checked first. An exception from the lookup or from Retrofit.create
     * leaves nothing cached, so a later ZenvoDexApi lookup tries again.
     */
    public final ZenvoDexApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideZenvoDexApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public ZenvoDexApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
