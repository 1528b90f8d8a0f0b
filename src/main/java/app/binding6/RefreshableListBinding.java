/*
 * Binds a list screen layout that combines a progress bar, a RecyclerView, a CoordinatorLayout and
 * a SwipeRefreshLayout. Either inflate creates the tree from IdResources.refreshableListLayout and
 * passes its root to bind, or a caller hands bind an existing root. bind resolves the four
 * required children in a fixed order and returns the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshableListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private RefreshableListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull CoordinatorLayout coordinator,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching gives a detached root without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshableListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated root itself, so bind receives the layout's root even
        // when parent is given.
        View root = inflater.inflate(IdResources.refreshableListLayout, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the first null result leaves the matching id for
        // the message. For example, a missing refresh layout ends the chain with id equal to
        // Id.refreshLayout.
        int id = Id.progressBar;
        ProgressBar progressBarView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBarView != null) {
            id = Id.listRecyclerView;
            RecyclerView recyclerViewView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewView != null) {
                id = Id.coordinator;
                CoordinatorLayout coordinatorView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                if (coordinatorView != null) {
                    id = Id.refreshLayout;
                    SwipeRefreshLayout refreshLayoutView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayoutView != null) {
                        // Reached only after all four lookups succeeded.
                        return new RefreshableListBinding((ConstraintLayout) rootView, progressBarView, recyclerViewView, coordinatorView, refreshLayoutView);
                    }
                }
            }
        }
        // Maps the failing id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
