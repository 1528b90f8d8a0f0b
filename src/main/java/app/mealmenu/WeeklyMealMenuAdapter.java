package app.mealmenu;

import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;

public final class WeeklyMealMenuAdapter extends ud.e_2 {
    private final ud.n_2 dailyAdapter;
    private final ud.n_2 headerAdapter;
    private final MealMenuClickListener listener;

    /**
     * The header adapter is registered before the daily adapter, and this order is fixed at
     * construction.
     */
    public WeeklyMealMenuAdapter(MealMenuClickListener mealMenuClickListener) {
        og.n_2.i(mealMenuClickListener, "listener");
        this.listener = mealMenuClickListener;
        this.headerAdapter = new ud.n_2();
        this.dailyAdapter = new ud.n_2();
        W(this.headerAdapter);
        W(this.dailyAdapter);
    }

    private final void clearAdapters() {
        this.headerAdapter.C();
        this.dailyAdapter.C();
    }

    /**
     * Clears both adapters first, so each call starts empty instead of adding to earlier rows.
     */
    public final void setWeeklyMealMenu(WeeklyMealMenuDto weeklyMealMenuDto) {
        og.n_2.i(weeklyMealMenuDto, "dataSet");
        clearAdapters();
        // Exactly one header item is added per data set, and then one item per daily menu in list
        // order.
        this.headerAdapter.a(new WeeklyMealMenuHeaderItem(weeklyMealMenuDto, this.listener));
        for (DailyMealMenuDto dailyMealMenuDto : weeklyMealMenuDto.getDailyMealMenus()) {
            this.dailyAdapter.a(new DailyMealMenuItem(weeklyMealMenuDto, dailyMealMenuDto, this.listener));
        }
    }
}
