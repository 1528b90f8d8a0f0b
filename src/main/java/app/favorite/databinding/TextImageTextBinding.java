package app.favorite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;
import z2.a_2;
import z2.b_2;

/**
 * Holds the title, icon and body views of a layout whose root is a ConstraintLayout.
 */
public final class TextImageTextBinding implements a_2 {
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
    public ConstraintLayout c() {
        return root;
    }

    /**
     * All three children are required. When any are missing, the first in title, icon, body order
     * is the one reported. The view must be a ConstraintLayout.
     */
    @NonNull
    public static TextImageTextBinding bind(@NonNull final View view) {
        // id always holds the ID of the lookup in progress, so the error below names the right
        // view.
        int id = ViewIds.textImageTitle;
        final AppCompatTextView titleText = (AppCompatTextView) b_2.a(view, id);
        if (titleText != null) {
            id = ViewIds.textImageIcon;
            final AppCompatImageView iconImage = (AppCompatImageView) b_2.a(view, id);
            if (iconImage != null) {
                id = ViewIds.textImageBody;
                final AppCompatTextView bodyText = (AppCompatTextView) b_2.a(view, id);
                if (bodyText != null) {
                    return new TextImageTextBinding((ConstraintLayout) view, titleText, iconImage, bodyText);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
