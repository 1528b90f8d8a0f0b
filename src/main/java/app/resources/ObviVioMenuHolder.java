/*
 * Static hand-off store: setters fill a user-menu list, a store-menu list or one pending
 * NutritionData, and the matching take method returns the value and clears it, so each value is
 * handed out once. A take with nothing stored gives an empty list or null. Both list setters wrap
 * each element as a MenuItemData. A pending entry comes either from an external menu dto with a
 * chosen quantity, or from a MenuItemData, where a missing menu dto leaves the nutrients at zero.
 */
package app.resources;

import app.obvivio.ui.ExternalMenuItem.ExternalMenuData;
import app.obvivio.ui.ObviVioMenuItem.MenuItemData;
import app.obvivio.ui.NutritionItemController.NutritionData;
import app.model.ServiceStatus;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.core.model.obvivio.ExternalObviVioMenuDto;
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu;

public final class ObviVioMenuHolder {

    private static NutritionData pendingMenu;

    /**
     * Every field is static, so all callers share the same lists and pending entry whether or not
     * they go through INSTANCE.
     */
    public static final ObviVioMenuHolder INSTANCE = new ObviVioMenuHolder();

    private static List<MenuItemData> userMenus = new ArrayList<>();

    private static List<MenuItemData> storeMenus = new ArrayList<>();

    private ObviVioMenuHolder() {
    }

    // Uses the default quantity of 100 when bit 2 of the mask is set.
    public static void setPendingFromExternal$default(ObviVioMenuHolder holder, ExternalObviVioMenuDto data, int quantity, int mask, Object marker) {
        // A mask with value 2 set replaces quantity with 100. For example, mask 2 with quantity 5
        // gives 100, and mask 0 with quantity 5 gives 5.
        holder.setPendingFromExternal(data, (mask & 2) != 0 ? 100 : quantity);
    }

    public final List takeUserMenus() {
        // The copy is taken before the clear; otherwise the caller's list would be emptied along
        // with the store.
        List menus = CollectionsKt.toList((Iterable) userMenus);
        userMenus.clear();
        return menus;
    }

    public final List takeStoreMenus() {
        List menus = CollectionsKt.toList((Iterable) storeMenus);
        storeMenus.clear();
        return menus;
    }

    public final NutritionData takePendingMenu() {
        NutritionData pending = pendingMenu;
        // Cleared so that a second take returns null until a setter runs again.
        pendingMenu = null;
        return pending;
    }

    /**
     * Replaces the previous contents. Every element must be a UserObviVioMenu or the cast
     * throws. Each entry gets amount 100 and no store, image or menu dto.
     */
    public final void setUserMenus(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // Clears first, so an empty input leaves no user menus.
        userMenus.clear();
        Iterator iterator = dataList.iterator();
        while (iterator.hasNext()) {
            UserObviVioMenu menu = (UserObviVioMenu) iterator.next();
            userMenus.add(new MenuItemData(null, null, Long.valueOf(menu.getId()), null, menu.getTitle(), menu.getNutrientUnit(), null, menu.getCalorie(), 100, null));
        }
    }

    /**
     * Same replace-then-fill as setUserMenus, but each element must be an ExternalMenuData or the
     * cast throws. The store name, title, unit, thumbnail and calorie come from its menu dto. The
     * dto itself is kept so that setPendingFromMenu can read its nutrients later, and the amount
     * is the same 100.
     */
    public final void setStoreMenus(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        storeMenus.clear();
        Iterator iterator = dataList.iterator();
        while (iterator.hasNext()) {
            ExternalMenuData menu = (ExternalMenuData) iterator.next();
            storeMenus.add(new MenuItemData(null, null, null, menu.getMenuDto().getStoreName(), menu.getMenuDto().getTitle(), menu.getMenuDto().getNutrientUnit(), menu.getMenuDto().getThumbnailUrl(), menu.getMenuDto().getCalorie(), 100, menu.getMenuDto()));
        }
    }

    public final void setPendingFromExternal(ExternalObviVioMenuDto externalObviVioMenuDto, int quantity) {
        Intrinsics.checkNotNullParameter(externalObviVioMenuDto, "data");
        // Replaces any pending entry not yet taken. The id is 0 and the status is AVAILABLE, and
        // every other value comes from the dto plus the given quantity.
        pendingMenu = new NutritionData(0L, externalObviVioMenuDto.getTitle(), externalObviVioMenuDto.getNutrientUnit(), externalObviVioMenuDto.getThumbnailUrl(), externalObviVioMenuDto.getCalorie(), externalObviVioMenuDto.getLipid(), externalObviVioMenuDto.getCarbohydrate(), externalObviVioMenuDto.getSalt(), externalObviVioMenuDto.getProtein(), externalObviVioMenuDto.getSaccharide(), externalObviVioMenuDto.getDietaryFiber(), externalObviVioMenuDto.getReferenceSourceUrl(), quantity, ServiceStatus.AVAILABLE);
    }

    public final void setPendingFromMenu(MenuItemData menuItemData) {
        Intrinsics.checkNotNullParameter(menuItemData, "data");
        // A null recipe id becomes 0. With no menu dto, every nutrient is 0.0 and the reference
        // URL is null. For example, an entry from setUserMenus has no dto, so it keeps its
        // calories and quantity but every nutrient after calories is zero.
        pendingMenu = new NutritionData(menuItemData.getRecipeId() != null ? menuItemData.getRecipeId().longValue() : 0L, menuItemData.getTitle(), menuItemData.getUnit(), menuItemData.getImageUrl(), menuItemData.getCalories(), menuItemData.getMenuDto() != null ? menuItemData.getMenuDto().getLipid() : 0.0f, menuItemData.getMenuDto() != null ? menuItemData.getMenuDto().getCarbohydrate() : 0.0f, menuItemData.getMenuDto() != null ? menuItemData.getMenuDto().getSalt() : 0.0f, menuItemData.getMenuDto() != null ? menuItemData.getMenuDto().getProtein() : 0.0f, menuItemData.getMenuDto() != null ? menuItemData.getMenuDto().getSaccharide() : 0.0f, menuItemData.getMenuDto() != null ? menuItemData.getMenuDto().getDietaryFiber() : 0.0f, menuItemData.getMenuDto() != null ? menuItemData.getMenuDto().getReferenceSourceUrl() : null, menuItemData.getQuantity(), ServiceStatus.AVAILABLE);
    }
}
