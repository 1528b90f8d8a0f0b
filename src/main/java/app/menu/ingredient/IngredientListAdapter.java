/*
 * Feeds the outer ingredient list: each schedule becomes one row, followed by a single footer row
 * showing the footer label. getItemViewType maps positions to ViewType ordinals, and
 * onCreateViewHolder turns those ordinals back into holders. onBindViewHolder dispatches on the
 * holder's class and passes the shared unit string to every ingredient row.
 */
package app.menu.ingredient;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.every.delishkitchen.core.model.menu.IngredientScheduleDto;

public final class IngredientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String unit;
    private final String footerLabel;
    private final List<IngredientScheduleDto> items;

    public IngredientListAdapter(String unit, String footerLabel, List<IngredientScheduleDto> data) {
        this.unit = unit;
        this.footerLabel = footerLabel;
        items = data;
    }

    /**
     * Only the ordinals reach RecyclerView. Any type other than POINT or INGREDIENT_LOW falls
     * through to the grid holder in onCreateViewHolder.
     */
    public enum ViewType {
        INGREDIENT, INGREDIENT_LOW, POINT
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter position itself is passed on: the grid holder receives it as mode, and the
        // expandable holder receives it as count.
        if (holder instanceof IngredientGridViewHolder) {
            ((IngredientGridViewHolder) holder).bind(items.get(position), unit, position);
        } else if (holder instanceof ExpandableIngredientViewHolder) {
            ((ExpandableIngredientViewHolder) holder).bind(items.get(position), unit, position);
        } else if (holder instanceof PointViewHolder) {
            ((PointViewHolder) holder).bind(footerLabel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.POINT.ordinal()) {
            return PointViewHolder.factory.create(parent);
        } else if (viewType == ViewType.INGREDIENT_LOW.ordinal()) {
            return ExpandableIngredientViewHolder.factory.create(parent);
        } else {
            return IngredientGridViewHolder.factory.create(parent);
        }
    }

    // One extra row at the end for the point footer.
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This check comes first because on the footer the position equals items.size(), where
        // items.get would throw. For example, with 3 schedules, positions 0 to 2 are schedules and
        // position 3 is the footer.
        if (position == items.size()) {
            return ViewType.POINT.ordinal();
        } else if (items.get(position).isLowPriority()) {
            return ViewType.INGREDIENT_LOW.ordinal();
        } else {
            return ViewType.INGREDIENT.ordinal();
        }
    }
}
