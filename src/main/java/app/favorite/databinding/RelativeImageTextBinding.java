/*
 * Binds an image, a frame, and title and subtitle texts inside a RelativeLayout root. bind checks
 * each child in the order image, frame, title, subtitle. It returns a fully populated instance
 * when all four exist and otherwise throws a NullPointerException naming the first missing id.
 */
package app.favorite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.favorite3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeImageTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The same view that bind received, cast to RelativeLayout and exposed through getRoot.
     */
    @NonNull
    private final RelativeLayout root;

    private RelativeImageTextBinding(@NonNull final RelativeLayout root, @NonNull final AppCompatImageView image, @NonNull final FrameLayout frame, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText) {
        this.root = root;
        this.image = image;
        this.frame = frame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeImageTextBinding bind(@NonNull final View view) {
        // Uses the same ids as ImageFrameTextBinding; only the expected root type differs.
        int id = ViewIds.imageView;
        final AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ViewIds.frameLayout;
            final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame != null) {
                id = ViewIds.titleText;
                final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ViewIds.subtitleText;
                    final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        // A root that is not a RelativeLayout throws ClassCastException here,
                        // after all lookups have passed.
                        return new RelativeImageTextBinding((RelativeLayout) view, image, frame, titleText, subtitleText);
                    }
                }
            }
        }
        // Example: if image and frame are found but the title is missing, id equals titleText and
        // the message carries that id's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
