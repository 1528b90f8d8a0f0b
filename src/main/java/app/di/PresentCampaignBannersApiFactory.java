/*
 * Produces app.api.CampaignBannerApi, the class ApiModule keys this factory by. invoke forwards to
 * create, which pulls the unnamed Retrofit from the scope and calls
 * ApiServices.providePresentCampaignBannersApi. The PresentCampaignBanners name appears only in
 * this class and in the provider.
 */
package app.di;

import app.api.CampaignBannerApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Builds api.CampaignBannerApi. The class here, in ApiModule and in ApiServices must be
 * the same for lookups to find this factory.
 */
final class PresentCampaignBannersApiFactory extends Lambda<CampaignBannerApi> implements Function2<Scope, ParametersHolder, CampaignBannerApi> {

    public static final PresentCampaignBannersApiFactory INSTANCE = new PresentCampaignBannersApiFactory();

    PresentCampaignBannersApiFactory() { super(2); }

    /**
     * The scope is used only for the Retrofit lookup. The ParametersHolder is null-checked and
     * then ignored, so nothing passed with a lookup reaches the proxy.
     */
    public final CampaignBannerApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiServices.providePresentCampaignBannersApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public CampaignBannerApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
