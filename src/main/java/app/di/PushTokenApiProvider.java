package app.di;

import app.api.PushTokenApi;

public abstract class PushTokenApiProvider implements ag.a_2 {
    public static PushTokenApi providePushTokenApi(ApiServiceFactory factory, retrofit2.Retrofit apiClient) {
        // The cast throws ClassCastException if providePushTokenApi returns another type.
        return (PushTokenApi) fe.b_2.d(factory.providePushTokenApi(apiClient));
    }
}
