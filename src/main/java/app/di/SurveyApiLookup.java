package app.di;

import app.api.SurveyApi;

/**
 * Calls provideSurveysApi and passes its result through dagger.internal.Preconditions.checkNotNullFromProvides before the cast.
 */
public abstract class SurveyApiLookup implements dagger.internal.Factory {

    public static SurveyApi resolveSurveyApi(ApiServiceFactory apiServiceFactory, retrofit2.Retrofit apiClient) {
        return (SurveyApi) dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceFactory.provideSurveysApi(apiClient));
    }
}
