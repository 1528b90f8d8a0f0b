/*
 * Wires Hilt into the fragment. It wraps the fragment's context in a component-aware wrapper,
 * creates the FragmentComponentManager lazily under a lock, and injects the
 * CustomMealMenuTopFragment members once, on the first onAttach. getContext and the layout
 * inflater both hand out wrapped contexts, so views and lookups see the fragment component. The
 * default ViewModel factory is also routed through Hilt.
 */
package tv.every.delishkitchen.ui.top.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class CustomMealMenuTopFragmentBase extends Fragment implements
        GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private final Object componentLock = new Object();

    /**
     * Volatile, so the double-checked read in componentManager sees a fully built manager without
     * taking the lock.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Read when the wrapper is first created; it decides what getContext returns while the
     * fragment is detached.
     */
    private boolean disableGetContext;

    private boolean injected = false;

    CustomMealMenuTopFragmentBase() {
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Built once and then reused, even across a later attach.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // For a detached fragment this returns null, unless the flag is set, in which case the
        // wrapper made earlier is returned; the flag can only be true once that wrapper exists.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper from an earlier attach must point at this same activity; reattaching to a
        // different activity fails the check below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so attach callbacks that run more than once inject
        // only once.
        if (!injected) {
            injected = true;
            ((CustomMealMenuTopFragmentInjector) generatedComponent()).inject((CustomMealMenuTopFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a component-aware wrapper so that inflated views get the
        // fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
