/*
 * Binds a LinearLayout root holding two Space views with a plain View between them. bind checks
 * the three children in order and throws naming the first one it cannot find.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class LinearSpacerBinding implements ViewBinding {
    private final LinearLayout root;
    public final Space firstSpace;
    public final View middleView;
    public final Space secondSpace;

    private LinearSpacerBinding(LinearLayout root, Space firstSpace, View middleView, Space secondSpace) {
        this.root = root;
        this.firstSpace = firstSpace;
        this.middleView = middleView;
        this.secondSpace = secondSpace;
    }

    /**
     * id tracks the lookup that just ran, so the exception names the first absent view of
     * firstSpace, middleView and secondSpace.
     */
    public static LinearSpacerBinding bind(View view) {
        int id = ViewIds.firstSpace;
        Space firstSpace = (Space) ViewBindings.findChildViewById(view, id);
        if (firstSpace != null) {
            id = ViewIds.middleView;
            // middleView is not cast, so any View type with this id is accepted.
            View middleView = ViewBindings.findChildViewById(view, id);
            if (middleView != null) {
                id = ViewIds.secondSpace;
                Space secondSpace = (Space) ViewBindings.findChildViewById(view, id);
                if (secondSpace != null) {
                    // Only the root cast remains here; a root that is not a LinearLayout throws
                    // ClassCastException.
                    return new LinearSpacerBinding((LinearLayout) view, firstSpace, middleView, secondSpace);
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override public LinearLayout getRoot() {
        return root;
    }
}
