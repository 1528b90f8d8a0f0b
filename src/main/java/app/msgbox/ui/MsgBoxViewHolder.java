/*
 * Displays one inbox message row and drives its muted inline recipe video. bindMessage stores the
 * message and account DTOs, fills the title, text, time, sender icon, unread badge and recipe
 * thumbnail, and starts the video if the player view is on screen. startInlineVideo and
 * stopInlineVideo share the videoStarted flag and the VideoPlayerManager player under the key
 * "KEY_RECIPE_INLINE_VIDEO", and each sends an analytics event. Collaborators are resolved lazily
 * through Koin. bindMessage must run before either video method, because both read the stored
 * DTOs.
 */
package app.msgbox.ui;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.msgbox2.MessageBoxCallback;

import com.bumptech.glide.Glide;

import app.core.DateUtils;

import databinding.MsgBoxItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.logging.AnalyticsTracker;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.mp.KoinPlatformTools;

import app.player2.VideoPlayerManager;

import app.history2.VideoPrefs;

import recycler.BaseViewHolder;

import app.ui.res.DimenIds;
import app.ui.res.DrawableIds;
import res.ViewIds;

import tv.every.delishkitchen.core.model.msgbox.MsgBoxMessageAccountDto;
import tv.every.delishkitchen.core.model.msgbox.MsgBoxMessageDto;
import tv.every.delishkitchen.core.model.msgbox.MsgBoxViewTypeParams;
import tv.every.delishkitchen.core.model.msgbox.MsgBoxViewTypeParamsRecipeThumbnailRecipeInfo;
import tv.every.delishkitchen.core.model.recipe.VideoDto;

import util.ScreenUtils;
import ui.ViewUtils;

public final class MsgBoxViewHolder extends BaseViewHolder implements Player.Listener, KoinComponent {

    /**
     * Holds a VideoPrefs, resolved on first use, whose canPlayVideoInline decides whether playback
     * may start.
     */
    private final Lazy networkChecker;
    /**
     * Resolved on first access; it hands out and releases the player by string key.
     */
    private final Lazy videoPlayerManager;
    private final Lazy analyticsTracker;
    private final MessageBoxCallback listener;
    private final Context context;
    private final MsgBoxItemBinding binding;
    /**
     * Both are set by bindMessage; the video methods throw an uninitialized-property exception if
     * they are still null.
     */
    private MsgBoxMessageDto messageData;
    private MsgBoxMessageAccountDto accountData;
    /**
     * The overlay inside the player view, looked up once playback starts; it stays null until
     * then, which is why onRecycle checks it.
     */
    private View overlayView;
    /**
     * True from a successful start until stopInlineVideo runs; it prevents a second start and
     * skips the stop when nothing is playing.
     */
    private boolean videoStarted;

