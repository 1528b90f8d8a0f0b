/*
 * Builds the AdCampaignApi object for Koin. Koin calls invoke, which forwards to create; create
 * resolves the unnamed Retrofit from the scope it is given and hands it to
 * ApiServices.provideAdCampaignApi. The class has no fields besides INSTANCE, so one shared object
 * serves the definition.
 */
package app.di;

import app.api.AdCampaignApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class AdCampaignApiFactory extends Lambda<AdCampaignApi> implements Function2<Scope, ParametersHolder, AdCampaignApi> {

    public static final AdCampaignApiFactory INSTANCE = new AdCampaignApiFactory();

    AdCampaignApiFactory() { super(2); }

    public final AdCampaignApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both arguments are null-checked, but the ParametersHolder is otherwise ignored. If the
        // scope has no unnamed Retrofit definition, Koin's get throws and no proxy is made.
        return ApiServices.provideAdCampaignApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public AdCampaignApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
