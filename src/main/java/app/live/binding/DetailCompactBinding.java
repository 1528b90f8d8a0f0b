/*
 * Binds a MaterialCardView-rooted detail layout that has no divider and resolves seven descendants
 * by id into non-null fields. bind nests one null check per id in a fixed order and throws a
 * NullPointerException naming the first id it fails to find. Otherwise it casts the root and
 * builds the instance through the private constructor.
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

public final class DetailCompactBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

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
     * Called only from bind, after all seven lookups succeed.
     */
    private DetailCompactBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialCardView badgeCard,
            @NonNull FrameLayout container,
            @NonNull TextView footerText,
            @NonNull AppCompatTextView actionText
    ) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.icon = icon;
        this.badgeCard = badgeCard;
        this.container = container;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        // Returns the view given to bind, already cast to MaterialCardView.
        return root;
    }

    @NonNull
    public static DetailCompactBinding bind(@NonNull View view) {
        // The checks run primary_text, secondary_text, detail_icon, badge_card, detail_container,
        // footer_text, action_text. detail_divider is never looked up, so a layout that has one
        // still binds and the divider just gets no field.
        int id = IdResources.primary_text;
        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
        if (primaryText != null) {
            id = IdResources.secondary_text;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondaryText != null) {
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
                                // If action_text resolves to a view that is not an
                                // AppCompatTextView, this cast throws ClassCastException rather
                                // than the NullPointerException below.
                                AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (actionText == null) {
                                    // getResourceName returns the id's full name in
                                    // package:type/entry form, and that name is appended to the
                                    // prefix. An id the view's resources do not know would make
                                    // getResourceName itself throw.
                                    String missingId = view.getResources().getResourceName(id);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }

                                return new DetailCompactBinding(
                                        (MaterialCardView) view,
                                        primaryText,
                                        secondaryText,
                                        icon,
                                        badgeCard,
                                        container,
                                        footerText,
                                        actionText
                                );
                            }

                            // Reached when footer_text is absent. id still holds it because each
                            // assignment happens just before its lookup and nothing changes it
                            // afterwards.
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
        // Reached only when primary_text is absent, so id still holds its first value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
