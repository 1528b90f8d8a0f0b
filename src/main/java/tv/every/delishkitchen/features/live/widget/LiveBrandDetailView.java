/*
 * Shows a brand's details during a live stream: its title, the advertiser's round avatar, a
 * numeric count, a follow button and a PR mark. Follow, close and menu taps go to a listener. Each
 * setter skips null, stores the value and writes it at once into the binding built by the
 * constructor, which exists only outside edit mode. setAdvertiser loads the avatar, paints the
 * follow button from the advertiser's followed flag and installs all three tap handlers, while
 * setUpdateFollowState repaints the button alone. Handlers read the listener when they fire, so
 * setListener may come before or after setAdvertiser.
 */
package tv.every.delishkitchen.features.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import binding.LiveBrandDetailBinding;

import com.google.android.material.button.MaterialButton;

import design.DimensionResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resources.ColorResources;
import resources.LayoutIds;
import app.livechat.StringResources;

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import ui.ViewUtils;

import app.core.ImageLoader;

public final class LiveBrandDetailView extends LinearLayout {
    private String liveTitle;

    private AdvertiserDto advertiser;

    private Boolean updateFollowState;

    private Boolean showFollowButton;

    private Boolean showPrMark;

    /**
     * Last non-null count passed in; a null update is skipped, so both the field and countText
     * keep their previous value.
     */
    private Long updateAccountCount;


    /**
     * Stays unset when the view is built in edit mode; any setter that touches the views then
     * throws UninitializedPropertyAccessException.
     */
    private LiveBrandDetailBinding binding;


    /**
     * Nullable; each tap handler looks it up at tap time and silently does nothing when it is
     * null.
     */
    private LiveBrandDetailListener listener;

    public LiveBrandDetailView(Context context, AttributeSet attributeSet) {
        // Mask 4 tells the default-arguments constructor to use defStyleAttr 0, while attributeSet
        // is forwarded because bit 2 is not set.
        this(context, attributeSet, 0, 4, null);
    }

