/*
 * Binds an existing ConstraintLayout with an icon, an image, a title, a subtitle and a footer row.
 * bind checks those five children in that order, stops at the first missing one and throws with
 * its resource name. The root view is stored twice, as root and as contentLayout, so both fields
 * refer to the same object. There is no inflate method here, so callers supply the view.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Same object as root: bind passes the cast root view for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field declaration order; titleText comes before subtitleText
     * and footerLayout is last, matching the order bind looks them up.
     */
    private IngredientDetailBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull LinearLayout footerLayout
    ) {
        this.root = root;

        this.iconImage = iconImage;

        this.contentLayout = contentLayout;

        this.imageView = imageView;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.footerLayout = footerLayout;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IngredientDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so the throw after the nested checks reports the
        // view that was not found. For example, if the title is missing, id is detailTitle, and
        // the icon and image lookups have already succeeded.
        int id = ViewIds.detailIcon;

        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {

            // The root is cast only after the icon is found, and the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ViewIds.detailImage;

            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds.detailTitle;

                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.detailSubtitle;

                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ViewIds.detailFooter;

                        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (footerLayout != null) {

                            return new IngredientDetailBinding(contentLayout, iconImage, contentLayout, imageView, titleText, subtitleText, footerLayout);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
