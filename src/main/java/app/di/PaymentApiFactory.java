/*
 * Provides PaymentApi through Koin. invoke forwards to create, which resolves the scope's unnamed
 * Retrofit and passes it, with ApiServices.INSTANCE, to providePaymentApi.
 */
package app.di;

import app.api.PaymentApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class PaymentApiFactory extends Lambda<PaymentApi> implements Function2<Scope, ParametersHolder, PaymentApi> {

    public static final PaymentApiFactory INSTANCE = new PaymentApiFactory();

    PaymentApiFactory() { super(2); }

    /**
     * ApiModule wraps INSTANCE in a SingleInstanceFactory under PaymentApi, so this runs once per
     * container and every later lookup receives the same proxy.
     */
    public final PaymentApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.providePaymentApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public PaymentApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
