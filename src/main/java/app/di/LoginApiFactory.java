/*
 * Produces LoginApi, imported from a package outside app.api, which is the same class ApiModule
 * uses as its key. invoke forwards to create, which resolves Retrofit from the scope and calls
 * ApiServices.provideLoginApi.
 */
package app.di;

import tv.every.delishkitchen.api.LoginApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class LoginApiFactory extends Lambda<LoginApi> implements Function2<Scope, ParametersHolder, LoginApi> {

    public static final LoginApiFactory INSTANCE = new LoginApiFactory();

    LoginApiFactory() {
        super(2);
    }

    /**
     * ApiModule registers this factory first. Because the ApiServices module is not created at
     * start, it still runs only when LoginApi is first resolved.
     */
    public final LoginApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideLoginApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public LoginApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
