/*
 * Supplies app.api.EmailAuthApi for the definition ApiModule registers under that class. invoke
 * calls create, which resolves Retrofit from the scope and passes it to
 * ApiServices.provideAuthApi.
 */
package app.di;

import app.api.EmailAuthApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Builds api.EmailAuthApi from the api package; ApiModule and ApiServices use the same class.
 */
final class AuthApiFactory extends Lambda<EmailAuthApi> implements Function2<Scope, ParametersHolder, EmailAuthApi> {

    public static final AuthApiFactory INSTANCE = new AuthApiFactory();

    AuthApiFactory() { super(2); }

    public final EmailAuthApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The provider builds the proxy with the same class literal, so the returned object
        // matches both the declared type and the registry key.
        return ApiServices.provideAuthApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public EmailAuthApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
