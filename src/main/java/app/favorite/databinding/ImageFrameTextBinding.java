/*
 * Binds the four required children of a layout whose root is a ConstraintLayout: an image, a frame
 * and two text views. bind looks them up in a fixed order and stops at the first one that is
 * missing, throwing with that view's resource name. Otherwise every field is set and non-null.
 */
package app.favorite.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageFrameTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    private final ConstraintLayout root;

    private ImageFrameTextBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatImageView imageView, @NonNull final FrameLayout frameLayout, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView descriptionText) {
        this.root = root;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageFrameTextBinding bind(@NonNull final View view) {
        // RelativeImageTextBinding looks up the same four ids; only the type of the root cast
        // differs.
        int id = ViewIds.imageView;
        final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.frameLayout;
            final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = ViewIds.titleText;
                final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // descriptionText is filled from the subtitleText id, so renaming either side
                    // must keep this pairing.
                    id = ViewIds.subtitleText;
                    final AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (descriptionText != null) {
                        // The root is cast only after all children are found, so a wrong root type
                        // surfaces as ClassCastException rather than as the missing-view error.
                        return new ImageFrameTextBinding((ConstraintLayout) view, imageView, frameLayout, titleText, descriptionText);
                    }
                }
            }
        }
        // id is the last id tried, which is the one whose lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
