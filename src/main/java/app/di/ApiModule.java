/*
 * Registers 37 Retrofit API interfaces in a Koin module. The module DSL in ApiServices calls
 * invoke, which passes the module to defineApis. For each interface, defineApis wraps that
 * interface's stateless factory INSTANCE in a BeanDefinition. The definition is keyed by the
 * interface class, has no name, sits in the root scope and is of singleton kind. That definition
 * then goes into a SingleInstanceFactory, which builds the object once and caches it. Each
 * factory, when run, resolves Retrofit and calls the matching ApiServices provider. So the class
 * literal here, the factory's return type and the provider's Retrofit.create argument must all
 * name the same class.
 */
package app.di;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import tv.every.delishkitchen.api.LoginApi;
import app.api.EmailAuthApi;
import app.api.CurationApi;
import app.api.FavoriteApi;
import app.api.CategoryApi;
import app.api.SuggestApi;
import app.api.RecipeApi;
import app.api.PushTokenApi;
import tv.every.delishkitchen.api.NotificationApi;
import app.api.RichPopupApi;
import app.api.AdvertiserApi;
import app.api.SearchTrendApi;
import app.api.RankingApi;
import app.api.PaymentApi;
import app.api.PremiumPortalApi;
import app.api.UserApi;
import app.api.FlyerApi;
import app.api.ShoppingListApi;
import app.api.PointApi;
import tv.every.delishkitchen.api.SurveysApi;
import tv.every.delishkitchen.api.CouponApi;
import app.api.GiftApi;
import app.api.HomeApi;
import app.api.MealMenuApi;
import app.api.ZenvoDexApi;
import app.api.SignageApi;
import app.api.SignageNotificationApi;
import app.api.MessageBoxApi;
import app.api.AdCampaignApi;
import app.api.CampaignBannerApi;
import app.api.WelreZaApi;
import app.api.ArticleApi;
import app.api.HealthcareApi;
import app.api.ObviVioApi;
import app.api.ObviVioMenuCandidateApi;
import app.api.BumperAdApi;
import app.api.LiveApi;

/**
 * Because it is a Function1 over Module, it can be passed directly as the declaration block of
 * ModuleDSLKt.module.
 */
