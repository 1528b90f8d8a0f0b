/*
 * Inflates or binds a ConstraintLayout that holds a plain View and a FrameLayout container, and
 * gives typed access to both. Inflation always goes through bind, which looks up the divider first
 * and the container second and throws naming whichever is missing first. The one-argument inflate
 * creates a detached view with no parent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientFrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    /**
     * The constructor takes divider before container, the reverse of field declaration order,
     * matching the order bind looks them up.
     */
    private IngredientFrameBinding(
            @NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull FrameLayout container
    ) {
        this.root = root;

        this.divider = divider;

        this.container = container;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IngredientFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IngredientFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new root itself; addView below
        // attaches it only on request and then requires a non-null viewGroup.
        View root = layoutInflater.inflate(LayoutIds.ingredientFrame, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IngredientFrameBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. If the divider is found but the container is not, id is
        // frameContainer when the message is built.
        int id = ViewIds.frameDivider;

        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ViewIds.frameContainer;

            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {

                // Throws ClassCastException if the root is not a ConstraintLayout, even after both
                // children were found.
                return new IngredientFrameBinding((ConstraintLayout) rootView, divider, container);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
