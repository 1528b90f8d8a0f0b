/*
 * Binds a layout whose only required child is a text view under a ConstraintLayout root; inflate
 * loads the layout and bind finds the text view or throws with its resource name.
 */
package app.databinding.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.calendar.recipes.LayoutIds;
import app.calendar.recipes.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView text;

    private SingleTextBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; it is added to below when attachToParent is
        // true, so it must then be non-null.
        View root = inflater.inflate(LayoutIds.SINGLE_TEXT, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleTextBinding bind(View rootView) {
        // With only one required view, a missing text view is reported straight away without a
        // chain of nested lookups.
        int id = ViewIds.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        return new SingleTextBinding((ConstraintLayout) rootView, text);
    }
}
