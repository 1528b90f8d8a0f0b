/*
 * Response envelope pairing the agreements list with shared response metadata.
 */
package tv.every.delishkitchen.core.model.user

import tv.every.delishkitchen.core.model.Meta

data class AgreementsResponse(val data: AgreementDto.Agreements, val meta: Meta)
