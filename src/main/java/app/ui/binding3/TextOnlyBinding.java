/*
 * Wraps a ConstraintLayout root with one TextView, found by the same label text ID that
 * LabelTextBinding looks up. bind returns the binding when that view exists and otherwise throws
 * NullPointerException naming the resource.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.article.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout holding a single TextView.
 */
public final class TextOnlyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView textView;

    private TextOnlyBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TextOnlyBinding bind(View rootView) {
        int id;
        missingId: {
            // Only one lookup is made, so any failure message names the label text ID's resource.
            id = ViewIds.labelTextId;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new TextOnlyBinding((ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
