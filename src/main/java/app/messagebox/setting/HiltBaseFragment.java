/*
 * A base fragment that gives its subclass a component-aware context, a generated component and a
 * wrapped view model factory, and runs injection on attach. getContext and both onAttach overloads
 * go through initComponentContext, which wraps the host context only while no wrapper exists.
 * onAttach then calls inject, which casts the generated component to the fragment injector and
 * passes the fragment to it. The component manager is created lazily, at most once, through
 * double-checked locking on a private lock object.
 */
package app.messagebox.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    
    /**
     * Wrapper around the host context. It is null until the first attach, or until the first
     * getContext call while attached.
     */
    private ContextWrapper componentContext;
    /**
     * Set from a flag when the wrapper is first built. When it is true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    private boolean hiltContextValid;
    
    /**
     * volatile so that the unlocked null check in componentManager sees a fully constructed
     * instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes inject run its body only once, even though onAttach can be called again.
     */
    private boolean injected = false;

    HiltBaseFragment() {
    }
    
    @Override
    public Context getContext() {
        // Before attach, and after detach unless the flag is set, this returns null the way a
        // plain fragment does.
        if (super.getContext() == null && !hiltContextValid) {
            return null;
        }
        else {
            initComponentContext();
            return componentContext;
        }
    }
    
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The first attach passes because no wrapper exists yet. A later attach passes only if the
        // wrapper's activity is the same one.
        dagger.hilt.internal.Preconditions.checkState(
            (contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity),
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        // Runs after super.onAttach, because initComponentContext reads super.getContext, which is
        // set only once the fragment is attached.
        initComponentContext();
        inject();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
    
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a component-aware wrapper, so views inflated through it can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so that view models are created through the component;
        // FactoryProvider reaches this method.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }
    
    protected FragmentComponentManager createComponentManager() {
        // Overridable hook; the default manager is bound to this fragment.
        return new FragmentComponentManager(this);
    }
    
    // Injects the fragment's dependencies once, through the generated component.
    protected void inject() {
        if (!injected) {
            // The flag is set before the cast and the inject call, so an exception from either is
            // not retried on a later attach.
            injected = true;
            MsgBoxAccountSettingFragmentInjector injector =
                (MsgBoxAccountSettingFragmentInjector) generatedComponent();
            
            MsgBoxAccountSettingFragment uncheckedFragment =
                (MsgBoxAccountSettingFragment) UnsafeCasts.unsafeCast(this);
            
            injector.inject(uncheckedFragment);
        }
    }
}
