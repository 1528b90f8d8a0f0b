/*
 * Declares a data-binding base for a layout that has a count text, an empty-state text and a
 * RecyclerView, plus protected slots for a count, a click listener, a schedule DTO and a title.
 * The three views are fixed at construction and handed on to ViewDataBinding together with the
 * root and local field count. A concrete subclass must implement the four setters for those slots.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.core.model.menu.IngredientScheduleDto;

public abstract class IngredientScheduleBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    protected int count;
    @NonNull
    public final TextView emptyText;
    protected View.OnClickListener clickListener;
    @NonNull
    public final RecyclerView recyclerView;
    protected IngredientScheduleDto schedule;
    protected String title;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the view arguments arrive in the
     * order empty text, list, count text.
     */
    protected IngredientScheduleBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView emptyText,
            RecyclerView recyclerView,
            TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.countText = countText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setCount(int count);

    public abstract void setSchedule(@Nullable IngredientScheduleDto ingredientScheduleDto);

    public abstract void setTitle(@Nullable String title);
}
