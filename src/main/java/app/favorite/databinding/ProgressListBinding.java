/*
 * Declares the five views of a list screen with a progress bar, status text and a pull-to-refresh
 * wrapper, and stores them as a subclass hands them over. No bound variables are declared.
 */
package app.favorite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView statusText;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameters run from the progress bar first to the container last. The subclass passes mapped
     * slots 5 down to 1 in that order.
     */
    protected ProgressListBinding(Object bindingComponent, View view, int localFieldCount, ProgressBar progressBar,
                                  RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                                  AppCompatTextView statusText, LinearLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.statusText = statusText;
        this.container = container;
    }
}
