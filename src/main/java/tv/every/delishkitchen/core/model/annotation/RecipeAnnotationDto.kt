/*
 * Describes one annotation group: its name, its kinds, and flags for multiple selection and
 * premium.
 */
package tv.every.delishkitchen.core.model.annotation

data class RecipeAnnotationDto(
    val name: String,
    val kinds: List<RecipeAnnotationKindDto>,
    val canMultipleSelect: Boolean,
    val isPremium: Boolean
)
