/*
 * Holds the menu Koin module and the helper that creates CustomMenuService from Retrofit.
 */
package app.res;

import custommenu.CustomMenuService;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public abstract class MenuModuleKt {

    /**
     * Built once when the class initializes. The false argument is createdAtStart, so the module's
     * singletons are created lazily.
     */
    private static final Module menuModule = ModuleDSLKt.module(
            false,
            MenuModuleDefinition.INSTANCE);

    public static final CustomMenuService provideMenuApi(Retrofit retrofit) {
        return MenuModuleKt.createMenuApi(retrofit);
    }

    public static final Module getMenuModule() {
        return menuModule;
    }

    private static final CustomMenuService createMenuApi(Retrofit retrofit) {
        Object createApi = retrofit.create(CustomMenuService.class);
        // Throws if Retrofit returned null, so callers never receive a null service.
        Intrinsics.checkNotNullExpressionValue(createApi, "retrofit.create(MenuApi::class.java)");
        return (CustomMenuService) createApi;
    }
}
