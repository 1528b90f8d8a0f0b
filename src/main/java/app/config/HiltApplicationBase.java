/*
 * The application's component is built lazily through the supplier held by the
 * ApplicationComponentManager. hiltInternalInject casts it to ApplicationInjector and injects this
 * object as MainApplication, so this base only works under that subclass. Injection happens before
 * super.onCreate, so a subclass's onCreate sees its fields set after its own super call.
 */
package app.config;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import tv.every.delishkitchen.MainApplication;

/**
 * The application's Hilt base: builds the app component (DaggerAppComponent) on first use and
 * injects the application's fields before its onCreate runs.
 */
public abstract class HiltApplicationBase extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards injection so it runs at most once, however often hiltInternalInject is called.
     */
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The manager calls this when the component is first requested.
            // ApplicationContextModule gives the component this application as its context.
            return DaggerAppComponent.builder().appModule(new ApplicationContextModule(HiltApplicationBase.this)).build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            // Set before the inject call, so a later call returns without injecting again.
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject(UnsafeCasts.<MainApplication>unsafeCast(this));
        }
    }
}
