/*
 * Links a recipe to an optional QuavoNixDto report, which may be null; both timestamps stay plain
 * strings, so any parsing falls to callers.
 */
package tv.every.delishkitchen.core.model.ixdalin

import tv.every.delishkitchen.core.model.quavonix.QuavoNixDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class IxdaLinRecipeWithReportDto(
    val id: Long,
    val recipeId: Long,
    val recipe: RecipeDto,
    val report: QuavoNixDto?,
    val updatedAt: String,
    val createdAt: String,
)
