package app.di;

import app.api.UserApi;

/**
 * Passes the created UserApi through dagger.internal.Preconditions.checkNotNullFromProvides, then casts it back.
 */
public abstract class UserApiLookup implements dagger.internal.Factory {

    public static UserApi resolveUserApi(ApiServiceFactory apiServiceFactory, retrofit2.Retrofit apiClient) {
        return (UserApi) dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceFactory.provideUserApi(apiClient));
    }
}
