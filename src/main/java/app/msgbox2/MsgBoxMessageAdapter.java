/*
 * Feeds a paged message list to a RecyclerView through groupie sections and answers the
 * sticky-header queries for it. One outer Section, set to hide when empty, wraps a MarginSection,
 * and setMessages swaps each paged list into that inner section. The header methods find, lay out
 * and bind DateHeaderItem rows by position, and recycled MsgBoxViewHolder instances have their
 * state reset.
 */
package app.msgbox2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.msgbox.ui.DateHeaderItem;
import app.msgbox.ui.MsgBoxViewHolder;
import app.stickyheader.StickyHeaderAdapter;
import app.stickyheader.StickyHeaderItem;
import app.ui.margin.MarginSection;
import app.ui.res.HeaderIds;

public final class MsgBoxMessageAdapter extends com.xwray.groupie.GroupAdapter implements StickyHeaderAdapter {

    private final MessageBoxCallback listener;

    private final MarginSection messagesSection;

    public MsgBoxMessageAdapter(MessageBoxCallback listener) {
        this.listener = listener;
        messagesSection = new MarginSection();
        com.xwray.groupie.Section group = new com.xwray.groupie.Section();
        // While the messages section is empty, the outer group adds no items to the adapter.
        group.setHideWhenEmpty(true);
        group.add(messagesSection);
        add(group);
    }

    @Override
    public boolean isHeaderPosition(int position) {
        return getItem(position) instanceof DateHeaderItem;
    }

    @Override
    public int getHeaderLayoutId(int position) {
        return getItem(position).getLayout();
    }

    @Override
    public void bindHeader(View view, int headerPosition) {
        com.xwray.groupie.Item headerItem = getItem(headerPosition);
        // Only date headers get title text; any other header item, or a null view, leaves the view
        // untouched.
        if (headerItem instanceof DateHeaderItem && view != null) {
            TextView titleView = (AppCompatTextView) view.findViewById(HeaderIds.titleView);
            titleView.setText(((DateHeaderItem) headerItem).formatPublishedAt(view.getContext()));
        }
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Scans backward from the item itself, inclusive, down to position 0. Example: with a
        // header at 2, item 5 checks 5, 4, 3 and 2 and returns 2. With no header above it, the
        // method returns NO_POSITION (-1).
        int headerPosition = itemPosition;
        do {
            if (getItem(headerPosition) instanceof StickyHeaderItem) {
                return headerPosition;
            }
            headerPosition -= 1;
        } while (headerPosition >= 0);
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void onViewRecycled(com.xwray.groupie.GroupieViewHolder holder) {
        // Only MsgBoxViewHolder instances have state to reset. The reset runs before super.onViewRecycled.
        if (holder instanceof MsgBoxViewHolder) {
            ((MsgBoxViewHolder) holder).resetState();
        }
        super.onViewRecycled(holder);
    }

    public final void setMessages(androidx.paging.PagedList messages) {
        messagesSection.setMessages(messages);
    }
}
