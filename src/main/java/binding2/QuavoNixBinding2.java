/*
 * Binds a FrameLayout-rooted layout to typed references for its eighteen child views. The only way
 * to build one is bind, which finds every child by its ViewIds id and either returns a fully
 * populated instance or throws; there is never a partially filled result. The root is kept private
 * and exposed through getRoot. The child references are public and final, so they cannot be
 * replaced after construction.
 */
package binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import reportres.ViewIds;
import tv.every.delishkitchen.core.widget.QuavoNixRateView;

public final class QuavoNixBinding2 implements ViewBinding {
    public final AppCompatImageView arrowImage;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView badgeImage;
    public final FrameLayout bottomFrame;
    public final AppCompatTextView captionText;
    /**
     * A CardView from the androidx cardview library. Like every view field here, it is non-null
     * once bind returns.
     */
    public final CardView cardView;
    /**
     * Looked up first in bind, so a layout missing it fails before any other view is checked.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView footerText;
    public final AppCompatImageView iconImage;
    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references as one unit
     * rather than acting as a container.
     */
    public final Group infoGroup;
    public final AppCompatImageView logoImage;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    /**
     * Private; callers reach it through getRoot, which returns it typed as FrameLayout.
     */
    private final FrameLayout rootView;
    public final QuavoNixRateView rateView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * Private, so instances come only from bind. The parameters follow the lookup order in bind
     * rather than the field order, so argument positions must match when a view is added.
     */
    private QuavoNixBinding2(FrameLayout rootView, ConstraintLayout contentLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, QuavoNixRateView rateView, AppCompatImageView iconImage, Group infoGroup, AppCompatTextView descriptionText, AppCompatTextView valueText, AppCompatImageView logoImage, FrameLayout leftFrame, FrameLayout rightFrame, AppCompatImageView arrowImage, FrameLayout bottomFrame, AppCompatTextView captionText, AppCompatImageView badgeImage, AppCompatImageView avatarImage, CardView cardView, AppCompatTextView footerText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rateView = rateView;
        this.iconImage = iconImage;
        this.infoGroup = infoGroup;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
        this.logoImage = logoImage;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.arrowImage = arrowImage;
        this.bottomFrame = bottomFrame;
        this.captionText = captionText;
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.footerText = footerText;
    }

    /**
     * Looks up each child in a fixed order, nesting one level per view; the first null lookup
     * falls out of every remaining if and reaches the throw. id is updated just before each
     * lookup, so the error names the view that was missing. Example: if titleText is found but
     * subtitleText is not, id holds ViewIds.subtitleText and the message names that resource.
     */
    public static QuavoNixBinding2 bind(View view) {
        int id = ViewIds.contentLayout;
        // findChildViewById looks for the id among the children of view and their descendants. The
        // cast throws ClassCastException if the found view has another type, which is separate
        // from the missing-view path.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        // Every nested if repeats this pattern: a null result falls through to the throw with id
        // still set to the view just sought.
        if (contentLayout != null) {
            id = ViewIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ViewIds.subtitleText;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = ViewIds.rateView;
                    // The custom QuavoNixRateView is checked the same way. For the cast to pass,
                    // the layout must hold this exact class or a subclass.
                    QuavoNixRateView rateView = (QuavoNixRateView) ViewBindings.findChildViewById(view, id);
                    if (rateView != null) {
                        id = ViewIds.iconImage;
                        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (iconImage != null) {
                            id = ViewIds.infoGroup;
                            // The Group is required like the other views, and bind fails without
                            // it.
                            Group infoGroup = (Group) ViewBindings.findChildViewById(view, id);
                            if (infoGroup != null) {
                                id = ViewIds.descriptionText;
                                AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (descriptionText != null) {
                                    id = ViewIds.valueText;
                                    AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (valueText != null) {
                                        id = ViewIds.logoImage;
                                        AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (logoImage != null) {
                                            id = ViewIds.leftFrame;
                                            FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (leftFrame != null) {
                                                id = ViewIds.rightFrame;
                                                FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                if (rightFrame != null) {
                                                    id = ViewIds.arrowImage;
                                                    AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                    if (arrowImage != null) {
                                                        id = ViewIds.bottomFrame;
                                                        FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                        if (bottomFrame != null) {
                                                            id = ViewIds.captionText;
                                                            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (captionText != null) {
                                                                id = ViewIds.badgeImage;
                                                                AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                if (badgeImage != null) {
                                                                    id = ViewIds.avatarImage;
                                                                    AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (avatarImage != null) {
                                                                        id = ViewIds.cardView;
                                                                        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                                                                        if (cardView != null) {
                                                                            id = ViewIds.footerText;
                                                                            // footerText is the last lookup, so a failure here
                                                                            // means every other view was already found.
                                                                            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (footerText != null) {
                                                                                // Reached only when all eighteen lookups succeed.
                                                                                // Casting the root to FrameLayout throws
                                                                                // ClassCastException if the layout's root is another
                                                                                // type.
                                                                                return new QuavoNixBinding2((FrameLayout) view, contentLayout, titleText, subtitleText, rateView, iconImage, infoGroup, descriptionText, valueText, logoImage, leftFrame, rightFrame, arrowImage, bottomFrame, captionText, badgeImage, avatarImage, cardView, footerText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name form for the message. It throws
        // Resources.NotFoundException itself if the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
