/*
 * Callbacks that menu list items and the banner send to the hosting screen; PremiumBannerItem
 * calls onBannerActionClicked when it is tapped.
 */
package app.tabs;

import tv.every.delishkitchen.core.model.shopping.MultiShoppingListDto;
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto;

public interface CustomMealMenuListener {
    void onAddedToShoppingList(long menuId, MultiShoppingListDto multiShoppingListDto);

    void onBannerActionClicked();

    void onMenuCopied(MenuDataDto menuDataDto);

    void onMenuDeleted(long menuId);

    void onMenuEdited(MenuDataDto menuDataDto);

    void onMenuShared(MenuDataDto menuDataDto);
}
