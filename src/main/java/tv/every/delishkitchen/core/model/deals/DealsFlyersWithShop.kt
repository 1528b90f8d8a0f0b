/*
 * One flyer with its title, description, images and shop; shufoo is the only nullable field.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsFlyersWithShop(
    val id: String,
    val title: String,
    val description: String,
    val largeImageUrl: String,
    val smallImageUrl: String,
    val shufoo: DealsShufoo?,
    val flyerShop: DealsFlyerShop
)
