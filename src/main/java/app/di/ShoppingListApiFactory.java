/*
 * Creates ShoppingListApi. invoke routes to create, which resolves Retrofit by type, with no
 * qualifier, from the given scope and returns ApiServices.provideShoppingListApi's proxy.
 */
package app.di;

import app.api.ShoppingListApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class ShoppingListApiFactory extends Lambda<ShoppingListApi> implements Function2<Scope, ParametersHolder, ShoppingListApi> {

    public static final ShoppingListApiFactory INSTANCE = new ShoppingListApiFactory();

    ShoppingListApiFactory() { super(2); }

    /**
     * The ApiServices module is not created at start, so this runs on the first ShoppingListApi
     * lookup, not when Koin starts, and the result is then cached.
     */
    public final ShoppingListApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.provideShoppingListApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public ShoppingListApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
