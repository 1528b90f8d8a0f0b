/*
 * Koin definition body for RichPopupApi. invoke forwards to create, which takes the unnamed
 * Retrofit from the passed scope and returns the proxy from ApiServices.provideRichPopupApi.
 */
package app.di;

import app.api.RichPopupApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class RichPopupApiFactory extends Lambda<RichPopupApi> implements Function2<Scope, ParametersHolder, RichPopupApi> {

    public static final RichPopupApiFactory INSTANCE = new RichPopupApiFactory();

    RichPopupApiFactory() { super(2); }

    /**
     * Intrinsics rejects null arguments first, so the Retrofit lookup never runs on a null scope.
     */
    public final RichPopupApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideRichPopupApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public RichPopupApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
