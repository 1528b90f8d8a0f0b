/*
 * Binds the point home screen layout, which holds a FrameLayout container and a loading
 * ProgressBar under a ConstraintLayout root. The inflate overloads build the view from
 * activity_point_home and pass it to bind. bind finds both children by ID and throws if either is
 * absent. Callers can also call bind directly on a view they inflated themselves.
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

public final class PointHomeBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ProgressBar loadingProgressBar;

    private PointHomeBinding2(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout containerLayout, @NonNull ProgressBar loadingProgressBar) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.loadingProgressBar = loadingProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up containerLayout first, then loading_progress_bar; id keeps whichever was tried
     * last, so the exception names the first one missing.
     */
    @NonNull
    public static PointHomeBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.containerLayout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            return new PointHomeBinding2((ConstraintLayout) rootView, containerLayout,
                    loadingProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
     * against any parent.
     */
    @NonNull
    public static PointHomeBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false and added afterwards by hand, so the method
     * returns the layout root itself rather than the parent. When attachToParent is true, parent
     * must not be null, because addView is called on it.
     */
    @NonNull
    public static PointHomeBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_point_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
