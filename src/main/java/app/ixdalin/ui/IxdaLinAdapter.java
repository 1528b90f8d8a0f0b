/*
 * Turns recipe-with-report records into Groupie rows, choosing the row class from each recipe's
 * state code and giving every row the listener passed to the constructor. submitItems is the only
 * public entry point: it maps the list through toItems and passes the resulting rows to t0.
 */
package app.ixdalin.ui;

import app.menu.NoticeStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public final class IxdaLinAdapter extends com.xwray.groupie.GroupAdapter {
    /**
     * Shared by every row this adapter builds, so all rows report clicks to the same receiver.
     */
    private final RecipeActionListener listener;

    public IxdaLinAdapter(RecipeActionListener recipeActionListener) {
        this.listener = recipeActionListener;
    }

    /**
     * Walks the input in order, so rows keep the order of the records. An empty input gives an
     * empty list, and the result can be shorter than the input.
     */
    private final List toItems(List<IxdaLinRecipeWithReportDto> list) {
        Iterable iterable = list;
        Collection arrayList = new ArrayList();
        Iterator it = iterable.iterator();

        while (it.hasNext()) {
            IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto = (IxdaLinRecipeWithReportDto) it.next();
            // The item type follows the recipe's state; recipes in any other state are left out.
            int state = ixdaLinRecipeWithReportDto.getRecipe().getState();
            com.xwray.groupie.viewbinding.BindableItem baseBindingItem = null;
            // The state is tested against OPEN, MAINTENANCE and DELETE in that order, and the
            // first match wins. For example, a state equal to NoticeStatus.MAINTENANCE.getCode()
            // yields a ReportedRecipeItem.
            if (state == NoticeStatus.OPEN.getCode()) {
                baseBindingItem = new CookedRecipeReportItem(ixdaLinRecipeWithReportDto, this.listener);
            } else if (state == NoticeStatus.MAINTENANCE.getCode()) {
                baseBindingItem = new ReportedRecipeItem(ixdaLinRecipeWithReportDto, this.listener);
            } else if (state == NoticeStatus.DELETE.getCode()) {
                baseBindingItem = new ReviewedRecipeItem(ixdaLinRecipeWithReportDto, this.listener);
            }
            // baseBindingItem is still null when no branch matched, and this check is where such a
            // record is dropped.
            if (baseBindingItem != null) {
                arrayList.add(baseBindingItem);
            }
        }

        return (List) arrayList;
    }

    /**
     * The list must not be null, because toItems calls iterator() on it directly.
     */
    public final void submitItems(final List<IxdaLinRecipeWithReportDto> list) {
        t0(toItems(list));
    }
}
