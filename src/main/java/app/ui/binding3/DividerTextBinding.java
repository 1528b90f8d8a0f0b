/*
 * Finds a divider view and an AppCompatTextView under a ConstraintLayout root and exposes them as
 * fields. bind looks each ID up in turn. The first ID not found breaks out of the labeled block,
 * and the exception message names that ID's resource.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.article.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout holding a divider and a text view.
 */
public final class DividerTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final AppCompatTextView textView;

    private DividerTextBinding(
            ConstraintLayout rootView,
            View divider,
            AppCompatTextView textView) {
        this.rootView = rootView;
        this.divider = divider;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DividerTextBinding bind(View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it holds the ID that failed.
            // If the divider is found but the text view is not, the message names the text view's
            // resource.
            id = ViewIds.dividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.textViewId;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new DividerTextBinding((ConstraintLayout) rootView, divider, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
