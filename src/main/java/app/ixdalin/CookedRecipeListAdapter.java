/*
 * Turns a list of recipe-with-report entries into Groupie rows and hands them to the adapter. Each
 * entry becomes one of three row types, chosen by comparing the recipe's state code with the OPEN,
 * MAINTENANCE and DELETE codes. Every row gets the same listener, so all taps from all row types
 * reach one callback object.
 */
package app.ixdalin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.menu.NoticeStatus;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public final class CookedRecipeListAdapter extends com.xwray.groupie.GroupAdapter {
    private final CookedRecipeListener listener;

    public CookedRecipeListAdapter(CookedRecipeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    // One item per recipe, picked by the recipe's state; recipes in any other state are left out.
    private final List<com.xwray.groupie.viewbinding.BindableItem> createItems(List<IxdaLinRecipeWithReportDto> list) {
        com.xwray.groupie.viewbinding.BindableItem baseBindingItemCreateItem;
        ArrayList arrayList = new ArrayList();
        Iterator<IxdaLinRecipeWithReportDto> it = list.iterator();
        while (it.hasNext()) {
            IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto = it.next();
            // The state is checked against OPEN first, then MAINTENANCE, then DELETE; if two of
            // these codes were equal, the earlier check would decide the row type.
            int state = ixdaLinRecipeWithReportDto.getRecipe().getState();
            if (state == NoticeStatus.OPEN.getCode()) {
                baseBindingItemCreateItem = new OpenRecipeItem(ixdaLinRecipeWithReportDto, this.listener);
            } else {
                baseBindingItemCreateItem = state == NoticeStatus.MAINTENANCE.getCode() ? new MaintenanceRecipeItem(ixdaLinRecipeWithReportDto, this.listener) : state == NoticeStatus.DELETE.getCode() ? new DeletedRecipeItem(ixdaLinRecipeWithReportDto, this.listener) : null;
            }
            if (baseBindingItemCreateItem != null) {
                arrayList.add(baseBindingItemCreateItem);
            }
        }
        return arrayList;
    }

    /**
     * Call this with the full current list each time, not just the changes: the rows built here
     * replace the adapter's contents.
     */
    public final void setItems(List<IxdaLinRecipeWithReportDto> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Groupie's update diffs the new rows against the current ones, and each row's identity is
        // the entry id passed to its constructor, so an entry with an unchanged id is treated as
        // the same row.
        update(createItems(items));
    }
}
