/*
 * Holds one selectable option whose mutable isChecked flag starts false until set.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class Choices(
    val id: Long,
    val description: String,
    val num: Int,
    var isChecked: Boolean = false
)
