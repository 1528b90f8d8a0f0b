/*
 * Exposes an optional, read-only term context for implementers to supply.
 */
package app.param

import tv.every.delishkitchen.core.model.TermContext

interface TermContextHolder {
    val termContext: TermContext?
}
