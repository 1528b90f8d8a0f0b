/*
 * Supplies NotificationApi, imported from a package outside app.api like LoginApi, SurveysApi and
 * CouponApi. invoke forwards to create, which resolves Retrofit from the scope and calls
 * ApiServices.provideNotificationApi.
 */
package app.di;

import tv.every.delishkitchen.api.NotificationApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class NotificationApiFactory extends Lambda<NotificationApi> implements Function2<Scope, ParametersHolder, NotificationApi> {

    public static final NotificationApiFactory INSTANCE = new NotificationApiFactory();

    NotificationApiFactory() { super(2); }

    public final NotificationApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ApiModule and ApiServices import the same NotificationApi, so the proxy returned here
        // has exactly the registered key type.
        return ApiServices.provideNotificationApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public NotificationApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
