/*
 * Holds a type string and a text string as one comparable value.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsFlyerProductSection(val type: String, val text: String)
