/*
 * Binds a layout that holds a frame and a toolbar under a ConstraintLayout root. inflate loads the
 * layout resource and passes it to bind, which finds the frame, then the toolbar, and fails with
 * the id of the first one missing.
 */
package app.databinding.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.campaign.CarouselViewIds;
import app.campaign.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameToolbarCarouselBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout frame;

    public final Toolbar toolbar;

    private FrameToolbarCarouselBinding(ConstraintLayout root, FrameLayout frame, Toolbar toolbar) {
        this.root = root;
        this.frame = frame;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FrameToolbarCarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameToolbarCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.listLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameToolbarCarouselBinding bind(View rootView) {
        // Tracks the id being looked up, so the message reports the frame id if the frame is
        // missing and the toolbar id if only the toolbar is.
        int id;

        id = CarouselViewIds.frame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame != null) {
            id = CarouselViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new FrameToolbarCarouselBinding((ConstraintLayout) rootView, frame, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
