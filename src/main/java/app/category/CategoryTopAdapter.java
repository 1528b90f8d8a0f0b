/*
 * Shows a list of categories in a RecyclerView, marks the row whose id equals selectedId, and
 * turns a tap on any other row into an upper-item CategoryBusEvent posted on the shared event bus.
 * parentId and selectedId are set by callers and read when a row is bound or tapped. setSelectedId
 * does not refresh rows, so a new value shows on the next bind. addItems appends and clearItems
 * empties, and each then triggers a full notifyDataSetChanged.
 */
package app.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.event.CategoryBusEvent;
import app.event.EventRelay;
import app.listing.CategoryTabletViewHolder;

import tv.every.delishkitchen.core.model.search.CategoryDto;

public final class CategoryTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Only assigned in the constructor and changed in place, so adapter positions index straight
     * into this list.
     */
    private List<CategoryDto> items;
    private long parentId;
    /**
     * Defaults to 0 until set and is compared with each CategoryDto id, both to choose the
     * highlighted row and to ignore taps on it.
     */
    private long selectedId;

    public CategoryTopAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    public final void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public final void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public final void addItems(List<CategoryDto> newItems) {
        // Appends without replacing the current rows, so passing the same list twice shows every
        // category twice.
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    public final void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from CategoryTabletViewHolder's factory, so this check passes for
        // holders made here; any other holder is left unbound.
        if (holder instanceof CategoryTabletViewHolder) {
            CategoryDto categoryDto = this.items.get(position);
            ((CategoryTabletViewHolder) holder).bind(categoryDto, categoryDto.getId() == this.selectedId);
            // The listener is replaced on each bind, so a recycled row reports the item it now
            // shows, captured as categoryDto.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CategoryTopAdapter.onItemClick(categoryDto, CategoryTopAdapter.this, view);
                }
            });
        }
    }

    // Clicking the already selected category posts nothing.
    private static final void onItemClick(CategoryDto data, CategoryTopAdapter this$0, View view) {
        if (data.getId() == this$0.selectedId) {
            return;
        }
        // parentId is read at click time, so a later setParentId changes what rows bound earlier
        // post.
        EventRelay.bus.post(new CategoryBusEvent("CATEGORY_CATEGORY_UPPER_ITEM_CLICK", this$0.parentId, data.getId(), data.isPremium()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CategoryTabletViewHolder.factory.create(parent);
    }
}
