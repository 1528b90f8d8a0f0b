/*
 * Provides CategoryApi to Koin. invoke delegates to create, which reads the unnamed Retrofit from
 * the scope and asks ApiServices.provideCategoryApi for the proxy.
 */
package app.di;

import app.api.CategoryApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class CategoryApiFactory extends Lambda<CategoryApi> implements Function2<Scope, ParametersHolder, CategoryApi> {

    /**
     * Stateless, so this single INSTANCE is what ApiModule stores in the CategoryApi definition.
     * The singleton kind there limits create to one successful call per container.
     */
    public static final CategoryApiFactory INSTANCE = new CategoryApiFactory();

    CategoryApiFactory() { super(2); }

    public final CategoryApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideCategoryApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public CategoryApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
