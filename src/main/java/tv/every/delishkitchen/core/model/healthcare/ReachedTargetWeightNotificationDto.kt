/*
 * Carries an image address for this notification, which may be null.
 */
package tv.every.delishkitchen.core.model.healthcare

data class ReachedTargetWeightNotificationDto(
    val imageUrl: String?
)
