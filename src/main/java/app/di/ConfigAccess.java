package app.di;

import app.api.MessageBoxApi;
import fe.Preconditions;
import qi.ApiClient;

public abstract class ConfigAccess implements ag.a_2 {
    /**
     * The created API passes through Preconditions.d before it is returned, on every call.
     */
    public static MessageBoxApi getMessageBoxApi(ApiServiceFactory apiServiceFactory, ApiClient apiClient) {
        return (MessageBoxApi) Preconditions.d(apiServiceFactory.provideMessageBoxApi(apiClient));
    }
}
