/*
 * Callback for a tap on a home meal menu item, called with that item's data.
 */
package app.home2;

import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto;

public interface OnHomeMealMenuClickListener {
    void onMenuClick(HomeMealMenusDto homeMealMenusDto);
}
