/*
 * Builds RecipeApi. Koin calls invoke, which delegates to create; create resolves the unnamed
 * Retrofit from the scope and returns ApiServices.provideRecipeApi's proxy.
 */
package app.di;

import app.api.RecipeApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class RecipeApiFactory extends Lambda<RecipeApi> implements Function2<Scope, ParametersHolder, RecipeApi> {

    public static final RecipeApiFactory INSTANCE = new RecipeApiFactory();

    RecipeApiFactory() { super(2); }

    /**
     * Example: the first get of RecipeApi runs this once and caches the proxy. A second get
     * returns that same object without resolving Retrofit again.
     */
    public final RecipeApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideRecipeApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                    Reflection.getOrCreateKotlinClass(Retrofit.class),
                    null,
                    null
            )
        );
    }

    @Override
    public RecipeApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
