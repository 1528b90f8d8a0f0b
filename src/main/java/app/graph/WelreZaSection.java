package app.graph;

import java.util.List;

import runtime.Intrinsics;

import adapter.BaseAdapter;

/**
 * Wraps each weight input row in one section, keeping the order of the data list.
 */
public final class WelreZaSection extends BaseAdapter {
    public WelreZaSection(
            List<WeightInputItem.ItemData> dataList,
            WeightInputItem.WeightUserInput userData,
            WeightInputItem.ValueChangeListener listener) {
        Intrinsics.i(dataList, "dataList");
        Intrinsics.i(userData, "userData");
        Intrinsics.i(listener, "listener");

        // Every row shares the same user input and listener.
        for (var data : dataList) {
            add(new WeightInputItem(data, userData, listener));
        }
    }
}
