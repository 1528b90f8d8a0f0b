/*
 * Holds one access token string as an immutable value.
 */
package tv.every.delishkitchen.core.model.login

data class AccessTokenDto(
    val accessToken: String
)
