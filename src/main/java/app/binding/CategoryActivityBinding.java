/*
 * Binds an activity layout that holds a container frame and a loading spinner under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the two children in order and throws if either is missing, so a returned binding always
 * has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    private final ConstraintLayout rootView;

    private CategoryActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout containerLayout, @NonNull ProgressBar loadingSpinner) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.loadingSpinner = loadingSpinner;
    }

    @NonNull
    public static CategoryActivityBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order, and id tracks the current one so the failure message
        // names the first ID not found. For example, the message cites loading_spinner when only
        // containerLayout exists.
        int id = R.id.containerLayout;
        FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerLayout != null) {
            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner != null) {
                return new CategoryActivityBinding((ConstraintLayout) rootView, containerLayout, loadingSpinner);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, and attaching happens through the explicit addView
        // below. A null parent therefore works only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
