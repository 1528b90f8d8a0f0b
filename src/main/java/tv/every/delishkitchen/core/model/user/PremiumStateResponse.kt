/*
 * Response envelope nesting the premium state under data, beside shared metadata.
 */
package tv.every.delishkitchen.core.model.user

import tv.every.delishkitchen.core.model.Meta

data class PremiumStateResponse(val data: PremiumState, val meta: Meta) {
    data class PremiumState(val premiumState: PremiumStateDto)
}
