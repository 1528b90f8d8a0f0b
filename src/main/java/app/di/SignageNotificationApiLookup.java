package app.di;

import app.api.SignageNotificationApi;

/**
 * Passes the created SignageNotificationApi through fe.b_2.d, then casts it back.
 */
public abstract class SignageNotificationApiLookup implements ag.a_2 {

    public static SignageNotificationApi resolveSignageNotificationApi(ApiServiceFactory apiServiceFactory, retrofit2.Retrofit apiClient) {
        return (SignageNotificationApi) fe.b_2.d(apiServiceFactory.provideSignageNotificationApi(apiClient));
    }
}
