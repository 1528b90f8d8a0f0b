/*
 * Click callback for the meal menu list: daily rows pass their own day's menu, and the header
 * passes the whole week.
 */
package app.mealmenu;

import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;

public interface MealMenuClickListener {
    void onDailyMenuClick(DailyMealMenuDto dailyMealMenuDto);

    void onWeeklyMenuClick(WeeklyMealMenuDto weeklyMealMenuDto);
}
