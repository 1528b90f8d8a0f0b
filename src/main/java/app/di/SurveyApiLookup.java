package app.di;

import app.api.SurveyApi;

/**
 * Calls provideSurveysApi and passes its result through fe.b_2.d before the cast.
 */
public abstract class SurveyApiLookup implements ag.a_2 {

    public static SurveyApi resolveSurveyApi(ApiServiceFactory apiServiceFactory, retrofit2.Retrofit apiClient) {
        return (SurveyApi) fe.b_2.d(apiServiceFactory.provideSurveysApi(apiClient));
    }
}
