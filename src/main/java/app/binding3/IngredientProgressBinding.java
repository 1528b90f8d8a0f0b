/*
 * Inflates or binds a ConstraintLayout that holds a ProgressBar and a RecyclerView. Both inflate
 * overloads end in bind, which finds the progress bar and then the list and throws with the
 * resource name of the first view that is absent, so a returned binding always has both. The
 * one-argument inflate creates a detached view with no parent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private IngredientProgressBinding(
            @NonNull ConstraintLayout root,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;

        this.progressBar = progressBar;

        this.recyclerView = recyclerView;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IngredientProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IngredientProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new layout itself. When
        // attachToParent is true, addView attaches it and requires viewGroup to be non-null.
        View root = layoutInflater.inflate(LayoutIds.ingredientProgress, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IngredientProgressBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress. If the ProgressBar exists but the RecyclerView does
        // not, id is progressRecyclerView when getResourceName runs.
        int id = ViewIds.progressBar;

        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = ViewIds.progressRecyclerView;

            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {

                // The root cast runs last and throws ClassCastException if the layout root is not
                // a ConstraintLayout.
                return new IngredientProgressBinding((ConstraintLayout) rootView, progressBar, recyclerView);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
