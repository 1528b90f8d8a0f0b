/*
 * Binds a ConstraintLayout root with one required TextView found by R.id.textView; bind throws a
 * NullPointerException naming the id when that child is missing.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;

public final class LabelTextBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView textView;

    private LabelTextBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.textView = textView;
    }

    public static LabelTextBinding bind(View view) {
        int id = R.id.textView;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root is cast, so bind must get the layout's ConstraintLayout root, not the
            // TextView or a parent.
            return new LabelTextBinding((ConstraintLayout) view, textView);
        }

        String res = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
