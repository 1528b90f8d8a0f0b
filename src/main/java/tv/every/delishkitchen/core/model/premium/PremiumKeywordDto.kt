package tv.every.delishkitchen.core.model.premium

/**
 * Holds one nullable keyword, and callers can reassign it because it is a var.
 */
data class PremiumKeywordDto(
    var keyword: String?
)
