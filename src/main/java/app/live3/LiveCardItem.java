/*
 * Shows one live broadcast as a card in a Groupie list and passes taps to the shared click
 * listener. bind resets the badge, starts an asynchronous thumbnail load that shows the badge only
 * on success, and writes the start date and time, the title and the advertiser name. It also sets
 * the divider, PR mark and brand row from the compact flag. The owner must set the position field
 * through setPosition, because bind never writes it and the click handler reports it.
 */
package app.live3;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;

import app.core.DateUtils;
import app.core.ImageLoader;

import app.live.binding.DetailBinding;

import app.livechat.LayoutIds2;
import app.livechat.StringResources;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.live.Live;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import ui.ViewUtils;

import com.xwray.groupie.viewbinding.BindableItem;

public final class LiveCardItem extends BindableItem<DetailBinding> {
    private final boolean compact;
    private final Live live;
    private final LiveListAdapter.OnLiveClickListener listener;
    /**
     * Sent with each click. It stays 0 until setPosition is called; the position argument of bind
     * is not stored here.
     */
    private int position;

    public LiveCardItem(boolean compact, Live live, LiveListAdapter.OnLiveClickListener listener) {
        Intrinsics.checkNotNullParameter(live, "live");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.compact = compact;
        this.live = live;
        this.listener = listener;
    }

    @Override
    public void bind(DetailBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Hidden again on every bind so a recycled view does not keep the badge from an earlier
        // item. INVISIBLE keeps its space in the layout. If the load fails, the badge stays
        // hidden.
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
        View dateTopAdjustView = viewBinding.divider;
        Intrinsics.checkNotNullExpressionValue(dateTopAdjustView, "viewBinding.divider");
        // The divider shows only in compact mode, the opposite of the brand row below.
        dateTopAdjustView.setVisibility(this.compact ? View.VISIBLE : View.GONE);
        // The ISO 8601 start time is parsed and formatted twice, once with the date pattern and
        // once as hour and minute, such as 9:05 with no leading zero. These fill the two
        // placeholders of the string resource.
        viewBinding.secondaryText.setText(viewBinding.getRoot().getContext().getString(StringResources.live_start_at_date_time, DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(this.live.getStartAt()), "yyyy/M/d(E)"), DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(this.live.getStartAt()), "H:mm")));
        viewBinding.footerText.setText(live.getTitle());
        View prMark = viewBinding.actionText;
        Intrinsics.checkNotNullExpressionValue(prMark, "viewBinding.actionText");
        // Shown only when the item is not compact and the live is marked PR. Either condition on
        // its own hides it.
        prMark.setVisibility((this.compact || !live.isPr()) ? View.GONE : View.VISIBLE);
        View brandView = viewBinding.primaryText;
        Intrinsics.checkNotNullExpressionValue(brandView, "viewBinding.primaryText");
        brandView.setVisibility(this.compact ? View.GONE : View.VISIBLE);
        TextView textView = viewBinding.primaryText;
        AdvertiserDto advertiser = live.getAdvertiser();
        String brandName = advertiser != null ? advertiser.getName() : null;
        // A null advertiser and a null name both give an empty string, which clears text left on a
        // recycled view.
        textView.setText(brandName != null ? brandName : "");
        MaterialCardView materialCardView = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(materialCardView, "viewBinding.root");
        // The getters run when the tap happens, so a setPosition call made after bind still
        // changes the position that is reported.
        ViewUtils.setOnClickAction(materialCardView, (Function1<View, Unit>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            this.listener.onLiveClick(getLive().getId(), getPosition(), getLive().getState(), getLive().getAdvertiser());
            return Unit.INSTANCE;
        });
    }

    @Override
    protected DetailBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DetailBinding bind = DetailBinding.bind(view);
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
        return LayoutIds2.item_live_card;
    }
}
