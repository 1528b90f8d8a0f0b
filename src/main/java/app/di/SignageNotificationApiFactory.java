/*
 * Provides SignageNotificationApi. invoke forwards to create, which resolves the scope's unnamed
 * Retrofit and returns the proxy from ApiServices.provideSignageNotificationApi.
 */
package app.di;

import app.api.SignageNotificationApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class SignageNotificationApiFactory extends Lambda<SignageNotificationApi> implements Function2<Scope, ParametersHolder, SignageNotificationApi> {

    public static final SignageNotificationApiFactory INSTANCE = new SignageNotificationApiFactory();

    SignageNotificationApiFactory() { super(2); }

    /**
     * Called for the definition ApiModule registers under SignageNotificationApi. It uses the same
     * Retrofit lookup as SignageApiFactory but yields a separate proxy for a different interface,
     * cached under its own key.
     */
    public final SignageNotificationApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideSignageNotificationApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public SignageNotificationApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
