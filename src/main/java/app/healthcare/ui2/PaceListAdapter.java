/*
 * Turns a list of PaceData into PaceItem rows, giving each row its index in the list and the
 * shared listener. The rows then replace the adapter's contents through Groupie's update.
 */
package app.healthcare.ui2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaceListAdapter extends com.xwray.groupie.GroupAdapter {

    private final PaceItem.PaceItemListener listener;

    public PaceListAdapter(PaceItem.PaceItemListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void submitDataList(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Iterable iterable = (Iterable) dataList;
        // The ArrayList is pre-sized to the input's size when the input is a collection, and to 10
        // otherwise.
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object element : iterable) {
            int nextIndex = index + 1;
            // The index can only become negative after integer overflow, and at that point the
            // Kotlin helper throws instead of handing out a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Each element must be a PaceData; any other type fails this cast with a
            // ClassCastException.
            PaceItem.PaceData data = (PaceItem.PaceData) element;
            items.add(new PaceItem(index, data, listener));
            index = nextIndex;
        }
        update(items);
    }

}
