/*
 * Holds three counts plus entries split into reviewed and notReviewed lists; nothing here checks
 * the counts against the list sizes.
 */
package tv.every.delishkitchen.core.model.ixdalin

data class IxdaLinDetailIxdaLinDto(
    val totalCount: Int,
    val reportsCount: Int,
    val likesCount: Int,
    val reviewed: List<IxdaLinRecipeWithReportDto>,
    val notReviewed: List<IxdaLinRecipeWithReportDto>,
)
