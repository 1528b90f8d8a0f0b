/*
 * Builds LiveApi for Koin by routing invoke through create. create takes the scope's unnamed
 * Retrofit and lets ApiServices.provideLiveApi create the proxy.
 */
package app.di;

import app.api.LiveApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class LiveApiFactory extends Lambda<LiveApi> implements Function2<Scope, ParametersHolder, LiveApi> {

    public static final LiveApiFactory INSTANCE = new LiveApiFactory();

    LiveApiFactory() { super(2); }

    /**
     * ApiModule registers this factory last of its 37. Registration order has no effect on when
     * this runs, which for the ApiServices module is the first LiveApi lookup.
     */
    public final LiveApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideLiveApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public LiveApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
