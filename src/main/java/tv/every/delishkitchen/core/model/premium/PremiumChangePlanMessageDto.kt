package tv.every.delishkitchen.core.model.premium

/**
 * All fields are var, so a holder can be changed after it is built.
 */
data class PremiumChangePlanMessageDto(
    var title: String,
    var lead: String,
    var plans: List<PlanDto>,
    var buttonText: String
)