final class ApiModule extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * The one object ApiServices hands to the module DSL; it carries no state between calls.
     */
    public static final ApiModule INSTANCE = new ApiModule();

    ApiModule() {
        // 1 is the arity of the Kotlin Lambda base, matching invoke's single Module argument.
        super(1);
    }

    @Override
    public Unit invoke(Module koinModule) {
        // All registration happens here, synchronously, while the module is being built. Only
        // factories are recorded; no API object is created.
        defineApis(koinModule);
        // Function1<Module, Unit> needs a return value, so the Unit singleton is returned.
        return Unit.INSTANCE;
    }

    /** Registers every API as a singleton in the root scope. */
    public final void defineApis(Module koinModule) {
        // Throws if the module is null, before any definition is added; the message uses the DSL
        // receiver's name.
        Intrinsics.checkNotNullParameter(koinModule, "$this$module");
        // Each of the 37 blocks follows the same steps: take the factory INSTANCE, build a
        // BeanDefinition, wrap it, index it, and optionally queue it for eager creation. No two
        // class literals below are the same, so each block adds its own key.
        LoginApiFactory loginApiFactory = LoginApiFactory.INSTANCE;
        // Every definition below uses this root-scope qualifier. They are declared at the top
        // level, not inside a custom scope.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Singleton kind, paired with the SingleInstanceFactory built in each block: one instance
        // per container once creation succeeds.
        Kind kind = Kind.Singleton;
        // This empty list is shared by all 37 definitions. No definition is bound to extra types,
        // so a lookup by a supertype of an API interface finds nothing here.
        List secondaryTypes = CollectionsKt.emptyList();
        // The arguments are: the root scope qualifier, the key class, null for no named qualifier,
        // the factory as the definition body, the kind, and no secondary types. A LoginApi lookup
        // with no qualifier matches this definition.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LoginApi.class), null, loginApiFactory, kind, secondaryTypes);
        // Keeps the instance after the first successful call and returns it on later lookups. If
        // the factory throws, nothing is stored.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        // Records the factory in the module's mapping under a key built from the primary type, the
        // null qualifier and the root scope qualifier. Koin sees the entry only once the module is
        // loaded.
        koinModule.indexPrimaryType(instanceFactory);
        // For the module built in ApiServices, which passes false, this check fails and the eager
        // step is skipped. Each API is then built on its first lookup.
        if (koinModule.get_createdAtStart()) {
            // Runs only when the module was created at start. It queues this factory so the
            // instance is built when the module loads.
            koinModule.prepareForCreationAtStart(instanceFactory);
        }
        // The definition is already resolvable after indexPrimaryType; this object pairs the
        // module with the factory.
        new KoinDefinition(koinModule, instanceFactory);
        // The key class is app.api.EmailAuthApi, the import at the top of this file, which
        // AuthApiFactory also imports and returns. Callers ask for EmailAuthApi, not for any
        // Auth-named type.
        AuthApiFactory authApiFactory = AuthApiFactory.INSTANCE;
        // The registered type is api.EmailAuthApi, the same class AuthApiFactory returns and
        // ApiServices passes to Retrofit.
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EmailAuthApi.class), null, authApiFactory, kind, secondaryTypes);
        // Each block gets its own SingleInstanceFactory. The cached EmailAuthApi proxy is
        // therefore separate from the LoginApi one, even though both factories resolve the same
        // Retrofit definition.
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        koinModule.indexPrimaryType(instanceFactory2);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory2);
        }
        new KoinDefinition(koinModule, instanceFactory2);
        // CurationApi comes from app.api; the plural Curations in the factory's name does not
        // enter the key.
        CurationsApiFactory curationsApiFactory = CurationsApiFactory.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CurationApi.class), null, curationsApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory3 = new SingleInstanceFactory(beanDefinition3);
        koinModule.indexPrimaryType(instanceFactory3);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory3);
        }
        new KoinDefinition(koinModule, instanceFactory3);
        // Only the FavoriteApiFactory INSTANCE is stored here. It runs, and resolves Retrofit,
        // when FavoriteApi is first requested from the container.
        FavoriteApiFactory favoriteApiFactory = FavoriteApiFactory.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, favoriteApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory4 = new SingleInstanceFactory(beanDefinition4);
        koinModule.indexPrimaryType(instanceFactory4);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory4);
        }
        new KoinDefinition(koinModule, instanceFactory4);
        // Keyed by CategoryApi.class with a null qualifier. A lookup that passes a named qualifier
        // does not match this definition.
        CategoryApiFactory categoryApiFactory = CategoryApiFactory.INSTANCE;
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CategoryApi.class), null, categoryApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory5 = new SingleInstanceFactory(beanDefinition5);
        koinModule.indexPrimaryType(instanceFactory5);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory5);
        }
        new KoinDefinition(koinModule, instanceFactory5);
        // Registration does not touch Retrofit, so SuggestApi can be declared here even though
        // Retrofit is resolved only when the factory runs.
        SuggestApiFactory suggestApiFactory = SuggestApiFactory.INSTANCE;
        BeanDefinition beanDefinition6 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SuggestApi.class), null, suggestApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory6 = new SingleInstanceFactory(beanDefinition6);
        koinModule.indexPrimaryType(instanceFactory6);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory6);
        }
        new KoinDefinition(koinModule, instanceFactory6);
        // Example: a first get of RecipeApi with no qualifier matches this key, runs
        // RecipeApiFactory once and caches the proxy. A second get returns that same object.
        RecipeApiFactory recipeApiFactory = RecipeApiFactory.INSTANCE;
        BeanDefinition beanDefinition7 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RecipeApi.class), null, recipeApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory7 = new SingleInstanceFactory(beanDefinition7);
        koinModule.indexPrimaryType(instanceFactory7);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory7);
        }
        new KoinDefinition(koinModule, instanceFactory7);
        // PushTokenApi is keyed by its own class only; the shared empty secondaryTypes list adds
        // no binding for any other type.
        PushTokenApiFactory pushTokenApiFactory = PushTokenApiFactory.INSTANCE;
        BeanDefinition beanDefinition8 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PushTokenApi.class), null, pushTokenApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory8 = new SingleInstanceFactory(beanDefinition8);
        koinModule.indexPrimaryType(instanceFactory8);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory8);
        }
        new KoinDefinition(koinModule, instanceFactory8);
        // NotificationApi is imported from a package other than app.api, as are LoginApi,
        // SurveysApi and CouponApi. The literal here must name that same class for lookups to
        // reach NotificationApiFactory.
        NotificationApiFactory notificationApiFactory = NotificationApiFactory.INSTANCE;
        BeanDefinition beanDefinition9 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NotificationApi.class), null, notificationApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory9 = new SingleInstanceFactory(beanDefinition9);
        koinModule.indexPrimaryType(instanceFactory9);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory9);
        }
        new KoinDefinition(koinModule, instanceFactory9);
        // RichPopupApi uses the same root-scope qualifier as the other definitions, so no custom
        // scope is needed to resolve it.
        RichPopupApiFactory richPopupApiFactory = RichPopupApiFactory.INSTANCE;
        BeanDefinition beanDefinition10 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RichPopupApi.class), null, richPopupApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory10 = new SingleInstanceFactory(beanDefinition10);
        koinModule.indexPrimaryType(instanceFactory10);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory10);
        }
        new KoinDefinition(koinModule, instanceFactory10);
        // AdvertiserApi and AdCampaignApi, further down, are separate classes with separate keys
        // and separate cached proxies.
        AdvertiserApiFactory advertiserApiFactory = AdvertiserApiFactory.INSTANCE;
        BeanDefinition beanDefinition11 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AdvertiserApi.class), null, advertiserApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory11 = new SingleInstanceFactory(beanDefinition11);
        koinModule.indexPrimaryType(instanceFactory11);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory11);
        }
        new KoinDefinition(koinModule, instanceFactory11);
        // SearchTrendApiFactory has no fields, so storing its shared INSTANCE is enough;
        // everything it needs arrives as invoke arguments.
        SearchTrendApiFactory searchTrendApiFactory = SearchTrendApiFactory.INSTANCE;
        BeanDefinition beanDefinition12 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SearchTrendApi.class), null, searchTrendApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory12 = new SingleInstanceFactory(beanDefinition12);
        koinModule.indexPrimaryType(instanceFactory12);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory12);
        }
        new KoinDefinition(koinModule, instanceFactory12);
        // The definition body is stored as a Function2 over Scope and ParametersHolder. Koin
        // invokes it with the resolving scope, and RankingApiFactory fetches Retrofit from that
        // scope.
        RankingApiFactory rankingApiFactory = RankingApiFactory.INSTANCE;
        BeanDefinition beanDefinition13 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RankingApi.class), null, rankingApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory13 = new SingleInstanceFactory(beanDefinition13);
        koinModule.indexPrimaryType(instanceFactory13);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory13);
        }
        new KoinDefinition(koinModule, instanceFactory13);
        // If PaymentApiFactory throws, this SingleInstanceFactory stays empty, so the next
        // PaymentApi lookup runs the factory again.
        PaymentApiFactory paymentApiFactory = PaymentApiFactory.INSTANCE;
        BeanDefinition beanDefinition14 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PaymentApi.class), null, paymentApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory14 = new SingleInstanceFactory(beanDefinition14);
        koinModule.indexPrimaryType(instanceFactory14);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory14);
        }
        new KoinDefinition(koinModule, instanceFactory14);
        // The PremiumPortalApi entry below adds one key to the module's mapping; no container can
        // resolve it until the module is loaded.
        PremiumPortalApiFactory premiumPortalApiFactory = PremiumPortalApiFactory.INSTANCE;
        BeanDefinition beanDefinition15 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PremiumPortalApi.class), null, premiumPortalApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory15 = new SingleInstanceFactory(beanDefinition15);
        koinModule.indexPrimaryType(instanceFactory15);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory15);
        }
        new KoinDefinition(koinModule, instanceFactory15);
        // UserApi is matched by its exact class, so a lookup by any other type, even a related
        // one, does not reach this definition.
        UserApiFactory userApiFactory = UserApiFactory.INSTANCE;
        BeanDefinition beanDefinition16 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserApi.class), null, userApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory16 = new SingleInstanceFactory(beanDefinition16);
        koinModule.indexPrimaryType(instanceFactory16);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory16);
        }
        new KoinDefinition(koinModule, instanceFactory16);
        // FlyerApiFactory resolves Retrofit at creation time, so a Retrofit definition has to be
        // present in the container by the first FlyerApi lookup, not at this registration.
        FlyerApiFactory flyerApiFactory = FlyerApiFactory.INSTANCE;
        BeanDefinition beanDefinition17 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FlyerApi.class), null, flyerApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory17 = new SingleInstanceFactory(beanDefinition17);
        koinModule.indexPrimaryType(instanceFactory17);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory17);
        }
        new KoinDefinition(koinModule, instanceFactory17);
        // ShoppingListApi is registered with the same singleton kind, so callers across the
        // container share one proxy after its first creation.
        ShoppingListApiFactory shoppingListApiFactory = ShoppingListApiFactory.INSTANCE;
        BeanDefinition beanDefinition18 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ShoppingListApi.class), null, shoppingListApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory18 = new SingleInstanceFactory(beanDefinition18);
        koinModule.indexPrimaryType(instanceFactory18);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory18);
        }
        new KoinDefinition(koinModule, instanceFactory18);
        // PointApi's factory is run with the scope Koin resolves from; the factory uses that scope
        // only to look up Retrofit.
        PointApiFactory pointApiFactory = PointApiFactory.INSTANCE;
        BeanDefinition beanDefinition19 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PointApi.class), null, pointApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory19 = new SingleInstanceFactory(beanDefinition19);
        koinModule.indexPrimaryType(instanceFactory19);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory19);
        }
        new KoinDefinition(koinModule, instanceFactory19);
        // SurveysApi is imported from the same package as LoginApi, outside app.api, and
        // SurveysApiFactory and ApiServices import that same class.
        SurveysApiFactory surveysApiFactory = SurveysApiFactory.INSTANCE;
        BeanDefinition beanDefinition20 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SurveysApi.class), null, surveysApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory20 = new SingleInstanceFactory(beanDefinition20);
        koinModule.indexPrimaryType(instanceFactory20);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory20);
        }
        new KoinDefinition(koinModule, instanceFactory20);
        // CouponApi also comes from that package outside app.api. The key here, the
        // CouponApiFactory result and the provider's Retrofit.create argument are one class.
        CouponApiFactory couponApiFactory = CouponApiFactory.INSTANCE;
        BeanDefinition beanDefinition21 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CouponApi.class), null, couponApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory21 = new SingleInstanceFactory(beanDefinition21);
        koinModule.indexPrimaryType(instanceFactory21);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory21);
        }
        new KoinDefinition(koinModule, instanceFactory21);
        // GiftApi comes from app.api. The factory and provider carry a plural Gifts name, but the
        // key is the singular GiftApi class.
        GiftsApiFactory giftsApiFactory = GiftsApiFactory.INSTANCE;
        BeanDefinition beanDefinition22 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GiftApi.class), null, giftsApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory22 = new SingleInstanceFactory(beanDefinition22);
        koinModule.indexPrimaryType(instanceFactory22);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory22);
        }
        new KoinDefinition(koinModule, instanceFactory22);
        // HomeApi gets no named qualifier, so there is exactly one HomeApi entry, and an
        // unqualified get finds it.
        HomeApiFactory homeApiFactory = HomeApiFactory.INSTANCE;
        BeanDefinition beanDefinition23 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HomeApi.class), null, homeApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory23 = new SingleInstanceFactory(beanDefinition23);
        koinModule.indexPrimaryType(instanceFactory23);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory23);
        }
        new KoinDefinition(koinModule, instanceFactory23);
        // MealMenuApi is a different class from ObviVioMenuCandidateApi further down, so their
        // definitions and proxies are independent.
        MealMenuApiFactory mealMenuApiFactory = MealMenuApiFactory.INSTANCE;
        BeanDefinition beanDefinition24 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MealMenuApi.class), null, mealMenuApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory24 = new SingleInstanceFactory(beanDefinition24);
        koinModule.indexPrimaryType(instanceFactory24);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory24);
        }
        new KoinDefinition(koinModule, instanceFactory24);
        // ZenvoDexApi is registered like the rest; ZenvoDexApiFactory calls provideZenvoDexApi
        // once this definition is first resolved.
        ZenvoDexApiFactory zenvoDexApiFactory = ZenvoDexApiFactory.INSTANCE;
        BeanDefinition beanDefinition25 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ZenvoDexApi.class), null, zenvoDexApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory25 = new SingleInstanceFactory(beanDefinition25);
        koinModule.indexPrimaryType(instanceFactory25);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory25);
        }
        new KoinDefinition(koinModule, instanceFactory25);
        // SignageApi and the SignageNotificationApi in the next block are two classes with two
        // keys, each with its own cached proxy.
        SignageApiFactory signageApiFactory = SignageApiFactory.INSTANCE;
        BeanDefinition beanDefinition26 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SignageApi.class), null, signageApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory26 = new SingleInstanceFactory(beanDefinition26);
        koinModule.indexPrimaryType(instanceFactory26);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory26);
        }
        new KoinDefinition(koinModule, instanceFactory26);
        // SignageNotificationApi gets its own SingleInstanceFactory, so a failure creating it
        // leaves the SignageApi instance unaffected.
        SignageNotificationApiFactory signageNotificationApiFactory = SignageNotificationApiFactory.INSTANCE;
        BeanDefinition beanDefinition27 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SignageNotificationApi.class), null, signageNotificationApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory27 = new SingleInstanceFactory(beanDefinition27);
        koinModule.indexPrimaryType(instanceFactory27);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory27);
        }
        new KoinDefinition(koinModule, instanceFactory27);
        // MessageBoxApi follows the same steps; only the factory and the key class change from
        // block to block.
        MessageBoxApiFactory messageBoxApiFactory = MessageBoxApiFactory.INSTANCE;
        BeanDefinition beanDefinition28 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MessageBoxApi.class), null, messageBoxApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory28 = new SingleInstanceFactory(beanDefinition28);
        koinModule.indexPrimaryType(instanceFactory28);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory28);
        }
        new KoinDefinition(koinModule, instanceFactory28);
        // AdCampaignApi, from app.api, is the type AdCampaignApiFactory returns and the class
        // ApiServices passes to Retrofit.create.
        AdCampaignApiFactory adCampaignApiFactory = AdCampaignApiFactory.INSTANCE;
        BeanDefinition beanDefinition29 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AdCampaignApi.class), null, adCampaignApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory29 = new SingleInstanceFactory(beanDefinition29);
        koinModule.indexPrimaryType(instanceFactory29);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory29);
        }
        new KoinDefinition(koinModule, instanceFactory29);
        // CampaignBannerApi comes from the api package, like LoginApi and EmailAuthApi. The
        // class literal here sets the lookup key, so it must match the import used by its factory.
        PresentCampaignBannersApiFactory presentCampaignBannersApiFactory = PresentCampaignBannersApiFactory.INSTANCE;
        // The key is app.api.CampaignBannerApi, the class PresentCampaignBannersApiFactory and
        // ApiServices import. PresentCampaignBanners appears only in the factory and provider
        // names.
        BeanDefinition beanDefinition30 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CampaignBannerApi.class), null, presentCampaignBannersApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory30 = new SingleInstanceFactory(beanDefinition30);
        koinModule.indexPrimaryType(instanceFactory30);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory30);
        }
        new KoinDefinition(koinModule, instanceFactory30);
        // WelreZaApi is keyed by its app.api class; WelreZaApiFactory is run on the first lookup,
        // since this module is not created at start.
        WelreZaApiFactory welreZaApiFactory = WelreZaApiFactory.INSTANCE;
        BeanDefinition beanDefinition31 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(WelreZaApi.class), null, welreZaApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory31 = new SingleInstanceFactory(beanDefinition31);
        koinModule.indexPrimaryType(instanceFactory31);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory31);
        }
        new KoinDefinition(koinModule, instanceFactory31);
        // ArticleApi, like the others, has no named qualifier, so ArticleApiFactory is reached by
        // a plain typed get.
        ArticleApiFactory articleApiFactory = ArticleApiFactory.INSTANCE;
        BeanDefinition beanDefinition32 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ArticleApi.class), null, articleApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory32 = new SingleInstanceFactory(beanDefinition32);
        koinModule.indexPrimaryType(instanceFactory32);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory32);
        }
        new KoinDefinition(koinModule, instanceFactory32);
        // HealthcareApi is indexed under the root scope qualifier and its own class; no other
        // block uses that class.
        HealthcareApiFactory healthcareApiFactory = HealthcareApiFactory.INSTANCE;
        BeanDefinition beanDefinition33 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HealthcareApi.class), null, healthcareApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory33 = new SingleInstanceFactory(beanDefinition33);
        koinModule.indexPrimaryType(instanceFactory33);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory33);
        }
        new KoinDefinition(koinModule, instanceFactory33);
        // ObviVioApi is keyed separately from ObviVioMenuCandidateApi two blocks down, even though
        // the names overlap.
        ObviVioApiFactory obviVioApiFactory = ObviVioApiFactory.INSTANCE;
        BeanDefinition beanDefinition34 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ObviVioApi.class), null, obviVioApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory34 = new SingleInstanceFactory(beanDefinition34);
        koinModule.indexPrimaryType(instanceFactory34);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory34);
        }
        new KoinDefinition(koinModule, instanceFactory34);
        // The factory's name says MealRecommendCandidate, but it produces
        // ObviVioMenuCandidateApi.
        MealRecommendCandidateApiFactory mealRecommendCandidateApiFactory = MealRecommendCandidateApiFactory.INSTANCE;
        // Registered under ObviVioMenuCandidateApi.class, so callers must ask for that type
        // whatever the factory is called.
        BeanDefinition beanDefinition35 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ObviVioMenuCandidateApi.class), null, mealRecommendCandidateApiFactory, kind, secondaryTypes);
        // ObviVioApi and ObviVioMenuCandidateApi are different classes, so their keys do not
        // collide and each resolves to its own proxy.
        SingleInstanceFactory instanceFactory35 = new SingleInstanceFactory(beanDefinition35);
        koinModule.indexPrimaryType(instanceFactory35);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory35);
        }
        new KoinDefinition(koinModule, instanceFactory35);
        // BumperAdApi is also from the api package; the key and the produced type are the same
        // class.
        BumperAdsApiFactory bumperAdsApiFactory = BumperAdsApiFactory.INSTANCE;
        // The key is app.api.BumperAdApi. The plural BumperAds in the factory and provider names
        // has no effect on the key.
        BeanDefinition beanDefinition36 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BumperAdApi.class), null, bumperAdsApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory36 = new SingleInstanceFactory(beanDefinition36);
        koinModule.indexPrimaryType(instanceFactory36);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory36);
        }
        new KoinDefinition(koinModule, instanceFactory36);
        // LiveApi is the last of the 37 entries; once this block runs, the module maps one key per
        // API interface listed in the imports.
        LiveApiFactory liveApiFactory = LiveApiFactory.INSTANCE;
        BeanDefinition beanDefinition37 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LiveApi.class), null, liveApiFactory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory37 = new SingleInstanceFactory(beanDefinition37);
        koinModule.indexPrimaryType(instanceFactory37);
        if (koinModule.get_createdAtStart()) {
            koinModule.prepareForCreationAtStart(instanceFactory37);
        }
        new KoinDefinition(koinModule, instanceFactory37);
    }
}
