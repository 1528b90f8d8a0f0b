/*
 * Binds a list screen layout: a FrameLayout root with a ProgressBar, RecyclerView and
 * SwipeRefreshLayout, all required. bind finds them in that order and throws a
 * NullPointerException naming the first missing id. inflate creates the layout from
 * ResIdsQuad.secondId and hands the result to bind.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.ResIdsQuad;
import io.ViewIds;

public final class RecyclerContentBinding implements androidx.viewbinding.ViewBinding {

    private final FrameLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    private RecyclerContentBinding(FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static RecyclerContentBinding bind(View view) {
        // id tracks the lookup that failed. If the progress bar and recycler view are found but
        // the swipe refresh is not, id ends as swipeRefreshId and the message names that resource.
        int id = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            int recyclerViewId = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, recyclerViewId);
            if (recyclerView != null) {
                int swipeRefreshId = ViewIds.swipeRefresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, swipeRefreshId);
                if (swipeRefreshLayout != null) {
                    return new RecyclerContentBinding((FrameLayout) view, progressBar, recyclerView, swipeRefreshLayout);
                }
                id = swipeRefreshId;
            } else {
                id = recyclerViewId;
            }
        }

        // getResourceName resolves the id to its package:type/entry form, so the message shows a
        // readable name instead of a number.
        String res = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }

    public static RecyclerContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached so bind receives the new root, not the parent. Passing
        // attachToParent true then needs a non-null viewGroup for addView.
        View view = layoutInflater.inflate(ResIdsQuad.secondId, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
