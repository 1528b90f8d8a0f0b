package app.category

import kotlinx.coroutines.CoroutineScope

// Advances the page counter before requesting the next page
class SearchLoadNextPageCoroutine(val fragment: CategoryContentFragment) { suspend operator fun invoke(scope: CoroutineScope): Any? { val recipeApi = this.fragment.recipeApi; val categoryId = this.fragment.categoryId; this.fragment.page = this.fragment.page + 1; return recipeApi.getRecipesByTag(categoryId, this.fragment.page, 5) } }
