/*
 * Pairs a register button with the section id it belongs to.
 */
package tv.every.delishkitchen.core.model.premium

data class PremiumRegisterButton(
    val registerButton: RegisterButtonDto,
    var sectionId: Int
)
