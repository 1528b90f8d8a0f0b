/*
 * Groupie adapter for a live stream list that sorts Live entries into three groups by state:
 * streaming, ready, and archived or ended. Each group has a header section that receives one
 * LabelItem and an items section whose rows are merged, sorted by start time, numbered and swapped
 * in through update. A section at the top takes loading items from addLoading, and two advertiser
 * sections at the bottom take a loading item and an ad from setAdvertiser. All sections are
 * created and added in the constructor and none is removed later.
 */
package app.live3;

import ads.dfp.DfpAd;
import ads.dfp.DfpAdGroupieItem;

import app.config.AdUnitInfoProvider;
import app.livechat.StringResources;
import pointlist.PointItemDelegate;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.core.model.ad.AdUnitInfoDto;
import tv.every.delishkitchen.core.model.live.Live;
import tv.every.delishkitchen.core.model.live.LiveState;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import com.xwray.groupie.Item;
import com.xwray.groupie.Section;

public final class LiveListAdapter extends com.xwray.groupie.GroupAdapter {

    private final boolean autoPlay;
    /**
     * Each group is split into a label section and a rows section so the label can be added once
     * while the rows are replaced as a list.
     */
    private final Section headerSection;
    private final LiveListAdapter.OnLiveClickListener listener;
    private final Section streamingHeader;
    private final Section streamingItems;
    private final Section readyHeader;
    private final Section readyItems;
    private final Section archivedHeader;
    private final Section archivedItems;
    private final Section advertiserSection;
    private final Section advertiserItems;

