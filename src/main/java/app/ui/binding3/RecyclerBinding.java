/*
 * Gives access to a ConstraintLayout holding a RecyclerView, either by inflating its layout or by
 * binding an existing view. inflate builds the view tree, optionally adds it to a parent, and then
 * calls bind. bind finds the RecyclerView by ID or throws NullPointerException naming the missing
 * resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.article.content.ContentLayouts;
import app.article.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout holding a RecyclerView.
 */
public final class RecyclerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params. The root is
        // added by hand below when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(ContentLayouts.recyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.recyclerViewId;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new RecyclerBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
