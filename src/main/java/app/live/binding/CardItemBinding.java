/*
 * Wraps an already inflated card view, keeping typed handles to its CardView root and four
 * required children: two ConstraintLayouts, a ShapeableImageView and an AppCompatTextView. The
 * caller inflates the layout and passes the view to bind. bind looks each child up by id and hands
 * all four to the private constructor only when every one is present; otherwise it throws with the
 * first missing id's resource name. Every field is final, so a holder stays tied to the one view
 * it was built from.
 */
package app.live.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.livechat.IdResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;

    public final ConstraintLayout innerLayout;

    public final AppCompatTextView labelText;

    public final ShapeableImageView imageView;

    private final CardView root;

    /**
     * Only bind calls this, and only after all four lookups returned non-null, so no public field
     * is ever null.
     */
    private CardItemBinding(CardView root, ConstraintLayout contentLayout, ConstraintLayout innerLayout, ShapeableImageView imageView, AppCompatTextView labelText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    /**
     * Checks four children in order and stops at the first null; id names the missing one in the
     * exception. The root must be a CardView, or the cast throws ClassCastException.
     */
    public static CardItemBinding bind(View view) {
        String missingId;
        int id = IdResources.cardContentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = IdResources.productCarousel;
            ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (innerLayout != null) {
                id = IdResources.cardImage;
                ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = IdResources.labelText;
                    AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (labelText != null) {
                        return new CardItemBinding((CardView) view, contentLayout, innerLayout, imageView, labelText);
                    }
                }
            }
        }
        // The name comes back in package:type/entry form and is appended to the fixed prefix of
        // the thrown NullPointerException.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }
}
