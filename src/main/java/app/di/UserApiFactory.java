/*
 * Creates UserApi. invoke delegates to create, which looks up the unnamed Retrofit in the passed
 * scope and returns ApiServices.provideUserApi's proxy.
 */
package app.di;

import app.api.UserApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class UserApiFactory extends Lambda<UserApi> implements Function2<Scope, ParametersHolder, UserApi> {

    public static final UserApiFactory INSTANCE = new UserApiFactory();

    UserApiFactory() { super(2); }

    /**
     * The result is cached by ApiModule's singleton definition, so once this has run successfully,
     * callers across the container share one UserApi proxy.
     */
    public final UserApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideUserApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public UserApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
