package tv.every.delishkitchen.core.model.deals

/**
 * @property flyerShopId 対象のお店の ID
 * @property flyerId 対象のフライアー ID
 */
data class DealsFlyerChallengeDailyHistoryRequest(
    val flyerShopId: String,
    val flyerId: String,
)
