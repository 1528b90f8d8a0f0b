/*
 * Wraps a ConstraintLayout root with one AppCompatImageView. bind finds the image view by ID and
 * returns the binding; if the view is absent, it throws NullPointerException whose message carries
 * the ID's resource name.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.article.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout holding a single image view.
 */
public final class SingleImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    private SingleImageBinding(ConstraintLayout rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SingleImageBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.imageViewId;
            // A view with this ID but of another type fails the cast with ClassCastException
            // before the null check; a null result passes the cast and is handled below.
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new SingleImageBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
