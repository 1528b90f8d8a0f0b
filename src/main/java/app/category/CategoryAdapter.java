/*
 * Lists categories in a RecyclerView, collapsed to the first three rows plus a footer row until
 * expandAll is called. addCategories appends to the backing list and forces a full rebind, after
 * which getItemCount and getItemViewType recompute the layout from the list size and the showAll
 * flag. Item rows post a CategoryBusEvent carrying the id set through setCategoryId, and the
 * footer posts a FlyerViewerEvent. Neither click changes the adapter itself.
 */
package app.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.event.CategoryBusEvent;
import app.event.EventRelay;
import app.event.FlyerViewerEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.search.CategoryDto;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Parent id sent as the first id of every item-click event. It is read when the click happens,
     * so rows already bound pick up a later setCategoryId.
     */
    private long categoryId;
    /**
     * Starts false, and only expandAll sets it; nothing here sets it back.
     */
    private boolean showAll;
    private final Context context;
    /**
     * Holds CategoryDto values (cast in onBindViewHolder). This adapter only appends to it and
     * never clears it.
     */
    private List categories;

    public CategoryAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.categories = new ArrayList<>();
    }

    private final int getVisibleCount() {
        // Item rows shown: all of them when expanded, else at most three, so 5 categories give 3
        // and 2 categories give 2.
        return this.showAll ? this.categories.size() : Math.min(3, this.categories.size());
    }

    private final boolean isAllVisible() {
        // True when no footer is needed, either because the list is expanded or because it has
        // three or fewer entries.
        return this.showAll || this.categories.size() <= 3;
    }

    /**
     * Posts one event with the parent id, the clicked category's id and its premium flag.
     */
    private static final void onCategoryClick(CategoryAdapter adapter, CategoryDto data, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        EventRelay.bus.post(new CategoryBusEvent("CATEGORY_CATEGORY_LOWER_ITEM_CLICK", adapter.categoryId, data.getId(), data.isPremium()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof CategoryItemViewHolder) {
            // Only item rows index the list; the footer at position 3 never does.
            final CategoryDto data = (CategoryDto)this.categories.get(position);
            ((CategoryItemViewHolder)holder).bind(data);
            // A new listener is set on every bind, so a recycled row reports the category it now
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CategoryAdapter.onCategoryClick(CategoryAdapter.this, data, view);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder)holder).bind();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return (viewType == CategoryAdapter.CategoryViewType.CATEGORY_FOOTER.ordinal() ? FooterViewHolder.Companion.create(parent) : CategoryItemViewHolder.Companion.create(parent));
    }

    public final void addCategories(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.categories.addAll(list);
        // A full refresh is needed because the footer may appear or disappear as the list passes
        // three entries.
        this.notifyDataSetChanged();
    }

    public final void expandAll() {
        this.showAll = true;
        this.notifyDataSetChanged();
    }

    public final void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int getItemCount() {
        // Collapsed with more than three entries, the count is 3 + 1 for the footer, so 5
        // categories give 4 rows; otherwise it is the list size.
        return this.isAllVisible() ? this.categories.size() : this.getVisibleCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < this.getVisibleCount()) {
            return CategoryAdapter.CategoryViewType.CATEGORY_ITEM.ordinal();
        } else {
            // Past the visible items only position 3 can occur, and only while collapsed, where it
            // is the footer. The item fallback keeps any other position on the item type.
            return !this.isAllVisible() && position == 3 ? CategoryAdapter.CategoryViewType.CATEGORY_FOOTER.ordinal() : CategoryAdapter.CategoryViewType.CATEGORY_ITEM.ordinal();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * View types are these ordinals, so onCreateViewHolder and getItemViewType both depend on this
     * order.
     */
    public enum CategoryViewType {
        CATEGORY_ITEM,
        CATEGORY_FOOTER
    }

    public static final class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        private final TextView nameView;

        public CategoryItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.search_category_name);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.search_category_name)");
            this.nameView = (TextView)view;
        }

        public final void bind(CategoryDto data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.nameView.setText(data.getName());
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }

            public final CategoryItemViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_inside_tablet_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026blet_item, parent, false)");
                return new CategoryItemViewHolder(view);
            }

            private Companion() {
            }
        }
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);

        public FooterViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        private static final void onFooterClick(View view) {
            // The footer only posts the event; expanding the list is left to whoever calls
            // expandAll.
            EventRelay.bus.post(new FlyerViewerEvent("SIMPLE_SEARCH_CATEGORY_OPEN"));
        }

        public final void bind() {
            this.itemView.setOnClickListener(view -> onFooterClick(view));
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }

            public final FooterViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_category_footer, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026ry_footer, parent, false)");
                return new FooterViewHolder(view);
            }

            private Companion() {
            }
        }
    }
}
