package app.shopping.shop;

import java.util.ArrayList;
import java.util.List;

import pagedlist.PagedItemList;

import shoplist.ShopListAdapter;

import adapter.BaseAdapter;
import adapter.BaseItem;
import adapter.ItemAdapter;

import zenvera.ZenveraSearchDummyItem;
import zenvera.ZenveraSearchNotFoundItem;
import zenvera.ZenveraSearchSettingDescriptionItem;
import zenvera.ZenveraShopItem;

import app.flyer.recommend.MyAreaSettingItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * A list of shops with status, progress, footer and ad rows around it. The order of the add calls
 * below is the order on screen.
 */
public final class ShopFollowSection extends BaseAdapter {
    private final ItemAdapter statusAdapter;
    private final ItemAdapter progressAdapter;
    private final ShopListAdapter shopAdapter;
    private final ItemAdapter footerAdapter;
    private final ItemAdapter adAdapter;

    public ShopFollowSection() {
        statusAdapter = new ItemAdapter();
        progressAdapter = new ItemAdapter();
        shopAdapter = new ShopListAdapter();
        footerAdapter = new ItemAdapter();
        adAdapter = new ItemAdapter();

        add(statusAdapter);
        add(progressAdapter);
        add(shopAdapter);
        add(footerAdapter);
        add(adAdapter);
    }

    /**
     * Updates every row whose shop id matches, so duplicate shops stay in step. Rows that are not
     * shop items are skipped.
     */
    public final void updateFollowState(
            String shopId,
            boolean isFollowed
    ) {
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        int size = shopAdapter.size();
        for (int i = 0; i < size; i++) {
            BaseItem item = shopAdapter.getItem(i);
            ZenveraShopItem shopItem = item instanceof ZenveraShopItem ?
                    (ZenveraShopItem) item : null;
            if (shopItem != null &&
                    Intrinsics.areEqual(shopItem.getShop().getId(), shopId)) {
                shopItem.getShop().setFollowed(isFollowed);
                // Passes the item back to its own index so that row alone redraws with the new
                // follow flag.
                shopAdapter.change(shopAdapter.getItem(i), i);
            }
        }
    }

    public final void setShopList(PagedItemList shopList, boolean isLoading) {
        Intrinsics.checkNotNullParameter(shopList, "shopList");

        // A loading pass clears the status, progress and ad rows but leaves the footer in place.
        if (isLoading) {
            resetLoadingState();
        }
        shopAdapter.setItems(shopList);

        // The footer holds at most one dummy row. It comes back here after showAdBanner has
        // cleared it.
        if (footerAdapter.size() == 0) {
            footerAdapter.add(new ZenveraSearchDummyItem());
        }
    }

    public final void setShopListWithMessage(
            PagedItemList shopList,
            String message
    ) {
        Intrinsics.checkNotNullParameter(shopList, "shopList");

        // Nothing is cleared first, so repeated calls stack status and progress rows until
        // resetLoadingState runs.
        statusAdapter.add(new MyAreaSettingItem(message, true, null, 4, null));
        progressAdapter.add(new ZenveraSearchSettingDescriptionItem());

        shopAdapter.setItems(shopList);

        if (footerAdapter.size() == 0) {
            footerAdapter.add(new ZenveraSearchDummyItem());
        }
    }

    /**
     * Returns the shop objects held by the rows, in list order, so changes made to them show in
     * the rows.
     */
    public final List getFollowedShops() {
        List shops = new ArrayList<>();
        int size = shopAdapter.size();
        for (int i = 0; i < size; i++) {
            BaseItem item = shopAdapter.getItem(i);
            ZenveraShopItem shopItem = item instanceof ZenveraShopItem ?
                    (ZenveraShopItem) item : null;
            if (shopItem != null &&
                    shopItem.getShop().isFollowed()) {
                shops.add(shopItem.getShop());
            }
        }
        return shops;
    }

    public final void resetLoadingState() {
        statusAdapter.clear();
        progressAdapter.clear();
        adAdapter.clear();
    }

    /**
     * The ad row takes the footer's place, so the dummy row is removed.
     */
    public final void showAdBanner() {
        adAdapter.add(new ZenveraSearchNotFoundItem());
        footerAdapter.clear();
    }
}
