package app.ui.margin;

import androidx.paging.PagedList;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list's section: shows the rows of a paged list in its order, again as each further
 * page arrives.
 */
public final class MarginSection extends Section {
    private PagedList<?> messages;

    private final PagedList.Callback pageCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            show();
        }

        @Override
        public void onInserted(int position, int count) {
            show();
        }

        @Override
        public void onRemoved(int position, int count) {
            show();
        }
    };

    public final void setMessages(PagedList<?> messages) {
        if (this.messages != null) {
            this.messages.removeWeakCallback(pageCallback);
        }
        this.messages = messages;
        messages.addWeakCallback(null, pageCallback);
        show();
    }

    private void show() {
        List<Group> rows = new ArrayList<>();
        // get() also asks the paged list for the page after the last row read.
        for (int i = 0; i < messages.size(); i++) {
            Object row = messages.get(i);
            if (row instanceof Group) {
                rows.add((Group) row);
            }
        }
        update(rows);
    }
}
