/*
 * Receives taps from recipe list rows: opening a recipe, tapping its report area, or choosing
 * delete from the row's menu.
 */
package app.ixdalin.ui2;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public interface CookedRecipeActionListener {
   void onRecipeSelected(IxdaLinRecipeWithReportDto recipe);

   void onReportClicked(IxdaLinRecipeWithReportDto recipe);

   void onDeleteRequested(IxdaLinRecipeWithReportDto recipe);
}
