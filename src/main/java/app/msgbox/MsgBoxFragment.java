/*
 * Abstract Fragment base that connects MsgBoxAccountListFragment to Hilt. On attach it wraps the
 * host context in a component context and injects the fragment once through the generated
 * component. getContext and onGetLayoutInflater hand out that wrapper, so inflated views and
 * context lookups see it. The component manager is created lazily and then shared, and the default
 * ViewModel factory is Hilt's, which wraps the Fragment's own factory.
 */
package app.msgbox;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MsgBoxFragment extends Fragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean contextSourceChecked;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    MsgBoxFragment() {}

    /**
     * The flag limits injection to one call, since both onAttach overloads call here and both can
     * run during one attach; the cast requires this instance to be a MsgBoxAccountListFragment.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((MsgBoxFragmentInjector) generatedComponent()).inject((MsgBoxAccountListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private void ensureComponentContext() {
        // The wrapper is built once and later attaches reuse it, which onAttach(Activity) guards
        // by checking that the wrapper belongs to the same activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextSourceChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null. After it, when the flag read from
        // isFragmentGetContextFixDisabled was true, the wrapper is returned even once the
        // Fragment's own context is null.
        if (super.getContext() == null && !this.contextSourceChecked) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component context, so the views it inflates are created in
        // that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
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
}
