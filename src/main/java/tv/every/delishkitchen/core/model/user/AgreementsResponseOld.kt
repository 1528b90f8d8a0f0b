/*
 * Pairs the agreements data with the response's Meta block.
 */
package tv.every.delishkitchen.core.model.user

import tv.every.delishkitchen.core.model.Meta

data class AgreementsResponseOld(
    val data: AgreementDto.Agreements,
    val meta: Meta
)
