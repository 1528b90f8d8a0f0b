/*
 * Groupie rows for search categories: createItems turns a list of CategoryDto into binders that
 * share one source id, each row shows the category name, and a tap posts a CategoryBusEvent on the
 * shared EventRelay bus with the source id, category id and premium flag. The view holder looks up
 * its name view once, when it is created.
 */
package app.search3;

import android.view.View;
import android.widget.TextView;

import app.event.CategoryBusEvent;
import app.event.EventRelay;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.search.CategoryDto;

public final class CategoryBinder extends Item {
    public static final Companion Companion = new Companion(null);
    private final CategoryDto data;
    /**
     * Copied into every click event posted from this row.
     */
    private final long sourceId;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<CategoryBinder> createItems(List<CategoryDto> list, long sourceId) {
            Intrinsics.checkNotNullParameter(list, "dataset");
            Iterable<CategoryDto> iterable = list;
            // collectionSizeOrDefault returns the list's size, so the result is presized; three
            // dtos with sourceId 7 give three binders, each with sourceId 7.
            ArrayList<CategoryBinder> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CategoryDto categoryDto : iterable) {
                arrayList.add(new CategoryBinder(categoryDto, sourceId));
            }
            return arrayList;
        }
    }

    public CategoryBinder(CategoryDto categoryDto, long sourceId) {
        Intrinsics.checkNotNullParameter(categoryDto, "data");
        this.data = categoryDto;
        this.sourceId = sourceId;
    }

    private static final void onItemClick(CategoryBinder categoryBinder, View view) {
        Intrinsics.checkNotNullParameter(categoryBinder, "this$0");
        // Nothing is navigated here; the bus receivers decide what a tap does.
        EventRelay.bus.post(new CategoryBusEvent("CATEGORY_CATEGORY_LOWER_ITEM_CLICK", categoryBinder.sourceId, categoryBinder.data.getId(), categoryBinder.data.isPremium()));
    }

    @Override
    public int getLayout() {
        return R.layout.layout_category_item_binder;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        bindItem((CategoryViewHolder) viewHolder, position);
    }

    public void bindItem(CategoryViewHolder categoryViewHolder, int position) {
        Intrinsics.checkNotNullParameter(categoryViewHolder, "viewHolder");
        categoryViewHolder.bindCategory(this.data);
        CategoryBinder categoryBinder = this;
        // Replacing the listener on each bind points a reused item view at this binder instead of
        // the one it showed before.
        categoryViewHolder.itemView.setOnClickListener(view -> onItemClick(categoryBinder, view));
    }

    @Override
    public CategoryViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return new CategoryViewHolder(view);
    }

    public static final class CategoryViewHolder extends GroupieViewHolder {
        private final TextView nameView;

        public CategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.search_category_name);
            // If the layout lacks this id, findViewById returns null and the check throws when the
            // holder is created.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.search_category_name)");
            this.nameView = (TextView) findViewById;
        }

        public final void bindCategory(CategoryDto categoryDto) {
            Intrinsics.checkNotNullParameter(categoryDto, "data");
            // Only the name is shown; the id and premium flag are used only in the click event.
            this.nameView.setText(categoryDto.getName());
        }
    }
}
