/*
 * Groupie adapter for the recipe list. It turns recipe DTOs into row items by recipe state, and
 * every item gets the same click listener.
 */
package app.ui.ixdalin;

import com.xwray.groupie.GroupAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

import java.util.ArrayList;
import java.util.List;

import app.menu.NoticeStatus;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public final class IxdaLinAdapter extends GroupAdapter {

    private final OnRecipeClickListener listener;

    public IxdaLinAdapter(OnRecipeClickListener onRecipeClickListener) {
        Intrinsics.checkNotNullParameter(onRecipeClickListener, "listener");
        this.listener = onRecipeClickListener;
    }

    /**
     * OPEN maps to OpenRecipeItem, MAINTENANCE to MaintenanceRecipeItem and DELETE to
     * DeletedRecipeItem, and any other state is dropped. For example, states OPEN, DELETE and an
     * unknown code give two items. Input order is kept.
     */
    private final List mapToItems(List list) {
        BindableItem item;
        Iterable<IxdaLinRecipeWithReportDto> iterable = list;
        List arrayList = new ArrayList();
        for (IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto : iterable) {
            int state = ixdaLinRecipeWithReportDto.getRecipe().getState();
            if (state == NoticeStatus.OPEN.getCode()) {
                item = new OpenRecipeItem(ixdaLinRecipeWithReportDto, this.listener);
            } else {
                item = state == NoticeStatus.MAINTENANCE.getCode() ? new MaintenanceRecipeItem(ixdaLinRecipeWithReportDto, this.listener) : state == NoticeStatus.DELETE.getCode() ? new DeletedRecipeItem(ixdaLinRecipeWithReportDto, this.listener) : null;
            }
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    public final void submitItems(List list) {
        // A null list fails here, before any mapping.
        Intrinsics.checkNotNullParameter(list, "items");
        t0(mapToItems(list));
    }
}
