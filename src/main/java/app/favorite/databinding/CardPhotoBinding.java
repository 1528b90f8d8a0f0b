/*
 * Holds typed references to the views of a card layout whose root is a CardView. bind is the only
 * way to create one: it looks up each required child in a fixed order and either returns a
 * complete instance or throws, naming the first id it could not find.
 */
package app.favorite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.favorite3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPhotoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView label;

    @NonNull
    private final CardView root;

    /**
     * Private so that instances come only from bind, which ensures every argument is non-null;
     * root and card receive the same view.
     */
    private CardPhotoBinding(@NonNull final CardView root, @NonNull final FrameLayout frame, @NonNull final ImageView topImage, @NonNull final ImageView bottomImage, @NonNull final CardView card, @NonNull final TextView label) {
        this.root = root;
        this.frame = frame;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.card = card;
        this.label = label;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardPhotoBinding bind(@NonNull final View view) {
        // id always holds the id being looked up, so a failed lookup is reported under that id.
        // For example, if frame is found but topImage is not, id is still cardTopImage when the
        // exception is built.
        int id = ViewIds.cardFrame;
        final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            id = ViewIds.cardTopImage;
            final ImageView topImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (topImage != null) {
                id = ViewIds.cardBottomImage;
                final ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (bottomImage != null) {
                    // The root itself serves as the card. A root that is not a CardView throws
                    // ClassCastException here, but only after the three child lookups have
                    // succeeded.
                    final CardView card = (CardView) view;
                    id = ViewIds.cardLabel;
                    final TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                    if (label != null) {
                        return new CardPhotoBinding((CardView) view, frame, topImage, bottomImage, card, label);
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
