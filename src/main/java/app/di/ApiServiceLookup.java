package app.di;

import app.api.RichPopupApi;

/**
 * Passes the created RichPopupApi through fe.b_2.d, then casts the result back.
 */
public abstract class ApiServiceLookup implements ag.a_2 {

    public static RichPopupApi resolveRichPopupApi(ApiServiceFactory apiServiceFactory, retrofit2.Retrofit apiClient) {
        return (RichPopupApi) fe.b_2.d(apiServiceFactory.provideRichPopupApi(apiClient));
    }
}
