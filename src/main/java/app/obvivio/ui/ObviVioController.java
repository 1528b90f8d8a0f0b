/*
 * Groupie adapter that builds the list of menu items to choose from. setItems turns each shown
 * menu into an ExternalMenuItem, flagged when a menu with the same id is already in the added
 * list. An empty list shows one placeholder instead. setLoadingState swaps the whole content for a
 * single divider. Each call passes a fresh list to update, which replaces all earlier content.
 */
package app.obvivio.ui;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ObviVioController extends com.xwray.groupie.GroupAdapter {

    private final ExternalMenuItemListener listener;

    public ObviVioController(ExternalMenuItemListener externalMenuItemListener) {
        Intrinsics.checkNotNullParameter(externalMenuItemListener, "listener");
        this.listener = externalMenuItemListener;
    }

    public final void setItems(List<ExternalMenuItem.ExternalMenuData> viewDataList, List<ExternalMenuItem.ExternalMenuData> addDataList) {
        Intrinsics.checkNotNullParameter(viewDataList, "viewDataList");
        Intrinsics.checkNotNullParameter(addDataList, "addDataList");
        List mutableList = new ArrayList();
        // With nothing to show, the list holds exactly one PlaceholderItem, and addDataList is not
        // read.
        if (viewDataList.isEmpty()) {
            mutableList.add(new PlaceholderItem());
        } else {
            for (ExternalMenuItem.ExternalMenuData externalMenuData : viewDataList) {
                Iterable iterable = addDataList;
                // true when a menu with the same id is already in the added list
                boolean alreadyAdded = false;
                // This is a linear scan per shown menu, so the cost is shown times added. For
                // example, with shown ids 1 and 2 and added id 2, the items become (1, not added)
                // and (2, added).
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (Intrinsics.areEqual(((ExternalMenuItem.ExternalMenuData) it.next()).getMenuDto().getId(), externalMenuData.getMenuDto().getId())) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                }
                mutableList.add(new ExternalMenuItem(externalMenuData, alreadyAdded, this.listener));
            }
        }
        update(mutableList);
    }

    public final void setLoadingState() {
        // Replaces every current item with one DividerItem until setItems is called again.
        update(CollectionsKt.listOf(new DividerItem()));
    }
}
