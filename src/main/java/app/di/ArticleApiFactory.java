/*
 * Turns a Koin lookup of ArticleApi into a Retrofit proxy. invoke forwards to create, which
 * fetches the scope's unnamed Retrofit and calls ApiServices.provideArticleApi with the shared
 * ApiServices.INSTANCE.
 */
package app.di;

import app.api.ArticleApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class ArticleApiFactory extends Lambda<ArticleApi> implements Function2<Scope, ParametersHolder, ArticleApi> {

    public static final ArticleApiFactory INSTANCE = new ArticleApiFactory();

    ArticleApiFactory() { super(2); }

    public final ArticleApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Because the qualifier and parameters are null, only a Retrofit definition without a name
        // matches. The proxy returned is what the SingleInstanceFactory caches.
        return ApiServices.provideArticleApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public ArticleApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
