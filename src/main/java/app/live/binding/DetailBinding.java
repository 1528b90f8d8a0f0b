/*
 * Binds a detail layout rooted in a MaterialCardView, resolving eight descendant views into public
 * non-null fields. bind walks the ids in one fixed order through nested null checks. The first
 * lookup that returns null ends the walk, and the throw at that nesting level reports the id still
 * held in id. Only when all eight are found does it cast the root and call the private
 * constructor, so a DetailBinding never exists with an unresolved view. DetailCompactBinding and
 * DetailFullBinding read most of the same ids.
 */
package app.live.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.livechat.IdResources;

public final class DetailBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Typed as plain View because the detail_divider lookup has no cast, so any widget with that
     * id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialCardView badgeCard;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Private, so bind is the only path in, and it passes the views in the same order as the
     * fields.
     */
    private DetailBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull View divider,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialCardView badgeCard,
            @NonNull FrameLayout container,
            @NonNull TextView footerText,
            @NonNull AppCompatTextView actionText
    ) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
        this.icon = icon;
        this.badgeCard = badgeCard;
        this.container = container;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static DetailBinding bind(@NonNull View view) {
        // The checks run primary_text, secondary_text, detail_divider, detail_icon, badge_card,
        // detail_container, footer_text, action_text. A layout lacking several of them reports
        // only the earliest in this order.
        int id = IdResources.primary_text;
        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
        if (primaryText != null) {
            id = IdResources.secondary_text;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondaryText != null) {
                id = IdResources.detail_divider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = IdResources.detail_icon;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        id = IdResources.badge_card;
                        MaterialCardView badgeCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                        if (badgeCard != null) {
                            id = IdResources.detail_container;
                            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (container != null) {
                                id = IdResources.footer_text;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (footerText != null) {
                                    id = IdResources.action_text;
                                    AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    // Unlike the earlier checks, this one tests for null directly,
                                    // so the success return sits below it at the same depth.
                                    if (actionText == null) {
                                        // getResourceName gives the id's full name in
                                        // package:type/entry form, which is appended to the fixed
                                        // prefix of the message.
                                        String missingId = view.getResources().getResourceName(id);
                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                    }

                                    // Each child cast above, and this root cast, throws
                                    // ClassCastException when the view with that id has another
                                    // type. Only the null case gets the descriptive message.
                                    return new DetailBinding(
                                            (MaterialCardView) view,
                                            primaryText,
                                            secondaryText,
                                            divider,
                                            icon,
                                            badgeCard,
                                            container,
                                            footerText,
                                            actionText
                                    );
                                }

                                // Reached when footer_text is absent; id was set just before that
                                // lookup, so the message names it.
                                String missingId = view.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }

                            String missingId = view.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }

                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        String missingId = view.getResources().getResourceName(id);
        // Outermost fallback, reached only when primary_text itself is absent, because every
        // deeper failure throws inside its own block first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
