package app.di;

import app.api.UserApi;

/**
 * Passes the created UserApi through fe.b_2.d, then casts it back.
 */
public abstract class UserApiLookup implements ag.a_2 {

    public static UserApi resolveUserApi(ApiServiceFactory apiServiceFactory, retrofit2.Retrofit apiClient) {
        return (UserApi) fe.b_2.d(apiServiceFactory.provideUserApi(apiClient));
    }
}
