/*
 * Static setters that place thirteen dependencies into LaunchActivity's fields from outside its
 * package, so those fields have to be public. Each setter assigns exactly one field with no null
 * check, and none reads another's result, so they can run in any order.
 */
package app.scheme;

import app.api.AdvertiserApi;
import app.logging.AnalyticsTracker;
import navigation.AppRouter;
import app.api.CurationApi;
import app.api.LiveApi;
import app.repository.LoginRepository;
import app.api.RecipeApi;
import app.history2.SearchHistoryStore;
import app.api.MessageBoxApi;
import app.history2.CommonPrefs;
import app.api.CategoryApi;
import app.api.FlyerApi;
import app.api.SurveyApi;

import tv.every.delishkitchen.scheme.LaunchActivity;

public abstract class LaunchActivityFields {
    public static void setLiveApi(LaunchActivity activity, LiveApi liveApi) {
        activity.liveApi = liveApi;
    }

    /**
     * The field name differs: the tracker is stored in logger.
     */
    public static void setAnalyticsTracker(LaunchActivity activity, AnalyticsTracker navigationTracker) {
        activity.logger = navigationTracker;
    }

    public static void setCategoryApi(LaunchActivity activity, CategoryApi categoryApi) {
        activity.categoryApi = categoryApi;
    }

    public static void setRecipeApi(LaunchActivity activity, RecipeApi recipeApi) {
        activity.recipeApi = recipeApi;
    }

    /**
     * Despite the setter name, this fills curationsApi with a CurationApi.
     */
    public static void setLaunchApi(LaunchActivity activity, CurationApi curationsApi) {
        activity.curationsApi = curationsApi;
    }

    public static void setFlyerApi(LaunchActivity activity, FlyerApi flyerApi) {
        activity.flyerApi = flyerApi;
    }

    public static void setAdvertiserApi(LaunchActivity activity, AdvertiserApi advertiserApi) {
        activity.advertiserApi = advertiserApi;
    }

    /**
     * Stored in the abbreviated field msgBoxApi.
     */
    public static void setMessageBoxApi(LaunchActivity activity, MessageBoxApi msgBoxApi) {
        activity.msgBoxApi = msgBoxApi;
    }

    /**
     * Stored in the plural field surveysApi.
     */
    public static void setSurveyApi(LaunchActivity activity, SurveyApi surveyApi) {
        activity.surveysApi = surveyApi;
    }

    public static void setLoginRepository(LaunchActivity activity, LoginRepository loginRepository) {
        activity.loginRepository = loginRepository;
    }

    public static void setAppRouter(LaunchActivity activity, AppRouter router) {
        activity.router = router;
    }

    public static void setCommonPrefs(LaunchActivity activity, CommonPrefs commonPreference) {
        activity.commonPreference = commonPreference;
    }

    /**
     * The search history store goes into keywordHistoryPreference.
     */
    public static void setSearchHistoryStore(LaunchActivity activity, SearchHistoryStore keywordHistoryPreference) {
        activity.keywordHistoryPreference = keywordHistoryPreference;
    }
}
