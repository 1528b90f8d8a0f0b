/*
 * Dagger factory entry returning the PushTokenApi that ApiServiceFactory makes from the given
 * Retrofit; null throws NullPointerException.
 */
package app.di;

import app.api.PushTokenApi;

public abstract class PushTokenApiProvider implements dagger.internal.Factory {
    public static PushTokenApi providePushTokenApi(ApiServiceFactory factory, retrofit2.Retrofit apiClient) {
        return (PushTokenApi) dagger.internal.Preconditions.checkNotNullFromProvides(factory.providePushTokenApi(apiClient));
    }
}