    public MsgBoxViewHolder(View itemView, MessageBoxCallback listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        this.context = context;
        MsgBoxItemBinding itemBinding = MsgBoxItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(itemView)");
        this.binding = itemBinding;
        // Each lazy uses Koin's default lazy mode with a null qualifier and null parameters, so
        // nothing is resolved until its getter is first called.
        this.networkChecker = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new VideoPrefsFactory(this, (Qualifier) null, (Function0) null));
        KoinPlatformTools instance = KoinPlatformTools.INSTANCE;
        this.videoPlayerManager = LazyKt.lazy(instance.defaultLazyMode(), new VideoPlayerManagerFactory(this, (Qualifier) null, (Function0) null));
        this.analyticsTracker = LazyKt.lazy(instance.defaultLazyMode(), new AnalyticsTrackerFactory(this, (Qualifier) null, (Function0) null));
    }

    /**
     * Click handler for the recipe area. It forwards the account id, message id, view type and
     * recipe id to the listener, and does nothing when the message has no recipe or the recipe has
     * no id.
     */
    private static final void onThumbnailClick(MsgBoxMessageDto msgBoxMessageDto, MsgBoxViewHolder msgBoxViewHolder, MsgBoxMessageAccountDto msgBoxMessageAccountDto, View view) {
        MsgBoxViewTypeParamsRecipeThumbnailRecipeInfo recipe;
        Long recipeId;
        Intrinsics.checkNotNullParameter(msgBoxMessageDto, "$msgBoxMessageDto");
        Intrinsics.checkNotNullParameter(msgBoxViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(msgBoxMessageAccountDto, "$msgBoxAccountDto");
        MsgBoxViewTypeParams viewTypeParams = msgBoxMessageDto.getViewTypeParams();
        if ((recipe = viewTypeParams.getRecipe()) != null && (recipeId = recipe.getId()) != null) {
            msgBoxViewHolder.listener.onMessageAction(msgBoxMessageAccountDto.getAccountId(), msgBoxMessageDto.getId(), msgBoxMessageDto.getViewType(), recipeId.longValue());
        }
    }

    private final AnalyticsTracker getAnalyticsTracker() {
        return (AnalyticsTracker) this.analyticsTracker.getValue();
    }

    private final VideoPlayerManager getVideoPlayerManager() {
        return (VideoPlayerManager) this.videoPlayerManager.getValue();
    }

    private final VideoPrefs getNetworkChecker() {
        return (VideoPrefs) this.networkChecker.getValue();
    }

    /**
     * Hides the overlay and makes the thumbnail invisible while keeping its layout space.
     * bindMessage makes the thumbnail visible again only when the message has a recipe.
     */
    @Override
    public void onRecycle() {
        View view = this.overlayView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.binding.thumbnailImage.setVisibility(View.INVISIBLE);
    }

    public final void bindMessage(MsgBoxMessageAccountDto msgBoxAccountDto, MsgBoxMessageDto msgBoxMessageDto) {
        Intrinsics.checkNotNullParameter(msgBoxAccountDto, "msgBoxAccountDto");
        Intrinsics.checkNotNullParameter(msgBoxMessageDto, "msgBoxMessageDto");
        this.accountData = msgBoxAccountDto;
        this.messageData = msgBoxMessageDto;
        MsgBoxItemBinding msgBoxItemBinding = this.binding;
        View view = msgBoxItemBinding.largeScreenSpace;
        Context context = msgBoxItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        // The extra spacing view is shown only on tablets.
        view.setVisibility(ScreenUtils.isTablet(context) ? View.VISIBLE : View.GONE);
        // The player and the poster image clip to the same top-rounded outline, so the video lines
        // up with the thumbnail it covers.
        msgBoxItemBinding.playerView.setOutlineProvider(new RoundedOutlineProvider());
        msgBoxItemBinding.playerView.setClipToOutline(true);
        msgBoxItemBinding.thumbnailImage.setOutlineProvider(new RoundedOutlineProvider());
        msgBoxItemBinding.thumbnailImage.setClipToOutline(true);
        MsgBoxViewTypeParams viewTypeParams = msgBoxMessageDto.getViewTypeParams();
        msgBoxItemBinding.titleText.setText(msgBoxMessageDto.getTitle());
        String message = viewTypeParams.getMessage();
        // A null message hides the text view completely instead of leaving an empty line.
        if (message != null) {
            msgBoxItemBinding.messageText.setVisibility(View.VISIBLE);
            msgBoxItemBinding.messageText.setText(message);
        } else {
            msgBoxItemBinding.messageText.setVisibility(View.GONE);
        }
        msgBoxItemBinding.timeText.setText(DateUtils.instance.reformatDate(msgBoxMessageDto.getPublishedAt(), "HH:mm"));
        // The sender icon is circle-cropped with no fade, and a placeholder drawable is shown
        // until the image loads.
        Glide.with(msgBoxItemBinding.getRoot().getContext()).load(msgBoxAccountDto.getImage()).placeholder(DrawableIds.iconDrawableId).circleCrop().dontAnimate().into(msgBoxItemBinding.accountIcon);
        // 8 is the value of View.GONE, so an unread message shows the badge and a read one removes
        // it from the layout.
        int gone = 8;
        msgBoxItemBinding.unreadBadge.setVisibility(msgBoxMessageDto.getUnread() ? View.VISIBLE : gone);
        MsgBoxViewTypeParamsRecipeThumbnailRecipeInfo recipe = viewTypeParams.getRecipe();
        // Without a recipe, the thumbnail's visibility is left as it was, for example invisible
        // after onRecycle.
        if (recipe != null) {
            VideoDto squareVideo = recipe.getSquareVideo();
            Glide.with(this.context).load(squareVideo != null ? squareVideo.getPosterUrl() : null).placeholder(DrawableIds.errorDrawableId).into(msgBoxItemBinding.thumbnailImage);
            msgBoxItemBinding.thumbnailImage.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so it captures this bind's DTOs rather than
        // those of an earlier row.
        msgBoxItemBinding.recipeContainer.setOnClickListener(v -> onThumbnailClick(msgBoxMessageDto, this, msgBoxAccountDto, v));
        // Releasing the keyed player first discards whatever it was doing before this row asks for
        // it. startInlineVideo still returns at once if this holder's videoStarted is already
        // true.
        if (isPlayerViewVisible()) {
            getVideoPlayerManager().releasePlayer("KEY_RECIPE_INLINE_VIDEO");
            startInlineVideo();
        }
    }

    public final boolean isPlayerViewVisible() {
        PlayerView playerView = this.binding.playerView;
        Intrinsics.checkNotNullExpressionValue(playerView, "binding.playerView");
        return ViewUtils.isVisibleOnScreen(playerView);
    }

    /**
     * Does nothing if the video has already started, or if the message lacks a recipe, a square
     * video or a video URL. Otherwise it always records a start event, then plays only when
     * VideoPrefs allows inline playback. A start event can therefore be logged for a row that does
     * not play.
     */
    public final void startInlineVideo() {
        MsgBoxViewTypeParamsRecipeThumbnailRecipeInfo recipe;
        VideoDto squareVideo;
        if (!this.videoStarted) {
            MsgBoxMessageDto msgBoxMessageDto = this.messageData;
            if (msgBoxMessageDto == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messageData");
                msgBoxMessageDto = null;
            }
            MsgBoxViewTypeParams viewTypeParams = msgBoxMessageDto.getViewTypeParams();
            if (!((recipe = viewTypeParams.getRecipe()) == null || (squareVideo = recipe.getSquareVideo()) == null)) {
                String url = squareVideo.getUrl();
                if (url != null) {
                    AnalyticsTracker tracker = getAnalyticsTracker();
                    MsgBoxMessageAccountDto accountDto = this.accountData;
                    if (accountDto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accountData");
                        accountDto = null;
                    }
                    long accountId = accountDto.getAccountId();
                    MsgBoxMessageDto messageDtoForId = this.messageData;
                    if (messageDtoForId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageData");
                        messageDtoForId = null;
                    }
                    String messageId = messageDtoForId.getId();
                    MsgBoxMessageDto messageDtoForRecipe = this.messageData;
                    if (messageDtoForRecipe == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageData");
                        messageDtoForRecipe = null;
                    }
                    MsgBoxViewTypeParams recipeParams = messageDtoForRecipe.getViewTypeParams();
                    MsgBoxViewTypeParamsRecipeThumbnailRecipeInfo recipeInfo = recipeParams.getRecipe();
                    Long recipeId;
                    long longValue;
                    // A recipe without an id is reported as 0.
                    if (recipeInfo != null && (recipeId = recipeInfo.getId()) != null) {
                        longValue = recipeId;
                    } else {
                        longValue = 0L;
                    }
                    tracker.trackInlineVideoStart(accountId, messageId, longValue);
                    VideoPrefs checker = getNetworkChecker();
                    Context context = this.binding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    // videoStarted is set only inside this branch, so a refused start can be tried
                    // again on a later call.
                    if (checker.canPlayVideoInline(context)) {
                        this.videoStarted = true;
                        ExoPlayer exoPlayer = getVideoPlayerManager().getOrCreatePlayer("KEY_RECIPE_INLINE_VIDEO");
                        // Stopping first clears the keyed player's previous media before the new
                        // HLS source is set and prepared.
                        exoPlayer.stop();
                        exoPlayer.setMediaSource(getVideoPlayerManager().createHlsMediaSource("KEY_RECIPE_INLINE_VIDEO", url));
                        exoPlayer.prepare();
                        this.binding.playerView.setPlayer(exoPlayer);
                        this.overlayView = this.binding.playerView.findViewById(ViewIds.inlineVideoOverlay);
                        // Registers this holder as a Player.Listener; stopInlineVideo removes it
                        // again.
                        exoPlayer.addListener(this);
                        exoPlayer.setPlayWhenReady(true);
                        // Playback starts automatically at volume 0, so the video plays muted.
                        exoPlayer.setVolume(0.0f);
                    }
                }
            }
        }
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Stops any video, clears the flag and the click listener on the whole item view, and shows
     * the thumbnail again. The recipe area keeps its own listener.
     */
    public final void resetState() {
        stopInlineVideo();
        this.videoStarted = false;
        this.itemView.setOnClickListener((View.OnClickListener) null);
        this.binding.thumbnailImage.setVisibility(View.VISIBLE);
    }

    public final void stopInlineVideo() {
        // Only a started video is stopped.
        if (this.videoStarted) {
                Player player = this.binding.playerView.getPlayer();
                if (player != null) {
                    // Playback is paused first, so the stop event reports the position at that
                    // moment.
                    player.setPlayWhenReady(false);
                    // Media3 reports milliseconds, so both values become seconds. For example,
                    // 12000 ms and 3000 ms give 12.0 and 3.0, so percent is 3.0 / 12.0 × 100 =
                    // 25.0.
                    float duration = ((float) player.getDuration()) / 1000.0f;
                    float position = ((float) player.getCurrentPosition()) / 1000.0f;
                    float percent = position / duration * 100.0f;
                    AnalyticsTracker tracker = getAnalyticsTracker();
                    MsgBoxMessageAccountDto accountDto = this.accountData;
                    if (accountDto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accountData");
                        accountDto = null;
                    }
                    long accountId = accountDto.getAccountId();
                    MsgBoxMessageDto messageDtoForId = this.messageData;
                    if (messageDtoForId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageData");
                        messageDtoForId = null;
                    }
                    String messageId = messageDtoForId.getId();
                    MsgBoxMessageDto messageDtoForRecipe = this.messageData;
                    if (messageDtoForRecipe == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageData");
                        messageDtoForRecipe = null;
                    }
                    MsgBoxViewTypeParams viewTypeParams = messageDtoForRecipe.getViewTypeParams();
                    MsgBoxViewTypeParamsRecipeThumbnailRecipeInfo recipe = viewTypeParams.getRecipe();
                    Long recipeId;
                    long longValue;
                    if (recipe != null && (recipeId = recipe.getId()) != null) {
                        longValue = recipeId;
                    } else {
                        longValue = 0L;
                    }
                    tracker.trackInlineVideoStop(accountId, messageId, longValue, duration, position, percent);
                    ((ExoPlayer) player).removeListener(this);
                }
                // Detaches the player from the view without releasing it; the keyed player stays
                // with VideoPlayerManager.
                this.binding.playerView.setPlayer((Player) null);
                this.binding.thumbnailImage.setVisibility(View.VISIBLE);
                this.videoStarted = false;
        }
    }

    // Extends the outline below the view so that only the top corners appear rounded.
    public final class RoundedOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            // The margin dimension serves both as the corner radius and as the extra height added
            // below. For example, a 300x200 view with a dimension of 8 gets a 300x208 rectangle
            // with radius 8, so the bottom corners fall outside the view.
            float dimension = MsgBoxViewHolder.this.binding.getRoot().getResources().getDimension(DimenIds.marginDimenId);
            if (outline != null) {
                int height = 0;
                // A null view gives a 0x0 base, which leaves only the extra height.
                int width = view != null ? view.getWidth() : 0;
                if (view != null) {
                    height = view.getHeight();
                }
                outline.setRoundRect(0, 0, width, (int) (((float) height) + dimension), dimension);
            }
        }
    }
}
