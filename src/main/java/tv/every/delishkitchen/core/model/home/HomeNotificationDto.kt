/*
 * Holds home notification entries as plain strings, plus a wrapper carrying a list of them.
 */
package tv.every.delishkitchen.core.model.home

data class HomeNotificationDto(
    val notificationType: String,
    val iconType: String,
    val message: String,
    val url: String,
    val attribute: String
) {

    data class HomeNotification(
        val notifications: List<HomeNotificationDto>
    )
}
