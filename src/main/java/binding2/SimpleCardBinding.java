/*
 * Wraps an inflated FrameLayout tree and exposes five required children, with the same lookups,
 * field types and order as CardImageItemBinding. bind finds each child by id and builds the
 * binding only when all are present; otherwise it throws naming the first id not found.
 */
package binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.review.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleCardBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final AppCompatImageView imageView;

    public final FrameLayout frameLayout;

    /**
     * Holds the view found under ViewIds.cardFourthImage, despite the field name.
     */
    public final AppCompatImageView secondImageView;

    /** Target view: card. */
    public final CardView cardView;

    public final AppCompatTextView textView;

    private SimpleCardBinding(
            FrameLayout rootView,
            AppCompatImageView imageView,
            FrameLayout frameLayout,
            AppCompatImageView secondImageView,
            CardView cardView,
            AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.secondImageView = secondImageView;
        this.cardView = cardView;
        this.textView = textView;
    }

    public static SimpleCardBinding bind(View rootView) {
        // Tracks the current lookup's id; if cardImage resolves but cardFrame does not, the
        // message names cardFrame and the three later lookups are skipped.
        int id;
        id = ViewIds.cardImage;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ViewIds.cardFrame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = ViewIds.cardFourthImage;
                AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
                if (secondImageView != null) {
                    id = ViewIds.cardView;
                    // A view with this id that is not a CardView fails the generic cast on
                    // assignment with ClassCastException.
                    CardView cardView = ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        id = ViewIds.lastText;
                        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            // The root cast throws ClassCastException for a root other than a
                            // FrameLayout, even with all five children found.
                            return new SimpleCardBinding(
                                    (FrameLayout) rootView,
                                    imageView,
                                    frameLayout,
                                    secondImageView,
                                    cardView,
                                    textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the root passed to bind.
        return rootView;
    }
}
