/*
 * Supplies PushTokenApi. invoke hands off to create, which resolves the scope's unnamed Retrofit
 * and returns the proxy ApiServices.providePushTokenApi builds from it.
 */
package app.di;

import app.api.PushTokenApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class PushTokenApiFactory extends Lambda<PushTokenApi> implements Function2<Scope, ParametersHolder, PushTokenApi> {

    /**
     * One stateless INSTANCE is enough, because create reads everything it needs from its
     * arguments. ApiModule passes this object into the PushTokenApi definition.
     */
    public static final PushTokenApiFactory INSTANCE = new PushTokenApiFactory();

    PushTokenApiFactory() { super(2); }

    public final PushTokenApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.providePushTokenApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public PushTokenApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
