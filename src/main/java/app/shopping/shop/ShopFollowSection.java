/*
 * Drives a Groupie list with five stacked sections: status, progress, a paged shop list, footer
 * and ad. setShopList and setShopListWithMessage push a PagedList into the shop section and fill
 * the status, progress and footer sections. resetLoadingState empties the status, progress and ad
 * sections, and showAdBanner moves the trailing slot from the footer to the ad section.
 * updateFollowState and getFollowedShops scan the shop section's current items and read or change
 * the follow flag on each ZenveraShopItem's shop object.
 */
package app.shopping.shop;

import java.util.ArrayList;
import java.util.List;

import androidx.paging.PagedList;

import app.ui.margin.MealMenuTagsViewHolder;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;

import zenvera.ZenveraSearchDummyItem;
import zenvera.ZenveraSearchNotFoundItem;
import zenvera.ZenveraSearchSettingDescriptionItem;
import zenvera.ZenveraShopItem;

import app.flyer.recommend.MyAreaSettingItem;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

public final class ShopFollowSection extends GroupAdapter {
    private final Section statusAdapter;
    private final Section progressAdapter;
    private final MealMenuTagsViewHolder shopAdapter;
    private final Section footerAdapter;
    private final Section adAdapter;

    public ShopFollowSection() {
        statusAdapter = new Section();
        progressAdapter = new Section();
        shopAdapter = new MealMenuTagsViewHolder();
        footerAdapter = new Section();
        adAdapter = new Section();

        // The order of these add calls sets the display order, so shops always appear after any
        // status and progress rows.
        add(statusAdapter);
        add(progressAdapter);
        add(shopAdapter);
        add(footerAdapter);
        add(adAdapter);
    }

    public final void updateFollowState(
            String shopId,
            boolean isFollowed
    ) {
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        // Indices here count only items inside the shop section, not positions in the whole
        // adapter.
        int size = shopAdapter.getItemCount();
        for (int i = 0; i < size; i++) {
            Item item = shopAdapter.getItem(i);
            // Entries that are not ZenveraShopItem are skipped, and so is any null returned by
            // getItem.
            ZenveraShopItem shopItem = item instanceof ZenveraShopItem ?
                    (ZenveraShopItem) item : null;
            if (shopItem != null &&
                    Intrinsics.areEqual(shopItem.getShop().getId(), shopId)) {
                shopItem.getShop().setFollowed(isFollowed);
                // The shop-section index is turned into an adapter-wide position. For example,
                // with one status row and one progress row, shop index 0 is adapter position 2.
                // Every shop whose id matches is updated, not just the first.
                notifyItemChanged(getAdapterPosition(shopAdapter.getItem(i)));
            }
        }
    }

    public final void setShopList(PagedList shopList, boolean isLoading) {
        Intrinsics.checkNotNullParameter(shopList, "shopList");

        // Clearing first keeps status, progress and ad rows from a previous load out of the new
        // result.
        if (isLoading) {
            resetLoadingState();
        }
        shopAdapter.submitList(shopList);

        // The count check keeps a single dummy footer, however many times the list is resubmitted.
        if (footerAdapter.getItemCount() == 0) {
            footerAdapter.add(new ZenveraSearchDummyItem());
        }
    }

    public final void setShopListWithMessage(
            PagedList shopList,
            String message
    ) {
        Intrinsics.checkNotNullParameter(shopList, "shopList");

        // These rows are appended, not replaced, so each call adds one more entry to each section
        // until resetLoadingState clears them.
        statusAdapter.add(new MyAreaSettingItem(message, true, null, 4, null));
        progressAdapter.add(new ZenveraSearchSettingDescriptionItem());

        shopAdapter.submitList(shopList);

        if (footerAdapter.getItemCount() == 0) {
            footerAdapter.add(new ZenveraSearchDummyItem());
        }
    }

    /**
     * Returns a new list of the shop objects flagged as followed, in shop-section order. It is
     * empty when nothing is followed or the list is empty.
     */
    public final List<FlyerShopDto> getFollowedShops() {
        List<FlyerShopDto> shops = new ArrayList<>();
        int size = shopAdapter.getItemCount();
        for (int i = 0; i < size; i++) {
            Item item = shopAdapter.getItem(i);
            ZenveraShopItem shopItem = item instanceof ZenveraShopItem ?
                    (ZenveraShopItem) item : null;
            if (shopItem != null &&
                    shopItem.getShop().isFollowed()) {
                shops.add(shopItem.getShop());
            }
        }
        return shops;
    }

    /**
     * The footer section is left alone, so a dummy footer added earlier stays in place.
     */
    public final void resetLoadingState() {
        statusAdapter.clear();
        progressAdapter.clear();
        adAdapter.clear();
    }

    public final void showAdBanner() {
        adAdapter.add(new ZenveraSearchNotFoundItem());
        // Clearing the footer leaves the not-found row in the ad section as the last row, and the
        // next setShopList call restores the dummy footer.
        footerAdapter.clear();
    }
}
