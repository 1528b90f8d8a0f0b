/*
 * Advice result combining a score, a message, nutrient balances and suggested search keywords.
 */
package tv.every.delishkitchen.core.model.healthcare

data class HealthcareAdviceDto(
    val score: Long,
    val message: MessageDto,
    val nutrientBalances: List<NutrientBalanceDto>,
    val recommendSearchKeywords: List<RecommendSearchKeywordDto>,
)
