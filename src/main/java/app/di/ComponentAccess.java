package app.di;

import custommenu.CustomMenuService;
import fe.Preconditions;
import qi.ApiClient;

public abstract class ComponentAccess implements ag.a_2 {
    /**
     * The created service passes through Preconditions.d before it is returned, on every call.
     */
    public static CustomMenuService getCustomMenuService(ApiServiceFactory apiServiceFactory, ApiClient apiClient) {
        return (CustomMenuService) Preconditions.d(apiServiceFactory.provideMenuApi(apiClient));
    }
}
