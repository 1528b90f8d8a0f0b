/*
 * Callback that recipe row items call with their recipe when their row is tapped.
 */
package app.ui.ixdalin;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public interface OnRecipeClickListener {
    void onRecipeClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto);
}
