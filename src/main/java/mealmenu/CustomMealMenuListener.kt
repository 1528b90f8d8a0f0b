package mealmenu

/** The two ways SelectRecipeDialog offers to add a recipe to a new menu. */
interface CustomMealMenuListener {
    fun onAddRecipeClicked()

    fun onEditRecipeClicked()
}
