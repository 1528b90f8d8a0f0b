package app.di;

import app.api.RichPopupApi;

/**
 * Passes the created RichPopupApi through dagger.internal.Preconditions.checkNotNullFromProvides, then casts the result back.
 */
public abstract class ApiServiceLookup implements dagger.internal.Factory {

    public static RichPopupApi resolveRichPopupApi(ApiServiceFactory apiServiceFactory, retrofit2.Retrofit apiClient) {
        return (RichPopupApi) dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceFactory.provideRichPopupApi(apiClient));
    }
}
