/*
 * Shows one live broadcast in the compact row layout of a Groupie list and passes taps to the
 * shared click listener. bind hides the badge until the asynchronous thumbnail load succeeds, and
 * writes the start date and time as one formatted string, the title and the advertiser name. It
 * also sets the PR mark and brand row from the compact flag. Clicks report the position field,
 * which only setPosition writes.
 */
package app.live3;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;

import app.core.DateUtils;
import app.core.ImageLoader;

import app.live.binding.DetailCompactBinding;

import app.livechat.LayoutIds2;
import app.livechat.StringResources;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.live.Live;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import ui.ViewUtils;

import com.xwray.groupie.viewbinding.BindableItem;

public final class LiveCompactItem extends BindableItem<DetailCompactBinding> {
    private final boolean compact;
    private final Live live;
    private final LiveListAdapter.OnLiveClickListener listener;
    /**
     * Sent on click. It stays 0 unless setPosition is called, because bind ignores its own
     * position argument.
     */
    private int position;

    public LiveCompactItem(boolean compact, Live live, LiveListAdapter.OnLiveClickListener listener) {
        Intrinsics.checkNotNullParameter(live, "live");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.compact = compact;
        this.live = live;
        this.listener = listener;
    }

    @Override
    public void bind(DetailCompactBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Reset on each bind so a reused view does not show the badge of a previous item. A failed
        // load leaves it hidden.
        viewBinding.badgeCard.setVisibility(View.INVISIBLE);
        new ImageLoader().enableCenterCrop().enableAnimation().load(viewBinding.icon, live.getThumbnailUrl(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess() {
                viewBinding.badgeCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed() {
            }
        });
        // Date and time come from one pattern, so the resource takes a single placeholder. A start
        // of 18:05 shows its time part as 18:05, and a start of 9:05 shows 9:05.
        viewBinding.secondaryText.setText(viewBinding.getRoot().getContext().getString(StringResources.live_start_at_compact, DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(this.live.getStartAt()), "yyyy/M/d(E) H:mm")));
        viewBinding.footerText.setText(live.getTitle());
        View prMark = viewBinding.actionText;
        Intrinsics.checkNotNullExpressionValue(prMark, "viewBinding.actionText");
        // Visible only in non-compact mode for a PR live. A compact item never shows the mark,
        // whatever isPr returns.
        prMark.setVisibility((this.compact || !live.isPr()) ? View.GONE : View.VISIBLE);
        View brandView = viewBinding.primaryText;
        Intrinsics.checkNotNullExpressionValue(brandView, "viewBinding.primaryText");
        brandView.setVisibility(this.compact ? View.GONE : View.VISIBLE);
        TextView textView = viewBinding.primaryText;
        AdvertiserDto advertiser = live.getAdvertiser();
        String brandName = advertiser != null ? advertiser.getName() : null;
        // Falls back to an empty string when the advertiser or its name is null, so text from a
        // reused view does not remain.
        textView.setText(brandName != null ? brandName : "");
        MaterialCardView materialCardView = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(materialCardView, "viewBinding.root");
        // The id, state and advertiser are read at tap time, together with the current position
        // field.
        ViewUtils.setOnClickAction(materialCardView, (Function1<View, Unit>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            this.listener.onLiveClick(getLive().getId(), getPosition(), getLive().getState(), getLive().getAdvertiser());
            return Unit.INSTANCE;
        });
    }

    @Override
    protected DetailCompactBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DetailCompactBinding bind = DetailCompactBinding.bind(view);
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
        return LayoutIds2.item_live_compact;
    }
}
