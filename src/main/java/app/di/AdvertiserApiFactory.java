/*
 * Koin definition body for AdvertiserApi. invoke delegates to create, which looks up Retrofit in
 * the given scope and passes it, with ApiServices.INSTANCE, to provideAdvertiserApi. ApiModule
 * registers INSTANCE as a root-scope singleton, so this runs only on the first resolution.
 */
package app.di;

import app.api.AdvertiserApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class AdvertiserApiFactory extends Lambda<AdvertiserApi> implements Function2<Scope, ParametersHolder, AdvertiserApi> {

    public static final AdvertiserApiFactory INSTANCE = new AdvertiserApiFactory();

    /**
     * 2 is the arity of the Kotlin Lambda base, matching the two parameters of Function2.
     */
    AdvertiserApiFactory() { super(2); }

    public final AdvertiserApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideAdvertiserApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public AdvertiserApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
