/*
 * Shared, stateless DiffUtil item callback for lists of PortalFeedDto. Both the identity check and
 * the content check use full equality of the two items.
 */
package app.portal;

import androidx.recyclerview.widget.DiffUtil;

import tv.every.delishkitchen.core.model.premium.PortalFeedDto;

import kotlin.jvm.internal.Intrinsics;

public final class PortalFeedDiffCallback extends DiffUtil.ItemCallback {
    public static final PortalFeedDiffCallback INSTANCE = new PortalFeedDiffCallback();

    private PortalFeedDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return isSameFeed((PortalFeedDto) oldItem, (PortalFeedDto) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameFeedContent((PortalFeedDto) oldItem, (PortalFeedDto) newItem);
    }

    public boolean isSameFeed(PortalFeedDto oldItem, PortalFeedDto newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Items match only when fully equal, so a changed feed is diffed as a removal plus an
        // insertion rather than an in-place change. areContentsTheSame is reached only for pairs
        // that already passed this check.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean isSameFeedContent(PortalFeedDto oldItem, PortalFeedDto newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
