/*
 * Inflates or binds a ConstraintLayout that holds a FrameLayout, a nested ConstraintLayout and a
 * RecyclerView, and exposes each as a typed field. Both inflate overloads go through bind, which
 * looks the three views up in that order and throws naming the first missing one, so a returned
 * binding has every field set. contentLayout is found by ID lookup, unlike the root that getRoot
 * returns.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order is frameContainer, contentLayout, recyclerView, matching the order of bind's
     * lookups rather than field declaration order.
     */
    private IngredientListBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frameContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;

        this.frameContainer = frameContainer;

        this.contentLayout = contentLayout;

        this.recyclerView = recyclerView;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IngredientListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IngredientListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params because attachToRoot is false; attaching happens
        // below and needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(LayoutIds.ingredientList, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IngredientListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception after the nested checks names the
        // missing view. If only the RecyclerView is absent, id is listRecyclerView at that point.
        int id = ViewIds.listFrameContainer;

        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameContainer != null) {
            id = ViewIds.listContentLayout;

            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ViewIds.listRecyclerView;

                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root cast runs only after all three lookups succeed, and fails with
                    // ClassCastException on any other root type.
                    return new IngredientListBinding((ConstraintLayout) rootView, frameContainer, contentLayout, recyclerView);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
