/*
 * Holds the Koin module for the API layer and one provider pair per API interface, 37 pairs in
 * all. The static module is built while this class initialises, by running ApiModule through the
 * module DSL with createdAtStart false. At that point only factories are recorded, and no API
 * object exists until a lookup. When a factory runs, it passes ApiServices.INSTANCE and a resolved
 * Retrofit to a public static provide method. That method forwards to a private create method,
 * which calls Retrofit.create with the interface class, null-checks the proxy and casts it.
 */
package app.di;

import app.api.AdCampaignApi;
import app.api.AdvertiserApi;
import app.api.ArticleApi;
import app.api.EmailAuthApi;
import app.api.BumperAdApi;
import app.api.CategoryApi;
import tv.every.delishkitchen.api.CouponApi;
import app.api.CurationApi;
import app.api.FavoriteApi;
import app.api.FlyerApi;
import app.api.ZenvoDexApi;
import app.api.GiftApi;
import app.api.HealthcareApi;
import app.api.HomeApi;
import app.api.LiveApi;
import tv.every.delishkitchen.api.LoginApi;
import app.api.MealMenuApi;
import app.api.ObviVioApi;
import app.api.ObviVioMenuCandidateApi;
import app.api.MessageBoxApi;
import tv.every.delishkitchen.api.NotificationApi;
import app.api.PaymentApi;
import app.api.PointApi;
import app.api.PremiumPortalApi;
import app.api.CampaignBannerApi;
import app.api.PushTokenApi;
import app.api.RankingApi;
import app.api.WelreZaApi;
import app.api.RecipeApi;
import app.api.RichPopupApi;
import app.api.SearchTrendApi;
import app.api.ShoppingListApi;
import app.api.SignageApi;
import app.api.SignageNotificationApi;
import app.api.SuggestApi;
import tv.every.delishkitchen.api.SurveysApi;
import app.api.UserApi;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import retrofit2.Retrofit;

/**
 * Koin module that registers every Retrofit API service as a singleton.
 */
public final class ApiServices {

    /**
     * Assigned before module in static initialisation. Factories read it only during a lookup,
     * which needs the module and so comes after initialisation finishes.
     */
    public static final ApiServices INSTANCE = new ApiServices();

    /**
     * The first argument is createdAtStart, set to false here, so the eager-creation branches in
     * ApiModule are skipped. The DSL runs ApiModule.invoke at once, registering all 37 definitions
     * while this class initialises.
     */
    private static final Module module = ModuleDSLKt.module(
            false, ApiModule.INSTANCE
    );

    /**
     * Private constructor: INSTANCE is the only instance, and the provider methods receive it as
     * an explicit receiver.
     */
    private ApiServices() {
    }

    /**
     * Returns the same Module on every call. It has to be loaded into a Koin container before any
     * API here can be resolved.
     */
    public final Module getModule() { return module; }

    /**
     * Static entry called by LoginApiFactory with ApiServices.INSTANCE as the receiver; it only
     * forwards to the private creator.
     */
    public static LoginApi provideLoginApi(ApiServices $this, Retrofit apiClient) {
        return $this.createLoginApi(apiClient);
    }

    private final LoginApi createLoginApi(Retrofit apiClient) {
        // Retrofit.create returns a new dynamic proxy implementing the interface on each call, and
        // throws IllegalArgumentException if the class is not an interface. One proxy per
        // container comes from Koin's singleton caching, not from this method.
        Object object = apiClient.create(LoginApi.class);
        // Throws with this text as the message if the value is null. It enforces the non-null
        // return type the provider declares.
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(LoginApi::class.java)");
        return (LoginApi) object;
    }

    /**
     * EmailAuthApi is imported from the api package, not app.api. ApiModule registers whichever class
     * it imports under that name, so both files must import the same one, or a lookup by this type
     * finds no definition.
     */
    public static EmailAuthApi provideAuthApi(ApiServices $this, Retrofit apiClient) {
        return $this.createAuthApi(apiClient);
    }

