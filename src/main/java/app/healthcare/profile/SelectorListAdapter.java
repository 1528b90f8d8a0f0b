/*
 * Turns a list of SelectorData into SelectorItem rows, gives each its zero-based list index, and
 * hands them to Groupie's update.
 */
package app.healthcare.profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SelectorListAdapter extends com.xwray.groupie.GroupAdapter {
   private final SelectorListener listener;

   public SelectorListAdapter(List dataList, SelectorListener listener) {
      super();
      this.listener = listener;
      this.updateItems(dataList);
   }

   /**
    * Each call builds new items for the whole list, so after a checked flag changes, passing the
    * list again refreshes the rows.
    */
   public final void updateItems(List updateList) {
      Collection items = new ArrayList();
      int nextIndex = 0;
      Iterator iterator = updateList.iterator();

      while(iterator.hasNext()) {
         Object data = iterator.next();
         int index = nextIndex++;
         items.add(new SelectorItem(index, (SelectorData) data, this.listener));
      }

      this.update(items);
   }
}
