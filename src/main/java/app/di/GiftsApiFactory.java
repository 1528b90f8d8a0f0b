/*
 * Creates app.api.GiftApi, the class ApiModule keys this factory by. invoke forwards to create,
 * which pulls the unnamed Retrofit from the scope and calls ApiServices.provideGiftsApi.
 */
package app.di;

import app.api.GiftApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Definition body for api.GiftApi; this api-package class must be the one ApiModule registers.
 */
final class GiftsApiFactory extends Lambda<GiftApi> implements Function2<Scope, ParametersHolder, GiftApi> {

    public static final GiftsApiFactory INSTANCE = new GiftsApiFactory();

    GiftsApiFactory() { super(2); }

    /**
     * The ParametersHolder is checked for null and then unused, so values passed with a lookup do
     * not change the proxy. With the singleton kind, only the first successful lookup reaches
     * here.
     */
    public final GiftApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideGiftsApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public GiftApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
