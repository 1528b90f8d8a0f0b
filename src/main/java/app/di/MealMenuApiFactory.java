/*
 * Koin definition body for MealMenuApi. invoke delegates to create, which looks up the unnamed
 * Retrofit in the passed scope and returns ApiServices.provideMealMenuApi's proxy.
 */
package app.di;

import app.api.MealMenuApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class MealMenuApiFactory extends Lambda<MealMenuApi> implements Function2<Scope, ParametersHolder, MealMenuApi> {

    public static final MealMenuApiFactory INSTANCE = new MealMenuApiFactory();

    MealMenuApiFactory() { super(2); }

    /**
     * Both arguments must be non-null, or Intrinsics throws before any lookup. The
     * ParametersHolder has no other use, so lookup parameters never reach the provider.
     */
    public final MealMenuApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideMealMenuApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public MealMenuApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
