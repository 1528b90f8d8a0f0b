/*
 * Pairs the current password with the new one in a single immutable value.
 */
package tv.every.delishkitchen.core.model.login

data class PutChangePassword(
    val currentPassword: String,
    val newPassword: String
)
