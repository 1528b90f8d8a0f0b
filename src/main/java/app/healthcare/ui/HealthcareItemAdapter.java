/*
 * Group adapter that wraps each ItemData in a HealthcareItem, keeping list order and giving every
 * row the same listener, then hands the whole list to update once.
 */
package app.healthcare.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HealthcareItemAdapter extends com.xwray.groupie.GroupAdapter {
    public HealthcareItemAdapter(List<HealthcareItem.ItemData> dataList, final HealthcareItem.ItemListener listener) {
        super();
        // Initial capacity is the input size when it is a Collection, otherwise 10; an empty input
        // leads to update with no rows.
        List<HealthcareItem> modelList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dataList, 10));
        Iterator<HealthcareItem.ItemData> iterator = dataList.iterator();
        while (true) {
            HealthcareItem.ItemData itemData;
            if (!iterator.hasNext()) {
                update(modelList);
                return;
            }
            itemData = iterator.next();
            modelList.add(new HealthcareItem(itemData, listener));
        }
    }
}
