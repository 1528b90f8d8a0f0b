/*
 * Wraps an inflated card layout whose root is a CardView and gives typed, non-null access to four
 * of its descendants. The static bind method looks up each child by resource id in a fixed order.
 * It stops at the first child it cannot find and throws a NullPointerException naming that id.
 * Otherwise it passes the views to the private constructor. There is no inflate method, so callers
 * inflate the layout themselves, and getRoot returns the same view that was passed to bind.
 */
package app.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.livechat.IdResources;

public final class CardItemBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which meets the ViewBinding contract.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Only bind calls this, so every field has already been checked non-null.
     */
    private CardItemBinding2(
            @NonNull CardView root,
            @NonNull ConstraintLayout header,
            @NonNull ConstraintLayout content,
            @NonNull ShapeableImageView image,
            @NonNull AppCompatTextView title
    ) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // failed and the throw at that nesting level can name it.
        int id = IdResources.card_header;
        ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = IdResources.card_content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = IdResources.cover_image;
                ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = IdResources.item_title;
                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (title == null) {
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    // The root cast throws ClassCastException if view is not a CardView, even
                    // after all four children were found.
                    return new CardItemBinding2((CardView) view, header, content, image, title);
                }

                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when card_header is missing, because each deeper failure throws inside its
        // own block.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
