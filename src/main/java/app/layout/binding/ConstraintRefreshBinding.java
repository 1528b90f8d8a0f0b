/*
 * Data binding for a ConstraintLayout holding a progress bar, a swipe refresh and a recycler view;
 * its only variable is a CurationViewModel. Setting the view model, a change to its loading
 * LiveData, and invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings
 * then clears the flags, re-registers the loading LiveData, and shows the progress bar only while
 * that LiveData holds true. Every access to dirtyFlags takes the lock on this.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import curation.feed.BR;
import curation.feed.CurationViewModel;
import curation.feed.FeedViewIds;

public class ConstraintRefreshBinding extends RefreshRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsIdMap;

    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewsIdMap = new SparseIntArray();
        // Maps view ids to slots in the bindings array. Slot 0 is the root, slot 1 the progress
        // bar, slot 2 the swipe refresh and slot 3 the recycler view.
        viewsIdMap.put(FeedViewIds.swipeRefresh, 2);
        viewsIdMap.put(FeedViewIds.recyclerView, 3);
    }

    /**
     * Bit 1 means the loading LiveData changed, bit 2 that the view model was set, and bit 4 a
     * full invalidate. The constructor's invalidateAll replaces the all-ones start value with 4.
     */
    private long dirtyFlags = -1L;

    public ConstraintRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((CurationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(MutableLiveData liveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CurationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so flags set while binding
            // runs are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressBarVisibility = View.VISIBLE;
        CurationViewModel curationViewModel = viewModel;
        boolean isLoading;
        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> isLoadingLiveData = curationViewModel != null ? curationViewModel.isLoading__() : null;
            // Slot 0 now observes the current view model's loading LiveData, replacing the earlier
            // registration. Its changes arrive as onFieldChange calls with local field 0.
            updateLiveDataRegistration(0, isLoadingLiveData);
            // A missing view model, LiveData or value unboxes to false, which hides the progress
            // bar.
            isLoading = safeUnbox(isLoadingLiveData != null ? isLoadingLiveData.getValue() : null);
            if ((dirtyFlags & 7) != 0) {
                if (isLoading) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 7) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private ConstraintRefreshBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // One local field, matching the single LiveData slot used in executeBindings.
        super(bindingComponent, root, 1,
                (ProgressBar) bindings[1],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2]);
        // Clears the data binding tags from the tagged views.
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
