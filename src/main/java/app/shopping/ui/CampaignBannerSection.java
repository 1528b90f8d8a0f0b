/*
 * Wraps a list of banners in a Groupie adapter with one CampaignBannerItem per banner, in input
 * order. All items share the same CampaignLogger.
 */
package app.shopping.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.BannerDto;

import com.xwray.groupie.GroupAdapter;

public final class CampaignBannerSection extends GroupAdapter {
    private final CampaignLogger logEvent;

    public CampaignBannerSection(
            List<BannerDto> banners,
            CampaignLogger logEvent
    ) {
        Intrinsics.checkNotNullParameter(banners, "banners");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");

        this.logEvent = logEvent;

        // The list is presized to the number of banners before the items are built.
        Collection<CampaignBannerItem> items =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(banners, 10));
        for (BannerDto banner : banners) {
            items.add(new CampaignBannerItem(banner, this.logEvent));
        }

        // All banner items are added in a single call once they are built.
        addAll(items);
    }
}
