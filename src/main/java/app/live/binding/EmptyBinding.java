/*
 * Binds a layout whose only typed member is its ConstraintLayout root; no children are looked up
 * and there is no inflate method.
 */
package app.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private EmptyBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyBinding bind(@NonNull View view) {
        // The explicit check gives the exception the message rootView, and the cast below throws
        // ClassCastException for a root that is not a ConstraintLayout.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            return new EmptyBinding((ConstraintLayout) view);
        }
    }
}
