/*
 * View binding for the suggest item layout. Inflate creates the layout from
 * SuggestResourceIds.suggestItemLayout and passes the root to bind. Bind takes the root
 * LinearLayout and the RecyclerView whose id is SearchResourceIds.searchContainerId. The root also
 * serves as the container field.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import search.suggest.SearchResourceIds;
import search.suggest.SuggestResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding(LinearLayout rootLayout, LinearLayout container,
        RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor sized by a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The inflater is never asked to attach; the parent only supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(SuggestResourceIds.suggestItemLayout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    public static RecyclerLayoutBinding bind(View rootView) {
        int id;

        id = SearchResourceIds.searchContainerId;
        // The container is the root itself, so container and getRoot() return the same object.
        LinearLayout container =  (LinearLayout) rootView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

        if (recyclerView != null) {

            return new RecyclerLayoutBinding((LinearLayout) rootView, container,
                    recyclerView);
        }

        // Reached only when no RecyclerView with the container id is found; the message gives its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
