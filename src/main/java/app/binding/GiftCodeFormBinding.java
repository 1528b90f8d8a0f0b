/*
 * Gives typed access to the gift code form layout: a ConstraintLayout root holding one required
 * FrameLayout, containerLayout. inflate creates the layout and passes it to bind, which does the
 * single lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

/**
 * Instances come only from bind, so containerLayout is non-null once one exists.
 */
public final class GiftCodeFormBinding implements ViewBinding {
    
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout containerLayout;

    private GiftCodeFormBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout containerLayout) {
        this.root = root;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftCodeFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftCodeFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gift_code_form, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftCodeFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If containerLayout is absent, control breaks to the error path with this id and a
            // NullPointerException names it. A root that is not a ConstraintLayout fails the cast
            // instead.
            id = R.id.containerLayout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            return new GiftCodeFormBinding((ConstraintLayout) rootView, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
