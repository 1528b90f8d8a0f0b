/*
 * Models a feed of sections, each holding a type, optional image info, an optional nested list of
 * buttons, an id and text.
 */
package tv.every.delishkitchen.core.model.premium

data class ChangePlanFeedDto(
    val type: String,
    val info: PortalImageInfoDto.GetPortalImageInfoDto?,
    val arrangedButtons: List<List<RegisterButtonDto>>?,
    val sectionId: Int,
    val text: String
) {
    data class ChangePlanFeed(
        val premiumChangePlanTop: List<ChangePlanFeedDto>,
        val layoutVersion: String,
        val layoutId: String,
        val layoutType: String
    )
}
