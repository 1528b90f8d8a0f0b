/*
 * Lists the ingredients of one schedule inside a card, one row per entry in the schedule's
 * ingredient list. The row layout is chosen per schedule, not per row: low-priority or reserved
 * schedules get the sub row, and all others get the regular row.
 */
package app.menu.ingredient;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.menu.ReservedStatus;

import tv.every.delishkitchen.core.model.menu.IngredientScheduleDto;

public final class IngredientScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final IngredientScheduleDto schedule;

    public IngredientScheduleAdapter(IngredientScheduleDto data) {
        schedule = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MenuIngredientViewHolder) {
            ((MenuIngredientViewHolder) holder).bind(schedule.getIngredients().get(position));
        } else if (holder instanceof MenuIngredientSubViewHolder) {
            ((MenuIngredientSubViewHolder) holder).bind(schedule.getIngredients().get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. The test depends only on the schedule, so every row in one adapter
        // has the same holder class, and onBindViewHolder then matches on that class.
        if (schedule.isLowPriority()
                || Objects.equals(schedule.getTitleType(), ReservedStatus.RESERVED.getValue())) {
            return MenuIngredientSubViewHolder.factory.create(parent);
        } else {
            return MenuIngredientViewHolder.factory.create(parent);
        }
    }

    @Override
    public int getItemCount() {
        return schedule.getIngredients().size();
    }
}
