/*
 * Shows one ingredient schedule as a card whose nested list is laid out either as a grid or as a
 * single column. bind pushes the schedule, label and mode into the binding and picks the column
 * count from the device size. It then chooses the layout manager from the schedule's priority and
 * title type. IngredientScheduleAdapter uses the same two tests to pick its row layout, so
 * single-column cards always get the alternate rows.
 */
package app.menu.ingredient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding3.AbstractIngredientBinding;

import app.menu.ReservedStatus;

import app.res.LayoutIds;

import util.ScreenUtils;

import tv.every.delishkitchen.core.model.menu.IngredientScheduleDto;

public final class IngredientGridViewHolder extends RecyclerView.ViewHolder {

    public static final Factory factory = new Factory();

    private final AbstractIngredientBinding binding;

    public IngredientGridViewHolder(AbstractIngredientBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(IngredientScheduleDto data, String unit, int position) {
        binding.setIngredientSchedule(data);
        binding.setLabel(unit);
        binding.setMode(position);
        RecyclerView recyclerView = binding.recyclerView;
        Context context = recyclerView.getContext();
        // Column count by screen class: 4 on phones, 6 on tablets, 8 on large tablets. The large
        // check only runs once the device already counts as a tablet.
        int span;
        if (ScreenUtils.isTablet(context)) {
            if (ScreenUtils.isLargeTablet(context)) {
                span = 8;
            } else {
                span = 6;
            }
        } else {
            span = 4;
        }
        recyclerView.setAdapter(new IngredientScheduleAdapter(data));
        RecyclerView.LayoutManager layoutManager;
        // Low-priority schedules, and schedules whose title type equals the RESERVED value, use
        // one column. For example, a reserved schedule on a phone gets a LinearLayoutManager, and
        // the span of 4 goes unused.
        if (data.isLowPriority()) {
            layoutManager = new LinearLayoutManager(context);
        } else if (Objects.equals(data.getTitleType(), ReservedStatus.RESERVED.getValue())) {
            layoutManager = new LinearLayoutManager(context);
        } else {
            layoutManager = new GridLayoutManager(context, span);
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public static final class Factory {

        private Factory() {}

        public final IngredientGridViewHolder create(ViewGroup parent) {
            AbstractIngredientBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutIds.ingredient_abstract,
                    parent,
                    false
            );
            return new IngredientGridViewHolder(binding);
        }
    }
}
