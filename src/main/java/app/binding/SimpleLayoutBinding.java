/*
 * Wraps a layout whose root is a ConstraintLayout with no child views to resolve, so bind only
 * checks and casts the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleLayoutBinding implements ViewBinding {
    
    private final ConstraintLayout root;

    private SimpleLayoutBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleLayoutBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root throw a NullPointerException naming rootView. A
        // root of another type throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SimpleLayoutBinding((ConstraintLayout) rootView);
    }
}
