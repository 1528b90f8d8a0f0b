/*
 * Nests one UserProfileDto under user, and UserProfileResponse holds it as its data part.
 */
package tv.every.delishkitchen.core.model.user

data class UserProfileDataDto(
    val user: UserProfileDto,
)
