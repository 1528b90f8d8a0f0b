/*
 * Inflates or wraps the live archive layout and exposes its root ConstraintLayout and six required
 * children: the brand detail view, an image, the media3 player and its control view, and the
 * product and recipe carousels. Both inflate overloads end in bind. bind finds each child by id
 * under the root and builds the holder only when all six exist; otherwise it throws naming the
 * first missing id. The public fields are final and set once, so a holder belongs to the single
 * view it was bound from.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.LegacyPlayerControlView;
import androidx.media3.ui.PlayerView;

import app.livechat.IdResources;
import app.livechat.LayoutIds2;

import tv.every.delishkitchen.features.live.widget.LiveArchiveBrandDetailView;
import tv.every.delishkitchen.features.live.widget.LiveProductCarouselView;
import tv.every.delishkitchen.features.live.widget.LiveRecipeCarouselView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveArchiveBinding implements ViewBinding {
    public final LiveArchiveBrandDetailView brandDetailView;

    public final AppCompatImageView imageView;

    public final LegacyPlayerControlView playerControlView;

    public final PlayerView playerView;

    public final LiveProductCarouselView productCarouselView;

    public final LiveRecipeCarouselView recipeCarouselView;

    /**
     * Exposed only through getRoot, so callers cannot swap the root after binding.
     */
    private final ConstraintLayout root;

    /**
     * Called only from bind after all six lookups succeeded, so every field it sets is non-null.
     */
    private LiveArchiveBinding(ConstraintLayout root, LiveArchiveBrandDetailView brandDetailView, AppCompatImageView imageView, LegacyPlayerControlView playerControlView, PlayerView playerView, LiveProductCarouselView productCarouselView, LiveRecipeCarouselView recipeCarouselView) {
        this.root = root;
        this.brandDetailView = brandDetailView;
        this.imageView = imageView;
        this.playerControlView = playerControlView;
        this.playerView = playerView;
        this.productCarouselView = productCarouselView;
        this.recipeCarouselView = recipeCarouselView;
    }

    /**
     * Checks each required child in a fixed order and stops at the first null result. id always
     * holds the id last tried, so the exception names exactly that view. The root must be a
     * ConstraintLayout, or the cast at construction throws ClassCastException.
     */
    public static LiveArchiveBinding bind(View view) {
        String missingId;
        int id = IdResources.brandDetailView;
        LiveArchiveBrandDetailView brandDetailView = (LiveArchiveBrandDetailView) ViewBindings.findChildViewById(view, id);
        if (brandDetailView != null) {
            id = IdResources.archiveImageView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = IdResources.playerControlView;
                LegacyPlayerControlView playerControlView = (LegacyPlayerControlView) ViewBindings.findChildViewById(view, id);
                if (playerControlView != null) {
                    id = IdResources.playerView;
                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, id);
                    if (playerView != null) {
                        id = IdResources.productCarousel;
                        LiveProductCarouselView productCarouselView = (LiveProductCarouselView) ViewBindings.findChildViewById(view, id);
                        if (productCarouselView != null) {
                            id = IdResources.recipeCarousel;
                            LiveRecipeCarouselView recipeCarouselView = (LiveRecipeCarouselView) ViewBindings.findChildViewById(view, id);
                            if (recipeCarouselView != null) {
                                return new LiveArchiveBinding((ConstraintLayout) view, brandDetailView, imageView, playerControlView, playerView, productCarouselView, recipeCarouselView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null result; id still holds that lookup's id. getResourceName throws
        // Resources.NotFoundException if the id is not a resource.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root gets no
     * layout params from a container and stays detached.
     */
    public static LiveArchiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LiveArchiveBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach: parent only supplies the root's layout
        // params, and the explicit addView below does any attaching. When attachToParent is true,
        // parent must not be null, or addView throws.
        View view = layoutInflater.inflate(LayoutIds2.liveArchive, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after any attach, so a missing child throws with the view already added to
        // parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
