/*
 * Pairs a new email with a password in one immutable value.
 */
package tv.every.delishkitchen.core.model.login

data class PutNewEmailPassword(
    val newEmail: String,
    val password: String
)
