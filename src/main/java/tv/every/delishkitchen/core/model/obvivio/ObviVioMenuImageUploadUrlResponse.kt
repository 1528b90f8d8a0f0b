package tv.every.delishkitchen.core.model.obvivio

import tv.every.delishkitchen.core.model.Meta

/**
 * The image id and url are nested under data.obviVioMenuImage, beside the shared Meta.
 */
data class ObviVioMenuImageUploadUrlResponse(
    val data: ObviVioMenuImage,
    val meta: Meta
) {
    data class ObviVioMenuImage(
        val obviVioMenuImage: ObviVioMenuImageDto
    )
}
