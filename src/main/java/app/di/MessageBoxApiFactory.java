/*
 * Creates MessageBoxApi when Koin first resolves it. invoke calls create, which resolves the
 * unnamed Retrofit from the given scope and passes it, with ApiServices.INSTANCE, to
 * provideMessageBoxApi.
 */
package app.di;

import app.api.MessageBoxApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class MessageBoxApiFactory extends Lambda<MessageBoxApi> implements Function2<Scope, ParametersHolder, MessageBoxApi> {

    public static final MessageBoxApiFactory INSTANCE = new MessageBoxApiFactory();

    MessageBoxApiFactory() { super(2); }

    public final MessageBoxApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast applies to the result of Koin's lookup for Retrofit.class. The provider then
        // calls Retrofit.create with MessageBoxApi.class and null-checks the proxy.
        return ApiServices.provideMessageBoxApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public MessageBoxApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
