/*
 * Wraps each publisher in a PublisherItem that shares one click listener, then adds them all to a
 * Groupie adapter in one call, keeping list order.
 */
package app.home2;

import java.util.ArrayList;
import java.util.List;

import tv.every.delishkitchen.core.model.publishers.PublisherDto;

public final class PublisherItemGroup extends com.xwray.groupie.GroupAdapter {
    public PublisherItemGroup(List<PublisherDto> list, OnPublisherClickListener onPublisherClickListener) {
        List<PublisherDto> publishers = list;
        // The list is presized to the input's size, or to 10 if the input is not a Collection, so
        // filling it needs no resizing.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(publishers, 10));
        for (PublisherDto publisherDto : publishers) {
            arrayList.add(new PublisherItem(publisherDto, onPublisherClickListener));
        }
        addAll(arrayList);
    }
}
