/*
 * Groupie adapter that lays out a weekly meal menu as one header row followed by one row per day.
 * The two sections are added in the constructor, which fixes the header above the days.
 */
package app.mealmenu;

import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;

public final class WeeklyMealMenuAdapter extends com.xwray.groupie.GroupAdapter {
    private final com.xwray.groupie.Section dailyAdapter;
    private final com.xwray.groupie.Section headerAdapter;
    private final MealMenuClickListener listener;

    public WeeklyMealMenuAdapter(MealMenuClickListener mealMenuClickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mealMenuClickListener, "listener");
        this.listener = mealMenuClickListener;
        this.headerAdapter = new com.xwray.groupie.Section();
        this.dailyAdapter = new com.xwray.groupie.Section();
        add(this.headerAdapter);
        add(this.dailyAdapter);
    }

    private final void clearAdapters() {
        this.headerAdapter.clear();
        this.dailyAdapter.clear();
    }

    public final void setWeeklyMealMenu(WeeklyMealMenuDto weeklyMealMenuDto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weeklyMealMenuDto, "dataSet");
        // Clearing first makes each call replace the previous week rather than append to it; for a
        // seven-day week the adapter then holds eight items.
        clearAdapters();
        this.headerAdapter.add(new WeeklyMealMenuHeaderItem(weeklyMealMenuDto, this.listener));
        for (DailyMealMenuDto dailyMealMenuDto : weeklyMealMenuDto.getDailyMealMenus()) {
            // Each day row also receives the whole week, for its nutrient unit.
            this.dailyAdapter.add(new DailyMealMenuItem(weeklyMealMenuDto, dailyMealMenuDto, this.listener));
        }
    }
}
