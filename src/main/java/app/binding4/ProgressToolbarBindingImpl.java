/*
 * Shows progressBar while the view model's isLoading LiveData holds true, and sets it to GONE
 * otherwise. The constructor declares one observed local field, slot 0, which executeBindings
 * registers to viewModel.isLoading. A change to that LiveData reaches onFieldChange, which sets
 * bit 0x1 so a rebind follows. invalidateAll sets bit 0x4. Each executeBindings pass re-reads
 * viewModel, re-registers the LiveData and recomputes the visibility.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.module.ServiceViewModel;
import app.res2.ViewIds;

public class ProgressToolbarBindingImpl extends ProgressToolbarBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The toolbar and frame layout are found by id into slots 2 and 3.
    sViewsWithIds.put(ViewIds.toolbar, 2);
    sViewsWithIds.put(ViewIds.frameLayout, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  public ProgressToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 is progressBar, 2 is the toolbar and 3 is the
    // frame layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProgressToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the observed local field count, matching the single updateLiveDataRegistration(0,
    // ...) slot.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.progressBar.setTag(null);
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies inside mask 0x7, so a full invalidate recomputes the progress bar.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered field; any other id is reported as irrelevant.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLiveData((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLiveData(MutableLiveData ViewModelLiveData, int fieldId) {
    // fieldId 0 means the LiveData value as a whole changed, which marks isLoading dirty.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      // Returning true tells ViewDataBinding that the change matters, so it schedules a rebind.
      return true;
    }
    // Other field ids leave the flags unchanged and trigger nothing.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
    java.lang.Boolean viewModelIsLoadingGetValue = null;
    boolean viewModelIsLoadingSafeUnbox = false;
    ServiceViewModel viewModel = this.viewModel;
    int progressBarVisibility = 0;

    // Mask 0x7 covers an isLoading change, the viewModel bit and a full invalidate.
    if ((dirtyFlags & 0x7L) != 0) {



        // A null viewModel leaves viewModelIsLoading null.
        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading();
        }
        // Passing null drops any earlier observation; passing a new LiveData replaces the old one
        // in slot 0.
        updateLiveDataRegistration(0, viewModelIsLoading);


        // A null LiveData or a null value both reach safeUnbox as null, which gives false.
        if (viewModelIsLoading != null) {
          // read viewModel.isLoading.getValue()
          viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
        }


        // read safeUnbox(viewModel.isLoading.getValue())
        viewModelIsLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
      // The 0x10 and 0x8 bits are set only in the local copy; the field was already cleared above.
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelIsLoadingSafeUnbox) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }


        // read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
        progressBarVisibility = viewModelIsLoadingSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // For example, a value of true gives VISIBLE, while false, a null value or a null viewModel
      // gives GONE.
      this.progressBar.setVisibility(progressBarVisibility);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isLoading
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): safeUnbox(viewModel.isLoading.getValue()) is false
      flag 4 (0x10L): safeUnbox(viewModel.isLoading.getValue()) is true
    flag mapping end*/
}
