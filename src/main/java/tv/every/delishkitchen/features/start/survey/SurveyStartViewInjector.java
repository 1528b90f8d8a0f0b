package tv.every.delishkitchen.features.start.survey;

/** Injects the survey start view's preferences from the component of the activity that shows it. */
public interface SurveyStartViewInjector {
    void injectSurveyStartView(SurveyStartView view);
}
