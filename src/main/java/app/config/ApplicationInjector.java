package app.config;

import tv.every.delishkitchen.MainApplication;

/**
 * The application component's injector: sets MainApplication's fields from the app singletons.
 */
public interface ApplicationInjector {
    void inject(MainApplication application);
}
