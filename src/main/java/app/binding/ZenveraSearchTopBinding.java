/*
 * Holds the views of the activity_zenvera_search_top layout: a LinearLayout root and the
 * FrameLayout looked up as zenvera_search_menu_container. Both inflate overloads end in bind,
 * which returns the holder once that container is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ZenveraSearchTopBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout searchMenuContainer;

    private ZenveraSearchTopBinding(@NonNull LinearLayout rootView,
                                    @NonNull FrameLayout searchMenuContainer) {
        this.rootView = rootView;
        this.searchMenuContainer = searchMenuContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZenveraSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenveraSearchTopBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so inflate returns the new
        // root rather than the parent and bind sees the right view. parent must be non-null when
        // attaching.
        View root = inflater.inflate(R.layout.activity_zenvera_search_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming zenvera_search_menu_container if it is absent. The root
     * must be a LinearLayout.
     */
    @NonNull
    public static ZenveraSearchTopBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.zenvera_search_menu_container;
            FrameLayout searchMenuContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchMenuContainer == null) {
                break missingId;
            }

            return new ZenveraSearchTopBinding((LinearLayout) rootView, searchMenuContainer);
        }
        // id is set before the only lookup, so it holds the container's ID whenever control
        // reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
