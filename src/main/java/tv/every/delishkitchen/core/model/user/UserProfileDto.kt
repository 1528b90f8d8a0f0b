/*
 * Profile payload with only the user's name, which is a non-null string.
 */
package tv.every.delishkitchen.core.model.user

data class UserProfileDto(
    val name: String,
)
