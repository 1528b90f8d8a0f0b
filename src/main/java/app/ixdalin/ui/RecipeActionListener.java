/*
 * Click callbacks the recipe rows raise, each carrying the tapped record; the list fragment
 * forwards both to its view model.
 */
package app.ixdalin.ui;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public interface RecipeActionListener {
    void onDetailClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto);

    void onReportClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto);
}
