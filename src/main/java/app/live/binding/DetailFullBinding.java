/*
 * Binds a full card variant rooted in a MaterialCardView with eight required descendants, two of
 * them FrameLayout containers. bind checks ids one by one in a fixed order and throws a
 * NullPointerException that names the first absent id. Only after every check passes does it cast
 * the root and call the private constructor. The caption view is found through the footer_text id,
 * and extra_container is the one id not read by DetailCompactBinding.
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

public final class DetailFullBinding implements ViewBinding {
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

    /**
     * Filled from the footer_text id rather than a caption id, so layouts bound here must give
     * their caption that id.
     */
    @NonNull
    public final TextView captionText;

    /**
     * Second FrameLayout, looked up by extra_container after the caption and before action_text.
     */
    @NonNull
    public final FrameLayout extraContainer;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Private, so instances come only from bind, with every argument already non-null.
     */
    private DetailFullBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialCardView badgeCard,
            @NonNull FrameLayout container,
            @NonNull TextView captionText,
            @NonNull FrameLayout extraContainer,
            @NonNull AppCompatTextView actionText
    ) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.icon = icon;
        this.badgeCard = badgeCard;
        this.container = container;
        this.captionText = captionText;
        this.extraContainer = extraContainer;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static DetailFullBinding bind(@NonNull View view) {
        // The checks run primary_text, secondary_text, detail_icon, badge_card, detail_container,
        // footer_text, extra_container, action_text. Each id is stored before its lookup so a
        // later throw can name it.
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
                            // This is the same id DetailBinding uses for footerText; here the view
                            // is exposed under the name captionText.
                            TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (captionText != null) {
                                id = IdResources.extra_container;
                                FrameLayout extraContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (extraContainer != null) {
                                    id = IdResources.action_text;
                                    // Last lookup: a null result throws at once, and a non-null
                                    // one leads straight to construction.
                                    AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (actionText == null) {
                                        String missingId = view.getResources().getResourceName(id);
                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                    }

                                    // The root cast is the final step, so a root of the wrong type
                                    // is only noticed after all children were found.
                                    return new DetailFullBinding(
                                            (MaterialCardView) view,
                                            primaryText,
                                            secondaryText,
                                            icon,
                                            badgeCard,
                                            container,
                                            captionText,
                                            extraContainer,
                                            actionText
                                    );
                                }

                                // Reached when extra_container is absent, a failure
                                // DetailCompactBinding cannot have because it never looks that id
                                // up.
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
        // Reached only if primary_text is absent, because deeper failures throw inside their own
        // blocks and never fall through to here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
