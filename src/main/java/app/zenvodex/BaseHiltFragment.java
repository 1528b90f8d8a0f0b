/*
 * Base fragment that hooks Hilt dependency injection into the fragment lifecycle. On attach it
 * wraps the host context in a component context and then injects the fragment once through
 * FoodCreatorsFragmentComponent. getContext and the layout inflater hand out wrapped contexts, so
 * inflated views and view models resolve against this fragment's component. The component manager
 * is created lazily and shared by all callers.
 */
package app.zenvodex;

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

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach and reused after that; a later attach to a different activity
     * fails the check in onAttach(Activity).
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * volatile together with the double-checked lock in componentManager(), so only one manager is
     * created and other threads see it fully built.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Keeps injection to a single run, because the Fragment base onAttach(Context) also calls
     * onAttach(Activity), so both overrides reach injectIfNeeded.
     */
    private boolean injected = false;
    private boolean parentContextAvailable;

    BaseHiltFragment() {}

    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this flag check returns true, getContext keeps returning the wrapper even after
            // the base context becomes null.
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before any base context exists, unless FragmentGetContextFix reported one earlier.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A fragment reattached to a new activity would still hold the old wrapper, and the check
        // fails instead of keeping a context bound to the old activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment obtain
        // their dependencies from the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are created with injected dependencies;
        // other view models go to the wrapped default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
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

    protected void injectIfNeeded() {
        // The flag is set before injecting, so a reentrant call does nothing. The cast assumes
        // this instance is a FoodCreatorsFragment.
        if (!injected) {
            injected = true;
            ((FoodCreatorsFragmentComponent) generatedComponent()).inject(
                    (FoodCreatorsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
