/*
 * Returns the same fixed, fully qualified class-name string on every call.
 */
package app.survey2;

public abstract class SurveyViewModelNames {
    public static String getViewModelClassName() {
        return "tv.every.delishkitchen.feature_survey.SurveysTopViewModel";
    }
}
