package app.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that sets up its Hilt component and injects itself once when attached.
 */
public abstract class HiltFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * volatile so a manager created under the lock is fully visible to threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;

    private final Object componentLock = new Object();

    /**
     * Recorded alongside the wrapper. getContext returns null only when this is false and super.getContext() is
     * null.
     */
    private boolean hasContextWrapperCheck;

    /**
     * Set before inject runs, so a reentrant or second attach call never injects twice.
     */
    private boolean injected = false;


    HiltFragmentBase() {
        super();
    }

    /** Creates the component context wrapper the first time it is needed. */
    private void ensureComponentManager() {
        // The wrapper is built once and then reused for the life of this fragment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextWrapperCheck = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both attach overrides call this, so injection happens on whichever arrives first.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((CustomMealMenuInjector) generatedComponent()).inject((CustomMealMenuTopFragment2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the component context wrapper, or null while the fragment is not attached. */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasContextWrapperCheck) {
            return null;
        }
        ensureComponentManager();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper that already exists must belong to the same activity. A second attach to
        // another activity fails the check.
        ContextWrapper contextWrapper = this.contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Wrapper first, then injection, so injected code can already use getContext().
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment instead of the bare inflater
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the Hilt component manager of this fragment, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock after the first creation.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
