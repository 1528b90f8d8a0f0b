/*
 * Provides Hilt injection for ZenvoDexActivity. The constructor registers a context-available
 * listener, so inject runs once when the activity's context becomes available. The component
 * manager is built lazily under a lock, and the generated component it returns is cast to
 * ZenvoDexInjector to inject the activity. The default view-model factory is wrapped by Hilt's
 * activity factory.
 */
package tv.every.delishkitchen.feature_food_creator;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import zenvodex.ZenvoDexInjector;

/**
 * Sets up Hilt injection for ZenvoDexActivity. The package-private constructor keeps subclasses
 * inside this package.
 */
public abstract class BaseZenvoDexActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{
    /**
     * Private monitor used only for creating the component manager.
     */
    private final Object componentManagerLock;
    /**
     * Makes inject a no-op after its first run, so repeated context callbacks inject only once.
     */
    private boolean injected;
    /**
     * volatile plus the lock gives double-checked locking: the outer null check skips locking once
     * the manager exists, and the inner check stops two threads from each creating one.
     */
    private volatile ActivityComponentManager hiltComponentManager;
    
    BaseZenvoDexActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.setupInjection();
    }
    
    private void setupInjection() {
        // Registered in the constructor, so the listener is in place before the activity's context
        // is attached.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                BaseZenvoDexActivity.this.inject();
            }
        });
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the framework default from super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public final ActivityComponentManager getComponentManager() {
        if (this.hiltComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = this.createComponentManager();
                }
            }
        }
        return this.hiltComponentManager;
    }
    
    /**
     * Protected so a subclass can supply a different manager. getComponentManager calls it at most
     * once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting. The cast assumes this instance is a
            // ZenvoDexActivity.
            this.injected = true;
            ((ZenvoDexInjector)this.generatedComponent()).inject((ZenvoDexActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
