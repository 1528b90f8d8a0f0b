/*
 * Holds input rules plus mutable entered text; minLength and inputText may be null.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class Conditions(
    val required: Boolean,
    var inputText: String? = null,
    val maxLength: Int,
    val minLength: Int?
)
