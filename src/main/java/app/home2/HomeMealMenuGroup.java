/*
 * Fills a Groupie adapter with one MealMenuItem per meal menu, in list order, and gives every item
 * the same click listener.
 */
package app.home2;

import java.util.List;

import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto;

public final class HomeMealMenuGroup extends com.xwray.groupie.GroupAdapter {
    public HomeMealMenuGroup(List<HomeMealMenusDto> list, OnHomeMealMenuClickListener onHomeMealMenuClickListener) {
        for (HomeMealMenusDto homeMealMenusDto : list) {
            add(new MealMenuItem(homeMealMenusDto, onHomeMealMenuClickListener));
        }
    }
}
