/*
 * Wraps a LinearLayout that has no child views to look up, so the binding holds only its root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyLinearLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    private EmptyLinearLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static EmptyLinearLayoutBinding bind(View rootView) {
        // No child lookup touches rootView here, so null is rejected explicitly; a view that is
        // not a LinearLayout fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyLinearLayoutBinding((LinearLayout) rootView);
    }
}
