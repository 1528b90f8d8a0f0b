/*
 * Wraps a LinearLayout root that has no child views to look up, so the binding holds only its
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RootLinearLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    private RootLinearLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RootLinearLayoutBinding bind(View rootView) {
        // No child lookup touches rootView here, so null is rejected explicitly; a view that is
        // not a LinearLayout fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootLinearLayoutBinding((LinearLayout) rootView);
    }
}
