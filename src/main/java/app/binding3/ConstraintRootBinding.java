/*
 * Wraps a ConstraintLayout root that has no child fields. bind checks only that the root is not
 * null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ConstraintRootBinding implements ViewBinding {
    private final ConstraintLayout root;

    private ConstraintRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static ConstraintRootBinding bind(View view) {
        // Unlike the other bind methods here, no child lookup is done, so the only failure cases
        // are a null view and a view that is not a ConstraintLayout.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ConstraintRootBinding((ConstraintLayout) view);
    }

    public static ConstraintRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates detached and then adds the view itself when attach is true. In that case parent
        // must not be null.
        View v = inflater.inflate(LayoutIds.constraintRoot, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }
}
