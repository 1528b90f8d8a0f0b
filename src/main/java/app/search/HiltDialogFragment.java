package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base fragment that wires a fragment into its Hilt component and injects it once it is attached.
 */
public abstract class HiltDialogFragment
    extends BaseFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  private boolean parentContextValid;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Creates the Hilt context wrapper on first use.
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the parent has no context and the flag recorded with the wrapper is
    // false. Otherwise the wrapper is returned, created first if needed.
    if (super.getContext() == null && !parentContextValid) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds on the first attach, when no wrapper exists yet. Later, the activity found in the wrapper
    // must be this same activity, so re-attaching to another activity fails.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates a LayoutInflater for this fragment, and tells LayoutInflater to use the Hilt context
   * wrapping this fragment for inflated layout.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    return getComponentManager();
  }

  /** Lazily creates the component manager, guarded by componentLock. */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // Double-checked locking: the field is volatile, so a thread that skips the lock sees a fully
    // constructed manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so the two attach callbacks inject at most once, and a failed
      // injection is not retried.
      injected = true;
      ((SearchKeywordInjector) generatedComponent()).inject((TopSearchKeywordFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
