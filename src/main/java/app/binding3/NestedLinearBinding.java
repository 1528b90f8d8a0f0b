/*
 * Binds a LinearLayout root that holds a nested LinearLayout found under the linearList id. bind
 * throws if that child is absent.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class NestedLinearBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout list;

    private NestedLinearBinding(LinearLayout root, LinearLayout list) {
        this.root = root;
        this.list = list;
    }

    /**
     * Only one child is required, so the exception always names linearList. The root is cast only
     * after that child is found, so a root of the wrong type throws ClassCastException after the
     * check.
     */
    public static NestedLinearBinding bind(View view) {
        int id = ViewIds.linearList;
        LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (list == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        return new NestedLinearBinding((LinearLayout) view, list);
    }

    @Override public LinearLayout getRoot() {
        return root;
    }
}
