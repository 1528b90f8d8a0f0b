/*
 * Static setters that write each of the fragment's four injected fields directly: router, common
 * prefs, logger and settings store. Until the matching setter has run, the fragment's getter for
 * that field throws UninitializedPropertyAccessException. All four must therefore be set before
 * onViewCreated and onResume, which read them.
 */
package app.search;

import navigation.AppRouter;
import app.history2.CommonPrefs;
import app.history2.SettingsStore;
import app.logging.AnalyticsTracker;

public abstract class SearchKeywordFieldInjector {
    public static void injectAbTestPreference(TopSearchKeywordFragment topSearchKeywordFragment, SettingsStore settingsStore) {
        topSearchKeywordFragment.abTestPreference = settingsStore;
    }

    public static void injectCommonPreference(TopSearchKeywordFragment topSearchKeywordFragment, CommonPrefs commonPrefs) {
        topSearchKeywordFragment.commonPreference = commonPrefs;
    }

    public static void injectLogger(TopSearchKeywordFragment topSearchKeywordFragment, AnalyticsTracker analyticsTracker) {
        topSearchKeywordFragment.logger = analyticsTracker;
    }

    public static void injectRouter(TopSearchKeywordFragment topSearchKeywordFragment, AppRouter appRouter) {
        topSearchKeywordFragment.router = appRouter;
    }
}
