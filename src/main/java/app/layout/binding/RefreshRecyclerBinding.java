/*
 * An abstract data binding for the refresh-recycler layout. It exposes the layout's progress bar,
 * recycler view and swipe refresh, and declares a CurationViewModel variable. The static inflate
 * methods inflate that layout through ViewDataBinding.inflateInternal and cast the result. The
 * binding class produced for the layout must therefore extend this one, or the cast throws
 * ClassCastException.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import curation.feed.CurationViewModel;
import curation.feed.FeedLayoutIds;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * ConstraintRefreshBinding's setViewModel stores into this field, marks its flag and requests
     * a rebind.
     */
    protected CurationViewModel viewModel;

    protected RefreshRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                                     ProgressBar progressBar, RecyclerView recyclerView,
                                     SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    public abstract void setViewModel(CurationViewModel viewModel);

    public static RefreshRecyclerBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        Object component = DataBindingUtil.getDefaultComponent();
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, component);
    }

    public static RefreshRecyclerBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot,
                                                 Object component) {
        // root and attachToRoot are passed through unchanged, and component becomes the binding
        // component of the result.
        return (RefreshRecyclerBinding) ViewDataBinding.inflateInternal(inflater,
                FeedLayoutIds.refreshRecycler,
                root, attachToRoot, component);
    }
}
