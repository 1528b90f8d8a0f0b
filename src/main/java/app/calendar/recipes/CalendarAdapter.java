/*
 * Feeds a paged list of date headers and recipes into a RecyclerView, creating a date holder or a
 * recipe card holder per row and binding each row to the matching item. getItemViewType and
 * onCreateViewHolder agree on row kinds through the ItemViewType ordinals, and onBindViewHolder
 * binds only when holder and item kinds match. findCalendarBefore lets a scroll listener look back
 * from a position to the nearest earlier header. CalendarDiffCallback decides which paged items
 * changed so only those rows are rebound.
 */
package app.calendar.recipes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.recipe.RecipeVideoCardBinding;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class CalendarAdapter extends androidx.paging.PagedListAdapter {
    private final Context context;
    private final RecipeClickListener listener;

    /**
     * The diff callback is one shared stateless instance, so every adapter compares items the same
     * way.
     */
    public CalendarAdapter(Context context, RecipeClickListener listener) {
        super(CalendarAdapter.CalendarDiffCallback.INSTANCE);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // A null item fails both instanceof checks below, so its row is left unbound.
        Feedable f = (Feedable)((Feedable)this.getItem(position));
        if (holder instanceof DateViewHolder && f instanceof CalendarHeader) {
            ((DateViewHolder)holder).bindDate(((CalendarHeader)f).getCalendar());
        } else {
            // A holder and item of different kinds, or an item that is neither header nor recipe,
            // is skipped without touching the holder.
            if (!(holder instanceof RecipeViewHolder) || !(f instanceof RecipeDto)) {
                return;
            }

            ((RecipeViewHolder)holder).bind((RecipeDto)f, true, this.listener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object holder;
        // Any view type other than RECIPE's ordinal gets a date holder, so an unexpected type
        // still yields a header row.
        if (viewType == CalendarAdapter.ItemViewType.RECIPE.ordinal()) {
            RecipeViewHolder.Factory companion = RecipeViewHolder.factory;
            // The card is inflated against the parent for layout params but not attached, since
            // RecyclerView attaches it itself.
            RecipeVideoCardBinding binding = RecipeVideoCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026lse\n                    )");
            holder = new RecipeViewHolder(binding);

        } else {
            holder = DateViewHolder.factory.create(parent);
        }

        return (RecyclerView.ViewHolder)holder;
    }

    /**
     * Scans backwards from position - 1 to 0 and returns the first header's calendar, or null when
     * none exists or position is 0 or less. Example: items [H(Jan 1), R, R, H(Jan 2)] with
     * position 3 checks 2, 1, 0 and returns Jan 1.
     */
    public final Calendar findCalendarBefore(int position) {
        int index = position - 1;
        if (0 <= index) {
            do {
                Feedable feedable = (Feedable)this.getItem(index);
                if (feedable instanceof CalendarHeader) {
                    return ((CalendarHeader)feedable).getCalendar();
                }

                // Stopping at 0 keeps the scan from reading index -1.
                if (index == 0) {
                    break;
                }

                --index;
            } while(true);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Feedable item = (Feedable)this.getItem(position);
        // Any non-recipe item, null included, reports HEADER, giving HEADER 0 and RECIPE 1.
        return item instanceof RecipeDto ? CalendarAdapter.ItemViewType.RECIPE.ordinal() : CalendarAdapter.ItemViewType.HEADER.ordinal();
    }

    /**
     * Reordering these constants changes the view type numbers used by both methods above.
     */
    public static enum ItemViewType {
        HEADER,
        RECIPE;
    }

    public static final class CalendarDiffCallback extends DiffUtil.ItemCallback {
        public static final CalendarAdapter.CalendarDiffCallback INSTANCE = new CalendarAdapter.CalendarDiffCallback();

        private CalendarDiffCallback() {

        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return this.isSameItem((Feedable)oldItem, (Feedable)newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return this.isSameContent((Feedable)oldItem, (Feedable)newItem);
        }

        public boolean isSameItem(Feedable oldItem, Feedable newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Item identity is plain equality, so two equal headers or recipes count as the same
            // row.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean isSameContent(Feedable oldItem, Feedable newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two recipes count as unchanged only when they are the same instance, so a new
            // RecipeDto is always rebound. Other items are compared via Intrinsics.areEqual.
            return !(oldItem instanceof RecipeDto && newItem instanceof RecipeDto) ?
                    Intrinsics.areEqual(oldItem, newItem) :
                    oldItem == newItem;
        }
    }
}
