/*
 * Base fragment that connects a fragment to Hilt dependency injection. Its context is wrapped once
 * in a component-aware ContextWrapper, which backs getContext, while onGetLayoutInflater clones
 * the inflater into a wrapper of its own. The component manager is built lazily on first use. Each
 * onAttach overload wraps the context and then injects. inject casts the component to
 * MessageFragmentInjector and this fragment to MsgBoxMessageListFragment, so it expects the
 * instance to be that fragment.
 */
package app.msgbox2;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  private boolean hasHiltContext;

  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before attachment, both checks fail and null is returned, as with a plain fragment.
    // Otherwise the wrapper is created if needed.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Make sure onAttach hasn't been called with different Contexts.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContext();

    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();

    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check stops two threads from each creating a manager.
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
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When hasHiltContext is true, getContext keeps returning the wrapper even after the
      // fragment's own context has become null.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  protected void inject() {
    // The flag makes injection happen once per instance, even though both onAttach overloads call
    // inject.
    if (!injected) {
      injected = true;
      ((MessageFragmentInjector) generatedComponent())
          .inject(UnsafeCasts.<MsgBoxMessageListFragment>unsafeCast(this));
    }
  }
  /**
   * The constructor is package-private, so only classes in this package can extend the fragment.
   */
  BaseHiltFragment() {}
}
