/*
 * Immutable value holding a date string and a type string, compared by value.
 */
package tv.every.delishkitchen.core.model.obvivio

data class CreateObviVioRequest(
    val date: String,
    val obviVioType: String
)
