/*
 * Binds a view tree the caller has already inflated, whose root is a ConstraintLayout, and
 * resolves sixteen descendants: two Guidelines, linear panels, a CardView, a divider, nested
 * ConstraintLayouts, four text views and a badge image. Only bind is offered, so inflating the
 * layout and passing its root in is left to the caller. bind checks each id in turn and builds the
 * binding only after all sixteen are found. The first one missing ends the search with a
 * NullPointerException naming that id. The private constructor is called from nowhere else, so
 * every field of a returned binding is non-null.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardGuidelineBinding implements ViewBinding {

    /**
     * Returned by getRoot as a ConstraintLayout; it is the view given to bind, cast at
     * construction.
     */
    private final ConstraintLayout root;

    /**
     * The two Guidelines are required like the visible views, so a layout lacking either one fails
     * bind.
     */
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final LinearLayout topPanel;
    public final CardView card;
    public final View divider;
    public final ConstraintLayout infoLayout;
    public final LinearLayout detailsPanel;
    /**
     * Every field from titleText down to actionText is looked up through a card-prefixed id
     * (cardTitleText, cardFooterPanel, cardActionText and so on), not through the plain titleText
     * or labelText ids that other bindings in this package use.
     */
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final LinearLayout footerPanel;
    public final LinearLayout footerRow;
    public final AppCompatTextView valueText;
    public final AppCompatTextView labelText;
    public final ConstraintLayout bottomLayout;
    public final AppCompatTextView actionText;
    /**
     * Found through Id.badgeImage, the same id that CardTextImageBinding binds as its rightIcon.
     */
    public final AppCompatImageView badgeImage;

    private CardGuidelineBinding(
        ConstraintLayout root, Guideline guidelineStart, Guideline guidelineEnd, LinearLayout topPanel,
        CardView card, View divider, ConstraintLayout infoLayout, LinearLayout detailsPanel,
        AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout footerPanel,
        LinearLayout footerRow, AppCompatTextView valueText, AppCompatTextView labelText,
        ConstraintLayout bottomLayout, AppCompatTextView actionText, AppCompatImageView badgeImage
    ) {
        this.root = root;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.topPanel = topPanel;
        this.card = card;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.detailsPanel = detailsPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerPanel = footerPanel;
        this.footerRow = footerRow;
        this.valueText = valueText;
        this.labelText = labelText;
        this.bottomLayout = bottomLayout;
        this.actionText = actionText;
        this.badgeImage = badgeImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CardGuidelineBinding bind(View view) {
        // Lookups follow the field order, and id is reassigned before each one so it always names
        // the view just searched. With two views missing, say divider and labelText, the search
        // stops at divider and the message names Id.divider's resource; labelText is never looked
        // up.
        int id = Id.guidelineStart;

        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guidelineStart != null) {
            id = Id.guidelineEnd;

            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guidelineEnd != null) {
                id = Id.topPanel;

                LinearLayout topPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (topPanel != null) {
                    id = Id.card;

                    CardView card = (CardView) ViewBindings.findChildViewById(view, id);
                    if (card != null) {
                        id = Id.divider;

                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = Id.infoLayout;

                            ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (infoLayout != null) {
                                id = Id.detailsPanel;

                                LinearLayout detailsPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (detailsPanel != null) {
                                    id = Id.cardTitleText;

                                    // Each cast assumes the view under that id has the declared
                                    // class; a view with the right id but another type throws
                                    // ClassCastException instead of the missing-view exception
                                    // below.
                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        id = Id.cardSubtitleText;

                                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (subtitleText != null) {
                                            id = Id.cardFooterPanel;

                                            LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (footerPanel != null) {
                                                id = Id.cardFooterRow;

                                                LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (footerRow != null) {
                                                    id = Id.cardValueText;

                                                    AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (valueText != null) {
                                                        id = Id.cardLabelText;

                                                        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (labelText != null) {
                                                            id = Id.cardBottomLayout;

                                                            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                            if (bottomLayout != null) {
                                                                id = Id.cardActionText;

                                                                AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (actionText != null) {
                                                                    id = Id.badgeImage;

                                                                    AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (badgeImage != null) {
                                                                        // The root is cast only here, after every child is
                                                                        // found, so a root that is not a ConstraintLayout
                                                                        // fails with ClassCastException only when the rest
                                                                        // of the layout matches.
                                                                        return new CardGuidelineBinding(
                                                                            (ConstraintLayout) view, guidelineStart, guidelineEnd, topPanel, card, divider,
                                                                            infoLayout, detailsPanel, titleText, subtitleText, footerPanel, footerRow,
                                                                            valueText, labelText, bottomLayout, actionText, badgeImage
                                                                        );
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

        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // "package:id/name" form, so the message is readable without mapping the number by hand.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + idName);
    }
}
