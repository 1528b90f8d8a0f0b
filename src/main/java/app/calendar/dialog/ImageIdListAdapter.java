/*
 * Turns a list of string resource IDs into one ImageItem per ID and adds them all to the
 * GroupAdapter when it is constructed.
 */
package app.calendar.dialog;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ImageIdListAdapter extends com.xwray.groupie.GroupAdapter {

    public ImageIdListAdapter(final List<Integer> imageUrlIdList) {
        super();
        Iterable iterable = imageUrlIdList;
        // Capacity equals the list size, since a List is a Collection.
        Collection<ImageItem> listTemp = new ArrayList<ImageItem>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<Integer> iterator = iterable.iterator();
        while (iterator.hasNext())
            listTemp.add(new ImageItem(((Number) iterator.next()).intValue()));
        this.addAll(listTemp);
    }
}
