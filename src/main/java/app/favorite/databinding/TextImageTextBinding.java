/*
 * Binds a ConstraintLayout root holding a title text, an icon image and a body text. bind looks
 * the three up in that order, and the first missing one ends the search with a
 * NullPointerException naming its resource. The root is cast only once all three exist.
 */
package app.favorite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    private final ConstraintLayout root;

    private TextImageTextBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatImageView iconImage, @NonNull final AppCompatTextView bodyText) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextImageTextBinding bind(@NonNull final View view) {
        // id tracks the lookup in progress; after a failed icon lookup it still equals
        // textImageIcon, which is the id the error reports.
        int id = ViewIds.textImageTitle;
        final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.textImageIcon;
            final AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = ViewIds.textImageBody;
                final AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (bodyText != null) {
                    // getRoot later returns this same view, typed as ConstraintLayout.
                    return new TextImageTextBinding((ConstraintLayout) view, titleText, iconImage, bodyText);
                }
            }
        }
        // getResourceName resolves the id against the view's resources so the message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
