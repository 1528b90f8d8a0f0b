/*
 * Holds the five child views of a list item that shows a name, a comment, a thumbnail and a rate
 * view, found once by ID beneath a ConstraintLayout root. bind is the only factory: it resolves
 * the IDs in order and either builds the binding or throws, naming the first view that is missing.
 * Three fields take their views from IDs that start with cooking_report, not from IDs matching the
 * field names: the thumbnail image, its layout and rateView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.QuavoNixRateView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuavoNixItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView commentTextView;

    @NonNull
    public final AppCompatImageView thumbnailImageView;

    /**
     * The card container around thumbnailImageView; the two are looked up separately, so each
     * needs its own ID in the layout.
     */
    @NonNull
    public final CardView thumbnailLayout;

    @NonNull
    public final QuavoNixRateView rateView;

    @NonNull
    public final AppCompatTextView nameTextView;

    private QuavoNixItemBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView commentTextView,
            @NonNull AppCompatImageView thumbnailImageView, @NonNull CardView thumbnailLayout,
            @NonNull QuavoNixRateView rateView, @NonNull AppCompatTextView nameTextView) {
        this.rootView = rootView;
        this.commentTextView = commentTextView;
        this.thumbnailImageView = thumbnailImageView;
        this.thumbnailLayout = thumbnailLayout;
        this.rateView = rateView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in this order: comment_text_view, the thumbnail image, its card layout, the rate
     * view, then name_text_view. If the first three are present but the rate view is missing, id
     * still holds cooking_report_rate_view at the break, and the message names it.
     */
    @NonNull
    public static QuavoNixItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block is the only route to the throw, because the block
        // otherwise ends in a return.
        missingId:
        {
            id = R.id.comment_text_view;
            AppCompatTextView commentTextView = ViewBindings.findChildViewById(rootView, id);
            if (commentTextView == null) {
                break missingId;
            }

            id = R.id.cooking_report_image_thumbnail_image_view;
            AppCompatImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImageView == null) {
                break missingId;
            }

            id = R.id.cooking_report_image_thumbnail_layout;
            CardView thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailLayout == null) {
                break missingId;
            }

            id = R.id.cooking_report_rate_view;
            // The lookup's type comes from the variable, so a view with this ID that is not a
            // QuavoNixRateView throws ClassCastException here instead of reaching the missing-view
            // path.
            QuavoNixRateView rateView = ViewBindings.findChildViewById(rootView, id);
            if (rateView == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            return new QuavoNixItemBinding2((ConstraintLayout) rootView, commentTextView,
                    thumbnailImageView, thumbnailLayout, rateView, nameTextView);
        }
        // The resource name is looked up only on failure, so the successful path does no string
        // work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
