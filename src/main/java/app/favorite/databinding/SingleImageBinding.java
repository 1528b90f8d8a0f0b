/*
 * Binds a ConstraintLayout root that holds one required image. bind does a single lookup and
 * throws with the id's resource name when the image is absent, so it needs no running id variable
 * like the multi-view bindings.
 */
package app.favorite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    private final ConstraintLayout root;

    private SingleImageBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull final View view) {
        final AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, ViewIds.singleImage);
        if (image == null) {
            String missingId = view.getResources().getResourceName(ViewIds.singleImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the image is found; a root that is not a ConstraintLayout
        // then fails with ClassCastException.
        return new SingleImageBinding((ConstraintLayout) view, image);
    }
}
