/*
 * Inflates the cooking report list layout and holds its RecyclerView and loading view under a
 * ConstraintLayout root. inflate is the only factory, and it throws if either view is absent from
 * the layout.
 */
package app.quavonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

/**
 * Binding of the cooking report list: the report rows and the loading indicator over them.
 */
public final class QuavoNixListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final View loadingView;

    private QuavoNixListBinding(ConstraintLayout rootView, RecyclerView recyclerView, View loadingView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No overload takes an already inflated View, so an existing layout cannot be wrapped with
     * this class.
     */
    public static QuavoNixListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quavo_nix_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        View loadingView = ViewBindings.findChildViewById(root, R.id.loadingView);
        // Both views are looked up before this check. The message names recyclerView whenever it
        // is missing, even if loadingView is missing too; otherwise it names loadingView.
        if (recyclerView == null || loadingView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(recyclerView == null ? R.id.recyclerView : R.id.loadingView));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return new QuavoNixListBinding((ConstraintLayout) root, recyclerView, loadingView);
    }
}