    private final EmailAuthApi createAuthApi(Retrofit apiClient) {
        // The literal is app.api.EmailAuthApi, the import at the top. That is the class ApiModule
        // keys and AuthApiFactory returns.
        Object object = apiClient.create(EmailAuthApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(EmailAuthApi::class.java)");
        return (EmailAuthApi) object;
    }

    public static CurationApi provideCurationsApi(
            ApiServices $this,
            Retrofit apiClient
    ) {
        // The plural Curations in this method's name and in CurationsApiFactory has no bearing on
        // the class passed to Retrofit, which is CurationApi.
        return $this.createCurationsApi(apiClient);
    }

    private final CurationApi createCurationsApi(Retrofit apiClient) {
        Object object = apiClient.create(CurationApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(CurationApi::class.java)");
        return (CurationApi) object;
    }

    public static FavoriteApi provideFavoriteApi(ApiServices $this, Retrofit apiClient) {
        // As with each provider here, this only forwards. An exception from Retrofit.create
        // propagates to the factory and from there to the Koin lookup.
        return $this.createFavoriteApi(apiClient);
    }

    private final FavoriteApi createFavoriteApi(Retrofit apiClient) {
        Object object = apiClient.create(FavoriteApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(FavoriteApi::class.java)");
        return (FavoriteApi) object;
    }

    public static CategoryApi provideCategoryApi(ApiServices $this, Retrofit apiClient) {
        // The public static method exists for the factory; the Retrofit call itself stays in the
        // private createCategoryApi.
        return $this.createCategoryApi(apiClient);
    }

    private final CategoryApi createCategoryApi(Retrofit apiClient) {
        Object object = apiClient.create(CategoryApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(CategoryApi::class.java)");
        return (CategoryApi) object;
    }

    public static SuggestApi provideSuggestApi(ApiServices $this, Retrofit apiClient) {
        // Two calls with the same Retrofit return two distinct SuggestApi proxies; only the Koin
        // singleton keeps one per container.
        return $this.createSuggestApi(apiClient);
    }

    private final SuggestApi createSuggestApi(Retrofit apiClient) {
        Object object = apiClient.create(SuggestApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(SuggestApi::class.java)");
        return (SuggestApi) object;
    }

    public static RecipeApi provideRecipeApi(ApiServices $this, Retrofit apiClient) {
        return $this.createRecipeApi(apiClient);
    }

    private final RecipeApi createRecipeApi(Retrofit apiClient) {
        // Retrofit checks RecipeApi's method annotations when each method is first called, unless
        // the Retrofit instance was built to validate eagerly.
        Object object = apiClient.create(RecipeApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(RecipeApi::class.java)");
        return (RecipeApi) object;
    }

    public static PushTokenApi providePushTokenApi(ApiServices $this, Retrofit apiClient) {
        // The result depends only on apiClient; ApiServices has no state beyond INSTANCE and
        // module, so the receiver adds nothing to the proxy.
        return $this.createPushTokenApi(apiClient);
    }

    private final PushTokenApi createPushTokenApi(Retrofit apiClient) {
        Object object = apiClient.create(PushTokenApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(PushTokenApi::class.java)");
        return (PushTokenApi) object;
    }

    /**
     * NotificationApi comes from the api package, as do SurveysApi,
     * CampaignBannerApi and BumperAdApi. Each must match the import in ApiModule and in
     * its factory.
     */
    public static NotificationApi provideNotificationApi(ApiServices $this, Retrofit apiClient) {
        return $this.createNotificationApi(apiClient);
    }

    /**
     * NotificationApi is imported from a package other than app.api, matching the imports in
     * ApiModule and NotificationApiFactory.
     */
    private final NotificationApi createNotificationApi(Retrofit apiClient) {
        Object object = apiClient.create(NotificationApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(NotificationApi::class.java)");
        return (NotificationApi) object;
    }

    public static RichPopupApi provideRichPopupApi(ApiServices $this, Retrofit apiClient) {
        return $this.createRichPopupApi(apiClient);
    }

    private final RichPopupApi createRichPopupApi(Retrofit apiClient) {
        // The cast cannot fail for a proxy built from RichPopupApi.class, because that proxy
        // implements the interface.
        Object object = apiClient.create(RichPopupApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(RichPopupApi::class.java)");
        return (RichPopupApi) object;
    }

    public static AdvertiserApi provideAdvertiserApi(ApiServices $this, Retrofit apiClient) {
        return $this.createAdvertiserApi(apiClient);
    }

    private final AdvertiserApi createAdvertiserApi(Retrofit apiClient) {
        // Base URL, HTTP client and converters all come from apiClient; the proxy only maps
        // AdvertiserApi's methods onto HTTP calls.
        Object object = apiClient.create(AdvertiserApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(AdvertiserApi::class.java)");
        return (AdvertiserApi) object;
    }

    public static SearchTrendApi provideSearchTrendApi(ApiServices $this, Retrofit apiClient) {
        // Reached through SearchTrendApiFactory, which supplies the Retrofit resolved from the
        // Koin scope.
        return $this.createSearchTrendApi(apiClient);
    }

    private final SearchTrendApi createSearchTrendApi(Retrofit apiClient) {
        Object object = apiClient.create(SearchTrendApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(SearchTrendApi::class.java)");
        return (SearchTrendApi) object;
    }

    public static RankingApi provideRankingApi(ApiServices $this, Retrofit apiClient) {
        return $this.createRankingApi(apiClient);
    }

    private final RankingApi createRankingApi(Retrofit apiClient) {
        // Errors in RankingApi's declarations surface here or at the first method call, depending
        // on whether the Retrofit instance validates eagerly.
        Object object = apiClient.create(RankingApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(RankingApi::class.java)");
        return (RankingApi) object;
    }

    public static PaymentApi providePaymentApi(ApiServices $this, Retrofit apiClient) {
        // Forwards to createPaymentApi; when Koin caches the result, later PaymentApi lookups
        // never reach this method.
        return $this.createPaymentApi(apiClient);
    }

    private final PaymentApi createPaymentApi(Retrofit apiClient) {
        Object object = apiClient.create(PaymentApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(PaymentApi::class.java)");
        return (PaymentApi) object;
    }

    public static PremiumPortalApi providePremiumPortalApi(
            ApiServices $this,
            Retrofit apiClient
    ) {
        // Reached through PremiumPortalApiFactory; any Retrofit instance works, and the proxy uses
        // whatever configuration that instance carries.
        return $this.createPremiumPortalApi(apiClient);
    }

    private final PremiumPortalApi createPremiumPortalApi(Retrofit apiClient) {
        Object object = apiClient.create(PremiumPortalApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(PremiumPortalApi::class.java)");
        return (PremiumPortalApi) object;
    }

    public static UserApi provideUserApi(ApiServices $this, Retrofit apiClient) {
        // UserApi gets its proxy from the same Retrofit as the other providers whenever the
        // factories resolve the same definition.
        return $this.createUserApi(apiClient);
    }

    private final UserApi createUserApi(Retrofit apiClient) {
        Object object = apiClient.create(UserApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(UserApi::class.java)");
        return (UserApi) object;
    }

    public static FlyerApi provideFlyerApi(ApiServices $this, Retrofit apiClient) {
        return $this.createFlyerApi(apiClient);
    }

    private final FlyerApi createFlyerApi(Retrofit apiClient) {
        // FlyerApi.class is both the argument to Retrofit.create and the type ApiModule registers.
        Object object = apiClient.create(FlyerApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(FlyerApi::class.java)");
        return (FlyerApi) object;
    }

    public static ShoppingListApi provideShoppingListApi(ApiServices $this, Retrofit apiClient) {
        // Called once per successful ShoppingListApi resolution in a container, because the
        // definition that leads here is a singleton.
        return $this.createShoppingListApi(apiClient);
    }

    private final ShoppingListApi createShoppingListApi(Retrofit apiClient) {
        Object object = apiClient.create(ShoppingListApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(ShoppingListApi::class.java)");
        return (ShoppingListApi) object;
    }

    public static PointApi providePointApi(ApiServices $this, Retrofit apiClient) {
        return $this.createPointApi(apiClient);
    }

    private final PointApi createPointApi(Retrofit apiClient) {
        // The PointApi proxy is created fresh here; caching it is left to the
        // SingleInstanceFactory in ApiModule.
        Object object = apiClient.create(PointApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(PointApi::class.java)");
        return (PointApi) object;
    }

    public static SurveysApi provideSurveysApi(ApiServices $this, Retrofit apiClient) {
        return $this.createSurveysApi(apiClient);
    }

    private final SurveysApi createSurveysApi(Retrofit apiClient) {
        // SurveysApi is imported from the package outside app.api, like LoginApi, and this literal
        // must stay the same class as ApiModule's key.
        Object object = apiClient.create(SurveysApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(SurveysApi::class.java)");
        return (SurveysApi) object;
    }

    public static CouponApi provideCouponApi(ApiServices $this, Retrofit apiClient) {
        return $this.createCouponApi(apiClient);
    }

    private final CouponApi createCouponApi(Retrofit apiClient) {
        // CouponApi comes from that same package outside app.api; this proxy's type matches the
        // CouponApi key and CouponApiFactory's return type.
        Object object = apiClient.create(CouponApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(CouponApi::class.java)");
        return (CouponApi) object;
    }

    public static GiftApi provideGiftsApi(ApiServices $this, Retrofit apiClient) {
        return $this.createGiftsApi(apiClient);
    }

    private final GiftApi createGiftsApi(Retrofit apiClient) {
        // The provider is named Gifts, but the proxy is built for the singular app.api.GiftApi,
        // the registered key.
        Object object = apiClient.create(GiftApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(GiftApi::class.java)");
        return (GiftApi) object;
    }

    public static HomeApi provideHomeApi(ApiServices $this, Retrofit apiClient) {
        // Reached from HomeApiFactory; null apiClient values never arrive here, because Koin's
        // typed lookup returns an instance or throws.
        return $this.createHomeApi(apiClient);
    }

    private final HomeApi createHomeApi(Retrofit apiClient) {
        Object object = apiClient.create(HomeApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(HomeApi::class.java)");
        return (HomeApi) object;
    }

    public static MealMenuApi provideMealMenuApi(ApiServices $this, Retrofit apiClient) {
        return $this.createMealMenuApi(apiClient);
    }

    private final MealMenuApi createMealMenuApi(Retrofit apiClient) {
        // The MealMenuApi proxy is unrelated to ObviVioMenuCandidateApi's, even though both names
        // refer to menus.
        Object object = apiClient.create(MealMenuApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(MealMenuApi::class.java)");
        return (MealMenuApi) object;
    }

    public static ZenvoDexApi provideZenvoDexApi(ApiServices $this, Retrofit apiClient) {
        // Like each provider, it takes the receiver and the Retrofit and returns the created
        // ZenvoDexApi unchanged.
        return $this.createZenvoDexApi(apiClient);
    }

    private final ZenvoDexApi createZenvoDexApi(Retrofit apiClient) {
        Object object = apiClient.create(ZenvoDexApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(ZenvoDexApi::class.java)");
        return (ZenvoDexApi) object;
    }

    public static SignageApi provideSignageApi(ApiServices $this, Retrofit apiClient) {
        return $this.createSignageApi(apiClient);
    }

    private final SignageApi createSignageApi(Retrofit apiClient) {
        // SignageApi and SignageNotificationApi are separate proxies, even when built from the
        // same Retrofit.
        Object object = apiClient.create(SignageApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(SignageApi::class.java)");
        return (SignageApi) object;
    }

    public static SignageNotificationApi provideSignageNotificationApi(ApiServices $this, Retrofit apiClient) {
        return $this.createSignageNotificationApi(apiClient);
    }

    private final SignageNotificationApi createSignageNotificationApi(Retrofit apiClient) {
        Object object = apiClient.create(SignageNotificationApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(SignageN\u2026ificationApi::class.java)");
        return (SignageNotificationApi) object;
    }

    public static MessageBoxApi provideMessageBoxApi(ApiServices $this, Retrofit apiClient) {
        // Forwards to createMessageBoxApi; an exception there leaves the MessageBoxApi definition
        // uncached, so a later lookup calls this again.
        return $this.createMessageBoxApi(apiClient);
    }

    private final MessageBoxApi createMessageBoxApi(Retrofit apiClient) {
        Object object = apiClient.create(MessageBoxApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(MessageBoxApi::class.java)");
        return (MessageBoxApi) object;
    }

    public static AdCampaignApi provideAdCampaignApi(ApiServices $this, Retrofit apiClient) {
        return $this.createAdCampaignApi(apiClient);
    }

    private final AdCampaignApi createAdCampaignApi(Retrofit apiClient) {
        // AdCampaignApi.class comes from app.api, the same class AdCampaignApiFactory returns.
        Object object = apiClient.create(AdCampaignApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(AdCampaignApi::class.java)");
        return (AdCampaignApi) object;
    }

    public static CampaignBannerApi providePresentCampaignBannersApi(
            ApiServices $this,
            Retrofit apiClient
    ) {
        // PresentCampaignBanners is only this provider's name; the class handed to Retrofit is
        // app.api.CampaignBannerApi.
        return $this.createPresentCampaignBannersApi(apiClient);
    }

    private final CampaignBannerApi createPresentCampaignBannersApi(Retrofit apiClient) {
        Object object = apiClient.create(CampaignBannerApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(PresentC\u2026gnBannersApi::class.java)");
        return (CampaignBannerApi) object;
    }

    public static WelreZaApi provideWelreZaApi(
            ApiServices $this,
            Retrofit apiClient
    ) {
        return $this.createWelreZaApi(apiClient);
    }

    private final WelreZaApi createWelreZaApi(Retrofit apiClient) {
        // The WelreZaApi proxy carries the configuration of the apiClient it was created from.
        Object object = apiClient.create(WelreZaApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(WelreZaApi::class.java)");
        return (WelreZaApi) object;
    }

    public static ArticleApi provideArticleApi(ApiServices $this, Retrofit apiClient) {
        return $this.createArticleApi(apiClient);
    }

    private final ArticleApi createArticleApi(Retrofit apiClient) {
        // The ArticleApi proxy gets no extra configuration here; every call goes through the
        // resolved Retrofit.
        Object object = apiClient.create(ArticleApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(ArticleApi::class.java)");
        return (ArticleApi) object;
    }

    public static HealthcareApi provideHealthcareApi(ApiServices $this, Retrofit apiClient) {
        // Reached via HealthcareApiFactory with ApiServices.INSTANCE as the receiver.
        return $this.createHealthcareApi(apiClient);
    }

    private final HealthcareApi createHealthcareApi(Retrofit apiClient) {
        Object object = apiClient.create(HealthcareApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(HealthcareApi::class.java)");
        return (HealthcareApi) object;
    }

    public static ObviVioApi provideObviVioApi(ApiServices $this, Retrofit apiClient) {
        return $this.createObviVioApi(apiClient);
    }

    private final ObviVioApi createObviVioApi(Retrofit apiClient) {
        // ObviVioApi.class is a different class from ObviVioMenuCandidateApi, so the two providers
        // build unrelated proxies.
        Object object = apiClient.create(ObviVioApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(ObviVioApi::class.java)");
        return (ObviVioApi) object;
    }

    /**
     * The method and factory names say MealRecommendCandidate, but the type built and registered
     * is ObviVioMenuCandidateApi. Koin resolves by type, so callers request
     * ObviVioMenuCandidateApi, and renaming this method does not change the key.
     */
    public static ObviVioMenuCandidateApi provideMealRecommendCandidateApi(
            ApiServices $this,
            Retrofit apiClient
    ) {
        // Called by MealRecommendCandidateApiFactory.create with ApiServices.INSTANCE, like the
        // other providers.
        return $this.createMealRecommendCandidateApi(apiClient);
    }

    /**
     * Builds the proxy for ObviVioMenuCandidateApi.class; the name of this method has no effect
     * on what is created.
     */
    private final ObviVioMenuCandidateApi createMealRecommendCandidateApi(
            Retrofit apiClient
    ) {
        Object object = apiClient.create(ObviVioMenuCandidateApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(MealReco\u2026CandidateApi::class.java)");
        return (ObviVioMenuCandidateApi) object;
    }

    /**
     * BumperAdApi is defined in the api package. ApiModule and BumperAdsApiFactory import the
     * same class, which keeps the lookup key and the produced type aligned.
     */
    public static BumperAdApi provideBumperAdsApi(ApiServices $this, Retrofit apiClient) {
        return $this.createBumperAdsApi(apiClient);
    }

    private final BumperAdApi createBumperAdsApi(Retrofit apiClient) {
        // app.api.BumperAdApi is the class created here, registered in ApiModule and returned by
        // BumperAdsApiFactory.
        Object object = apiClient.create(BumperAdApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(BumperAdApi::class.java)");
        return (BumperAdApi) object;
    }

    public static LiveApi provideLiveApi(ApiServices $this, Retrofit apiClient) {
        // The last provider, for LiveApi, works the same way: forward, create the proxy,
        // null-check, cast.
        return $this.createLiveApi(apiClient);
    }

    private final LiveApi createLiveApi(Retrofit apiClient) {
        Object object = apiClient.create(LiveApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(LiveApi::class.java)");
        return (LiveApi) object;
    }
}
