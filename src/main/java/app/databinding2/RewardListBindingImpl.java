/*
 * Ties the ProgressBar's visibility to the HistoryViewModel's loadingState LiveData. setViewModel
 * sets dirty bit 0x2, a change reported for the observed LiveData sets 0x1, and invalidateAll sets
 * 0x4. Any of these makes executeBindings fetch the LiveData again, re-register it in local field
 * 0 and apply VISIBLE or GONE. The RecyclerView is located by id only.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import feed.history.HistoryViewModel;
import feed.history.PointViewTypes;
import feed.history.ViewIds;

public class RewardListBindingImpl extends RewardListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is taken from the id table into slot 2. The ProgressBar in slot 1 is found
    // by its binding tag.
    sViewsWithIds.put(ViewIds.recycler_view, 2);
  }

  // views
  private final ConstraintLayout mboundView0;

  // variables
  private long mDirtyFlags = -1L;

  public RewardListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RewardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the loadingState registration its slot 0.
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.progressBar.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // Field 0 is the only registered observable, so other ids are not handled.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeViewModelLoadingState((MutableLiveData) variable, variableId);
  }

  private boolean onChangeViewModelLoadingState(MutableLiveData LiveState, int fieldId) {
    // Sets bit 0x1 only when PointViewTypes.EMPTY is the reported property id. Returning true
    // makes the base class request a rebind.
    if (fieldId == PointViewTypes.EMPTY) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(HistoryViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies with PointViewTypes.FOOTER, the same id that setVariable maps to this setter.
    notifyPropertyChanged(PointViewTypes.FOOTER);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int progressBarVisibility = View.VISIBLE;
    HistoryViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        // With no view model, null is registered, which removes any previous LiveData observation.
        LiveData viewModelLoadingState = (viewModel != null) ? viewModel.getLoadingState() : null;
        // Updates reach onFieldChange only once a lifecycle owner has been set on this binding.
        updateLiveDataRegistration(0, viewModelLoadingState);
        // A null LiveData or a null value unboxes to false, so the bar becomes GONE. Only
        // Boolean.TRUE shows it.
        boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
        if ((dirtyFlags & 0x7L) != 0) {
            if (loading) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // the progress bar is only shown while loading
        progressBarVisibility = loading ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The first pass after construction carries bit 0x4, so the visibility is always applied
        // at least once.
        this.progressBar.setVisibility(progressBarVisibility);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingState
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.loadingState.getValue() ? View.VISIBLE : View.GONE
      flag 4 (0x10L): viewModel.loadingState.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Other ids return false. A value that is not a HistoryViewModel throws ClassCastException.
    if (PointViewTypes.FOOTER == variableId) {
      setViewModel((HistoryViewModel) variable);
      return true;
    }
    return false;
  }
}