    public LiveBrandDetailView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Edit mode inflates only the plain layout and leaves binding unset, so setters must not
        // run on such an instance.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(LayoutIds.layout_live_brand_detail, this, true);
        } else {
            // attachToParent true adds the inflated views under this LinearLayout; the binding is
            // kept for all later view updates.
            LiveBrandDetailBinding inflate = LiveBrandDetailBinding.inflate(LayoutInflater.from(context), this, true);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
            this.binding = inflate;
        }
    }

    // Default-arguments constructor: set bits of mask select the defaults for attributeSet (2) and defStyleAttr (4)
    public LiveBrandDetailView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * The close and menu handlers are installed only here, so until setAdvertiser first gets a
     * non-null value, this view has set no handler for those two buttons.
     */
    private final void setupAdvertiserView() {
        AdvertiserDto advertiser = this.advertiser;
        LiveBrandDetailBinding liveBrandDetailBinding = null;
        if (advertiser != null) {
            LiveBrandDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // The loader is set up for a round, animated avatar before load is called.
            ImageLoader imageLoader = new ImageLoader()
                    .enableCircleCrop()
                    .enableAnimation();
            // mask 4 leaves the third load argument at its default
            ImageLoader.load$default(imageLoader, binding.advertiserImage, advertiser.getUrl(), null, 4, null);
            LiveBrandDetailBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            MaterialButton materialButton = binding2.follow;
            // Initial follow look comes from the advertiser; setUpdateFollowState may change it
            // later without changing the advertiser.
            updateFollowButton(advertiser.isFollowed());
            Intrinsics.checkNotNullExpressionValue(materialButton, "setupAdvertiserView$lambda$8$lambda$7");
            // The follow tap only calls the listener; the button keeps its look until the host
            // calls setUpdateFollowState.
            ViewUtils.setOnClickAction(materialButton, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    LiveBrandDetailListener listener = LiveBrandDetailView.this.getListener();
                    if (listener != null) {
                        listener.onFollowClick();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        LiveBrandDetailBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        AppCompatImageView appCompatImageView = binding3.closeButton;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.closeButton");
        // Close taps reach onCloseClick; the view does not hide or remove itself, leaving that to
        // the listener.
        ViewUtils.setOnClickAction(appCompatImageView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                LiveBrandDetailListener listener = LiveBrandDetailView.this.getListener();
                if (listener != null) {
                    listener.onCloseClick();
                }
                return Unit.INSTANCE;
            }
        });
        LiveBrandDetailBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            liveBrandDetailBinding = binding4;
        }
        AppCompatImageView appCompatImageView2 = liveBrandDetailBinding.menuButton;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.menuButton");
        // Menu taps use the same lookup-at-tap-time pattern and reach onMenuClick.
        ViewUtils.setOnClickAction(appCompatImageView2, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                LiveBrandDetailListener listener = LiveBrandDetailView.this.getListener();
                if (listener != null) {
                    listener.onMenuClick();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * With isFollowing true the button loses its stroke and takes the followed colours and text.
     * Otherwise it gets a stroke of the stroke_width dimension in pixels and the following colours
     * and text. Every branch sets stroke, text colour, background tint and text, so no earlier
     * look leaks through.
     */
    private final void updateFollowButton(boolean isFollowing) {
        LiveBrandDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        MaterialButton materialButton = binding.follow;
        if (isFollowing) {
            materialButton.setStrokeWidth(0);
            materialButton.setTextColor(ContextCompat.getColor(materialButton.getContext(), ColorResources.live_brand_detail_followed_text));
            materialButton.setBackgroundTintList(ContextCompat.getColorStateList(materialButton.getContext(), ColorResources.live_brand_detail_followed_background));
            materialButton.setText(StringResources.live_brand_detail_followed_button_text);
            return;
        }
        materialButton.setStrokeWidth(materialButton.getResources().getDimensionPixelSize(DimensionResources.stroke_width));
        materialButton.setTextColor(ContextCompat.getColor(materialButton.getContext(), ColorResources.live_brand_detail_following_text));
        materialButton.setBackgroundTintList(ContextCompat.getColorStateList(materialButton.getContext(), ColorResources.live_brand_detail_following_background));
        materialButton.setText(StringResources.live_brand_detail_following_button_text);
    }

    public final AdvertiserDto getAdvertiser() {
        return this.advertiser;
    }

    public final LiveBrandDetailListener getListener() {
        return this.listener;
    }

    public final String getLiveTitle() {
        return this.liveTitle;
    }

    public final Boolean getShowFollowButton() {
        return this.showFollowButton;
    }

    public final Boolean getShowPrMark() {
        return this.showPrMark;
    }

    public final Long getUpdateAccountCount() {
        return this.updateAccountCount;
    }

    public final Boolean getUpdateFollowState() {
        return this.updateFollowState;
    }

    /**
     * A null advertiser is ignored. Each non-null one reloads the avatar, repaints the follow
     * button and installs all three tap handlers again.
     */
    public final void setAdvertiser(AdvertiserDto advertiserDto) {
        if (advertiserDto != null) {
            this.advertiser = advertiserDto;
            setupAdvertiserView();
        }
    }

    public final void setListener(LiveBrandDetailListener liveBrandDetailListener) {
        this.listener = liveBrandDetailListener;
    }

    public final void setLiveTitle(String liveTitle) {
        if (liveTitle != null) {
            this.liveTitle = liveTitle;
            LiveBrandDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.titleText.setText(liveTitle);
        }
    }

    /**
     * The argument is checked for null through Intrinsics and rejected at once, whereas
     * setListener accepts null.
     */
    public final void setOnLiveBrandDetailListener(LiveBrandDetailListener liveBrandDetailListener) {
        Intrinsics.checkNotNullParameter(liveBrandDetailListener, "listener");
        this.listener = liveBrandDetailListener;
    }

    /**
     * When null is passed, the stored flag and the button's visibility both stay as they were.
     */
    public final void setShowFollowButton(Boolean showFollowButton) {
        if (showFollowButton != null) {
            boolean booleanValue = showFollowButton.booleanValue();
            this.showFollowButton = showFollowButton;
            LiveBrandDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            MaterialButton materialButton = binding.follow;
            Intrinsics.checkNotNullExpressionValue(materialButton, "binding.follow");
            // The hidden button is GONE, so it frees its space.
            materialButton.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * False hides the PR mark as GONE and true shows it; null changes nothing.
     */
    public final void setShowPrMark(Boolean showPrMark) {
        if (showPrMark != null) {
            boolean booleanValue = showPrMark.booleanValue();
            this.showPrMark = showPrMark;
            LiveBrandDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            View prMark = binding.prMark;
            Intrinsics.checkNotNullExpressionValue(prMark, "binding.prMark");
            prMark.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The number is shown as String.valueOf gives it, with no grouping or shortening: for example
     * 12500 becomes "12500".
     */
    public final void setUpdateAccountCount(Long updateAccountCount) {
        if (updateAccountCount != null) {
            long longValue = updateAccountCount.longValue();
            this.updateAccountCount = updateAccountCount;
            LiveBrandDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.countText.setText(String.valueOf(longValue));
        }
    }

    /**
     * Only the follow button is repainted; the advertiser and its followed flag stay as they were.
     */
    public final void setUpdateFollowState(Boolean updateFollowState) {
        if (updateFollowState != null) {
            boolean booleanValue = updateFollowState.booleanValue();
            this.updateFollowState = updateFollowState;
            updateFollowButton(booleanValue);
        }
    }

    /**
     * Three tap callbacks, each invoked on the listener current at the moment of the tap.
     */
    public interface LiveBrandDetailListener {
        void onCloseClick();

        void onFollowClick();

        void onMenuClick();
    }
}
