/*
 * Pairs a list of strings under data with a Meta as one response.
 */
package tv.every.delishkitchen.core.model.adcampaign

import tv.every.delishkitchen.core.model.Meta

data class AdCampaignAssignmentsResponse(
    val data: List<String>,
    val meta: Meta
)
