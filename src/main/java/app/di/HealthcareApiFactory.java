/*
 * Koin calls invoke to get HealthcareApi. invoke delegates to create, which resolves the unnamed
 * Retrofit from the scope and returns the proxy built by ApiServices.provideHealthcareApi.
 */
package app.di;

import app.api.HealthcareApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class HealthcareApiFactory extends Lambda<HealthcareApi> implements Function2<Scope, ParametersHolder, HealthcareApi> {

    public static final HealthcareApiFactory INSTANCE = new HealthcareApiFactory();

    /**
     * 2 records the two-argument arity on the Kotlin Lambda base; INSTANCE above is the only
     * object ApiModule uses.
     */
    HealthcareApiFactory() { super(2); }

    public final HealthcareApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideHealthcareApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public HealthcareApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
