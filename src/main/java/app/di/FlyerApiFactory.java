/*
 * Produces FlyerApi on demand. invoke calls create, and create looks up the scope's unnamed
 * Retrofit and hands it, with ApiServices.INSTANCE, to ApiServices.provideFlyerApi.
 */
package app.di;

import app.api.FlyerApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class FlyerApiFactory extends Lambda<FlyerApi> implements Function2<Scope, ParametersHolder, FlyerApi> {

    public static final FlyerApiFactory INSTANCE = new FlyerApiFactory();

    FlyerApiFactory() { super(2); }

    public final FlyerApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // A failure here, whether a missing Retrofit or a Retrofit.create error, surfaces as an
        // exception from the Koin lookup that asked for FlyerApi.
        return ApiServices.provideFlyerApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public FlyerApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
