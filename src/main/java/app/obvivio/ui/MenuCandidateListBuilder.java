/*
 * Adapter that turns a list of UserObviVioMenu candidates into UserMenuCandidateItem rows, marking
 * each as checked when its id appears in a second list of already added menus. buildCandidateList
 * rebuilds the full row list on each call and passes it to Groupie's update. Every row shares the
 * listener given at construction.
 */
package app.obvivio.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu;

import com.xwray.groupie.GroupAdapter;

public final class MenuCandidateListBuilder extends GroupAdapter {

   private final MenuCandidateListener listener;

   public MenuCandidateListBuilder(MenuCandidateListener listener) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public final void buildCandidateList(List viewDataList, List addDataList) {
      Intrinsics.checkNotNullParameter(viewDataList, "viewDataList");
      Intrinsics.checkNotNullParameter(addDataList, "addDataList");
      List items = (List)(new ArrayList());
      Iterator menuIterator = viewDataList.iterator();

      while(menuIterator.hasNext()) {
         Object next = menuIterator.next();
         UserObviVioMenu menu = (UserObviVioMenu)next;
         // A menu counts as added when any entry of addDataList has the same id
         boolean added;
         // Empty added list short-cuts to false; otherwise a linear scan, so the cost grows with
         // the product of both list sizes. Example: candidates with ids 1, 2, 3 and added id 2
         // give rows flagged false, true, false.
         if(addDataList instanceof Collection && addDataList.isEmpty()) {
            added = false;
         } else {
            Iterator addedIterator = addDataList.iterator();

            while(true) {
               added = false;
               if(!addedIterator.hasNext()) {
                  break;
               }

               if(((UserObviVioMenu)addedIterator.next()).getId() == menu.getId()) {
                  added = true;
                  break;
               }
            }
         }

         items.add(new UserMenuCandidateItem(menu, added, this.listener));
      }

      this.update(items);
   }
}
