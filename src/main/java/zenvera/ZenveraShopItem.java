/*
 * Displays one flyer shop with a follow toggle. bindView builds the display name, shows an info
 * badge when the shop has sale items or a flyer, and sets the follow button from the DTO. Taps go
 * to the ZenveraShopListener given at construction: the follow area reports the requested new
 * follow state, and a tap on the rest of the row reports the shop. The item changes neither the
 * DTO nor the button itself, so the button's state changes on screen only when the row is bound
 * again.
 */
package zenvera;

import android.view.View;

import app.binding.ShopFollowBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ZenveraShopItem extends BindableItem {
    /**
     * This single listener receives both follow changes and shop taps; the constructor rejects
     * null.
     */
    private final ZenveraShopListener listener;

    private final FlyerShopDto shop;

    public interface ZenveraShopListener {
        void onFollowChanged(FlyerShopDto shop, boolean follow);

        void onShopClicked(FlyerShopDto shop);
    }

    public ZenveraShopItem(FlyerShopDto data, ZenveraShopListener listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.shop = data;
        this.listener = listener;
    }

    /**
     * Returns the exact DTO this row was built with.
     */
    public final FlyerShopDto getShop() {
        return this.shop;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_shops_item;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((ShopFollowBinding) binding, position);
    }

    public void bindView(final ShopFollowBinding shopFollowBinding, int position) {
        Intrinsics.checkNotNullParameter(shopFollowBinding, "viewBinding");
        // The display name joins the chain and the shop name. Chain "X" with name "Y" gives "X Y";
        // with an empty name only "X" is shown, with no trailing space.
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(this.shop.getChainName());
        // getName must return a non-null value here, since length() is called on it directly.
        if (this.shop.getName().length() > 0) {
            nameBuilder.append(" ");
            nameBuilder.append(this.shop.getName());
        }
        shopFollowBinding.shopNameText.setText(nameBuilder);
        View zenveraInfoText = shopFollowBinding.zenveraInfoText;
        Intrinsics.checkNotNullExpressionValue(zenveraInfoText, "todayZenveraInfoTextView");
        // The badge is VISIBLE when the shop has sale items or a flyer, otherwise GONE.
        zenveraInfoText.setVisibility(this.shop.getHasSalesItems() || this.shop.getHasFlyer() ? View.VISIBLE : View.GONE);
        // The button's state comes from the DTO on every bind, so a recycled row shows this shop's
        // follow state.
        shopFollowBinding.shopFollowButton.setFollow(this.shop.isFollowed());
        shopFollowBinding.shopFollowButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ZenveraShopItem.onFollowButtonClick(ZenveraShopItem.this, shopFollowBinding, clickedView);
            }
        });
        shopFollowBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ZenveraShopItem.onShopClick(ZenveraShopItem.this, clickedView);
            }
        });
    }

    private static final void onFollowButtonClick(ZenveraShopItem zenveraShopItem, ShopFollowBinding shopFollowBinding, View view) {
        Intrinsics.checkNotNullParameter(zenveraShopItem, "this$0");
        Intrinsics.checkNotNullParameter(shopFollowBinding, "$this_apply");
        // The listener receives the opposite of what the button shows at tap time. A button
        // showing followed yields follow=false, which is a request to unfollow.
        zenveraShopItem.listener.onFollowChanged(zenveraShopItem.shop, !shopFollowBinding.shopFollowButton.isFollow());
    }

    private static final void onShopClick(ZenveraShopItem zenveraShopItem, View view) {
        Intrinsics.checkNotNullParameter(zenveraShopItem, "this$0");
        // Shop taps pass the same DTO instance that getShop returns.
        zenveraShopItem.listener.onShopClicked(zenveraShopItem.shop);
    }

    @Override
    protected ShopFollowBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ShopFollowBinding bind = ShopFollowBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
