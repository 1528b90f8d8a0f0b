/*
 * Supplies Hilt injection for FoodCreatorsActivity. The constructor registers a listener that
 * calls inject() once a Context is available. inject() then fetches the component through a lazily
 * created ActivityComponentManager, and the default ViewModel factory is wrapped by Hilt's
 * activity factory. The manager is created at most once under double-checked locking, and the
 * injected flag stops a second injection if the listener fires again.
 */
package tv.every.delishkitchen.feature_food_creators;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.zenvodex.FoodCreatorsNavigator;

public abstract class BaseHiltActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that the unsynchronized first null check in componentManager() sees a
     * fully built manager when another thread has published it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseHiltActivity() {
        this.addInjectCallback();
    }

    // Injects dependencies as soon as a context becomes available.
    private void addInjectCallback() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseHiltActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // creating a manager.
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The cast through UnsafeCasts requires this instance to be a FoodCreatorsActivity, because
     * the component's inject method takes only that type.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FoodCreatorsNavigator) this.generatedComponent()).inject((FoodCreatorsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }
}
