/*
 * Shows a brand's details for an archived live stream: its title, a date cut down to month and
 * day, the advertiser's round avatar, a follow button and a PR mark. Follow and menu taps go to a
 * listener. Every setter ignores null, stores the value and writes it straight into the binding
 * the constructor builds, so setters only work when that binding exists, which is outside edit
 * mode. setAdvertiser loads the avatar, paints the follow button from the advertiser's followed
 * flag and installs the tap handlers, while setUpdateFollowState repaints that button and leaves
 * the advertiser alone. Tap handlers look up the listener when they fire, so the listener may be
 * set before or after the advertiser.
 */
package tv.every.delishkitchen.features.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import binding.LiveArchiveBrandDetailBinding;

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

import app.core.DateUtils;
import app.core.ImageLoader;

public final class LiveArchiveBrandDetailView extends LinearLayout {
    private String liveTitle;

    private String liveDate;

    private AdvertiserDto advertiser;

    /**
     * Whichever of setAdvertiser and setUpdateFollowState ran last decides how the follow button
     * looks; this field keeps the last non-null value given to the second one.
     */
    private Boolean updateFollowState;

    private Boolean showFollowButton;

    private Boolean showPrMark;


    /**
     * Left unset in edit mode, where the layout is inflated without a binding; there any setter
     * that reaches the views throws UninitializedPropertyAccessException through the Intrinsics
     * check.
     */
    private LiveArchiveBrandDetailBinding binding;


    /**
     * May be null; every tap handler reads it when the tap happens and does nothing while it is
     * absent.
     */
    private LiveArchiveBrandDetailListener listener;

    public LiveArchiveBrandDetailView(Context context, AttributeSet attributeSet) {
        // Mask 4 makes the default-arguments constructor replace defStyleAttr with 0; bit 2 is
        // clear, so attributeSet is passed through unchanged.
        this(context, attributeSet, 0, 4, null);
    }

