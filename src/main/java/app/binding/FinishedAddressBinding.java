/*
 * Holds the views of the activity_finished_changing_address layout: a LinearLayout root and its
 * containerLayout FrameLayout. The inflate overloads create the tree and pass it to bind, and bind
 * also accepts a tree that already exists. Either way the container is checked, and a missing one
 * stops construction with an exception.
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

public final class FinishedAddressBinding implements ViewBinding {
    public final FrameLayout containerLayout;
    private final LinearLayout rootView;

    private FinishedAddressBinding(LinearLayout rootView, FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FinishedAddressBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attachment; the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static FinishedAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout's own root is needed for bind, so inflation never attaches. attachToParent is
        // honoured by addView after that, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_finished_changing_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FinishedAddressBinding bind(View rootView) {
        // Searches the root's descendants for the container. The FrameLayout cast fails if the ID
        // belongs to a view of another type.
        FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.containerLayout);
        if (containerLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.containerLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FinishedAddressBinding((LinearLayout) rootView, containerLayout);
    }
}
