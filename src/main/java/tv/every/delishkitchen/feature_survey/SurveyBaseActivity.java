/*
 * Base for SurveysTopActivity that sets up Hilt injection. The constructor registers a
 * context-available listener whose callback calls inject. inject casts the lazily built activity
 * component to SurveysTopActivityInjector and injects the activity once. The component manager is
 * created on first use under double-checked locking, and the default view model factory is wrapped
 * by Hilt's activity factory.
 */
package tv.every.delishkitchen.feature_survey;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.survey2.SurveysTopActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SurveyBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Declared volatile so the double-checked read in getComponentManager sees a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so a second context-available callback does not inject again.
     */
    private boolean injected = false;

    SurveyBaseActivity() {
        registerInjectCallback();
    }

    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the framework default, so view models requested through
        // the default factory can receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SurveysTopActivityInjector) generatedComponent())
                    .inject(((SurveysTopActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
