/*
 * Gives a fragment Hilt injection: on attach it wraps the host context in a component-aware
 * wrapper and injects once, the component manager is built lazily under a lock, and both the
 * layout inflater and the default view model factory go through Hilt so inflated views and view
 * models receive dependencies.
 */
package app.decoration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    /**
     * Set from the fragment context fix flag; when the fix is disabled, getContext keeps returning
     * the wrapper after detach.
     */
    private boolean isActivityContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock;

    private boolean injected;

    protected HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    private void injectIfNeeded() {
        // Runs its body once; later calls, including after detach, keep the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !isActivityContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if the fragment is reattached to a different activity than the one its wrapper
        // was built for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(Context) also calls the Activity overload when hosted by an activity, so
        // both paths run and the injected flag keeps injection to one pass.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field makes the manager built under componentLock
        // visible to other threads, and the second check stops a duplicate.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a repeated attach skips it; the cast requires this fragment
            // to be a HealthcareHomeFragment.
            injected = true;
            ((HealthcareHomeBindingCallback) generatedComponent()).inject((HealthcareHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