    public LiveArchiveBrandDetailView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // In edit mode only the raw layout is inflated and binding stays unset, so no setter may
        // be called on an edit-mode instance.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(LayoutIds.layout_live_archive_brand_detail, this, true);
        } else {
            // The views are attached to this LinearLayout (attachToParent true), and the binding
            // is kept for every later setter.
            LiveArchiveBrandDetailBinding inflate = LiveArchiveBrandDetailBinding.inflate(LayoutInflater.from(context), this, true);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
            this.binding = inflate;
        }
    }

    // Default-arguments constructor: set bits of mask select the defaults for attributeSet (2) and defStyleAttr (4)
    public LiveArchiveBrandDetailView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Reached from setAdvertiser only after a non-null advertiser is stored, so on that path the
     * avatar and follow block always runs. The menu handler is installed on every call.
     */
    private final void setupAdvertiserView() {
        AdvertiserDto advertiser = this.advertiser;
        LiveArchiveBrandDetailBinding liveArchiveBrandDetailBinding = null;
        if (advertiser != null) {
            LiveArchiveBrandDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // Circle crop and animation are switched on before load, so the avatar is drawn round.
            ImageLoader imageLoader = new ImageLoader()
                    .enableCircleCrop()
                    .enableAnimation();
            // mask 4 leaves the third load argument at its default
            ImageLoader.load$default(imageLoader, binding.advertiserImage, advertiser.getUrl(), null, 4, null);
            LiveArchiveBrandDetailBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            MaterialButton followButton = binding2.follow;
            // Paints the button from the advertiser's own followed flag; a later
            // setUpdateFollowState call can repaint it.
            updateFollowButton(advertiser.isFollowed());
            Intrinsics.checkNotNullExpressionValue(followButton, "setupAdvertiserView$lambda$8$lambda$7");
            // A tap only notifies the listener and leaves the button's look as it is, so the new
            // state shows only after the host calls setUpdateFollowState.
            ViewUtils.setOnClickAction(followButton, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    LiveArchiveBrandDetailListener listener = LiveArchiveBrandDetailView.this.getListener();
                    if (listener != null) {
                        listener.onFollowClick();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        LiveArchiveBrandDetailBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            liveArchiveBrandDetailBinding = binding3;
        }
        AppCompatImageView appCompatImageView = liveArchiveBrandDetailBinding.menuButton;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.menuButton");
        // Menu taps reach onMenuClick through the same listener lookup that the follow button
        // uses.
        ViewUtils.setOnClickAction(appCompatImageView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                LiveArchiveBrandDetailListener listener = LiveArchiveBrandDetailView.this.getListener();
                if (listener != null) {
                    listener.onMenuClick();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Switches the follow button between two looks. Followed gets no stroke plus the followed
     * colours and text. Not followed gets a stroke of the stroke_width dimension in pixels plus
     * the following colours and text. Both branches set all four properties, so a repaint fully
     * replaces the previous look.
     */
    private final void updateFollowButton(boolean isFollowing) {
        LiveArchiveBrandDetailBinding binding = this.binding;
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

    public final LiveArchiveBrandDetailListener getListener() {
        return this.listener;
    }

    public final String getLiveDate() {
        return this.liveDate;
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

    public final Boolean getUpdateFollowState() {
        return this.updateFollowState;
    }

    /**
     * Null keeps the previous advertiser. Each non-null call reloads the image, resets the follow
     * button from isFollowed and installs the tap handlers again.
     */
    public final void setAdvertiser(AdvertiserDto advertiserDto) {
        if (advertiserDto != null) {
            this.advertiser = advertiserDto;
            setupAdvertiserView();
        }
    }

    public final void setListener(LiveArchiveBrandDetailListener liveArchiveBrandDetailListener) {
        this.listener = liveArchiveBrandDetailListener;
    }

    /**
     * The raw string is stored, while the text view shows it parsed as ISO 8601, formatted as
     * two-digit month and day, and inserted into the date string resource.
     */
    public final void setLiveDate(String liveDate) {
        if (liveDate != null) {
            this.liveDate = liveDate;
            DateUtils dateUtils = DateUtils.instance;
            String formatDate = dateUtils.formatDate(dateUtils.parseIso8601(liveDate), "MM/dd");
            LiveArchiveBrandDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.dateText.setText(getContext().getString(StringResources.live_archive_brand_detail_date_text, formatDate));
        }
    }

    public final void setLiveTitle(String liveTitle) {
        if (liveTitle != null) {
            this.liveTitle = liveTitle;
            LiveArchiveBrandDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.titleText.setText(liveTitle);
        }
    }

    /**
     * Unlike setListener, this checks the argument through Intrinsics and throws at once on null
     * instead of storing it.
     */
    public final void setOnLiveArchiveBrandDetailListener(LiveArchiveBrandDetailListener liveArchiveBrandDetailListener) {
        Intrinsics.checkNotNullParameter(liveArchiveBrandDetailListener, "listener");
        this.listener = liveArchiveBrandDetailListener;
    }

    /**
     * Null leaves both the stored flag and the button's visibility unchanged.
     */
    public final void setShowFollowButton(Boolean showFollowButton) {
        if (showFollowButton != null) {
            boolean booleanValue = showFollowButton.booleanValue();
            this.showFollowButton = showFollowButton;
            LiveArchiveBrandDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            MaterialButton materialButton = binding.follow;
            Intrinsics.checkNotNullExpressionValue(materialButton, "binding.follow");
            // A hidden button is GONE, so it takes no space in the row.
            materialButton.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The PR mark is toggled the same way as the follow button: GONE when false, and no change on
     * null.
     */
    public final void setShowPrMark(Boolean showPrMark) {
        if (showPrMark != null) {
            boolean booleanValue = showPrMark.booleanValue();
            this.showPrMark = showPrMark;
            LiveArchiveBrandDetailBinding binding = this.binding;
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
     * Repaints the follow button only; getAdvertiser still returns the advertiser with the
     * followed flag it arrived with.
     */
    public final void setUpdateFollowState(Boolean updateFollowState) {
        if (updateFollowState != null) {
            boolean booleanValue = updateFollowState.booleanValue();
            this.updateFollowState = updateFollowState;
            updateFollowButton(booleanValue);
        }
    }

    /**
     * Callbacks for the two taps, each called on whatever listener is set when the tap happens.
     */
    public interface LiveArchiveBrandDetailListener {
        /**
         * Called on each follow tap; the view does not change the button itself in response.
         */
        void onFollowClick();

        void onMenuClick();
    }
}
