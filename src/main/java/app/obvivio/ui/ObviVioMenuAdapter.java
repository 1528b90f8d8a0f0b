/*
 * Builds a two-row list in fixed order: the nutrient summary for the given menu first, then action
 * buttons wired to the listener.
 */
package app.obvivio.ui;

import com.xwray.groupie.GroupAdapter;

import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu;

public final class ObviVioMenuAdapter extends GroupAdapter {
    public ObviVioMenuAdapter(UserObviVioMenu userObviVioMenu, MenuActionListener menuActionListener) {
        super();
        add(new NutrientSummaryItem(userObviVioMenu));
        add(new ActionButtonsController(menuActionListener));
    }
}
