/*
 * Holds the views of the activity_change_password layout: a LinearLayout root and a
 * containerLayout FrameLayout inside it. Callers either inflate a fresh tree through inflate,
 * which passes the new root on to bind, or hand an existing tree to bind directly. Both paths end
 * in the same lookup and null check, so a returned binding never has a null container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ChangePasswordBinding implements ViewBinding {
    public final FrameLayout containerLayout;
    private final LinearLayout rootView;

    private ChangePasswordBinding(LinearLayout rootView, FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, and bind needs that root. Attachment is done by addView afterwards, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangePasswordBinding bind(View rootView) {
        // The lookup goes through the root's descendants; a null result means the layout has no
        // view with this ID.
        FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.containerLayout);
        if (containerLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.containerLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ChangePasswordBinding((LinearLayout) rootView, containerLayout);
    }
}