    public LiveListAdapter(boolean autoPlay, LiveListAdapter.OnLiveClickListener listener) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.autoPlay = autoPlay;
        this.listener = listener;
        this.headerSection = new Section();
        this.streamingHeader = new Section();
        this.streamingItems = new Section();
        this.readyHeader = new Section();
        this.readyItems = new Section();
        this.archivedHeader = new Section();
        this.archivedItems = new Section();
        this.advertiserSection = new Section();
        this.advertiserItems = new Section();
        // The order of these add calls fixes the screen order: top header, streaming, ready,
        // archived, then the two advertiser sections.
        this.add(this.headerSection);
        this.add(this.streamingHeader);
        this.add(this.streamingItems);
        this.add(this.readyHeader);
        this.add(this.readyItems);
        this.add(this.archivedHeader);
        this.add(this.archivedItems);
        this.add(this.advertiserSection);
        this.add(this.advertiserItems);
    }

    /**
     * Returns a new list of the section's current children in order, so they can be merged with
     * new rows without touching the section itself.
     */
    private final List copyItems(Section section) {
        List result = new ArrayList<>();
        int count = section.getItemCount();

        for (int index = 0; index < count; index++) {
            Item item = section.getItem(index);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(i)");
            result.add(item);
        }

        return result;
    }

    /**
     * headerSection is not cleared, so a loading item from addLoading stays. The label sections
     * are cleared, so the next setLives adds the labels again.
     */
    public final void clearLiveSections() {
        this.streamingHeader.clear();
        this.streamingItems.clear();
        this.readyHeader.clear();
        this.readyItems.clear();
        this.archivedHeader.clear();
        this.archivedItems.clear();
        this.advertiserSection.clear();
        this.advertiserItems.clear();
    }

    /**
     * A group is handled only when lives holds at least one entry for it; an empty group leaves
     * its sections as they were. Lives in any other state are not shown.
     */
    public final void setLives(List lives) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lives, "lives");
        Iterable iterable = (Iterable) lives;

        ArrayList streamingLives = new ArrayList<>();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((Live) element).getState() == LiveState.STREAMING) {
                streamingLives.add(element);
            }
        }

        if (!streamingLives.isEmpty()) {
            // The label goes in only while the header is empty, so repeated calls keep a single
            // label.
            if (this.streamingHeader.getItemCount() <= 0) {
                this.streamingHeader.add(new LabelItem(StringResources.streamingLabel, true));
            }

            // Rows already in the section are kept and the new ones are appended, so each call
            // adds to what is shown. clearLiveSections is how the list starts over.
            Collection existingItems = (Collection) this.copyItems(this.streamingItems);
            Collection newItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(streamingLives, 10));
            for (Live live : (ArrayList<Live>) streamingLives) {
                newItems.add(new LivePlayableItem(this.autoPlay, live, this.listener));
            }

            Iterable mergedItems = (Iterable) kotlin.collections.CollectionsKt.plus(existingItems, newItems);
            Collection filteredItems = new ArrayList<>();
            for (Object element : mergedItems) {
                // Only rows of this group's type pass, which the comparator and the setPosition
                // cast rely on.
                if (element instanceof LivePlayableItem) {
                    filteredItems.add(element);
                }
            }

            // Ascending by start time: start times 200 and 100 give the order 100, 200 and
            // positions 0 and 1.
            List sortedLives = kotlin.collections.CollectionsKt.sortedWith(filteredItems, new StreamingStartAtComparator());
            Collection results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedLives, 10));
            int index = 0;
            for (Object element : sortedLives) {
                int nextIndex = index + 1;
                // index only goes negative after int overflow, which throws instead of assigning
                // wrapped positions.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }

                ((LivePlayableItem) element).setPosition(index);
                results.add(Unit.INSTANCE);
                index = nextIndex;
            }

            // update replaces the section's children with the sorted list, so the positions set
            // above match the row order.
            this.streamingItems.update((Collection) sortedLives);
        }

        ArrayList readyLives = new ArrayList<>();
        for (Object element : iterable) {
            if (((Live) element).getState() == LiveState.READY) {
                readyLives.add(element);
            }
        }

        // Same flow as the streaming group, with LiveCompactItem rows, a label with no tag, and
        // ascending start order.
        if (!readyLives.isEmpty()) {
            if (this.readyHeader.getItemCount() <= 0) {
                this.readyHeader.add(new LabelItem(StringResources.readyLabel, false));
            }

            Collection existingItems = (Collection) this.copyItems(this.readyItems);
            Collection newItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(readyLives, 10));
            for (Live live : (ArrayList<Live>) readyLives) {
                newItems.add(new LiveCompactItem(this.autoPlay, live, this.listener));
            }

            Iterable mergedItems = (Iterable) kotlin.collections.CollectionsKt.plus(existingItems, newItems);
            Collection filteredItems = new ArrayList<>();
            for (Object element : mergedItems) {
                if (element instanceof LiveCompactItem) {
                    filteredItems.add(element);
                }
            }

            List sortedLives = kotlin.collections.CollectionsKt.sortedWith(filteredItems, new ReadyStartAtComparator());
            Collection results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedLives, 10));
            int index = 0;
            for (Object element : sortedLives) {
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }

                ((LiveCompactItem) element).setPosition(index);
                results.add(Unit.INSTANCE);
                index = nextIndex;
            }

            this.readyItems.update((Collection) sortedLives);
        }

        ArrayList archivedLives = new ArrayList<>();
        for (Object element : iterable) {
            Live live = (Live) element;
            // Archived and ended streams share the last group.
            if (live.getState() == LiveState.ARCHIVE || live.getState() == LiveState.END_STREAMING) {
                archivedLives.add(element);
            }
        }

        if (!archivedLives.isEmpty()) {
            if (this.archivedHeader.getItemCount() <= 0) {
                this.archivedHeader.add(new LabelItem(StringResources.archiveLabel, false));
            }

            Collection existingItems = (Collection) this.copyItems(this.archivedItems);
            Collection newItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(archivedLives, 10));
            for (Live live : (ArrayList<Live>) archivedLives) {
                newItems.add(new LiveCardItem(this.autoPlay, live, this.listener));
            }

            Iterable mergedItems = (Iterable) kotlin.collections.CollectionsKt.plus(existingItems, newItems);
            Collection filteredItems = new ArrayList<>();
            for (Object element : mergedItems) {
                if (element instanceof LiveCardItem) {
                    filteredItems.add(element);
                }
            }

            // Descending: start times 100 and 200 come out as 200, 100, so 200 gets position 0.
            List sortedLives = kotlin.collections.CollectionsKt.sortedWith(filteredItems, new ArchivedStartAtDescComparator());
            Collection results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedLives, 10));
            int index = 0;
            for (Object element : sortedLives) {
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }

                ((LiveCardItem) element).setPosition(index);
                results.add(Unit.INSTANCE);
                index = nextIndex;
            }

            this.archivedItems.update((Collection) sortedLives);
        }
    }

    /**
     * Each call appends another LoadingItem and another ad row; only clearLiveSections removes
     * them. The ad is built from a native ad unit info and the advertiser's id.
     */
    public final void setAdvertiser(AdvertiserDto advertiser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(advertiser, "advertiser");
        this.advertiserSection.add(new LoadingItem());
        Section items = this.advertiserItems;
        Object companion = DfpAd.Companion;
        AdUnitInfoDto adUnitInfo = new AdUnitInfoProvider().createNativeAdUnitInfo();
        Long advertiserId = advertiser.getId();
        DfpAd ad = new DfpAd(adUnitInfo, null, null, null, null, null, advertiserId, false, null, false);
        items.add(new DfpAdGroupieItem(ad, null));
    }

    /**
     * Each call adds another item, and nothing in this class removes it.
     */
    public final void addLoading() {
        this.headerSection.add(new PointItemDelegate());
    }

    /**
     * Only the three row sections count, so labels, loading items and ads don't matter. This
     * returns true before the first setLives.
     */
    public final boolean hasNoLives() {
        return this.streamingItems.getItemCount() == 0 && this.readyItems.getItemCount() == 0 && this.archivedItems.getItemCount() == 0;
    }

    // Newest first.
    public static final class ArchivedStartAtDescComparator implements Comparator {

        @Override
        public final int compare(Object first, Object second) {
            // The arguments are swapped to reverse the order. compareValues puts a null start time
            // first in ascending order, so here it comes last.
            return kotlin.comparisons.ComparisonsKt.compareValues(((LiveCardItem) second).getLive().getStartAt(), ((LiveCardItem) first).getLive().getStartAt());
        }
    }

    public static final class ReadyStartAtComparator implements Comparator {

        @Override
        public final int compare(Object first, Object second) {
            // Oldest first; a null start time sorts before any other.
            return kotlin.comparisons.ComparisonsKt.compareValues(((LiveCompactItem) first).getLive().getStartAt(), ((LiveCompactItem) second).getLive().getStartAt());
        }
    }

    public static final class StreamingStartAtComparator implements Comparator {

        @Override
        public final int compare(Object first, Object second) {
            // Same ascending order as the ready group, for streaming rows.
            return kotlin.comparisons.ComparisonsKt.compareValues(((LivePlayableItem) first).getLive().getStartAt(), ((LivePlayableItem) second).getLive().getStartAt());
        }
    }

    public interface OnLiveClickListener {

        /**
         * Passed unchanged to every live row the adapter creates.
         */
        void onLiveClick(long id, int position, LiveState status, AdvertiserDto advertiser);
    }
}
