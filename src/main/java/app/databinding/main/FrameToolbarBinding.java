/*
 * Binds a frame and a toolbar under a ConstraintLayout root. inflate loads the layout and hands it
 * to bind, which looks up the frame, then the toolbar, and throws with the resource name of the
 * first one not found.
 */
package app.databinding.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.calendar.recipes.LayoutIds;
import app.calendar.recipes.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameToolbarBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout frame;

    public final Toolbar toolbar;

    private FrameToolbarBinding(ConstraintLayout root, FrameLayout frame, Toolbar toolbar) {
        this.root = root;
        this.frame = frame;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FrameToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the view is added afterwards when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.FRAME_TOOLBAR, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameToolbarBinding bind(View rootView) {
        // Ends up holding the id that failed, because each lookup overwrites it before its null
        // check.
        int id;

        id = ViewIds.frame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame != null) {
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new FrameToolbarBinding((ConstraintLayout) rootView, frame, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
