/*
 * Inflates or wraps the live brand detail layout and exposes its root ConstraintLayout and
 * twenty-three required children. These include the comment list, input and count, the header and
 * info area, a SurfaceView for playback, progress and empty views, the product and recipe
 * carousels and a floating like view. Both inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, then call bind. bind walks the children in one fixed order, and
 * the first failed lookup stops the walk and raises an error naming that id. The root is returned
 * by c rather than getRoot.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import tv.every.delishkitchen.features.live.widget.LikeFloatingView;
import tv.every.delishkitchen.features.live.widget.LiveBrandDetailView;
import tv.every.delishkitchen.features.live.widget.LiveProductCarouselView;
import tv.every.delishkitchen.features.live.widget.LiveRecipeCarouselView;

import app.livechat.IdResources;
import app.livechat.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveBrandDetailBinding implements ViewBinding {
    public final ShapeableImageView avatarImage;

    public final LiveBrandDetailView brandDetailView;

    public final ShapeableImageView badgeImage;

    /**
     * Typed as plain View, as are liveView, overlayView, dimView, headerView, dividerView and
     * emptyView. Their lookups have no cast, so a view of any class with the right id satisfies
     * them.
     */
    public final View commentView;

    public final View dimView;

    public final ConstraintLayout infoLayout;

    public final View liveView;

    public final LiveProductCarouselView productCarousel;

    public final LiveRecipeCarouselView recipeCarousel;

    /**
     * Declared field order here differs from the constructor's parameter order; assignments go by
     * name, so reordering fields changes nothing.
     */
    public final ShapeableImageView thumbnailImage;

    public final TextView titleText;

    public final RecyclerView commentList;

    public final AppCompatEditText commentInput;

    public final ConstraintLayout commentLayout;

    public final TextView countText;

    public final View dividerView;

    public final SurfaceView surfaceView;

    public final View emptyView;

    public final ProgressBar progressBar;

    public final View overlayView;

    public final TextView subtitleText;

    public final View headerView;

    /**
     * Returned by c; private so the root can only be read, not replaced.
     */
    private final ConstraintLayout root;

    public final LikeFloatingView likeView;

    /**
     * Parameters follow bind's lookup order, not the field order above. A new child must be added
     * at the same position in both the parameter list and the call in bind, or same-typed
     * arguments such as the ShapeableImageViews or the plain Views could be silently swapped.
     */
    private LiveBrandDetailBinding(ConstraintLayout root, View liveView, View commentView, LiveBrandDetailView brandDetailView, View overlayView, View dimView, View headerView, ConstraintLayout infoLayout, TextView titleText, TextView subtitleText, View dividerView, AppCompatEditText commentInput, ConstraintLayout commentLayout, TextView countText, ProgressBar progressBar, View emptyView, SurfaceView surfaceView, LiveProductCarouselView productCarousel, ShapeableImageView thumbnailImage, ShapeableImageView avatarImage, LikeFloatingView likeView, ShapeableImageView badgeImage, LiveRecipeCarouselView recipeCarousel, RecyclerView commentList) {
        this.root = root;
        this.liveView = liveView;
        this.commentView = commentView;
        this.brandDetailView = brandDetailView;
        this.overlayView = overlayView;
        this.dimView = dimView;
        this.headerView = headerView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
        this.countText = countText;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.surfaceView = surfaceView;
        this.productCarousel = productCarousel;
        this.thumbnailImage = thumbnailImage;
        this.avatarImage = avatarImage;
        this.likeView = likeView;
        this.badgeImage = badgeImage;
        this.recipeCarousel = recipeCarousel;
        this.commentList = commentList;
    }

    /**
     * Each lookup assigns i before searching, so i always holds the id of the step that ran last.
     * For example, if everything up to commentInput succeeds and commentLayout is null, i is
     * IdResources.commentLayout when control falls out of the nest, and the message names that
     * view. Later lookups never run. A child found with the wrong class throws ClassCastException
     * at its cast instead, before its null check.
     */
    public static LiveBrandDetailBinding bind(View view) {
        String missingId;
        // i is the single tracking variable that the failure path reads; replacing it with
        // per-step locals would lose the failing id.
        int i = IdResources.liveView;
        View liveView = ViewBindings.findChildViewById(view, i);
        if (liveView != null) {
            i = IdResources.commentView;
            View commentView = ViewBindings.findChildViewById(view, i);
            if (commentView != null) {
                i = IdResources.brandDetailView;
                LiveBrandDetailView brandDetailView = (LiveBrandDetailView) ViewBindings.findChildViewById(view, i);
                if (brandDetailView != null) {
                    i = IdResources.overlayView;
                    View overlayView = ViewBindings.findChildViewById(view, i);
                    if (overlayView != null) {
                        i = IdResources.dimView;
                        View dimView = ViewBindings.findChildViewById(view, i);
                        if (dimView != null) {
                            i = IdResources.headerView;
                            View headerView = ViewBindings.findChildViewById(view, i);
                            if (headerView != null) {
                                i = IdResources.infoLayout;
                                ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (infoLayout != null) {
                                    // The title comes from the liveTitleText id, not a plain
                                    // titleText id; the field name and the id differ.
                                    i = IdResources.liveTitleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (titleText != null) {
                                        i = IdResources.subtitleText;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (subtitleText != null) {
                                            i = IdResources.dividerView;
                                            View dividerView = ViewBindings.findChildViewById(view, i);
                                            if (dividerView != null) {
                                                i = IdResources.commentInput;
                                                AppCompatEditText commentInput = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                                                if (commentInput != null) {
                                                    i = IdResources.commentLayout;
                                                    ConstraintLayout commentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (commentLayout != null) {
                                                        i = IdResources.countText;
                                                        TextView countText = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (countText != null) {
                                                            // Likewise bound from liveProgressBar rather than a
                                                            // generic progress bar id.
                                                            i = IdResources.liveProgressBar;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                            if (progressBar != null) {
                                                                i = IdResources.emptyView;
                                                                View emptyView = ViewBindings.findChildViewById(view, i);
                                                                if (emptyView != null) {
                                                                    i = IdResources.playerView;
                                                                    // The view under the playerView id must be a
                                                                    // SurfaceView here, or this cast throws
                                                                    // ClassCastException.
                                                                    SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, i);
                                                                    if (surfaceView != null) {
                                                                        i = IdResources.productCarousel;
                                                                        LiveProductCarouselView productCarousel = (LiveProductCarouselView) ViewBindings.findChildViewById(view, i);
                                                                        if (productCarousel != null) {
                                                                            i = IdResources.thumbnailImage;
                                                                            ShapeableImageView thumbnailImage = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (thumbnailImage != null) {
                                                                                i = IdResources.avatarImage;
                                                                                ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                                                                if (avatarImage != null) {
                                                                                    i = IdResources.likeView;
                                                                                    LikeFloatingView likeView = (LikeFloatingView) ViewBindings.findChildViewById(view, i);
                                                                                    if (likeView != null) {
                                                                                        i = IdResources.badgeImage;
                                                                                        ShapeableImageView badgeImage = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                                                                        if (badgeImage != null) {
                                                                                            i = IdResources.recipeCarousel;
                                                                                            LiveRecipeCarouselView recipeCarousel = (LiveRecipeCarouselView) ViewBindings.findChildViewById(view, i);
                                                                                            if (recipeCarousel != null) {
                                                                                                i = IdResources.recyclerView;
                                                                                                // The comment list is the child with the
                                                                                                // recyclerView id; it is the last required child, so
                                                                                                // any missing view earlier in the chain is reported
                                                                                                // before this one is checked.
                                                                                                RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                                if (commentList != null) {
                                                                                                    // Reached only when all twenty-three lookups are
                                                                                                    // non-null. The root itself must be a
                                                                                                    // ConstraintLayout, or this cast throws
                                                                                                    // ClassCastException.
                                                                                                    return new LiveBrandDetailBinding((ConstraintLayout) view, liveView, commentView, brandDetailView, overlayView, dimView, headerView, infoLayout, titleText, subtitleText, dividerView, commentInput, commentLayout, countText, progressBar, emptyView, surfaceView, productCarousel, thumbnailImage, avatarImage, likeView, badgeImage, recipeCarousel, commentList);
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
                        }
                    }
                }
            }
        }
        // Control reaches here only through a null lookup, so i is the failing id; getResourceName
        // throws Resources.NotFoundException if i is not a resource.
        missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent and no attaching, leaving the root detached and without
     * parent-derived layout params.
     */
    public static LiveBrandDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LiveBrandDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent is used only for layout params. When
        // attachToParent is true, a null parent makes addView throw.
        View view = layoutInflater.inflate(LayoutIds2.liveBrandDetail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Runs after any addView, so a bind failure leaves the view attached to parent.
        return bind(view);
    }

    /**
     * Returns the root stored by the constructor; same value on every call.
     */
    @Override
    public ConstraintLayout c() {
        return this.root;
    }
}
