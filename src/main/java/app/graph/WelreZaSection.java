/*
 * Builds a Groupie adapter with one WeightInputItem for each entry of dataList, in list order.
 */
package app.graph;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupAdapter;

public final class WelreZaSection extends GroupAdapter {
    public WelreZaSection(
            List<WeightInputItem.ItemData> dataList,
            WeightInputItem.UserData userData,
            WeightInputItem.ValueChangeListener listener) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Every item gets the same userData and listener objects, and an empty dataList leaves the
        // adapter empty.
        for (var data : dataList) {
            add(new WeightInputItem(data, userData, listener));
        }
    }
}
