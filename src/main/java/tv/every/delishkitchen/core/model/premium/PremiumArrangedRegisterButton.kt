/*
 * Groups register buttons with a section id, which stays mutable after construction.
 */
package tv.every.delishkitchen.core.model.premium

data class PremiumArrangedRegisterButton(
    val arrangedRegisterButton: List<RegisterButtonDto>,
    var sectionId: Int,
)
