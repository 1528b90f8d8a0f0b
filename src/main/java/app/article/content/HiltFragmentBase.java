/*
 * Base fragment that connects ArticleFragment to a generated Hilt component. On attach it wraps
 * the context, checks that the activity has not changed, and injects only once. getContext and
 * onGetLayoutInflater hand out component-aware context wrappers, and the default view model
 * factory comes from DefaultViewModelFactories. The component manager is created lazily with
 * double-checked locking, so racing first calls still produce one instance.
 */
package app.article.content;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Set on the first inject so later onAttach calls skip injection.
     */
    private boolean injected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * True when the library's getContext fix is disabled; getContext then keeps returning the
     * wrapper even after the base context is gone.
     */
    private boolean injectedContextFlag;
    
    HiltFragmentBase() {
        this.injected = false;
    }
    
    private void initializeContext() {
        // The wrapper and flag are computed once and reused for the fragment's whole life, which
        // is why onAttach rejects a different activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.injectedContextFlag) {
            return null;
        }
        this.initializeContext();
        return this.contextWrapper;
    }
    
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach; otherwise the activity behind the wrapper
        // must be the one now attaching, and re-attaching to a recreated activity fails checkState
        // with IllegalStateException.
        final boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }
    
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }
    
    @Override
    public final FragmentComponentManager componentManager() {
        return this.getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapper so views inflated through it can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so injected view models can be created; ArticleFragment's
        // activity-scoped view model uses ViewModelFactory instead.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public final FragmentComponentManager getComponentManager() {
        // The volatile field, checked again inside the lock, ensures at most one manager is
        // created even when threads race on first use.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    /**
     * Subclasses may override this to supply another manager; getComponentManager calls it at most
     * once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    protected void inject() {
        // Only the first call injects; the instance is cast to ArticleFragment, so it is what the
        // component's inject receives.
        if (!this.injected) {
            this.injected = true;
            ((ArticleFragmentInjector)this.generatedComponent()).inject((ArticleFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
