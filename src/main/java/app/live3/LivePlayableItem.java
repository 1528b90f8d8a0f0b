/*
 * Shows one live broadcast in the full-size layout of a Groupie list. The badge and play overlay
 * appear only after the thumbnail loads. bind hides both, then starts the asynchronous image load
 * whose callback shows or hides them, and writes the start time, title, PR mark and advertiser
 * name. Taps go to the shared listener with the position field, which the owner keeps current
 * through setPosition.
 */
package app.live3;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;

import app.core.DateUtils;
import app.core.ImageLoader;

import app.live.binding.DetailFullBinding;

import app.livechat.LayoutIds2;
import app.livechat.StringResources;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.live.Live;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import ui.ViewUtils;

import com.xwray.groupie.viewbinding.BindableItem;

public final class LivePlayableItem extends BindableItem<DetailFullBinding> {
    private final boolean compact;
    private final Live live;
    private final LiveListAdapter.OnLiveClickListener listener;
    /**
     * Reported on click. bind never assigns it, so it stays 0 until setPosition is called.
     */
    private int position;

    public LivePlayableItem(boolean compact, Live live, LiveListAdapter.OnLiveClickListener listener) {
        Intrinsics.checkNotNullParameter(live, "live");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.compact = compact;
        this.live = live;
        this.listener = listener;
    }

    @Override
    public void bind(DetailFullBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Both the badge and the play container start hidden on each bind. A recycled view might
        // still show them for an image that has not loaded yet.
        viewBinding.badgeCard.setVisibility(View.INVISIBLE);
        View playButton = viewBinding.container;
        Intrinsics.checkNotNullExpressionValue(playButton, "viewBinding.container");
        // Kept hidden until the thumbnail has loaded, so the play overlay never sits on an empty
        // image.
        playButton.setVisibility(View.GONE);
        new ImageLoader().enableCenterCrop().enableAnimation().load(viewBinding.icon, live.getThumbnailUrl(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess() {
                View imageCardView = viewBinding.badgeCard;
                Intrinsics.checkNotNullExpressionValue(imageCardView, "viewBinding.badgeCard");
                imageCardView.setVisibility(View.VISIBLE);
                // The badge and the play container become visible together, only after a
                // successful load.
                viewBinding.container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed() {
                View playButton2 = viewBinding.container;
                Intrinsics.checkNotNullExpressionValue(playButton2, "viewBinding.container");
                // Hidden again on failure. It was already hidden at the start of bind, so the
                // failed item stays without a play overlay.
                playButton2.setVisibility(View.GONE);
            }
        });
        // One pattern gives both date and time for the single placeholder of the playable string
        // resource. Hours have no leading zero, so a start of 9:05 prints 9:05.
        viewBinding.secondaryText.setText(viewBinding.getRoot().getContext().getString(StringResources.live_start_at_playable, DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(this.live.getStartAt()), "yyyy/M/d(E) H:mm")));
        viewBinding.captionText.setText(live.getTitle());
        View prMark = viewBinding.actionText;
        Intrinsics.checkNotNullExpressionValue(prMark, "viewBinding.actionText");
        // Needs both a non-compact item and a PR live. Otherwise the mark is removed from the
        // layout.
        prMark.setVisibility((this.compact || !live.isPr()) ? View.GONE : View.VISIBLE);
        View brandView = viewBinding.primaryText;
        Intrinsics.checkNotNullExpressionValue(brandView, "viewBinding.primaryText");
        brandView.setVisibility(this.compact ? View.GONE : View.VISIBLE);
        TextView textView = viewBinding.primaryText;
        AdvertiserDto advertiser = live.getAdvertiser();
        String brandName = advertiser != null ? advertiser.getName() : null;
        // An empty string is used when no advertiser or no name exists, overwriting earlier text.
        textView.setText(brandName != null ? brandName : "");
        MaterialCardView materialCardView = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(materialCardView, "viewBinding.root");
        // The listener gets the values current at tap time, including a position set after bind.
        ViewUtils.setOnClickAction(materialCardView, (Function1<View, Unit>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            this.listener.onLiveClick(getLive().getId(), getPosition(), getLive().getState(), getLive().getAdvertiser());
            return Unit.INSTANCE;
        });
    }

    @Override
    protected DetailFullBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DetailFullBinding bind = DetailFullBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final Live getLive() {
        return live;
    }

    @Override
    public int getLayout() {
        return LayoutIds2.item_live_playable;
    }
}
