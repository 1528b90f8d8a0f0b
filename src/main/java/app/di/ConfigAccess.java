package app.di;

import app.api.MessageBoxApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class ConfigAccess implements dagger.internal.Factory {
    /**
     * The created API passes through Preconditions.checkNotNullFromProvides before it is returned, on every call.
     */
    public static MessageBoxApi getMessageBoxApi(ApiServiceFactory apiServiceFactory, Retrofit apiClient) {
        return (MessageBoxApi) Preconditions.checkNotNullFromProvides(apiServiceFactory.provideMessageBoxApi(apiClient));
    }
}
