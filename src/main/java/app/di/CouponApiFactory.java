/*
 * Creates CouponApi, imported from a package outside app.api and the same class ApiModule and
 * ApiServices name. invoke forwards to create, which fetches Retrofit from the scope and calls
 * provideCouponApi.
 */
package app.di;

import tv.every.delishkitchen.api.CouponApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class CouponApiFactory extends Lambda<CouponApi> implements Function2<Scope, ParametersHolder, CouponApi> {

    public static final CouponApiFactory INSTANCE = new CouponApiFactory();

    CouponApiFactory() { super(2); }

    public final CouponApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The provider's return type and ApiModule's class literal both name this CouponApi, so
        // the cached proxy matches the key a caller asks for.
        return ApiServices.provideCouponApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public CouponApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
