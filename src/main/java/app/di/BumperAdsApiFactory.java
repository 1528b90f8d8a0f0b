/*
 * Resolves the unnamed Retrofit from the scope Koin passes in and returns the app.api.BumperAdApi
 * proxy made by ApiServices.provideBumperAdsApi. invoke is the Function2 entry point and forwards
 * to create.
 */
package app.di;

import app.api.BumperAdApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Produces api.BumperAdApi, the same class ApiModule registers. A different import here would put
 * the key and the result out of step.
 */
final class BumperAdsApiFactory extends Lambda<BumperAdApi> implements Function2<Scope, ParametersHolder, BumperAdApi> {

    public static final BumperAdsApiFactory INSTANCE = new BumperAdsApiFactory();

    BumperAdsApiFactory() { super(2); }

    /**
     * Intrinsics throws if either argument is null. The ParametersHolder carries nothing this
     * definition uses, and a missing Retrofit definition makes the scope lookup throw before the
     * provider runs.
     */
    public final BumperAdApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideBumperAdsApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public BumperAdApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
