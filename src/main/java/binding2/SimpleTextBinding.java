/*
 * Binds a ConstraintLayout-rooted layout that has two TextViews, both found in bind. The inflate
 * helpers create the layout from LayoutIds.simpleText and then bind it.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import reportres.LayoutIds;
import reportres.ViewIds;

public final class SimpleTextBinding implements ViewBinding {
    public final TextView bodyText;
    private final ConstraintLayout rootLayout;
    public final TextView titleText;

    private SimpleTextBinding(ConstraintLayout rootLayout, TextView titleText, TextView bodyText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * The title is looked up first, so if it is missing, id still holds simpleTitleText for the
     * error. The body view is read from the footerText id.
     */
    public static SimpleTextBinding bind(View view) {
        int id = ViewIds.simpleTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.footerText;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (bodyText != null) {
                return new SimpleTextBinding((ConstraintLayout) view, titleText, bodyText);
            }
        }
        // Names the missing resource; getResourceName throws its own exception for an unknown id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SimpleTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated unattached and then added by hand when attachToParent is true,
     * so viewGroup must be non-null in that case. A null viewGroup is allowed when attachToParent
     * is false.
     */
    public static SimpleTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.simpleText, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
