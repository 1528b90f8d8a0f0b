/*
 * Binds one recipe row in a list and can play the recipe's square video inline in that row. bind20
 * fills the favorite state, title, ingredients, poster, advertiser, lock badges and label chip,
 * and starts playback when the player view is on screen. startInlineVideo and stopInlineVideo
 * attach and detach the player kept under one fixed key and post logging events on the bus, and
 * reset clears a row before it is bound again. The videoStarted flag ties these calls together,
 * and onRenderedFirstFrame hides the poster once video frames arrive.
 */
package app.listing;

import app.binding.RecipeListItemBinding;
import com.squareup.otto.Bus;
import app.koin.KoinAware;
import app.event.EventRelay;
import app.event.LogBusEvent;
import app.event.LogThumbnailViewedBusEvent;
import org.koin.core.Koin;
import app.listener2.RecipeActionListener;
import app.menu.ShapeType;
import app.menu.Visibility;
import org.koin.mp.KoinPlatformTools;
import app.player2.VideoPlayerManager;
import kotlin.jvm.internal.Reflection;
import app.history2.SettingsStore;
import app.history2.VideoPrefs;
import app.util.ImageUrlResizer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function1;

import ui.ViewUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.VideoDto;

import recycler.BaseViewHolder;

/**
 * Registers itself as a player listener while its video runs, and gets its dependencies through
 * Koin.
 */
