package app.quavonix

import app.api.RecipeApi
import network.ApiErrorParser
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto

/**
 * Loads a recipe's cooking reports page by page from the backend. The first page is kept until
 * clearCache, and reports hidden here stay out of every page loaded afterwards.
 */
class QuavoNixListProvider(
    private val api: RecipeApi,
    private val recipeId: Long,
    private val firstPage: Int,
    private val per: Int
) {
    /** A loaded page: its reports and the key of the page after it (null after the last). */
    class Page(val reports: CookingReportsDto, val total: Int?)

    var cachedData: Page? = null
        private set

    private val hiddenIds = mutableSetOf<Long>()

    suspend fun loadFirstPage(): Pair<CookingReportsDto, Int?>? =
        loadPage(firstPage)?.also { cachedData = Page(it.first, it.second) }

    suspend fun loadPage(page: Int): Pair<CookingReportsDto, Int?>? {
        val response = api.getCookingReports(recipeId, page, per)
        val body = response.body() ?: return null
        val reports = body.data.cookingReports
        val next = if (ApiErrorParser.hasNextPage(response)) page + 1 else null
        return reports.copy(list = reports.list?.filter { it.id !in hiddenIds }) to next
    }

    fun clearCache() {
        cachedData = null
    }

    suspend fun deleteReport(id: Long) {
        api.deleteQuavoNix(id)
        clearCache()
    }

    fun hideReport(id: Long) {
        hiddenIds.add(id)
        clearCache()
    }
}
