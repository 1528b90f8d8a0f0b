/*
 * Fetches annotations from the menu service and keeps them in memory; an empty list is not kept,
 * so the next call fetches again.
 */
package app.menu2

import custommenu.CustomMenuService

class MenuAnnotationRepository(
    private val menuApi: CustomMenuService
) {
    private var annotations: List<Any> = listOf()

    suspend fun loadAnnotations(): List<Any> {
        return if (annotations.isNotEmpty()) annotations
        else {
            val response = menuApi.getAnnotations()
            annotations = response.data.annotations

            annotations
        }
    }
}
