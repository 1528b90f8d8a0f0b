/*
 * Builds SuggestApi for Koin. invoke calls create, which fetches the unnamed Retrofit from the
 * given scope and hands it, with ApiServices.INSTANCE, to provideSuggestApi.
 */
package app.di;

import app.api.SuggestApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class SuggestApiFactory extends Lambda<SuggestApi> implements Function2<Scope, ParametersHolder, SuggestApi> {

    public static final SuggestApiFactory INSTANCE = new SuggestApiFactory();

    SuggestApiFactory() { super(2); }

    /**
     * Null arguments throw in Intrinsics before any lookup, and a missing Retrofit definition
     * throws from the scope lookup. In either case no SuggestApi is cached.
     */
    public final SuggestApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideSuggestApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public SuggestApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
