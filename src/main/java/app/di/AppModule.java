/*
 * Holds a Koin module built from AppModuleBlock, plus the helper that ViewModelBlock calls to make
 * each UserAgentProvider.
 */
package app.di;

import app.config.UserAgentProvider;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();
    /**
     * Built once, during class initialization, with createdAtStart false. getModule returns this
     * same object every time.
     */
    private static final Module module = ModuleDSLKt.module(false, AppModuleBlock.INSTANCE);

    private AppModule() {
    }

    public static final UserAgentProvider resolveViewModel(AppModule appModule) {
        return appModule.newViewModel();
    }

    private final UserAgentProvider newViewModel() {
        return new UserAgentProvider();
    }

    public final Module getModule() {
        return module;
    }
}
