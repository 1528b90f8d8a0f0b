/*
 * Koin definition body for SignageApi. invoke delegates to create, which pulls the unnamed
 * Retrofit from the scope and returns the proxy built by ApiServices.provideSignageApi.
 */
package app.di;

import app.api.SignageApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class SignageApiFactory extends Lambda<SignageApi> implements Function2<Scope, ParametersHolder, SignageApi> {

    public static final SignageApiFactory INSTANCE = new SignageApiFactory();

    /**
     * Arity 2 for the Kotlin Lambda base, matching invoke's scope and parameters arguments.
     * ApiModule uses only INSTANCE.
     */
    SignageApiFactory() { super(2); }

    public final SignageApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideSignageApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public SignageApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
