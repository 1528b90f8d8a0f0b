// Stand-in for Groupie (com.xwray.groupie), which no registry serves: the row view holder.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one row's view and the item bound to it; forwards clicks to the adapter's listeners. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {

    private Item item;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public GroupieViewHolder(View rootView) {
        super(rootView);
    }

    public void bind(Item item, OnItemClickListener onItemClickListener, OnItemLongClickListener onItemLongClickListener) {
        this.item = item;
        if (onItemClickListener != null && item.isClickable()) {
            itemView.setOnClickListener(v -> {
                if (this.onItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    this.onItemClickListener.onItemClick(this.item, v);
                }
            });
            this.onItemClickListener = onItemClickListener;
        }
        if (onItemLongClickListener != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(v -> this.onItemLongClickListener != null
                    && getBindingAdapterPosition() != RecyclerView.NO_POSITION
                    && this.onItemLongClickListener.onItemLongClick(this.item, v));
            this.onItemLongClickListener = onItemLongClickListener;
        }
    }

    public void unbind() {
        if (onItemClickListener != null) {
            itemView.setOnClickListener(null);
            onItemClickListener = null;
        }
        if (onItemLongClickListener != null) {
            itemView.setOnLongClickListener(null);
            onItemLongClickListener = null;
        }
        item = null;
    }

    public Item getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }

    public int getSpanSize(int spanCount, int position) {
        return item.getSpanSize(spanCount, position);
    }
}
