/*
 * Holds one zip code string in a private property, which data-class equality and toString still
 * include.
 */
package tv.every.delishkitchen.core.model.user

data class PutUserAreaPostal(
    private val zip_code: String,
)
