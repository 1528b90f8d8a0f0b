/*
 * Wraps a ConstraintLayout root and its label TextView, and is built only through bind. bind looks
 * the label up by ID and returns the binding, or throws NullPointerException naming the missing
 * resource.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.article.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout holding a label text view.
 */
public final class LabelTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView labelTextView;

    private LabelTextBinding(ConstraintLayout rootView, TextView labelTextView) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LabelTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.labelTextId;
            // The cast throws ClassCastException if the view with this ID is not a TextView; a
            // missing view passes the cast as null and is handled below.
            TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            return new LabelTextBinding((ConstraintLayout) rootView, labelTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
