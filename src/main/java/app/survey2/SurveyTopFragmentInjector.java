package app.survey2;

/**
 * SurveyDetailBaseFragment.inject() casts generatedComponent() to this type, so the object it returns must
 * implement it.
 */
public interface SurveyTopFragmentInjector {
    void inject(SurveyDetailFragment surveyDetailFragment);
}
