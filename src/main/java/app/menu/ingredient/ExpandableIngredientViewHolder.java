/*
 * Shows one ingredient schedule as a collapsible card. The factory inflates the card's
 * data-binding layout. bind fills in the schedule, title and count, gives the nested list its own
 * adapter over that schedule's ingredients, and sets a click listener that reveals the list.
 */
package app.menu.ingredient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.IngredientScheduleBinding;

import app.res.LayoutIds;

import tv.every.delishkitchen.core.model.menu.IngredientScheduleDto;

public final class ExpandableIngredientViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shared factory with no state; the private constructor makes this the only instance.
     */
    public static final Factory factory = new Factory();

    private final IngredientScheduleBinding binding;

    public ExpandableIngredientViewHolder(IngredientScheduleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(IngredientScheduleDto data, String unit, int count) {
        binding.setSchedule(data);
        binding.setTitle(unit);
        binding.setCount(count);
        RecyclerView recyclerView = binding.recyclerView;
        // A new adapter and layout manager are set on every bind, so a recycled holder never keeps
        // the previous schedule's rows.
        recyclerView.setAdapter(new IngredientScheduleAdapter(data));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Expanding is one-way: the listener only shows the list and hides the empty text, and
        // bind returns a recycled holder to the collapsed state.
        recyclerView.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.setClickListener(view -> {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        });
    }

    public static final class Factory {

        private Factory() {}

        public final ExpandableIngredientViewHolder create(ViewGroup parent) {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            IngredientScheduleBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutIds.ingredient_schedule,
                    parent,
                    false
            );
            return new ExpandableIngredientViewHolder(binding);
        }
    }
}
