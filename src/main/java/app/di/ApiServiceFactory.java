/*
 * Turns one Retrofit instance into typed clients for 23 HTTP API interfaces, one method per
 * interface. Every method runs the same steps: null-check the Retrofit, call create with the
 * interface class, null-check the result and cast it. Only the interface and the error text change
 * between methods. The returned clients use the base URL, converters and call settings of the
 * Retrofit they came from.
 */
package app.di;

import custommenu.CustomMenuService;

import app.api.AdCampaignApi;
import app.api.AdvertiserApi;
import app.api.ArticleApi;
import app.api.CategoryApi;
import app.api.CurationApi;
import app.api.FavoriteApi;
import app.api.FlyerApi;
import app.api.ZenvoDexApi;
import app.api.HealthcareApi;
import app.api.HomeApi;
import app.api.LiveApi;
import app.api.SigninApi;
import app.api.MessageBoxApi;
import app.api.PaymentApi;
import app.api.PushTokenApi;
import app.api.RankingApi;
import app.api.RecipeApi;
import app.api.RichPopupApi;
import app.api.SearchTrendApi;
import app.api.SignageNotificationApi;
import app.api.SurveyApi;
import app.api.UserApi;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

/**
 * There are no fields, so one instance can serve all callers, and each result depends only on the
 * Retrofit argument.
 */
public final class ApiServiceFactory {
    /**
     * retrofit.create returns an object that carries out the endpoints declared on the interface.
     * It throws IllegalArgumentException if the class given is not an interface.
     */
    public final AdCampaignApi provideAdCampaignApi(Retrofit retrofit) {
        // A null retrofit throws here, with the parameter name in the message, before create is
        // reached.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // create makes a new proxy on every call and this class stores none, so calling a provide
        // method twice yields two separate clients. Sharing one client is up to the caller.
        Object object = retrofit.create(AdCampaignApi.class);
        // The string is only the text of the error thrown when create returns null; it does not
        // affect the check.
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(AdCampaignApi::class.java)");
        // The cast cannot fail, because create was asked for the same class being cast to.
        return (AdCampaignApi)object;
    }

    public final AdvertiserApi provideAdvertiserApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(AdvertiserApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(AdvertiserApi::class.java)");
        return (AdvertiserApi)object;
    }

    public final ArticleApi provideArticleApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(ArticleApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(ArticleApi::class.java)");
        return (ArticleApi)object;
    }

    public final CategoryApi provideCategoryApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(CategoryApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(CategoryApi::class.java)");
        return (CategoryApi)object;
    }

    /**
     * The name is plural, but the result is the CurationApi interface, built by the same steps.
     */
    public final CurationApi provideCurationsApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(CurationApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(CurationApi::class.java)");
        return (CurationApi)object;
    }

    public final FavoriteApi provideFavoriteApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(FavoriteApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(FavoriteApi::class.java)");
        return (FavoriteApi)object;
    }

    public final FlyerApi provideFlyerApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(FlyerApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(FlyerApi::class.java)");
        return (FlyerApi)object;
    }

    public final ZenvoDexApi provideZenvoDexApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(ZenvoDexApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(ZenvoDexApi::class.java)");
        return (ZenvoDexApi)object;
    }

    public final HealthcareApi provideHealthcareApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(HealthcareApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(HealthcareApi::class.java)");
        return (HealthcareApi)object;
    }

    public final HomeApi provideHomeApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(HomeApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(HomeApi::class.java)");
        return (HomeApi)object;
    }

    public final LiveApi provideLiveApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(LiveApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(LiveApi::class.java)");
        return (LiveApi)object;
    }

    /**
     * Named for login, yet it builds a SigninApi client from the same Retrofit.
     */
    public final SigninApi provideLoginApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(SigninApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(SigninApi::class.java)");
        return (SigninApi)object;
    }

    /**
     * CustomMenuService comes from a different package than the other APIs but is built the same way from
     * the same Retrofit.
     */
    public final CustomMenuService provideMenuApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(CustomMenuService.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(CustomMenuService::class.java)");
        return (CustomMenuService)object;
    }

    public final MessageBoxApi provideMessageBoxApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(MessageBoxApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(MessageBoxApi::class.java)");
        return (MessageBoxApi)object;
    }

    public final PaymentApi providePaymentApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(PaymentApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(PaymentApi::class.java)");
        return (PaymentApi)object;
    }

    public final PushTokenApi providePushTokenApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(PushTokenApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(PushTokenApi::class.java)");
        return (PushTokenApi)object;
    }

    public final RankingApi provideRankingApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(RankingApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(RankingApi::class.java)");
        return (RankingApi)object;
    }

    public final RecipeApi provideRecipeApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(RecipeApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(RecipeApi::class.java)");
        return (RecipeApi)object;
    }

    public final RichPopupApi provideRichPopupApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(RichPopupApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(RichPopupApi::class.java)");
        return (RichPopupApi)object;
    }

    public final SearchTrendApi provideSearchTrendApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(SearchTrendApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(SearchTrendApi::class.java)");
        return (SearchTrendApi)object;
    }

    public final SignageNotificationApi provideSignageNotificationApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(SignageNotificationApi.class);
        // The shortened text only changes the error message; the check is the same as in the other
        // methods.
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(SignageN\u2026ificationApi::class.java)");
        return (SignageNotificationApi)object;
    }

    /**
     * The name is plural, but the result is a SurveyApi client.
     */
    public final SurveyApi provideSurveysApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(SurveyApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(SurveyApi::class.java)");
        return (SurveyApi)object;
    }

    public final UserApi provideUserApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object object = retrofit.create(UserApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(UserApi::class.java)");
        return (UserApi)object;
    }
}
