/*
 * Binds a ConstraintLayout-rooted layout to its single required AppCompatImageView, found by the
 * image id.
 */
package app.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.livechat.IdResources;

public final class ImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    private ImageBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView image
    ) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageBinding bind(@NonNull View view) {
        // If image is absent, bind throws a NullPointerException naming the image id by its full
        // resource name. If the view under that id has another type, the cast throws
        // ClassCastException instead.
        int id = IdResources.image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (image == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the child check, so when both are wrong the absent child is what
        // gets reported.
        return new ImageBinding((ConstraintLayout) view, image);
    }
}
