/*
 * Declares the data-binding contract for a list screen: seven view references fixed at
 * construction plus two bindable variables, a refreshing flag and a view model, whose setters a
 * concrete subclass implements to store the value and schedule a rebind.
 */
package app.databinding.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.calendar.recipes.RecommendViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {
    /**
     * Boxed so it can be null; how null is read at binding time is left to the subclass.
     */
    protected Boolean refreshing;

    protected RecommendViewModel viewModel;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final LinearLayout container;

    public final TextView emptyText;

    public final SwipeRefreshLayout swipeRefresh;

    public final View stickyHeader;

    public final TextView stickyHeaderText;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register.
     */
    protected AbstractListBinding(Object component, View root, int localFieldCount, ProgressBar progressBar,
            RecyclerView recyclerView, LinearLayout container, TextView emptyText,
            SwipeRefreshLayout swipeRefresh, View stickyHeader, TextView stickyHeaderText) {
        super(component, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.container = container;
        this.emptyText = emptyText;
        this.swipeRefresh = swipeRefresh;
        this.stickyHeader = stickyHeader;
        this.stickyHeaderText = stickyHeaderText;
    }

    public abstract void setRefreshing(Boolean refreshing);

    public abstract void setViewModel(RecommendViewModel viewModel);
}
