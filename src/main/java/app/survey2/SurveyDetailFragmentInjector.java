package app.survey2;

/**
 * SurveysTopBaseFragment.inject() casts generatedComponent() to this type, so the object it returns must implement
 * it.
 */
public interface SurveyDetailFragmentInjector {
    void inject(SurveysTopFragment surveysTopFragment);
}
