/*
 * Holds the Koin module that provides the app's preference and store singletons, plus the factory
 * methods its definition lambdas call. The module is built once, in the static initializer, by
 * running ModuleDefinition. Each of its seven lambdas calls one static provide method with
 * ServiceModule.instance, and that method forwards to a private create method that constructs a
 * new object from the Context (and from AppConfig for CommonPrefs). Every provide call makes a
 * fresh object; the single instances come from the Koin singleton definitions, not from here.
 */
package app.di;

import android.content.Context;
import app.history2.CommonPrefs;
import app.history2.DebugPrefs;
import app.history2.LoggingPrefs;
import app.history2.SearchHistoryStore;
import app.history2.SignagePreferences;
import app.history2.VideoPrefs;
import app.param.AppConfig;
import app.ui.decor.TutorialLogger;

/**
 * サービス層のDI
 */

public final class ServiceModule {
    /**
     * Assigned only in the static block below and final, so getModule always returns the same
     * Module.
     */
    private static final org.koin.core.module.Module module;
    /**
     * Java runs static initializers in source order, so this is set before the static block builds
     * the module.
     */
    public static final ServiceModule instance = new ServiceModule();

    private ServiceModule() {}

    private final SearchHistoryStore createLogger(Context context) {
        return new SearchHistoryStore(context);
    }

    private final TutorialLogger createCacheStore(Context context) {
        return new TutorialLogger(context);
    }

    private final VideoPrefs createUserPreference(Context context) {
        return new VideoPrefs(context);
    }

    private final DebugPrefs createAbTestPreference(Context context) {
        return new DebugPrefs(context);
    }

    private final LoggingPrefs createSessionPreference(Context context) {
        return new LoggingPrefs(context);
    }

    private final CommonPrefs createCommonPreference(Context context,
                                                     AppConfig appConfig) {
        return new CommonPrefs(context, appConfig);
    }

    private final SignagePreferences createHealthPreference(Context context) {
        return new SignagePreferences(context);
    }

    public final org.koin.core.module.Module getModule() {
        return module;
    }

    static {
        // Koin module holding all preference singletons
        module = org.koin.dsl.ModuleDSLKt.module(false, ModuleDefinition.instance);
    }

    /**
     * The only provider with a second dependency; AppConfig is passed straight through to the
     * CommonPrefs constructor.
     */
    public static final CommonPrefs provideCommonPreference(ServiceModule serviceModule, Context context, AppConfig appConfig) {
        return serviceModule.createCommonPreference(context, appConfig);
    }

    public static final DebugPrefs provideAbTestPreference(ServiceModule serviceModule, Context context) {
        return serviceModule.createAbTestPreference(context);
    }

    public static final SearchHistoryStore provideLogger(ServiceModule serviceModule,
                                                         Context context) {
        return serviceModule.createLogger(context);
    }

    public static final TutorialLogger provideCacheStore(ServiceModule serviceModule, Context context) {
        return serviceModule.createCacheStore(context);
    }

    public static final VideoPrefs provideUserPreference(ServiceModule serviceModule, Context context) {
        return serviceModule.createUserPreference(context);
    }

    public static final LoggingPrefs provideSessionPreference(ServiceModule serviceModule, Context context) {
        return serviceModule.createSessionPreference(context);
    }

    public static final SignagePreferences provideHealthPreference(ServiceModule serviceModule,
                                                                   Context context) {
        return serviceModule.createHealthPreference(context);
    }
}
