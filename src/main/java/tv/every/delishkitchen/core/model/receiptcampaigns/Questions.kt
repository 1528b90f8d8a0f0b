/*
 * Holds one survey question with its input type, description, number, optional choices and
 * conditions.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class Questions(
    val id: Long,
    val inputType: Int,
    val description: String,
    val num: Int,
    val choices: List<Choices>?,
    val conditions: Conditions
)
