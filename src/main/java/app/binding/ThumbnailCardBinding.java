/*
 * Binds a thumbnail card whose root is a MaterialCardView holding an overlay frame, a marker
 * frame, an image, its container and a title text. bind resolves the five children by ID in order
 * and throws an exception naming the first one missing. There is no inflate method, so the caller
 * supplies an inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final FrameLayout prMark;

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ConstraintLayout thumbnailContainer;

    @NonNull
    public final TextView title;

    private ThumbnailCardBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout overlay,
            @NonNull FrameLayout prMark, @NonNull ImageView thumbnail,
            @NonNull ConstraintLayout thumbnailContainer, @NonNull TextView title) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.prMark = prMark;
        this.thumbnail = thumbnail;
        this.thumbnailContainer = thumbnailContainer;
        this.title = title;
    }

    @NonNull
    public static ThumbnailCardBinding bind(@NonNull View rootView) {
        int id = R.id.overlay;
        FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (overlay != null) {
            id = R.id.pr_mark;
            FrameLayout prMark = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (prMark != null) {
                id = R.id.thumbnail;
                ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (thumbnail != null) {
                    id = R.id.thumbnail_container;
                    ConstraintLayout thumbnailContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (thumbnailContainer != null) {
                        // Unlike the other four, this ID is taken from the org.altbeacon.beacon R
                        // class; if the lookup fails, the message shows the name that ID resolves
                        // to.
                        id = org.altbeacon.beacon.R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The root is cast to MaterialCardView only after all five children
                            // are found, so a missing child is reported before a wrong root class.
                            return new ThumbnailCardBinding((MaterialCardView) rootView, overlay, prMark, thumbnail, thumbnailContainer, title);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still holding that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
