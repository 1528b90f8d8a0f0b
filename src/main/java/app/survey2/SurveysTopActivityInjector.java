/*
 * Single-method contract for injecting dependencies into a SurveysTopActivity.
 */
package app.survey2;

import tv.every.delishkitchen.feature_survey.SurveysTopActivity;

public interface SurveysTopActivityInjector {
    void inject(SurveysTopActivity surveysTopActivity);
}
