/*
 * Base fragment wired to Hilt. It wraps its host context in a component-manager ContextWrapper,
 * and on attach it casts the generated component to FragmentInjector and injects itself as a
 * RankingFragment, once. The component manager is created lazily under a lock and shared by
 * generatedComponent and inject. getContext and the layout inflater go through the wrapper, and
 * the default view-model factory goes through Hilt's factory, so views and view models see the
 * fragment's component.
 */
package io;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Copied from the FragmentGetContextFix flag. When true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    private boolean contextAvailable;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against a second injection when both onAttach overloads run for the same attach.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    InjectableFragment() {

    }

    private void ensureContextWrapper() {
        // The wrapper is built once and reused; it is not cleared on detach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A retained fragment reattached to a different activity fails here, because the existing
        // wrapper still points at the old activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // super.onAttach(context) can itself reach the Activity overload, which already wraps and
        // injects. The two calls below then find that work done.
        inject();
    }

    /**
     * Returns the generated component used by this fragment.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context, so views inflated through it can reach
        // the fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the creation process
     * of the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment when it is attached to a context. This is a no-op if called before.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeat call during injection does nothing.
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject(((RankingFragment) UnsafeCasts.unsafeCast(this)));
        }
    }
}
