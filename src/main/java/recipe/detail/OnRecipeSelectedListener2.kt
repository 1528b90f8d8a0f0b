package recipe.detail

/** Told which recipe's cooking reports were picked on the recipe detail. */
interface OnRecipeSelectedListener2 {
    fun onRecipeSelected(recipeId: Long)
}
