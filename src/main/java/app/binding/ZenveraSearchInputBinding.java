/*
 * Gives typed access to the search keyword activity layout: a LinearLayout root holding one
 * FrameLayout container. inflate creates the layout and passes the root to bind, which resolves
 * that container or throws an exception naming the missing id.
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

/**
 * Typed view references for activity_zenvera_search_keyword, rooted at a LinearLayout.
 */
public final class ZenveraSearchInputBinding implements ViewBinding {
    
    private final LinearLayout root;

    @NonNull
    public final FrameLayout searchInputContainer;

    private ZenveraSearchInputBinding(@NonNull LinearLayout root,
            @NonNull FrameLayout searchInputContainer) {
        this.root = root;
        this.searchInputContainer = searchInputContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZenveraSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenveraSearchInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_zenvera_search_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenveraSearchInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field name differs from the id: this looks up zenvera_search_input_container.
            id = R.id.zenvera_search_input_container;
            FrameLayout searchInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchInputContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ZenveraSearchInputBinding((LinearLayout) rootView, searchInputContainer);
        }
        // Reached only when the container lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
