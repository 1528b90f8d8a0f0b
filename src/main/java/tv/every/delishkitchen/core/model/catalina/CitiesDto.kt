/*
 * Wraps a list of city strings under a single items field.
 */
package tv.every.delishkitchen.core.model.catalina

data class CitiesDto(
    val items: List<String>
)
