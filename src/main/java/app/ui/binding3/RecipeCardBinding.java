/*
 * Wraps a card whose root is a MaterialCardView and exposes eleven child views: a thumbnail frame,
 * a divider, an info container, the icon, badge and arrow images, the title and subtitle texts,
 * and three untyped Views. bind looks up each ID in a fixed order and keeps the ID last tried in
 * id. The first view not found ends the labeled block, and its resource name goes into the
 * NullPointerException. The binding is built only when all eleven views are found.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import app.article.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the recipe card layout.
 */
public final class RecipeCardBinding implements ViewBinding {
    /**
     * The card itself; getRoot returns it, and it is the view that was passed to bind.
     */
    private final MaterialCardView rootView;

    public final FrameLayout thumbnailFrame;

    public final View divider;

    public final LinearLayout infoContainer;

    public final ImageView iconImageView;

    public final ImageView badgeImageView;

    public final TextView titleTextView;

    public final AppCompatImageView arrowImageView;

    /**
     * Found by the shared text view ID rather than an ID of its own, so the layout must give the
     * subtitle that ID.
     */
    public final TextView subtitleTextView;

    /**
     * Held as a plain View, so callers can change its visibility but need their own cast for
     * type-specific methods.
     */
    public final View pr;

    public final View lockIcon;

    public final View premiumRibbon;

    private RecipeCardBinding(
            MaterialCardView rootView,
            FrameLayout thumbnailFrame,
            View divider,
            LinearLayout infoContainer,
            ImageView iconImageView,
            ImageView badgeImageView,
            TextView titleTextView,
            AppCompatImageView arrowImageView,
            TextView subtitleTextView,
            View pr,
            View lockIcon,
            View premiumRibbon) {
        this.rootView = rootView;
        this.thumbnailFrame = thumbnailFrame;
        this.divider = divider;
        this.infoContainer = infoContainer;
        this.iconImageView = iconImageView;
        this.badgeImageView = badgeImageView;
        this.titleTextView = titleTextView;
        this.arrowImageView = arrowImageView;
        this.subtitleTextView = subtitleTextView;
        this.pr = pr;
        this.lockIcon = lockIcon;
        this.premiumRibbon = premiumRibbon;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static RecipeCardBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. The order matters only for which ID the message names
            // when several are missing, because the first miss stops the search; if both the badge
            // and the title are missing, for example, the message names the badge's resource.
            id = ViewIds.thumbnailFrameId;
            FrameLayout thumbnailFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailFrame == null) {
                break missingId;
            }

            id = ViewIds.cardDividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.infoContainerId;
            LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = ViewIds.iconImageViewId;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = ViewIds.badgeImageViewId;
            ImageView badgeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImageView == null) {
                break missingId;
            }

            id = ViewIds.titleTextViewId;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = ViewIds.arrowImageViewId;
            // Unlike the other image views, this one must be an AppCompatImageView, or the cast
            // throws ClassCastException.
            AppCompatImageView arrowImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = ViewIds.textViewId;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView, so any other root type throws
            // ClassCastException.
            // The recipe's PR mark, lock icon and premium ribbon.
            id = ViewIds.prId;
            View pr = ViewBindings.findChildViewById(rootView, id);
            if (pr == null) {
                break missingId;
            }
            id = ViewIds.lockIconId;
            View lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }
            id = ViewIds.premiumRibbonId;
            View premiumRibbon = ViewBindings.findChildViewById(rootView, id);
            if (premiumRibbon == null) {
                break missingId;
            }
            return new RecipeCardBinding((MaterialCardView) rootView, thumbnailFrame, divider, infoContainer, iconImageView,
                    badgeImageView, titleTextView, arrowImageView, subtitleTextView, pr, lockIcon, premiumRibbon);
        }
        // getResourceName turns the int ID back into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
