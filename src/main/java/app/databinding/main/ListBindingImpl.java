/*
 * Implements the list binding by recording what changed in a bit mask and updating only the
 * affected views on the next binding pass. The setters and the LiveData observer each set one bit
 * (2 for refreshing, 4 for the view model, 1 for the model's refreshing state) and request a
 * rebind; invalidateAll sets 8, which covers both views. executeBindings takes and clears the mask
 * under the lock, shows the progress bar from the refreshing variable and drives the swipe spinner
 * from the view model's LiveData.
 */
package app.databinding.main;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.calendar.recipes.Flags;
import app.calendar.recipes.RecommendViewModel;
import app.calendar.recipes.ViewIds;

public class ListBindingImpl extends AbstractListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 7 of the bindings array; slots 0 to 2 hold the root, swipe
     * layout and progress bar, whose tags the constructor clears after mapping.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Read and written only under this object's lock, since setters and LiveData callbacks can set
     * bits while executeBindings runs.
     */
    private long mDirtyFlags;

    private final ConstraintLayout root2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 3);
        sViewsWithIds.put(ViewIds.container, 4);
        sViewsWithIds.put(ViewIds.emptyText, 5);
        sViewsWithIds.put(ViewIds.stickyHeader, 6);
        sViewsWithIds.put(ViewIds.stickyHeaderText, 7);
    }

    public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the length of the bindings array, which covers indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, slot 0, which executeBindings fills with the view
        // model's refreshing LiveData.
        super(bindingComponent, root, 1,
                (ProgressBar) bindings[2],
                (RecyclerView) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (SwipeRefreshLayout) bindings[1],
                (View) bindings[6],
                (TextView) bindings[7]);
        // invalidateAll() replaces this with 8 straight after, so the first bind runs as a full rebind.
        mDirtyFlags = -1L;
        progressBar.setTag(null);
        root2 = (ConstraintLayout) bindings[0];
        root2.setTag(null);
        swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches both masks used in executeBindings() (8 & 10 = 8, 8 & 13 = 8), so assigning it
            // rebinds every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even just the LiveData bit 1, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        // Slot 0 is the only registered observable, so any other slot reports no change and
        // triggers no rebind.
        if (localFieldId == 0) {
            return onChangeViewModel((MutableLiveData) variable, bindingId);
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(MutableLiveData owner, int bindingId) {
        // Only notifications for Flags.FIRST set the LiveData bit; others return false, so no
        // rebind is requested.
        if (bindingId == Flags.FIRST) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, telling the caller the variable was
        // not applied.
        if (variableId == Flags.SECOND) {
            setRefreshing((Boolean) variable);
        } else if (variableId == Flags.THIRD) {
            setViewModel((RecommendViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRefreshing(Boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            // Bit 2 falls only in mask 10, so a pass caused by this setter alone updates the
            // progress bar and leaves the swipe spinner untouched.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(Flags.SECOND);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RecommendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls only in mask 13, so the pass re-reads the view model's LiveData and
            // updates the spinner but not the progress bar.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(Flags.THIRD);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isRefreshing;
        int progressBarVisibility;
        boolean isLoading;
        // Reading and clearing together means any bit set during this pass survives for the next
        // one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Boolean refreshing = this.refreshing;
        RecommendViewModel viewModel = this.viewModel;

        // 10: refreshing variable changed; 13: view model or its refreshing state changed
        long swipeRefreshFlag = dirtyFlags & 10L;
        progressBarVisibility = View.VISIBLE;
        isRefreshing = false;
        if (swipeRefreshFlag != 0L) {
            // safeUnbox reads a null refreshing as false, so setRefreshing(null) hides the bar.
            isRefreshing = ViewDataBinding.safeUnbox(refreshing);
            if (swipeRefreshFlag != 0L) {
                if (isRefreshing) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // The bar shows only while refreshing is true.
            progressBarVisibility = isRefreshing ? View.VISIBLE : View.GONE;
        }

        long viewModelFlag = dirtyFlags & 13L;
        isLoading = false;
        // With a null view model, loading stays null: registering null drops any earlier
        // observation and the spinner is set to not refreshing.
        if (viewModelFlag != 0L) {
            LiveData<Boolean> loading = null;
            if (viewModel != null) {
                loading = viewModel.getRefreshingState();
            }
            // Registering in slot 0 makes later value changes of this LiveData arrive through
            // onFieldChange as bit 1.
            updateLiveDataRegistration(0, loading);
            isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        }

        // Example: after only setViewModel, dirtyFlags is 4 and 4 & 10 is 0, so the progress bar
        // keeps its current visibility.
        if ((dirtyFlags & 10L) != 0L) {
            progressBar.setVisibility(progressBarVisibility);
        }

        if ((dirtyFlags & 13L) != 0L) {
            swipeRefresh.setRefreshing(isLoading);
        }
    }
}
