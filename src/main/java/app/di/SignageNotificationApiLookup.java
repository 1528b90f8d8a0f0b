/*
 * Static provider for SignageNotificationApi, which ApiServiceFactory creates from the given
 * Retrofit client.
 */
package app.di;

import app.api.SignageNotificationApi;

/**
 * Passes the created SignageNotificationApi through dagger.internal.Preconditions.checkNotNullFromProvides, then casts it back.
 */
public abstract class SignageNotificationApiLookup implements dagger.internal.Factory {

    public static SignageNotificationApi resolveSignageNotificationApi(ApiServiceFactory apiServiceFactory, retrofit2.Retrofit apiClient) {
        // checkNotNullFromProvides throws NullPointerException if the factory returns null, so
        // callers never receive null.
        return (SignageNotificationApi) dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceFactory.provideSignageNotificationApi(apiClient));
    }
}
