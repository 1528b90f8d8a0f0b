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

/**
 * Adapter over a single group holding one margin section of messages; it also supplies the sticky
 * header data.
 */
public final class MsgBoxMessageAdapter extends com.xwray.groupie.GroupAdapter implements StickyHeaderAdapter {

    private final MessageBoxContract listener;

    private final MarginSection messagesSection;

    public MsgBoxMessageAdapter(MessageBoxContract listener) {
        this.listener = listener;
        messagesSection = new MarginSection();
        com.xwray.groupie.Section group = new com.xwray.groupie.Section();
        group.U(true);
        group.a(messagesSection);
        add(group);
    }

    @Override
    public boolean isHeaderPosition(int position) {
        // A position counts as a header only when b0 yields a DateHeaderItem.
        return b0(position) instanceof DateHeaderItem;
    }

    @Override
    public int getHeaderLayoutId(int position) {
        return b0(position).l();
    }

    @Override
    public void bindHeader(View view, int headerPosition) {
        com.xwray.groupie.Item headerItem = b0(headerPosition);
        if (headerItem instanceof DateHeaderItem && view != null) {
            // The title view in the header layout must be an AppCompatTextView, or this cast
            // throws ClassCastException.
            TextView titleView = (AppCompatTextView) view.findViewById(HeaderIds.titleView);
            titleView.setText(((DateHeaderItem) headerItem).formatPublishedAt(view.getContext()));
        }
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = itemPosition;
        do {
            if (b0(headerPosition) instanceof StickyHeaderItem) {
                return headerPosition;
            }
            headerPosition -= 1;
        } while (headerPosition >= 0);
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void n0(com.xwray.groupie.GroupieViewHolder holder) {
        // Only MsgBoxViewHolder instances have state to reset. The reset runs before super.n0.
        if (holder instanceof MsgBoxViewHolder) {
            ((MsgBoxViewHolder) holder).resetState();
        }
        super.n0(holder);
    }

    public final void setMessages(androidx.paging.PagedList messages) {
        // All messages go through this one section. The group and section are never replaced.
        messagesSection.setMessages(messages);
    }
}
