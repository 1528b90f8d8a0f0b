/*
 * Exposes an optional, read-only payment context for implementers to supply.
 */
package app.param

import tv.every.delishkitchen.core.model.PaymentContext

interface PaymentContextHolder {
    val paymentContext: PaymentContext?
}
