/*
 * Groupie row that shows a reward point string exactly as given, with no formatting here, in the
 * binding's text view; the value is written on every bind and getLayout gives the row type.
 */
package app.campaign.items;

import android.view.View;

import app.binding7.ItemRewardPointBinding;
import campaignres.ItemViewTypes;

public final class RewardPointItem
        extends com.xwray.groupie.viewbinding.BindableItem<ItemRewardPointBinding> {
    private final String rewardPoint;

    public RewardPointItem(String rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    @Override
    public void bind(ItemRewardPointBinding viewBinding, int position) {
        viewBinding.text.setText(this.rewardPoint);
    }

    @Override
    protected ItemRewardPointBinding initializeViewBinding(View view) {
        ItemRewardPointBinding bind = ItemRewardPointBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.itemRewardPoint;
    }
}
