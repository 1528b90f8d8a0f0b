/*
 * Models one tab of the deals flyer screen in two forms: Raw holds the type and target date as
 * strings, and DealsFlyerTab holds them parsed. convertToFlyerTab on a Raw builds the parsed form
 * and passes every other field through unchanged, so both forms refer to the same list and
 * challenge objects. Nothing here checks which of the nullable content fields are filled for a
 * given type.
 */
package tv.every.delishkitchen.core.model.deals

import java.time.LocalDateTime
import datetime.DateTimeParser

data class DealsFlyerTab(
    val type: DealsFlyerTabContentType,
    val title: String?,
    val subTitle: String?,
    val targetDate: LocalDateTime?,
    val flyerShopsWithBanner: List<DealsFlyerShop>?,
    val flyersWithShop: List<DealsFlyersWithShop>?,
    val flyerProductSectionsWithProducts: List<DealsFlyerProductSectionsWithProducts>?,
    val flyerProductsWithShop: List<DealsFlyerProducts>?,
    val flyerChallenge: DealsFlyerChallenge?,
    val flyerChallengeUserStatus: DealsFlyerChallengeUserStatus?
) {
    data class Raw(
        val type: String,
        val title: String?,
        val subTitle: String?,
        val targetDate: String?,
        val flyerShopsWithBanner: List<DealsFlyerShop>?,
        val flyersWithShop: List<DealsFlyersWithShop>?,
        val flyerProductSectionsWithProducts: List<DealsFlyerProductSectionsWithProducts>?,
        val flyerProductsWithShop: List<DealsFlyerProducts>?,
        val flyerChallenge: DealsFlyerChallenge?,
        val flyerChallengeUserStatus: DealsFlyerChallengeUserStatus?
    ) {
        fun convertToFlyerTab(): DealsFlyerTab {
            // Turning the type string into a DealsFlyerTabContentType is left to
            // DealsFlyerTabContentType.companion.of.
            val type = DealsFlyerTabContentType.companion.of(this.type)
            val title = this.title
            val subTitle = this.subTitle
            // A null targetDate skips DateTimeParser.parse and stays null, so only a non-null
            // string is parsed.
            val targetDate = this.targetDate?.let { DateTimeParser.parse(it) }
            val flyerShopsWithBanner = this.flyerShopsWithBanner
            val flyersWithShop = this.flyersWithShop
            val flyerProductSectionsWithProducts = this.flyerProductSectionsWithProducts
            val flyerProductsWithShop = this.flyerProductsWithShop
            val flyerChallenge = this.flyerChallenge
            val flyerChallengeUserStatus = this.flyerChallengeUserStatus

            return DealsFlyerTab(
                type,
                title,
                subTitle,
                targetDate,
                flyerShopsWithBanner,
                flyersWithShop,
                flyerProductSectionsWithProducts,
                flyerProductsWithShop,
                flyerChallenge,
                flyerChallengeUserStatus
            )
        }
    }
}
