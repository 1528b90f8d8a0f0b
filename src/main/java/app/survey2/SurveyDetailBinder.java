/*
 * Static setters that write an AnalyticsTracker into a SurveysTopFragment's logger field and an
 * AppRouter into its router field, overwriting any earlier value.
 */
package app.survey2;

import app.logging.AnalyticsTracker;
import navigation.AppRouter;

public abstract class SurveyDetailBinder {
    public static void setPresenter(SurveysTopFragment surveysTopFragment, AnalyticsTracker analyticsTracker) {
        surveysTopFragment.logger = analyticsTracker;
    }

    public static void setViewModel(SurveysTopFragment surveysTopFragment, AppRouter appRouter) {
        surveysTopFragment.router = appRouter;
    }
}
