/*
 * Binds the activity_point_exchange_detail layout, whose ConstraintLayout root holds
 * containerLayout, the one FrameLayout child this class looks up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class PointExchangeDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The only child this binding requires; bind throws if the layout has no view with id
     * containerLayout.
     */
    public final FrameLayout containerLayout;

    private PointExchangeDetailBinding(ConstraintLayout rootView, FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PointExchangeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params during inflation. Attachment happens through addView when
     * attachToParent is true, and that case needs a non-null parent.
     */
    public static PointExchangeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_point_exchange_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PointExchangeDetailBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.containerLayout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // The root's class is checked only by this cast; a root other than a ConstraintLayout
            // throws ClassCastException even though containerLayout was found.
            return new PointExchangeDetailBinding((ConstraintLayout) rootView, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
