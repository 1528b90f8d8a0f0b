/*
 * Callback contract through which the tag and weekly menu adapters report taps: either a tag, or a
 * daily menu together with its week and the screen it came from.
 */
package app.mealmenu.ui;

import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto;
import tv.every.delishkitchen.core.model.menu.MealMenuTagDto;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType;

public interface MealMenuEventListener {
   void onTagSelected(MealMenuTagDto tag);

   void onDailyMenuSelected(WeeklyMealMenuDto weeklyMealMenu, DailyMealMenuDto dailyMealMenu, FromType from);
}
