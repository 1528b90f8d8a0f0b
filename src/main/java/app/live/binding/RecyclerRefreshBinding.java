/*
 * Wraps a screen layout built from a root ConstraintLayout, an app bar with toolbar, a swipe
 * refresh layout, a RecyclerView and a ProgressBar. Callers either inflate through one of the two
 * inflate overloads or pass an existing view to bind. Both routes end in bind, which builds the
 * holder from the private constructor only when all five children are found.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.livechat.IdResources;
import app.livechat.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding implements ViewBinding {
    public final AppBarLayout appBar;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * Private and final; read only through getRoot.
     */
    private final ConstraintLayout root;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    /**
     * Called from bind once every lookup returned non-null, so none of the five public fields is
     * ever null.
     */
    private RecyclerRefreshBinding(ConstraintLayout root, AppBarLayout appBar, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Checks five children in order, stopping at the first null; id names that view in the
     * exception. The root must be a ConstraintLayout or the cast throws ClassCastException.
     */
    public static RecyclerRefreshBinding bind(View view) {
        String missingId;
        int id = IdResources.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = IdResources.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = IdResources.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = IdResources.refreshLayout;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        id = IdResources.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            return new RecyclerRefreshBinding((ConstraintLayout) view, appBar, progressBar, recyclerView, refreshLayout, toolbar);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id is still that lookup's id.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Equivalent to passing a null parent and false, so the returned root is detached.
     */
    public static RecyclerRefreshBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only shapes the root's layout params, and attaching
        // happens in the next step. attachToParent true with a null parent makes addView throw.
        View view = layoutInflater.inflate(LayoutIds2.recyclerRefresh, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Bind happens after addView, so a missing child throws while the view is already in
        // parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
