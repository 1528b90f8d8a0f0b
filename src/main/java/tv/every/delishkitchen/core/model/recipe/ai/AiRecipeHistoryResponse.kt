/*
 * Converts a raw history list into parsed entries one by one, keeping their order; an empty list
 * gives an empty response.
 */
package tv.every.delishkitchen.core.model.recipe.ai

data class AiRecipeHistoryResponse(
    val histories: List<AiRecipeHistory>,
) {
    data class Raw(
        val histories: List<AiRecipeHistory.Raw>,
    ) {
        fun convertToAiRecipeHistoryResponse() =
            AiRecipeHistoryResponse(histories.map { it.convertToAiRecipeHistory() })
    }
}
