/*
 * Static setter that stores an AnalyticsTracker in a SurveysTopActivity's logger field, replacing
 * any earlier value.
 */
package app.survey2;

import app.logging.AnalyticsTracker;

import tv.every.delishkitchen.feature_survey.SurveysTopActivity;

public abstract class SurveysTopActivityBinder {
    public static void setPresenter(SurveysTopActivity surveysTopActivity, AnalyticsTracker analyticsTracker) {
        surveysTopActivity.logger = analyticsTracker;
    }
}
