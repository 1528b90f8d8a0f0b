/*
 * Holds a list of RecipeAnnotationDto, without the popular kinds that RecipeAnnotationsDto also
 * carries.
 */
package tv.every.delishkitchen.core.model.annotation

data class CustomMenuRecipeAnnotationsDto(
    val annotations: List<RecipeAnnotationDto>
)
