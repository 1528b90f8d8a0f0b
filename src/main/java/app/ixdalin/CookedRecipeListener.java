/*
 * Callbacks that the recipe rows raise when the user taps a row, its edit menu entry, its review
 * area or its comment area; each callback carries the tapped entry.
 */
package app.ixdalin;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public interface CookedRecipeListener {
    void onCommentClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto);

    void onRecipeClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto);

    void onRecipeEdit(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto);

    void onReviewClick(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto);
}
