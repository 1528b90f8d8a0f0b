/*
 * Wraps an already inflated layout that has a left and a right image view under a ConstraintLayout
 * root; with no inflate method here, callers must pass bind a view they inflated themselves.
 */
package app.databinding.carousel;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.campaign.CarouselViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePairBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView imageLeft;

    public final AppCompatImageView imageRight;

    private ImagePairBinding(ConstraintLayout root, AppCompatImageView imageLeft,
            AppCompatImageView imageRight) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks the left image before the right, so if both are absent the exception names the left
     * one; the root passed in must be a ConstraintLayout or the cast throws.
     */
    public static ImagePairBinding bind(View rootView) {
        int id;

        id = CarouselViewIds.imageLeft;
        AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
        if (imageLeft != null) {
            id = CarouselViewIds.imageRight;
            AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight != null) {
                return new ImagePairBinding((ConstraintLayout) rootView, imageLeft, imageRight);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
