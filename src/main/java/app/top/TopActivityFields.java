/*
 * Writes dependencies into TopActivity's fields, with one static setter for each of its five
 * injected members, and each setter stores its argument unchanged. Two setters write fields with
 * different names: setSearchHistoryStore fills keywordHistoryPreference and setSettingsStore fills
 * abTestPreference.
 */
package app.top;

import app.api.RecipeApi;
import app.history2.SearchHistoryStore;
import app.history2.SettingsStore;
import es.HomeVideoPagerManager;
import navigation.AppRouter;
import tv.every.delishkitchen.ui.top.TopActivity;

/**
 * Static setters that write TopActivity's injected members.
 */
public abstract class TopActivityFields {
    public static void setRecipeApi(TopActivity activity, RecipeApi recipeApi) {
        activity.recipeApi = recipeApi;
    }

    public static void setSearchHistoryStore(TopActivity activity, SearchHistoryStore store) {
        activity.keywordHistoryPreference = store;
    }

    public static void setHomeVideoPagerManager(TopActivity activity, HomeVideoPagerManager manager) {
        activity.homeVideoPagerManager = manager;
    }

    public static void setAppRouter(TopActivity activity, AppRouter router) {
        activity.router = router;
    }

    public static void setSettingsStore(TopActivity activity, SettingsStore store) {
        activity.abTestPreference = store;
    }
}
