/*
 * Wraps the search result fragment layout: a back-to-top button, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the layout without attaching, optionally adds it to parent,
 * and calls bind. bind resolves all three views or throws for the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;

/**
 * Typed view references for fragment_zenvera_search_result, rooted at a ConstraintLayout.
 */
public final class ZenveraSearchResultBinding implements ViewBinding {
    
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton backToTopButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private ZenveraSearchResultBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton backToTopButton, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.backToTopButton = backToTopButton;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZenveraSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenveraSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_zenvera_search_result, parent, false);
        // parent must be non-null here; a null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenveraSearchResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // backToTopButton is found by back_to_zenvera_top_button, so renaming that id in the
            // layout breaks this lookup.
            id = R.id.back_to_zenvera_top_button;
            MaterialButton backToTopButton = ViewBindings.findChildViewById(rootView, id);
            if (backToTopButton == null) {
                break missingId;
            }

            // Reached only after the button is found. If recycler_view is absent, control breaks
            // with id set to it.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // A root other than a ConstraintLayout fails this cast with ClassCastException.
            return new ZenveraSearchResultBinding((ConstraintLayout) rootView, backToTopButton,
                    recyclerView, swipeRefresh);
        }
        // id holds whichever lookup failed, so the message names that view; if only the refresh
        // layout is absent, it names swipe_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
