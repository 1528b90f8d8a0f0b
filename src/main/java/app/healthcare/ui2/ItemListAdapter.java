/*
 * Turns a list of ItemRowItem.ItemData into ItemRowItem rows, each holding its list index and the
 * one shared listener, and passes them to Groupie's update to replace the current rows.
 */
package app.healthcare.ui2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListAdapter extends com.xwray.groupie.GroupAdapter {
    private final ItemRowItem.Listener listener;

    public ItemListAdapter(ItemRowItem.Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Each element is cast to ItemData, so any other type fails with ClassCastException. The index
     * becomes the position reported on clicks. For example, three items give rows 0, 1 and 2. The
     * negative check catches int wraparound.
     */
    public final void setItems(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dataList, 10));
        int index = 0;
        for (Object item : dataList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            arrayList.add(new ItemRowItem(index, (ItemRowItem.ItemData) item, this.listener));
            index = nextIndex;
        }
        update(arrayList);
    }
}
