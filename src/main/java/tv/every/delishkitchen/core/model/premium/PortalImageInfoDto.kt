/*
 * Holds one image's per-platform URLs and size; the nested type pairs a phone variant with a
 * tablet variant.
 */
package tv.every.delishkitchen.core.model.premium

data class PortalImageInfoDto(
    val urlIos: String,
    val urlAndroid: String,
    val height: Int,
    val width: Int
) {
    data class GetPortalImageInfoDto(
        val phone: PortalImageInfoDto,
        val tablet: PortalImageInfoDto
    )
}
