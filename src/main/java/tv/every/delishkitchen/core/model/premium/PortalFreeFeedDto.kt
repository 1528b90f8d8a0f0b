/*
 * Describes one entry of the free premium portal feed: type and title, optional image info,
 * optional publisher, recipe and expert lists, and register-button texts, with buttons given
 * either flat or grouped as a list of lists.
 */
package tv.every.delishkitchen.core.model.premium

import tv.every.delishkitchen.core.model.expert.ExpertDto
import tv.every.delishkitchen.core.model.publishers.PublisherDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class PortalFreeFeedDto(
    val type: String,
    val title: String,
    val info: PortalImageInfoDto.GetPortalImageInfoDto?,
    val publishers: List<PublisherDto>?,
    val recipes: List<RecipeDto>?,
    val experts: List<ExpertDto>?,
    val productId: String,
    val leadText: String,
    val buttonText: String,
    val buttonSubtext: String,
    val canFreeTrial: Boolean?,
    val buttons: List<RegisterButtonDto>?,
    val arrangedButtons: List<List<RegisterButtonDto>>?,
    val sectionId: Int,
    val text: String
) {
    /**
     * Pairs the ordered feed entries with layout version and id; the payment property may be null.
     */
    data class PortalFeed(
        val premiumFreeTop: List<PortalFreeFeedDto>,
        val layoutVersion: String,
        val layoutId: String,
        val paymentProperty: PaymentProperty?,
    )
}
