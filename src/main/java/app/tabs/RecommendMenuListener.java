/*
 * Callback that hands the chosen recommended multi-menu to its listener.
 */
package app.tabs;

import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto;

public interface RecommendMenuListener {
    void onRecommendMenuSelected(RecommendMultipleMenuDto menu);
}
