/*
 * Gives access to a ConstraintLayout screen holding an app bar, a toolbar, a coordinator layout, a
 * content frame and a ContentLoadingProgressBar. The one-argument inflate delegates to the
 * three-argument one with no parent; that one inflates the layout, attaches it if asked, and
 * passes the root to bind. bind looks up the five children in order and returns the binding only
 * when all of them exist. Otherwise it throws NullPointerException naming the first ID it could
 * not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.article.content.ContentLayouts;
import app.article.content.ViewIds;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout with an app bar, toolbar, content frame and progress bar.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBarLayout;

    public final FrameLayout contentFrame;

    public final ContentLoadingProgressBar progressBar;

    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    private ToolbarLayoutBinding(
            ConstraintLayout rootView,
            AppBarLayout appBarLayout,
            FrameLayout contentFrame,
            ContentLoadingProgressBar progressBar,
            CoordinatorLayout coordinatorLayout,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must put the returned root into a
     * view hierarchy itself.
     */
    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching happens on the next
        // lines, and with attachToParent true a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(ContentLayouts.toolbarLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookups run app bar, content frame, progress bar, coordinator layout, then
            // toolbar. Because id is updated before each lookup, a layout lacking both the content
            // frame and the toolbar reports the content frame.
            id = ViewIds.appBarLayoutId;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ViewIds.contentFrameId;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ViewIds.progressBarId;
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.coordinatorLayoutId;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = ViewIds.toolbarId;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolbarLayoutBinding((ConstraintLayout) rootView, appBarLayout, contentFrame,
                    progressBar, coordinatorLayout, toolbar);
        }
        // The resource name is resolved only on this failure path, from the ID the last lookup
        // used.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
