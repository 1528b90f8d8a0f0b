package recipes;

import androidx.paging.PagedList;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the loaded items of a paged recipe list and follows it as further pages arrive; each
 * arrival asks the list for the page after it, until the list reports no further page.
 */
public final class PagedRecipeGroup extends Section {
    private PagedList<? extends Group> list;

    private final PagedList.Callback callback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            refresh();
        }

        @Override
        public void onInserted(int position, int count) {
            refresh();
        }

        @Override
        public void onRemoved(int position, int count) {
            refresh();
        }
    };

    public void submitList(PagedList<? extends Group> pagedList) {
        release();
        list = pagedList;
        pagedList.addWeakCallback(null, callback);
        refresh();
    }

    public void release() {
        if (list != null) {
            list.removeWeakCallback(callback);
            list = null;
        }
    }

    private void refresh() {
        List<Group> items = new ArrayList<>();
        for (Group item : list) {
            if (item != null) {
                items.add(item);
            }
        }
        update(items);
        if (!list.isEmpty()) {
            list.loadAround(list.size() - 1);
        }
    }
}
