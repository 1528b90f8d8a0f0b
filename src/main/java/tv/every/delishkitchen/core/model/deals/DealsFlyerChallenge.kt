package tv.every.delishkitchen.core.model.deals

/**
 * @property flyerPointDetail ポイント詳細
 * @property totalRewardPoint 合計ポイント
 */
data class DealsFlyerChallenge(
    val flyerPointDetail: List<DealsFlyerPointDetail>,
    val totalRewardPoint: Int,
)
