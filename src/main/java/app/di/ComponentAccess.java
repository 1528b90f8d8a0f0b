package app.di;

import custommenu.CustomMenuService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class ComponentAccess implements dagger.internal.Factory {
    /**
     * The created service passes through Preconditions.checkNotNullFromProvides before it is returned, on every call.
     */
    public static CustomMenuService getCustomMenuService(ApiServiceFactory apiServiceFactory, Retrofit apiClient) {
        return (CustomMenuService) Preconditions.checkNotNullFromProvides(apiServiceFactory.provideMenuApi(apiClient));
    }
}
