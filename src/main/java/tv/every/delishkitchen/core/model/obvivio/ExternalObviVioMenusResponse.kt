package tv.every.delishkitchen.core.model.obvivio

import tv.every.delishkitchen.core.model.Meta

/**
 * The list is nested one level down, so callers read data.externalObviVioMenus.
 */
data class ExternalObviVioMenusResponse(
    val data: ExternalObviVioMenus,
    val meta: Meta
) {
    data class ExternalObviVioMenus(
        val externalObviVioMenus: List<ExternalObviVioMenuDto>
    )
}
