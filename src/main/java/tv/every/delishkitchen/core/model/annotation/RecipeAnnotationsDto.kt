/*
 * Holds the annotation groups together with a separate list of popular annotation kinds.
 */
package tv.every.delishkitchen.core.model.annotation

data class RecipeAnnotationsDto(
    val annotations: List<RecipeAnnotationDto>,
    val popularAnnotationKinds: List<RecipeAnnotationKindDto>
)