public final class RecipeItemViewHolder extends BaseViewHolder
    implements Player.Listener, KoinAware {
    private final RecipeListItemBinding binding;
    private final Context context;
    /**
     * Each lazy looks up its type in the Koin root scope on first getValue, so nothing is resolved
     * until the matching getter below is first called.
     */
    private final Lazy videoPolicy$delegate;
    private final Lazy playerManager$delegate;
    private final Lazy settings$delegate;
    /**
     * The recipe last bound. bind20 compares it to skip rebinding a row whose video is already
     * running, and the start and stop paths read it.
     */
    private RecipeDto recipe;
    /**
     * True from the moment startInlineVideo commits to playback until stopInlineVideo or reset
     * clears it; it keeps both from acting twice.
     */
    private boolean videoStarted;
    private RecipeActionListener listener;
    /**
     * The player view's shutter, cached when playback starts so onRenderedFirstFrame can hide it.
     */
    private View shutterView;

    public RecipeItemViewHolder(View itemView) {
        super(itemView);
        this.binding = RecipeListItemBinding.bind(itemView);
        this.context = itemView.getContext();
        KoinPlatformTools holder = KoinPlatformTools.INSTANCE;
        this.videoPolicy$delegate = LazyKt.lazy(holder.defaultLazyMode(),
            () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(VideoPrefs.class), null, null));
        this.playerManager$delegate = LazyKt.lazy(holder.defaultLazyMode(),
            () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(VideoPlayerManager.class), null, null));
        this.settings$delegate = LazyKt.lazy(holder.defaultLazyMode(),
            () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }

    private final SettingsStore getSettings() {
        return (SettingsStore)this.settings$delegate.getValue();
    }

    private final VideoPlayerManager getPlayerManager() {
        return (VideoPlayerManager)this.playerManager$delegate.getValue();
    }

    private final VideoPrefs getVideoPolicy() {
        return (VideoPrefs)this.videoPolicy$delegate.getValue();
    }

    /**
     * A null advertiser hides the whole block, and reset relies on this to clear it. Otherwise the
     * icon loads circle-cropped, and the block is clickable only when there is a brand page;
     * disabling it otherwise stops a click listener left from an earlier bind from firing.
     */
    private final void bindAdvertiser(final AdvertiserDto advertiser) {
        if (advertiser == null) {
            this.binding.advertiserLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.advertiserLayout.setVisibility(View.VISIBLE);
        RequestBuilder requestBuilder = (RequestBuilder)Glide.with(this.context).load(advertiser.getUrl()).circleCrop();
        requestBuilder.into(this.binding.advertiserIconImageView);
        this.binding.advertiserNameText.setText(advertiser.getName());
        if (advertiser.getHasBrandPage()) {
            this.binding.advertiserLayout.setEnabled(true);
            this.binding.advertiserLayout.setOnClickListener((view) -> {
                onAdvertiserClicked(RecipeItemViewHolder.this, advertiser, view);
            });
        } else {
            this.binding.advertiserLayout.setEnabled(false);
        }

    }

    /**
     * Reads the listener at click time, so a click after reset, which nulls it, does nothing.
     */
    private static final void onAdvertiserClicked(RecipeItemViewHolder this$0, AdvertiserDto $advertiser, View it) {
        RecipeActionListener actionListener = this$0.listener;
        if (actionListener != null) {
            actionListener.onAdvertiserClick($advertiser);
        }

    }

    /**
     * The padlock shows for recipes blocked for free users and the premium ribbon for non-public
     * ones; with no recipe both are GONE.
     */
    private final void updateLockBadges() {
        RecipeDto dto = this.recipe;
        int visibility;
        if (dto != null) {
            this.binding.padlockIconLayout.setVisibility(dto.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
            this.binding.premiumRibbonImageView.setVisibility(dto.isPublicRecipe() ? View.GONE : View.VISIBLE);
        } else {
            visibility = View.GONE;
            this.binding.padlockIconLayout.setVisibility(visibility);
            this.binding.premiumRibbonImageView.setVisibility(visibility);
        }

    }

    // Hides the shutter, thumbnail and padlock while the video is showing.
    @Override
    public void onRenderedFirstFrame() {
        View shutter = this.shutterView;
        if (shutter != null) {
            shutter.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps their space in the layout; stopInlineVideo and reset
        // set the poster back to VISIBLE and updateLockBadges restores the padlock.
        this.binding.searchResultImageView.setVisibility(View.INVISIBLE);
        this.binding.padlockIconLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Favorite icons and text color are refreshed on every call, before the early return, so a
     * favorite change shows on a row whose video is playing without restarting it.
     */
    public final void bind20(final RecipeDto data, final RecipeActionListener listener) {
        if (data.isFavorite()) {
            this.binding.favImageView.setVisibility(View.GONE);
            this.binding.favSelectImageView.setVisibility(View.VISIBLE);
            this.binding.favText.setTextColor(ContextCompat.getColor(this.context, R.color.icon_accent));
        } else {
            this.binding.favImageView.setVisibility(View.VISIBLE);
            this.binding.favSelectImageView.setVisibility(View.GONE);
            this.binding.favText.setTextColor(ContextCompat.getColor(this.context, R.color.icon_primary));
        }

        // Same recipe with its video running: nothing more is rebound. Objects.equals uses
        // RecipeDto.equals, so an equal but new object also keeps the video going.
        if (this.videoStarted && Objects.equals(this.recipe, data)) {
           return;
        } else {
            // Switching recipes while a video plays: reset stops it and posts its view log before
            // recipe is replaced, because stopInlineVideo reads recipe.
            if (this.videoStarted) {
                this.reset();
            }

            this.recipe = data;
            this.listener = listener;
            this.videoStarted = false;
            TextView titleText = this.binding.searchResultTitleText;
            Object[] args = new Object[]{data.getLead(), data.getTitle()};
            String format = "%s %s";
            // Joins lead and title with one space, e.g. lead "A" and title "B" give "A B"; a null
            // lead prints as "null".
            String title = String.format(format, Arrays.copyOf(args, args.length));
            titleText.setText(title);
            this.binding.searchResultIngredientText.setText(data.getIngredientString());
            LinearLayout favWrapLayout = this.binding.favWrapLayout;
           // The favorite-area tap reports the recipe with the holder's adapter position read at
           // tap time, not at bind time.
           ViewUtils.setOnClickAction(favWrapLayout, (Function1) it -> {
                listener.onRecipeIndexChanged(data, RecipeItemViewHolder.this.getBindingAdapterPosition());
                return Unit.INSTANCE;
            });
            ImageUrlResizer.Companion resizer = ImageUrlResizer.DEFAULT;
            String squarePosterUrl = data.getSquareVideo().getPosterUrl();
            ImageUrlResizer.ImageSize size = ImageUrlResizer.ImageSize.XLARGE;
            String posterUrl = resizer.resizeUrl(squarePosterUrl, size);
           
            RequestBuilder requestBuilder = (RequestBuilder)Glide.with(this.context).load(posterUrl).placeholder(R.drawable.placeholder);
            requestBuilder.into(this.binding.searchResultImageView);
            // Shows the poster again in case an earlier first frame left it INVISIBLE.
            this.binding.searchResultImageView.setVisibility(View.VISIBLE);
            this.bindAdvertiser(data.getAdvertiser());
            this.updateLockBadges();
            // When the row is already on screen, the player under the inline key is released
            // before startInlineVideo requests it again for this recipe.
            if (this.isPlayerVisible()) {
                this.getPlayerManager().releasePlayer("KEY_RECIPE_INLINE_VIDEO");
                this.startInlineVideo();
            }

            // The chip starts hidden and shows only when the setting is on and a first primary
            // annotation kind exists; a null or empty list leaves it hidden.
            this.binding.labelChip.setVisibility(View.GONE);
            if (this.getSettings().isAnnotationLabelEnabled()) {
                List annotationKinds = data.getPrimaryAnnotationKinds();
                RecipeAnnotationKindDto firstAnnotation;
                if (annotationKinds != null) {
                    firstAnnotation = (RecipeAnnotationKindDto)CollectionsKt.getOrNull(annotationKinds, 0);
                } else {
                    firstAnnotation = null;
                }

                RecipeAnnotationKindDto annotationKind;
                if (firstAnnotation != null) {
                    annotationKind = firstAnnotation;
                } else {
                    annotationKind = null;
                }

                if (annotationKind != null) {
                    this.binding.labelChip.setText(firstAnnotation.getName());
                    this.binding.labelChip.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    public final boolean isPlayerVisible() {
        PlayerView playerView = this.binding.playerView;
        return ViewUtils.isVisibleOnScreen((View)playerView);
    }

    @Override
    public Koin getKoin() {
        return KoinAware.KoinAwareDefaults.getKoin(this);
    }

    /**
     * Does nothing while videoStarted is true. Every other call posts a thumbnail-viewed log, even
     * when playback is then skipped for a premium recipe that is not visible or because inline
     * playing is off.
     */
    public final void startInlineVideo() {
        if (this.videoStarted) {
          return;
        } else {
            RecipeDto viewedRecipe = this.recipe;
            if (viewedRecipe != null) {
                EventRelay.bus.post(new LogThumbnailViewedBusEvent("LOG_VIEWED_THUMBNAIL", viewedRecipe, ShapeType.SQUARE.getLabel()));
            }

            // Premium recipes that are not visible are not played.
            boolean shouldReturn = false;
            if (recipe != null && recipe.getStatePremium() == Visibility.PREMIUM.getLevel()) {
                boolean isInvisible = false;
                if (recipe != null && !recipe.isVisible()) {
                    isInvisible = true;
                }
                if (isInvisible) {
                    shouldReturn = true;
                }
            }

            if (shouldReturn) {
                return;
            }

            if (!this.getVideoPolicy().isInlinePlaying()) {
            } else {
                
                // Set before the player work so later calls return at the guard above.
                this.videoStarted = true;
                ExoPlayer player = this.getPlayerManager().getOrCreatePlayer("KEY_RECIPE_INLINE_VIDEO");
                // Stopping first clears whatever the player under this key was playing before the
                // new source is set.
                player.stop();
                VideoPlayerManager playerManager = this.getPlayerManager();
                String key = "KEY_RECIPE_INLINE_VIDEO";
                // A missing recipe, square video or URL leaves the empty string as the URL passed
                // to createHlsMediaSource.
                String squareUrl = "";
                RecipeDto current = recipe;
                if (current != null) {
                    VideoDto squareVideo = current.getSquareVideo();
                    if (squareVideo != null) {
                        String url = squareVideo.getUrl();
                        if (url != null) {
                            squareUrl = url;
                        }
                    }
                }
                
                player.setMediaSource(playerManager.createHlsMediaSource(key, squareUrl));
                player.prepare();
                this.binding.playerView.setPlayer(player);
                this.shutterView = binding.playerView.findViewById(R.id.exo_shutter);

                
                // Registering this holder is what makes onRenderedFirstFrame run; stopInlineVideo
                // removes it again.
                player.addListener(this);
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Prepares the row for another bind: stops any video, drops the listener and click handlers,
     * restores the poster and badges, and hides the advertiser block.
     */
    public final void reset() {
        this.stopInlineVideo();
        this.videoStarted = false;
        this.listener = null;
        this.binding.favWrapLayout.setOnClickListener(null);
        this.itemView.setOnClickListener(null);
        this.binding.searchResultImageView.setVisibility(View.VISIBLE);
        this.updateLockBadges();
        this.bindAdvertiser((AdvertiserDto)null);
    }

    public final void stopInlineVideo() {
        // Acts only when this holder started the video.
        if (this.videoStarted) {
            Player player = this.binding.playerView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(false);
                Bus bus = EventRelay.bus;
                // recipe must be set here; requireNonNull throws NullPointerException if it is
                // null.
                RecipeDto viewedRecipe = Objects.requireNonNull(this.recipe);
                // Millisecond duration and position are sent as seconds, e.g. a position of 12500
                // ms becomes 12.5.
                bus.post(new LogBusEvent("LOG_VIEWED_VIDEO", viewedRecipe, ShapeType.SQUARE.getLabel(), (float)player.getDuration() / (float)1000, (float)player.getCurrentPosition() / (float)1000, (float)player.getCurrentPosition() / (float)1000, (float)player.getCurrentPosition() / (float)1000, 0));
                ((ExoPlayer)player).removeListener(this);
            }

            // Detaches the player from the view without releasing it, then restores the poster,
            // advertiser and badges over the empty view.
            this.binding.playerView.setPlayer(null);
            this.binding.searchResultImageView.setVisibility(View.VISIBLE);
            RecipeDto current = this.recipe;
            this.bindAdvertiser(current != null ? current.getAdvertiser() : null);
            this.updateLockBadges();
            this.videoStarted = false;
        }
    }

}
