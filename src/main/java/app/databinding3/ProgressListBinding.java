/*
 * Exposes an inflated layout's progress bar, recycler view and swipe-refresh layout as public
 * final fields, passed in by a subclass constructor. It has no bindable variables, so callers
 * drive these views directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ProgressListBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
