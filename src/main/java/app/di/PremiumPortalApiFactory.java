/*
 * Koin definition body for PremiumPortalApi. invoke delegates to create, which looks up the
 * unnamed Retrofit in the given scope and returns the proxy from
 * ApiServices.providePremiumPortalApi.
 */
package app.di;

import app.api.PremiumPortalApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class PremiumPortalApiFactory extends Lambda<PremiumPortalApi> implements Function2<Scope, ParametersHolder, PremiumPortalApi> {

    public static final PremiumPortalApiFactory INSTANCE = new PremiumPortalApiFactory();

    PremiumPortalApiFactory() { super(2); }

    /**
     * If the Retrofit lookup or Retrofit.create throws, the caller's lookup fails. With nothing
     * cached, a later lookup runs this method again.
     */
    public final PremiumPortalApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.providePremiumPortalApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public PremiumPortalApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
