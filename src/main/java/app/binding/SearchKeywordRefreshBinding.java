/*
 * Binds a search keyword screen's swipe-to-refresh layout to a TopSearchKeywordViewModel. The view
 * model's loading LiveData drives the refreshing spinner, and a pull gesture calls the view
 * model's onRefresh. setViewModel and LiveData changes each set a dirty bit and request a rebind;
 * executeBindings later reads the flags once and updates only what those bits cover. The bits are
 * 0x1 for a loading change, 0x2 for a new view model and 0x4 for invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.top.search.TopSearchKeywordViewModel;

@SuppressWarnings("unchecked")
public class SearchKeywordRefreshBinding extends TopSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, in slot 2. Slot 0, the root, and slot 1, the
        // SwipeRefreshLayout, come from their layout tags, which is why their tags are cleared
        // below.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public SearchKeywordRefreshBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchKeywordRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, slot 0, for observing the loading LiveData.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so after the constructor's call only bit 0x4 remains
                // of the initial all-ones value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 37 is accepted and routed through setViewModel; any other id returns
        // false to tell the caller it was not set.
        if (37 == variableId) {
            setViewModel((TopSearchKeywordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TopSearchKeywordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes that arrive during this
            // pass set fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = null;
        tv.every.delishkitchen.ui.top.search.TopSearchKeywordViewModel viewModel = this.viewModel;
        RefreshListener viewModelRetryAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.loading
                loading = viewModel.getLoadingState();
            }
            // Registers the current LiveData in slot 0, or drops the old observer when loading is
            // null, so swapping view models stops observation of the previous one.
            updateLiveDataRegistration(0, loading);


            // read viewModel.loading.getValue()
            loadingGetValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);

            // Rebuilds the listener only for bits 0x2 or 0x4. For example, a loading change alone
            // gives 0x1 & 0x6 == 0, so the listener is left as it is and only the spinner updates.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // the listener instance is created once and reused
                RefreshListener listener = refreshListener;
                if (listener == null) {
                    listener = new RefreshListener();
                    refreshListener = listener;
                }
                viewModelRetryAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = listener.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the value passed here stays null, which clears any previous
            // listener.
            this.swipeRefresh.setOnRefreshListener(viewModelRetryAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null or unset loading value into false, so the spinner stops.
            this.swipeRefresh.setRefreshing(loadingGetValue);
        }
    }
    private RefreshListener refreshListener;
    public static class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        private TopSearchKeywordViewModel value;
        public RefreshListener withViewModel(tv.every.delishkitchen.ui.top.search.TopSearchKeywordViewModel value)
        {
            this.value = value;
            // Returns null for a null view model, so the layout gets no listener rather than one
            // whose onRefresh would act on null.
            return (value == null) ? null : this;
        }
        @Override
        public void onRefresh(){
            value.onRefresh();
            return;
        }
    }
}
