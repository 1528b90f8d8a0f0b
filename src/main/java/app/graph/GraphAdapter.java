/*
 * Wraps each chart data record in its own GraphItem, in list order, and hands the whole collection
 * to Groupie's update, which replaces the adapter's current items.
 */
package app.graph;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GraphAdapter extends com.xwray.groupie.GroupAdapter {
    public final void submitList(@NonNull List<GraphItem.ItemData> dataList) {
        Collection<GraphItem> items = new ArrayList<>(dataList.size());
        for (GraphItem.ItemData data : dataList) {
            items.add(new GraphItem(data));
        }
        update(items);
    }
}
