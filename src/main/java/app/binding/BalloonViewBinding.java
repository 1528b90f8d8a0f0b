/*
 * Binds a balloon layout with five child views under a ConstraintLayout root: two spacers, two
 * arrow frames and a text view. Callers either use an inflate overload or pass an already inflated
 * view to bind, and both paths end in bind. bind looks up each child by ID and throws as soon as
 * one is absent, so a returned binding always has every field set. The binding holds only
 * references into that view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BalloonViewBinding implements ViewBinding {
    @NonNull
    public final Space centerArrowSpace;

    @NonNull
    public final FrameLayout centerArrowView;

    @NonNull
    public final Space rightArrowSpace;

    @NonNull
    public final FrameLayout rightArrowView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private BalloonViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space centerArrowSpace, @NonNull FrameLayout centerArrowView,
            @NonNull Space rightArrowSpace, @NonNull FrameLayout rightArrowView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.centerArrowSpace = centerArrowSpace;
        this.centerArrowView = centerArrowView;
        this.rightArrowSpace = rightArrowSpace;
        this.rightArrowView = rightArrowView;
        this.textView = textView;
    }

    @NonNull
    public static BalloonViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception below names the ID that was
        // missing. For example, if right_arrow_space is absent, the message names it, and
        // right_arrow_view and text_view are never searched.
        int id = R.id.center_arrow_space;
        Space centerArrowSpace = (Space) ViewBindings.findChildViewById(rootView, id);
        if (centerArrowSpace != null) {
            id = R.id.center_arrow_view;
            FrameLayout centerArrowView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerArrowView != null) {
                id = R.id.right_arrow_space;
                Space rightArrowSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                if (rightArrowSpace != null) {
                    id = R.id.right_arrow_view;
                    FrameLayout rightArrowView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rightArrowView != null) {
                        id = R.id.text_view;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            return new BalloonViewBinding((ConstraintLayout) rootView, centerArrowSpace, centerArrowView, rightArrowSpace, rightArrowView, textView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer in id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static BalloonViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalloonViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false, so the parent only supplies layout parameters and
        // attaching is done separately below. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_balloon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
