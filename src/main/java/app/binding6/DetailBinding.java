/*
 * Builds a typed holder for a detail screen: inflate loads the detail layout and passes its root
 * to bind, which resolves nine required children by id and stores them in final public fields
 * alongside the ConstraintLayout root. Calls run in the order inflate, optional addView, then
 * bind, so a layout missing any child fails before the caller gets a binding. Lookups follow the
 * field order and stop at the first null, whose resource name goes into a NullPointerException.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final ProgressBar progress;

    /**
     * Resolved from Id.titleText, not from a footer id; the same id also backs
     * RecipeListBinding.footer, TabPagerBinding2.title and TextPairBinding.first.
     */
    @NonNull
    public final AppCompatTextView footer;

    @NonNull
    public final Toolbar toolbar;

    private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
            @NonNull ConstraintLayout container, @NonNull MaterialButton button,
            @NonNull AppCompatTextView subtitle, @NonNull FrameLayout frame,
            @NonNull AppCompatTextView caption, @NonNull ProgressBar progress,
            @NonNull AppCompatTextView footer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.title = title;
        this.container = container;
        this.button = button;
        this.subtitle = subtitle;
        this.frame = frame;
        this.caption = caption;
        this.progress = progress;
        this.footer = footer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater returns the layout's own root rather than the parent; with
        // true, bind would receive the parent. The attaching is done by addView below instead.
        View root = inflater.inflate(IdResources.detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // Updated before each findChildViewById, so after a break it names the missing view; e.g.
        // a layout lacking the progress bar leaves id at Id.progress.
        int id;
        missingId: {
            id = Id.detailTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Id.container;
            // A nested ConstraintLayout, separate from the root; findChildViewById searches below
            // the root view.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = Id.button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = Id.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = Id.frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = Id.detailCaption;
            AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = Id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = Id.titleText;
            AppCompatTextView footer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = Id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All nine children were found; the root cast expects the inflated layout to start
            // with a ConstraintLayout.
            return new DetailBinding((ConstraintLayout) rootView, title, container, button,
                    subtitle, frame, caption, progress, footer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
