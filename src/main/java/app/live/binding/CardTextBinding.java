/*
 * Binds a ConstraintLayout-rooted layout to a TextView and a MaterialCardView. It checks both by
 * id in bind and fails with a NullPointerException that names the first one it cannot find.
 */
package app.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.livechat.IdResources;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView text;

    @NonNull
    public final MaterialCardView card;

    private CardTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView text,
            @NonNull MaterialCardView card
    ) {
        this.root = root;
        this.text = text;
        this.card = card;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View view) {
        // The text view is checked first, so if both views are absent the error names card_text.
        // id always holds the last id tried when a throw is reached.
        int id = IdResources.card_text;
        TextView text = (TextView) ViewBindings.findChildViewById(view, id);
        if (text != null) {
            id = IdResources.text_card;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (card == null) {
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            // Casts the root itself, so a view that is not a ConstraintLayout fails here with
            // ClassCastException.
            return new CardTextBinding((ConstraintLayout) view, text, card);
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
